/*
 * Exercises GrabProductDetailActivity and the group-order flow it leads to, using the stub
 * server's product 101. open() is the shared entry point: it signs in, starts the screen and waits
 * until the prices and the missing-member count are shown, so every test begins from a loaded
 * page. Dialogs are fetched with ShadowDialog.getLatestDialog, so each must be read right after
 * the click that shows it. Server state is then checked back through Jobs.call, using joins() and
 * favourites().
 */
package com.beldano.variety.view.activity.grab;

import static com.beldano.variety.view.activity.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.utils.ShareUtil;
import com.beldano.variety.view.activity.ShopCarActivity;
import com.beldano.variety.view.mainfragment.consume.ConfirmOrderActivity;
import com.beldano.variety.view.widgets.ExpressGrabDialog;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.beldano.variety.view.activity.Jobs;

/**
 * A group-buy product as the group-buy grid opens it: its group and single prices and its open
 * groups (a group the user is already in is refused); joining a group or opening one goes through
 * the spec picker to the group order, which is paid from the wallet (a wrong pay password
 * refused); buying alone, favouriting, the cart.
 */
@RunWith(RobolectricTestRunner.class)
public class GrabProductDetailActivityTest {

    /**
     * Starts the screen the way the group-buy grid would, with extras product_id 101 and type 0.
     * It returns only once rlBg2 is visible and both price and tvCha1 have text, so callers can
     * assert on them without waiting again.
     */
    private static GrabProductDetailActivity open() throws Exception {
        Jobs.signedIn();
        com.beldano.variety.view.activity.Jobs.openClickGuard();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GrabProductDetailActivity.class);
        intent.putExtra("product_id", "101");
        intent.putExtra("type", 0);
        GrabProductDetailActivity screen = Robolectric.buildActivity(GrabProductDetailActivity.class, intent).setup().get();
        waitFor(() -> screen.rlBg2.getVisibility() == View.VISIBLE && screen.tvTotalprice2.getText().length() > 0
                && screen.tvCha1.getText().length() > 0);
        return screen;
    }

    @Test
    public void joinsAGroupAndPaysFromTheWallet() throws Exception {
        GrabProductDetailActivity screen = open();
        // The group price is tvTotalprice2 (39.00) and the single price is tvTotalprice1 (59.00).
        // tvCha1 reads 2 for a 3人团 group, the same figure the order screen later shows as 还差2人成团.
        assertEquals("￥39.00", screen.tvTotalprice2.getText().toString());
        assertEquals("￥59.00", screen.tvTotalprice1.getText().toString());
        assertEquals("3人团", screen.tvGrabCouts.getText().toString());
        assertEquals("2", screen.tvCha1.getText().toString());

        // Joining passes through two dialogs: first the ExpressGrabDialog, whose tv_join opens the
        // spec picker, then the picker, whose submit starts the order screen.
        screen.tvJoin1.performClick();
        Dialog join = ShadowDialog.getLatestDialog();
        assertTrue(join instanceof ExpressGrabDialog);
        join.findViewById(R.id.tv_join).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.but_dialog_select_commodity_submit).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(GrabConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        // group_no G1 ties the order to an existing group; opening a new group leaves this extra
        // null (see opensAGroupOfItsOwn).
        assertEquals("G1", next.getStringExtra("group_no"));

        GrabConfirmOrderActivity confirm = Robolectric.buildActivity(GrabConfirmOrderActivity.class, next).setup().get();
        waitFor(() -> confirm.tv_confirm_order_price.getText().length() > 0);
        assertEquals("¥39.00", confirm.tv_confirm_order_price.getText().toString());
        assertEquals("还差2人成团", confirm.tvMan.getText().toString());

        // The first attempt answers the pay-password alert with a wrong code. It must produce the
        // 支付密码错误 toast, start no activity and leave the wallet at 500.00.
        confirm.tv_shop_cart_submit.performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        Jobs.answerAlert("000000");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(confirm).getNextStartedActivity());
        assertEquals("500.00", Jobs.balance());

        // The second attempt uses the accepted code and pays the 39.00 group price, leaving 500.00
        // − 39.00 = 461.00.
        confirm.tv_shop_cart_submit.performClick();
        Jobs.answerAlert("123456");
        // getNextStartedActivity removes the Intent it returns, so the lambda stores it in a
        // one-element array. Calling it a second time would not return the same Intent.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(confirm).getNextStartedActivity()) != null);
        assertEquals(SureGrabActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("461.00", Jobs.balance());
        // After payment, the first listed group's current_count reads 2.
        assertEquals("2", joins().get(0).getAsJsonObject().get("current_count").getAsString());
    }

    @Test
    public void listsTheOpenGroupsAndRefusesOneAlreadyJoined() throws Exception {
        GrabProductDetailActivity screen = open();
        // user_id 1 is saved after open(), before the group list is opened. Clicking row 1 with
        // this user must then be refused as already joined.
        ShareUtil.getInstance().save("user_id", "1");
        screen.llBg.performClick();
        Dialog list = ShadowDialog.getLatestDialog();
        RecyclerView rows = list.findViewById(R.id.recy_reason);
        // The wait requires the dialog to be showing, its adapter to be set and two open groups to
        // be listed, since all three arrive after the click.
        waitFor(() -> list.isShowing() && rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // Without a layout pass the dialog's RecyclerView has no child views. Measuring it at 1080
        // wide and laying it out makes getChildAt(1) available.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        rows.getChildAt(1).findViewById(R.id.tv_join).performClick();
        Dialog join = ShadowDialog.getLatestDialog();
        assertTrue(join instanceof ExpressGrabDialog);
        // The join dialog opened from row 1 shows 1 in tv_man.
        assertEquals("1", ((TextView) join.findViewById(R.id.tv_man)).getText().toString());
        join.findViewById(R.id.tv_join).performClick();
        // A refusal means the toast is shown, the join dialog is closed and no order screen is
        // started.
        assertEquals("你已参加过此团", ShadowToast.getTextOfLatestToast());
        assertFalse(join.isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void opensAGroupOfItsOwn() throws Exception {
        GrabProductDetailActivity screen = open();
        // Opening a new group takes three clicks: llBuy2, the yes button of the confirm dialog,
        // then the spec picker's submit.
        Jobs.tap(screen.llBuy2);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_yes).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.but_dialog_select_commodity_submit).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        // count 3 is the group size, as in 3人团. The missing group_no marks a new group rather than
        // joining one.
        assertEquals("3", next.getStringExtra("count"));
        assertNull(next.getStringExtra("group_no"));

        GrabConfirmOrderActivity confirm = Robolectric.buildActivity(GrabConfirmOrderActivity.class, next).setup().get();
        waitFor(() -> confirm.tv_confirm_order_price.getText().length() > 0);
        assertEquals("3人团", confirm.tvMan.getText().toString());
        confirm.tv_shop_cart_submit.performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        Jobs.answerAlert("123456");
        waitFor(() -> shadowOf(confirm).getNextStartedActivity() != null);
        JsonArray groups = joins();
        // Two groups existed before; paying adds a third at index 2, owned by the signed-in 测试用户.
        assertEquals(3, groups.size());
        assertEquals("测试用户", groups.get(2).getAsJsonObject().getAsJsonObject("owner").getAsJsonObject("data").get("name").getAsString());
    }

    @Test
    public void buysAloneFavouritesAndOpensTheCart() throws Exception {
        GrabProductDetailActivity screen = open();
        // The favourite is checked on the server: favourites() counts this user's saved
        // MallProduct entries, which must reach 1.
        Jobs.tap(screen.layout_save);
        waitFor(() -> favourites() == 1);

        // Buying alone skips the group dialogs. The spec picker's submit starts the ordinary
        // ConfirmOrderActivity with stock_id 1001.
        Jobs.tap(screen.llBuy1);
        ShadowDialog.getLatestDialog().findViewById(R.id.but_dialog_select_commodity_submit).performClick();
        Intent alone = shadowOf(screen).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), alone.getComponent().getClassName());
        assertEquals("1001", alone.getStringExtra("stock_id"));

        Jobs.tap(screen.rlCar);
        assertEquals(ShopCarActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Catches any exception from Jobs.call and rethrows it as AssertionError. This lets the count
     * run inside a waitFor condition without a throws clause, while a failed call still fails the
     * test.
     */
    private static int favourites() {
        try {
            return Jobs.call("GET", "api/user/favorites?object=SMG%5CMall%5CModels%5CMallProduct", null)
                    .getAsJsonObject().getAsJsonArray("data").size();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the data array of open groups (joins) for product 101 from the stub server.
     */
    private static JsonArray joins() throws Exception {
        return Jobs.call("GET", "api/package/mall/default/products/101/joins", null).getAsJsonObject().getAsJsonArray("data");
    }
}
