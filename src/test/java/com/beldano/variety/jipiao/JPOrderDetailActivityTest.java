/*
 * Opens JPOrderDetailActivity directly with the extras an order row sets, then works each order
 * action against the StubServer. The actions are cancelling unpaid order 901, refunding ticketed
 * order 900 through JPTuiPiaoOrderActivity and JPTuiPiaoDetailActivity, refunding a child on a
 * copied order, and paying 901 from the wallet. Every test first waits for tv_order_status to show
 * the loaded status, because the operation buttons' labels follow that status. Balances are read
 * back through Jobs.balance, starting from the 500 that the reset wallet holds.
 */
package com.beldano.variety.jipiao;

import static com.beldano.variety.jipiao.FlightRobot.signIn;
import static com.beldano.variety.jipiao.FlightRobot.texts;
import static com.beldano.variety.view.activity.Jobs.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.view.widgets.dialog.ConfirmDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import com.beldano.variety.view.activity.Jobs;

/** An order's detail: cancel an unpaid order; apply for a refund of a ticketed one and see its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class JPOrderDetailActivityTest {

    @Before
    public void server() throws Exception {
        StubServer.ensureStarted();
        StubServer.reset();
        signIn();
    }

    /** Opened as an order row opens it. */
    private static JPOrderDetailActivity detail(String orderId, String no) {
        // Only orderId and sourceOrderId are set; the child test passes an empty sourceOrderId and
        // still gets a loaded order.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JPOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("sourceOrderId", no);
        return Robolectric.buildActivity(JPOrderDetailActivity.class, intent).setup().get();
    }

    private static String status(JPOrderDetailActivity d) {
        return ((TextView) d.findViewById(R.id.tv_order_status)).getText().toString();
    }

    @Test
    public void cancelsAnUnpaidOrder() throws Exception {
        JPOrderDetailActivity d = detail("901", "20261201100000901");
        await(() -> "待付款".equals(status(d)));
        TextView one = d.findViewById(R.id.btn_detail_operation_one);
        assertEquals("取消订单", one.getText().toString());
        one.performClick();
        // The cancel is confirmed through a ConfirmDialog, so the test waits until that is the
        // latest dialog before casting it.
        await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        ConfirmDialog confirm = (ConfirmDialog) ShadowDialog.getLatestDialog();
        // Tapping 是 confirms; after the cancel the first operation button turns into the rebook
        // action.
        Jobs.withText(confirm.getWindow().getDecorView(), "是").performClick();
        await(() -> "已取消".equals(status(d)));
        assertEquals("再订一张", one.getText().toString());
    }

    @Test
    public void theReloadAfterCancellingListsEachPassengerOnce() throws Exception {
        JPOrderDetailActivity d = detail("901", "20261201100000901");
        await(() -> "待付款".equals(status(d)));
        RecyclerView passengers = d.findViewById(R.id.recyclerview);
        // Order 901 holds one passenger before the cancel.
        assertEquals(1, passengers.getAdapter().getItemCount());
        d.findViewById(R.id.btn_detail_operation_one).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        Jobs.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是").performClick();
        await(() -> "已取消".equals(status(d)));
        // The status reload after cancelling must replace the passenger rows, so the count stays
        // at 1 rather than doubling to 2.
        assertEquals("李四 once", 1, passengers.getAdapter().getItemCount());
    }

    @Test
    public void refundsATicketedOrderAndShowsTheRefund() throws Exception {
        JPOrderDetailActivity d = detail("900", "20261201090000900");
        await(() -> "已完成".equals(status(d)));
        TextView one = d.findViewById(R.id.btn_detail_operation_one);
        assertEquals("退票", one.getText().toString());
        one.performClick();
        // Refund starts the apply screen with startActivity; that Intent is replayed into a built
        // JPTuiPiaoOrderActivity.
        Intent apply = shadowOf(d).getNextStartedActivity();
        JPTuiPiaoOrderActivity refund = Robolectric.buildActivity(JPTuiPiaoOrderActivity.class, apply).setup().get();
        await(() -> texts(refund).contains("张三"));
        // The x1 is the single adult on order 900, and 50 + 20 gives the ¥70.0.
        assertEquals("the fare's tax 50 and fuel 20", "¥70.0x1", ((TextView) refund.findViewById(R.id.chengren_jijianranyou_price_tv)).getText().toString());
        Jobs.click(refund.findViewById(R.id.tuikuan_yuanyin_rl));
        // The reason row opens a PopupWindow, found as the application's latest; its first tag is
        // chosen and a note is typed before submitting.
        PopupWindow reasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Jobs.click(reasons.getContentView().findViewById(R.id.tuikuan_tag0_tv));
        ((EditText) refund.findViewById(R.id.shengqing_shuoming_tv)).setText("行程取消");
        Jobs.click(refund.findViewById(R.id.tuipiao_tv));
        // A successful refund finishes the screen; if it does not, the latest toast in the message
        // shows why.
        await(refund::isFinishing);
        assertTrue("refund: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), refund.isFinishing());
        // 430 paid, less the 50 fee more than 48 hours before departure
        assertEquals("880.00", Jobs.balance());

        // A fresh detail screen is built so the status is loaded again after the refund.
        JPOrderDetailActivity after = detail("900", "20261201090000900");
        await(() -> "已退票".equals(status(after)));
        TextView two = after.findViewById(R.id.btn_detail_operation_two);
        assertEquals("退票详情", two.getText().toString());
        two.performClick();
        JPTuiPiaoDetailActivity shown = Robolectric.buildActivity(JPTuiPiaoDetailActivity.class,
                shadowOf(after).getNextStartedActivity()).setup().get();
        // The refund detail shows the 380 returned (430 − 50), with the fee as a negative line.
        await(() -> texts(shown).contains("¥380.0"));
        assertTrue(texts(shown).toString(), texts(shown).contains("-¥50.0"));
    }

    @Test
    public void aChildsRefundTakesTheChildsFee() throws Exception {
        // The child order is made from order 900. Its first passenger is copied with touristType 2
        // and personId 2, childNum is set to 1, and id is removed so the POST creates a new order;
        // the returned id then opens the detail.
        com.google.gson.JsonObject order = Jobs.call("GET", "api/orders/900", null).getAsJsonObject("data");
        com.google.gson.JsonObject child = order.getAsJsonArray("touristInfo").get(0).getAsJsonObject().deepCopy();
        child.addProperty("touristType", "2");
        child.addProperty("personId", "2");
        order.getAsJsonArray("touristInfo").add(child);
        order.addProperty("childNum", 1);
        order.remove("id");
        JPOrderDetailActivity d = detail(Jobs.call("POST", "api/orders", order.toString()).getAsJsonObject("data").get("id").getAsString(), "");
        await(() -> "已完成".equals(status(d)));
        d.findViewById(R.id.btn_detail_operation_one).performClick();
        JPTuiPiaoOrderActivity refund = Robolectric.buildActivity(JPTuiPiaoOrderActivity.class, shadowOf(d).getNextStartedActivity()).setup().get();
        await(() -> texts(refund).contains("张三"));
        // The child's fee row reads 25 for one child, half the adult's 50.
        assertEquals("the child's rule", "¥25.0x1", ((TextView) refund.findViewById(R.id.ertong_shouxufei_price_tv)).getText().toString());
        Jobs.click(refund.findViewById(R.id.tuikuan_yuanyin_rl));
        Jobs.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tuikuan_tag0_tv));
        ((EditText) refund.findViewById(R.id.shengqing_shuoming_tv)).setText("孩子生病");
        Jobs.click(refund.findViewById(R.id.tuipiao_tv));
        assertTrue("refund: " + Jobs.toast(), await(refund::isFinishing));
        // 500 + 430 − 50 − 25 = 855.00.
        assertEquals("430 paid, less 50 for the adult and 25 for the child", "855.00", Jobs.balance());
    }

    @Test
    public void paysAnUnpaidOrderFromItsDetail() throws Exception {
        JPOrderDetailActivity d = detail("901", "20261201100000901");
        await(() -> "待付款".equals(status(d)));
        // pay's 确定 compares the order with the balance the screen loads beside it
        java.lang.reflect.Field balance = JPOrderDetailActivity.class.getDeclaredField("GdBalance");
        balance.setAccessible(true);
        await(() -> {
            try {
                return balance.getDouble(d) > 0;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
        Jobs.click(d.findViewById(R.id.btn_detail_operation_two));
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Jobs.click(pay.getContentView().findViewById(R.id.ll_balance));
        Jobs.click(pay.getContentView().findViewById(R.id.bt_sure));
        await(() -> ShadowDialog.getLatestDialog() != null);
        // The first EditText under the dialog takes the password; no confirm is tapped after
        // typing, and the test waits for the next started activity instead.
        EditText password = Jobs.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class);
        password.setText("123456");
        await(() -> shadowOf(d).peekNextStartedActivity() != null);
        assertEquals(com.beldano.variety.view.activity.PaySuccessActivity.class.getName(),
                shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        // 70.00 means 430 left the 500 wallet.
        assertEquals("70.00", Jobs.balance());
    }
}
