/*
 * Robolectric tests of a ticket order's detail screen. Orders are made and paid at the server
 * through TicketRun. The detail is then opened with the extras the order list passes, and each
 * test drives its buttons and checks both the screen and the server's record. Cancel and delete
 * both use the first operation button, whose action follows the order's status. Paying goes
 * through the payment popup and the password dialog. A refund opens the refund form, takes a
 * reason from a popup and submits it.
 */
package com.beldano.variety.tuniu;

import static com.beldano.variety.view.activity.Jobs.next;
import static com.beldano.variety.view.activity.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseApplication;
import com.beldano.variety.tuniu.order.MenPiaoOrderDetailActivity;
import com.beldano.variety.tuniu.order.MenPiaoTuiPiaoOrderActivity;
import com.beldano.variety.view.activity.PaySuccessActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import com.beldano.variety.view.activity.Jobs;

/** An order's detail: cancel then delete, pay, and a refund request with its reason. */
@RunWith(RobolectricTestRunner.class)
public class MenPiaoOrderDetailTest {

    @Before
    public void signIn() throws Exception {
        TicketRun.login();
    }

    /** The detail as a row of the order list opens it. */
    private static MenPiaoOrderDetailActivity detail(String orderId, String status) throws Exception {
        // The detail needs two ids: orderId from the caller, and sourceOrderId read back from the
        // server's copy of that order.
        String no = Jobs.call("GET", "api/difeng/ticket/orders/" + orderId, null).getAsJsonObject("data").get("sourceOrderId").getAsString();
        Intent intent = new Intent(BaseApplication.getContext(), MenPiaoOrderDetailActivity.class)
                .putExtra("orderId", orderId).putExtra("sourceOrderId", no);
        MenPiaoOrderDetailActivity d = Robolectric.buildActivity(MenPiaoOrderDetailActivity.class, intent).setup().get();
        TextView shown = d.findViewById(R.id.tv_order_status);
        // The status text appears only once the detail has loaded, so no button is pressed before
        // that. settle then lets the remaining work finish, so the buttons already match that
        // status.
        waitFor(status, () -> status.contentEquals(shown.getText()));
        Jobs.settle();
        return d;
    }

    private static void confirm() {
        // Presses yes on the latest dialog, so it must come right after the click that opened the
        // confirmation.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_yes).performClick();
    }

    @Test
    public void cancelThenDelete() throws Exception {
        String id = TicketRun.order("1001", 1);
        MenPiaoOrderDetailActivity d = detail(id, "待付款");
        Jobs.clickAndPause(d.findViewById(R.id.btn_detail_operation_one));   // 取消订单
        confirm();
        TextView status = d.findViewById(R.id.tv_order_status);
        waitFor("cancelled", () -> "已取消".contentEquals(status.getText()));
        // Once the order is cancelled, the same first button deletes it, again behind a
        // confirmation.
        Jobs.clickAndPause(d.findViewById(R.id.btn_detail_operation_one));   // 删除订单
        confirm();
        waitFor("deleted and closed", d::isFinishing);
        // The only order was deleted, so the server's order list comes back empty.
        assertEquals(0, Jobs.call("GET", "api/difeng/ticket/orders", null).getAsJsonArray("data").size());
    }

    @Test
    public void payFromTheDetail() throws Exception {
        MenPiaoOrderDetailActivity d = detail(TicketRun.order("1001", 2), "待付款");
        Jobs.clickAndPause(d.findViewById(R.id.btn_detail_operation_two));   // 立即支付
        PopupWindow pay = Jobs.popup();
        pay.getContentView().findViewById(R.id.ll_balance).performClick();
        pay.getContentView().findViewById(R.id.bt_sure).performClick();
        // No confirm button is pressed after typing, so the payment is expected to go ahead from
        // the typed password alone.
        Jobs.type(Jobs.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.widget.EditText.class), "123456");
        waitFor("paid", () -> shadowOf(d).peekNextStartedActivity() != null);
        assertEquals(PaySuccessActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        // The balance starts at 500.00 and one ticket of 1001 costs 180.00, so two tickets leave
        // 500 - 360 = 140.00.
        assertEquals("140.00", Jobs.balance());
    }

    @Test
    public void refundRequestWithAReason() throws Exception {
        String id = TicketRun.order("1001", 1);
        TicketRun.pay(id);
        // After payment the status reads 出票中（已确认）; in that state the first button offers a refund.
        MenPiaoOrderDetailActivity d = detail(id, "出票中（已确认）");
        Jobs.clickAndPause(d.findViewById(R.id.btn_detail_operation_one));   // 退票
        MenPiaoTuiPiaoOrderActivity refund = next(d, MenPiaoTuiPiaoOrderActivity.class);
        // One ticket of 1001 at 180 shows on the refund form as ¥180.0.
        assertEquals("¥180.0", ((TextView) refund.findViewById(R.id.price_tv)).getText().toString());
        Jobs.clickAndPause(refund.findViewById(R.id.tuikuan_yuanyin_rl));
        PopupWindow reasons = Jobs.popup();
        // The fifth reason tag is the one that fills the reason line with 其他原因.
        reasons.getContentView().findViewById(R.id.tuikuan_tag5_tv).performClick();
        assertEquals("其他原因", ((TextView) refund.findViewById(R.id.tuikuan_yuanyin_tv)).getText().toString());
        ((EditText) refund.findViewById(R.id.shengqing_shuoming_tv)).setText("行程有变");
        Jobs.clickAndPause(refund.findViewById(R.id.tuipiao_tv));
        // The form closes itself once the request is accepted, so the server is read only after
        // that.
        waitFor("requested", refund::isFinishing);
        JsonObject order = Jobs.call("GET", "api/difeng/ticket/orders/" + id, null).getAsJsonObject("data");
        assertEquals("退票审核中", order.get("orderStatus").getAsString());
        // An order whose refund is under review can no longer be paid, so canPay is 0.
        assertTrue(order.get("canPay").getAsInt() == 0);
    }
}
