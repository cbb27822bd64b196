/*
 * Tests the hotel order screens. Setup logs in, places one hotel order through the API and builds
 * the hotel home. The order uses the first rate plan of hotel 3004's first entry, and the order
 * tabs used here are expected to show one row. orders(tab) opens the orders screen from the home,
 * shows a tab and waits for that row. status reads the first order's state from the API, so tests
 * can check the server side of what the screens did.
 */
package com.beldano.variety.jiudian;

import static com.beldano.variety.view.activity.Jobs.click;
import static com.beldano.variety.view.activity.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.view.activity.Jobs;
import com.beldano.variety.R;
import com.beldano.variety.view.activity.PaySuccessActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The user's hotel orders by status (pay, cancel, book again), also once recreated, an order's detail, and favourites. */
@RunWith(RobolectricTestRunner.class)
public class HotelOrdersTest {
    /**
     * Hotel home built anew for each test; the order and favourite screens are reached from its
     * title buttons.
     */
    private JiuDianMainActivity main;

    @Before
    public void open() throws Exception {
        HotelRun.login();
        // Reads the id in the first ratePlanInfo of the first data entry; a response without one
        // throws and fails setup.
        String plan = Jobs.call("GET", "api/difeng/hotel/rate_plans?hotelId=3004", null).getAsJsonArray("data")
                .get(0).getAsJsonObject().getAsJsonArray("ratePlanInfo").get(0).getAsJsonObject().get("id").getAsString();
        // One room for the hotel; customerInfo[0] carries the guest name that the detail test
        // later expects.
        Jobs.call("POST", "api/difeng/hotel/orders", "{\"hotelId\":\"3004\",\"ratePlanId\":\"" + plan + "\",\"numberofRooms\":\"1\","
                + "\"checkin\":\"2026-12-20\",\"checkout\":\"2026-12-21\",\"contactName\":\"张三\",\"contactPhone\":\"13800000000\","
                + "\"customerInfo[0]\":\"李四\"}");
        main = Robolectric.buildActivity(JiuDianMainActivity.class, Jobs.fromHome(JiuDianMainActivity.class)).setup().get();
    }

    /** The orders screen from the hotel home, and the rows of the given tab once loaded. */
    private RecyclerView orders(int tab) throws Exception {
        click(main.findViewById(R.id.img_title_right_ll));
        JiuDianOrderActivity screen = Jobs.next(main, JiuDianOrderActivity.class);
        ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.vp_action)).setCurrentItem(tab);
        // Runs pending work so the chosen page's fragment is resumed before it is looked up.
        Jobs.idle();
        Fragment page = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.isResumed() && f.getView() != null).findFirst().get();
        RecyclerView rows = page.getView().findViewById(R.id.recyclerview);
        waitFor("orders", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        // Lays the rows out so getChildAt(0) returns a row view.
        Jobs.layout(rows, 6000);
        return rows;
    }

    @Test
    public void aRecreatedOrdersScreenListsItsOrders() throws Exception {
        click(main.findViewById(R.id.img_title_right_ll));
        ActivityController<JiuDianOrderActivity> run = Robolectric.buildActivity(JiuDianOrderActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        // Recreated before any tab is touched; the first resumed fragment of the new instance must
        // load the one order again.
        run.recreate();
        Fragment page = run.get().getSupportFragmentManager().getFragments().stream().filter(Fragment::isResumed).findFirst().get();
        RecyclerView rows = page.getView().findViewById(R.id.recyclerview);
        waitFor("orders", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
    }

    private static String status() throws Exception {
        // Reads the first order in the list, which is the setup order while only one exists.
        JsonObject order = Jobs.call("GET", "api/difeng/hotel/orders", null).getAsJsonArray("data").get(0).getAsJsonObject();
        return order.get("orderStatus").getAsString();
    }

    @Test
    public void cancelAnUnpaidOrderThenBookAgain() throws Exception {
        RecyclerView rows = orders(0);
        // On tab 0 the order's first button reads 取消订单.
        TextView cancel = rows.getChildAt(0).findViewById(R.id.tv_button_1);
        assertEquals("取消订单", cancel.getText().toString());
        click(cancel);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_yes));
        // The same row view must refresh to 已取消 after the confirm.
        waitFor("cancelled", () -> "已取消".equals(((TextView) rows.getChildAt(0).findViewById(R.id.status_tv)).getText().toString()));
        assertEquals("已取消", status());
        // After the cancel, the first button turns into 再次预定, and it leads back to the hotel home.
        TextView again = rows.getChildAt(0).findViewById(R.id.tv_button_1);
        assertEquals("再次预定", again.getText().toString());
        click(again);
        Activity host = (Activity) rows.getContext();
        Jobs.next(host, JiuDianMainActivity.class);
    }

    @Test
    public void payAnOrderFromTheUnpaidTab() throws Exception {
        // Tab 1 holds the unpaid order; button 2 starts payment.
        RecyclerView rows = orders(1);
        click(rows.getChildAt(0).findViewById(R.id.tv_button_2)); // 立即支付
        // Lets the payment step show before paying from the wallet.
        Jobs.settle(50);
        HotelRun.payFromWallet("123456");
        HotelRun.awaitNext((Activity) rows.getContext(), PaySuccessActivity.class);
        assertEquals("已确认", status());
    }

    @Test
    public void orderDetailShowsTheStay() throws Exception {
        RecyclerView rows = orders(0);
        click(rows.getChildAt(0).findViewById(R.id.item_order_content));
        HotelOrderDetailActivity detail = Jobs.next((Activity) rows.getContext(), HotelOrderDetailActivity.class);
        TextView hotel = detail.findViewById(R.id.jiudian_name_tv);
        // The hotel name showing marks the detail as loaded; status, guest and room are checked
        // after that.
        waitFor("detail", () -> "孤山精品酒店".equals(hotel.getText().toString()));
        assertEquals("待付款", ((TextView) detail.findViewById(R.id.tv_order_status)).getText().toString());
        // Compared trimmed, so spacing around the guest name does not matter.
        assertEquals("李四", ((TextView) detail.findViewById(R.id.ruzhuren_tv)).getText().toString().trim());
        assertEquals("无早餐 豪华大床房", ((TextView) detail.findViewById(R.id.jiudian_type_tv)).getText().toString());
    }

    @Test
    public void favouriteHotelsOpenTheirDetail() throws Exception {
        // Adds hotel 3015 as a favourite through the API; %5C is a URL-encoded backslash in the
        // object parameter.
        Jobs.call("POST", "api/user/favorites?object=Modules%5CDifeng%5CEntities%5CHotelDetail&id=3015", null);
        click(main.findViewById(R.id.top_shoucang_ll));
        JiuDianHotelShouCangListActivity favourites = Jobs.next(main, JiuDianHotelShouCangListActivity.class);
        RecyclerView rows = favourites.findViewById(R.id.recyclerview_list);
        waitFor("favourites", () -> rows.getAdapter().getItemCount() == 1);
        Jobs.layout(rows, 6000);
        HotelRun.clickText(rows, "王府井大饭店");
        Intent open = org.robolectric.Shadows.shadowOf(favourites).getNextStartedActivity();
        // Tapping the hotel starts its detail with the id in hotel_id.
        assertEquals("3015", open.getStringExtra("hotel_id"));
    }
}
