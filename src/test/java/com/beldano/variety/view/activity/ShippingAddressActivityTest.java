/*
 * Covers the delivery address book end to end against the stub server, reading the stored
 * addresses with Jobs.call to check each change the screens make. addAddress walks the add form
 * through each refused field. It then builds AreaListActivity from the form's recorded intent and
 * hands its result back by hand, since the screens only meet through recorded intents here.
 * swipeOpen fakes a left swipe on SwipeMenuListView to reach a row's buttons. The first test works
 * from the me tab with the two seeded addresses; the second deletes them, adds one from the order
 * confirmation and orders to it.
 */
package com.beldano.variety.view.activity;

import static com.beldano.variety.view.activity.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.utils.ShareUtil;
import com.beldano.variety.view.MainActivity;
import com.beldano.variety.view.mainfragment.consume.ConfirmOrderActivity;
import com.beldano.variety.view.widgets.swipemenu.SwipeMenuListView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/**
 * The delivery addresses: from the me tab, one added (its fields checked, the area picked), made
 * the default, edited and deleted; from the order confirmation, a user with none adds one and
 * orders to it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShippingAddressActivityTest {

    @Before
    public void server() throws Exception {
        StubServer.ensureStarted();
        StubServer.reset();
        // Saved user data is cleared before signing in, so each test starts from a fresh sign-in.
        ShareUtil.getInstance().cleanUserInfo();
        Jobs.signedIn();
    }

    private static JsonArray addresses() throws Exception {
        // Reads the user's addresses straight from the server, in the order it lists them, as the
        // data array of the reply.
        return Jobs.call("GET", "api/package/user/addresses", null).getAsJsonArray("data");
    }

    /**
     * Fills the new address form (each missing field refused on the way), the area picked at that row on AreaListActivity
     * once it offers every area of the server, and saves it.
     */
    private static void addAddress(ShippingAddressActivity list, int row, String area) throws Exception {
        Jobs.click(list.findViewById(R.id.tv_add_shipping_address));
        AddShippingAddressActivity form = Jobs.next(list, AddShippingAddressActivity.class);
        // Saving the empty form must stop at the name check; each later step fills one field and
        // expects the next refusal, so the checks run name, phone, area, then detail.
        Jobs.click(form.findViewById(R.id.tv_confirm_address));
        assertEquals("请输入收货人姓名", Jobs.toast());
        Jobs.type(form.findViewById(R.id.et_name), "李四");
        // A seven-digit number must be refused with the phone toast, not let through to the area
        // check.
        Jobs.type(form.findViewById(R.id.et_phone), "1390000");
        Jobs.click(form.findViewById(R.id.tv_confirm_address));
        assertEquals("请输入正确的手机号", Jobs.toast());
        Jobs.type(form.findViewById(R.id.et_phone), "13900001111");
        Jobs.click(form.findViewById(R.id.tv_confirm_address));
        assertEquals("请选择所在地区", Jobs.toast());

        Jobs.click(form.findViewById(R.id.rl_address_area_container));
        // The form only records the intent for the area picker; the picker is built from it by
        // hand.
        Intent pick = shadowOf(form).getNextStartedActivity();
        AreaListActivity areas = Robolectric.buildActivity(AreaListActivity.class, pick).setup().get();
        RecyclerView rows = areas.findViewById(R.id.recy_area);
        // The expected row count is the server's total across pages, not the first page, so the
        // wait ends only once the picker has loaded them all.
        int total = Jobs.call("GET", "api/package/areas", null).getAsJsonObject("meta").getAsJsonObject("pagination").get("total").getAsInt();
        waitFor(() -> rows.getAdapter().getItemCount() == total);
        // Row indexes follow the picker's order; in the first test row 16 is the last of the 17
        // areas, reachable only after the second page.
        Jobs.tapRow(rows, row);
        // The picked area reaches the form only through this receiveResult call, which passes the
        // picker's result code and data.
        shadowOf(form).receiveResult(pick, shadowOf(areas).getResultCode(), shadowOf(areas).getResultIntent());
        assertEquals(area, ((android.widget.TextView) form.findViewById(R.id.tv_where_address)).getText().toString());
        Jobs.click(form.findViewById(R.id.tv_confirm_address));
        assertEquals("请输入详细地址", Jobs.toast());
        Jobs.type(form.findViewById(R.id.et_detail_address), "莫干山路 1 号");
        Jobs.click(form.findViewById(R.id.tv_confirm_address));
        // The form finishing is the sign that the save went through.
        waitFor(form::isFinishing);
    }

    /** Slides the row at the position to the left, as a finger does; its menu opens. */
    private static ViewGroup swipeOpen(SwipeMenuListView rows, int position) {
        // The list is laid out first so its rows exist; getChildAt counts from the first visible
        // row, hence the offset.
        Jobs.layout(rows, 2000);
        View row = rows.getChildAt(position - rows.getFirstVisiblePosition());
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The finger goes down at x 900, moves to 500 and lifts at 100 within 100 ms, a slide of
        // 800 to the left, enough for the row to open its menu.
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 900, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 500, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, y, 0));
        Jobs.layout(rows, 2000);
        // The list is laid out again and the row looked up anew; its second child is the menu,
        // which must now be visible.
        ViewGroup menu = (ViewGroup) ((ViewGroup) rows.getChildAt(position - rows.getFirstVisiblePosition())).getChildAt(1);
        assertEquals(View.VISIBLE, menu.getVisibility());
        return menu;
    }

    @Test
    public void addsEditsMakesDefaultAndDeletesFromTheMeTab() throws Exception {
        for (String district : new String[]{"上城区", "滨江区", "萧山区", "余杭区", "富阳区", "临安区", "临平区", "钱塘区"}) {
            // Each POST adds a level-3 area under the same parent, pushing the area count past one
            // page.
            Jobs.call("POST", "api/package/areas", "{\"parent_id\":330100,\"name\":\"" + district + "\",\"level\":3}");
        }                                                                            // 17 areas, the server pages at 15
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Jobs.click(main.findViewById(R.id.me_layout));
        Jobs.click(main.findViewById(R.id.ll_three));                                // 收货地址
        ActivityController<ShippingAddressActivity> screen = Robolectric.buildActivity(ShippingAddressActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        ShippingAddressActivity list = screen.get();
        SwipeMenuListView rows = list.findViewById(R.id.listview);
        // The two rows are the seeded addresses.
        waitFor(() -> rows.getAdapter().getCount() == 2);

        addAddress(list, 16, "钱塘区");
        // The new address comes third on the server, after the two seeded ones, and is not the
        // default.
        JsonObject added = addresses().get(2).getAsJsonObject();
        assertEquals("浙江省杭州市钱塘区", added.get("area").getAsString());
        assertEquals("0", added.get("is_default").getAsString());
        // Pausing and resuming makes the screen load its list again, so the new row appears.
        screen.pause().resume();
        waitFor(() -> rows.getAdapter().getCount() == 3);

        // Making the third row the default must move the flag on the server: it becomes 1 there,
        // and the first seeded address drops to 0.
        Jobs.click(Jobs.withText(swipeOpen(rows, 2), "设为默认"));
        waitFor(() -> {
            try {
                return "1".equals(addresses().get(2).getAsJsonObject().get("is_default").getAsString());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals("0", addresses().get(0).getAsJsonObject().get("is_default").getAsString());
        // The list shows the new default too, once it reloads.
        waitFor(() -> "1".equals(((com.beldano.variety.bean.AddressDto) rows.getAdapter().getItem(2)).getIs_default()));

        Jobs.layout(rows, 2000);
        // An item click on position 2 opens the edit form for that row with its fields already
        // filled.
        rows.performItemClick(rows.getChildAt(2), 2, 2);                              // edit it
        AddShippingAddressActivity form = Jobs.next(list, AddShippingAddressActivity.class);
        assertEquals("李四", ((android.widget.EditText) form.findViewById(R.id.et_name)).getText().toString());
        Jobs.type(form.findViewById(R.id.et_detail_address), "莫干山路 2 号");
        Jobs.click(form.findViewById(R.id.tv_confirm_address));
        waitFor(form::isFinishing);
        // Editing the detail must keep the default flag that was set before.
        assertEquals("莫干山路 2 号", addresses().get(2).getAsJsonObject().get("detail").getAsString());
        assertEquals("1", addresses().get(2).getAsJsonObject().get("is_default").getAsString());

        screen.pause().resume();
        waitFor(() -> rows.getAdapter().getCount() == 3);
        // Deleting the first row leaves two, the second seeded address now first.
        Jobs.click(Jobs.withText(swipeOpen(rows, 0), "删除"));
        waitFor(() -> rows.getAdapter().getCount() == 2);
        assertEquals(2, addresses().size());
        assertEquals("湖墅南路 200 号 3 楼", addresses().get(0).getAsJsonObject().get("detail").getAsString());
    }

    @Test
    public void aUserWithNoAddressAddsOneAtTheOrderAndOrdersToIt() throws Exception {
        // Both seeded addresses are deleted so the user has none.
        Jobs.call("DELETE", "api/package/user/addresses/1", null);
        Jobs.call("DELETE", "api/package/user/addresses/2", null);
        // The extras are the ones the buy flow passes: the mall type, the count and the product
        // id.
        Intent buy = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                .putExtra("mall_type", "default").putExtra("countBuy", "1").putExtra("product_id", "102");
        ConfirmOrderActivity order = Robolectric.buildActivity(ConfirmOrderActivity.class, buy).setup().get();
        android.widget.TextView name = order.findViewById(R.id.tv_order_to_name);
        waitFor(() -> "请添加收货地址".contentEquals(name.getText()));
        // Submitting without an address is refused with the same prompt the name field shows.
        Jobs.click(order.findViewById(R.id.tv_shop_cart_submit));
        assertEquals("请添加收货地址", Jobs.toast());

        // Tapping the address row opens the address list for a pick; its intent is kept so the
        // result can be delivered against it.
        Jobs.click(order.findViewById(R.id.rl_address));
        Intent pick = shadowOf(order).getNextStartedActivity();
        ActivityController<ShippingAddressActivity> screen = Robolectric.buildActivity(ShippingAddressActivity.class, pick).setup();
        ShippingAddressActivity list = screen.get();
        addAddress(list, 3, "拱墅区");
        screen.pause().resume();
        SwipeMenuListView rows = list.findViewById(R.id.listview);
        waitFor(() -> rows.getAdapter().getCount() == 1);
        Jobs.layout(rows, 2000);
        // In this flow a tap on the only row sets the list's result with that address, which is
        // then handed back to the order.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        shadowOf(order).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        waitFor(() -> "李四".contentEquals(name.getText()));

        // Submitting now asks for the pay password in an alert; answering it pays the order and
        // finishes the screen.
        Jobs.click(order.findViewById(R.id.tv_shop_cart_submit));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        Jobs.answerAlert("123456");
        waitFor(order::isFinishing);
        // The newest order comes first; its address must be the one just added, and it must be
        // paid.
        JsonObject placed = Jobs.call("GET", "api/package/mall/default/user/orders", null).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(addresses().get(0).getAsJsonObject().get("id").getAsString(), placed.get("address_id").getAsString());
        assertEquals("paid", placed.get("status").getAsString());
    }
}
