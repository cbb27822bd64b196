/*
 * Builds the order confirmation screen for two of product 102 and drives its submit button through
 * the pay password alert, against the stub server. Each test checks the wallet balance at the
 * server: a wrong password leaves ¥500.00, and one payment of the ¥90.00 total leaves ¥410.00. The
 * first test then follows the pay result screen into the order list. The second taps submit twice
 * and still expects a single payment.
 */
package com.beldano.variety.view.mainfragment.consume;

import static com.beldano.variety.view.activity.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.beldano.variety.R;
import com.beldano.variety.view.activity.OrderActivity;
import com.beldano.variety.view.activity.PaySuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.recyclerview.widget.RecyclerView;
import com.beldano.variety.view.activity.Jobs;

/**
 * Buying now as the product detail starts it: the default address and the server's totals, the
 * order placed, a wrong pay password refused, the right one pays from the wallet, the pay result
 * leads on to the orders.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderActivityTest {

    @Test
    public void placesTheOrderAndPaysFromTheWallet() throws Exception {
        ConfirmOrderActivity screen = confirmTwoOfProduct102();
        assertEquals("¥90.00", screen.tv_confirm_order_price.getText().toString());
        assertEquals("测试用户", screen.tv_order_to_name.getText().toString());

        screen.tv_shop_cart_submit.performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // 000000 is refused with a toast, no screen starts, and the balance stays 500.00.
        Jobs.answerAlert("000000");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("500.00", Jobs.balance());

        // Submitting again with the right password takes 90.00, so 500.00 − 90.00 = 410.00, and
        // the pay result screen starts.
        screen.tv_shop_cart_submit.performClick();
        Jobs.answerAlert("123456");
        Intent[] started = new Intent[1];
        // The started intent is kept in a one-slot array, because getNextStartedActivity hands out
        // each started activity only once.
        waitFor(() -> (started[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(PaySuccessActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("410.00", Jobs.balance());

        PaySuccessActivity result = Robolectric.buildActivity(PaySuccessActivity.class, started[0]).setup().get();
        assertEquals("支付成功", ((TextView) result.findViewById(R.id.tv_state)).getText().toString());
        result.findViewById(R.id.ll_look).performClick();
        Intent orders = shadowOf(result).getNextStartedActivity();
        // 查看订单 opens the order list, where the paid order shows as 待发货.
        OrderActivity list = Robolectric.buildActivity(OrderActivity.class, orders).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("待发货", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_ss_sub)).getText().toString());
    }

    @Test
    public void aDoubleTapOnSubmitPlacesAndPaysOneOrder() throws Exception {
        ConfirmOrderActivity screen = confirmTwoOfProduct102();

        screen.tv_shop_cart_submit.performClick();
        // Both taps land before the alert shows. After settling, one payment leaves 410.00, where
        // two would have left 320.00.
        screen.tv_shop_cart_submit.performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        Jobs.settle();
        Jobs.answerAlert("123456");
        waitFor(() -> shadowOf(screen).getNextStartedActivity() != null);
        assertEquals("410.00", Jobs.balance());
    }

    /**
     * A signed-in user buys 2 of product 102 at once. The helper waits until the server's total is
     * shown, so callers read a filled price.
     */
    private static ConfirmOrderActivity confirmTwoOfProduct102() throws Exception {
        Jobs.signedIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class);
        intent.putExtra("mall_type", "default");
        intent.putExtra("countBuy", "2");
        intent.putExtra("product_id", "102");
        ConfirmOrderActivity screen = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        waitFor(() -> screen.tv_confirm_order_price.getText().length() > 0);
        return screen;
    }
}
