/*
 * Exercises the user's order list entered with enterSignedIn(true), after earlierOrder has placed
 * orders on the stub server. enterWithOrders stores the screen in the orders field, which list,
 * openDetail and the tests then use, so it or an equivalent assignment must come first. list
 * switches the ViewPager tab and digs the RecyclerView out of that tab's fragment, and rows reads
 * its adapter's data for counts. Outcomes are read back from the server through status, wallet and
 * get rather than from the screen alone. payWith and payByWallet pick a way in the showing
 * PayWayDialog and confirm, and typePayPassword enters the password after that.
 */
package cn.qualerel.app.ui.activity.order;

import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.smgdiancan.R;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.qualerel.app.ui.activity.my.SetPayPWActivity;
import cn.qualerel.app.ui.activity.shop.BuySuccessActivity;
import cn.qualerel.app.ui.activity.shop.CommentActivity;
import cn.qualerel.app.ui.activity.shop.CommodityListActivity;
import cn.qualerel.app.ui.activity.shop.RefundApplyActivity;
import cn.qualerel.app.ui.widget.dialog.RefundCausePopupView;
import stubserver.StubServer;
import com.beldano.variety.view.activity.Jobs;

import static cn.qualerel.app.ModuleSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The user's orders, entered through gosmgdiancanorder: tabs, detail, paying, refunds, reviews, search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MyOrdersTest {

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /**
     * Set by enterWithOrders or directly by a test; the list and detail helpers read it.
     */
    private MyOrderActivity orders;

    /** Signs in, has the given earlier orders placed (香酥鸡块 unpaid, 炸薯条 unpaid, 招牌鸡腿饭 paid), enters the orders. */
    private JsonObject[] enterWithOrders() throws Exception {
        return enterWithOrders(false);
    }

    /** As above; with delivered, the paid order has been delivered (completed) too. */
    private JsonObject[] enterWithOrders(boolean delivered) throws Exception {
        signIn();
        // The array order matters: index 0 is the unpaid 香酥鸡块, index 1 the unpaid 炸薯条 and index 2
        // the paid 招牌鸡腿饭, and tests read statuses and totals by these indices.
        JsonObject[] placed = {earlierOrder("3", 1, false), earlierOrder("4", 1, false), earlierOrder("1", 1, true)};
        if (delivered) {
            // Confirming the paid order is what moves it into the review tab, tab 1.
            send("PUT", "package/mall/take_out/user/orders/" + placed[2].get("id").getAsString() + "/confirm", "{}");
        }
        orders = (MyOrderActivity) enterSignedIn(true);
        // rows gives -1 until the adapter exists, so this waits for both the adapter and all three
        // orders.
        Jobs.waitFor(() -> rows(list(0)) == 3);
        return placed;
    }

    /** The detail of the unpaid 香酥鸡块 order, from the all-orders tab. */
    private OrderDetailActivity openDetail() throws Exception {
        clickRow(orders, list(0), "香酥鸡块");
        OrderDetailActivity detail = next(orders);
        // An order number in the detail shows the detail's data has loaded; earlier checks would
        // read an empty screen.
        Jobs.waitFor(() -> ((TextView) detail.findViewById(R.id.orderNo)).getText().length() > 0);
        return detail;
    }

    private RecyclerView list(int tab) {
        ViewPager pager = orders.findViewById(R.id.viewPager);
        pager.setCurrentItem(tab);
        // Laying out after the tab change lets the fragment's view exist; the lookup relies on
        // getItem returning the fragment the pager is showing, since a fragment without a view
        // would have no list.
        layout(orders);
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.recyclerView);
    }

    /** The rows a list shows (its adapter's data, without the load-more footer). */
    private static int rows(RecyclerView list) {
        // -1 for a missing adapter keeps count-based waits polling instead of failing while the
        // fragment is still being set up.
        return list.getAdapter() == null ? -1 : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static String status(JsonObject order) {
        try {
            return get("package/mall/take_out/user/orders/" + order.get("id").getAsString()).getAsJsonObject().get("status").getAsString();
        } catch (Exception e) {
            // Wrapping the checked exception lets status be called inside the waitFor lambdas.
            throw new IllegalStateException(e);
        }
    }

    /** Picks the wallet in the pay-way dialog that is showing and confirms. */
    private static void payByWallet() {
        payWith(R.id.messageButton);
    }

    /** Picks the pay way (wallet, Alipay or WeChat) in the pay-way dialog that is showing and confirms. */
    private static void payWith(int way) {
        Dialog payWay = null;
        // Keeps the last showing PayWayDialog, so a dialog closed earlier in the test is skipped;
        // the tap on the way id comes before the confirm button.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof cn.qualerel.app.ui.widget.dialog.PayWayDialog && shown.isShowing()) {
                payWay = shown;
            }
        }
        payWay.findViewById(way).performClick();
        payWay.findViewById(R.id.sureButton).performClick();
        Jobs.idle();
    }

    @Test
    public void theListPaysTheOrderWhosePayButtonWasTapped() throws Exception {
        JsonObject[] placed = enterWithOrders();
        // The first pay dialog is cancelled on purpose, so the payment that follows must go to the
        // second row tapped (炸薯条, placed[1]) and leave 香酥鸡块 created.
        clickInRow(orders, list(0), "香酥鸡块", R.id.needPay);
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof cn.qualerel.app.ui.widget.dialog.PayWayDialog && shown.isShowing()) {
                shown.findViewById(R.id.cancelButton).performClick();
            }
        }
        clickInRow(orders, list(0), "炸薯条", R.id.needPay);
        payByWallet();
        typePayPassword("123456");

        Jobs.waitFor(() -> "paid".equals(status(placed[1])));
        assertEquals("created", status(placed[0]));
    }

    @Test
    public void theTabsShowOrdersToReviewAndRefunds() throws Exception {
        enterWithOrders(true);
        RecyclerView toReview = list(1);
        // Only the confirmed 招牌鸡腿饭 order should be waiting for review; the two unpaid ones must
        // not appear.
        Jobs.waitFor(() -> rows(toReview) == 1);
        row(orders, toReview, "招牌鸡腿饭");
        RecyclerView refunds = list(2);
        // Letting queued work finish first means rows reads the refunds tab's real data; -1 would
        // mean the adapter was never set.
        Jobs.idle();
        assertEquals(0, rows(refunds));
    }

    @Test
    public void theDetailRefusesAWrongPayPasswordThenPays() throws Exception {
        JsonObject[] placed = enterWithOrders();
        double balance = wallet();
        OrderDetailActivity detail = openDetail();

        click(detail, R.id.needPay);
        payByWallet();
        // A wrong password must leave the order created and raise a toast mentioning the password
        // before the retry.
        typePayPassword("654321");
        Jobs.waitFor(() -> Jobs.toast() != null && Jobs.toast().contains("密码"));
        assertEquals("created", status(placed[0]));

        pause();
        click(detail, R.id.needPay);
        payByWallet();
        typePayPassword("123456");
        BuySuccessActivity paid = next(detail);
        assertEquals("paid", status(placed[0]));
        // The wallet must drop by exactly the order's total, within 0.001: if total is 18.5 and
        // balance 100, the wallet must read 81.5.
        assertEquals(balance - placed[0].get("total").getAsDouble(), wallet(), 0.001);
    }

    @Test
    public void alipayAndWechatCanBeChosenAndLeaveTheOrderUnpaid() throws Exception {
        JsonObject[] placed = enterWithOrders();
        double balance = wallet();
        OrderDetailActivity detail = openDetail();

        click(detail, R.id.needPay);
        payWith(R.id.zfbPay);
        // Picking Alipay cancels with the toast 支付已取消 but still records 支付宝 as the chosen pay
        // type.
        Jobs.waitFor(() -> "支付已取消".equals(Jobs.toast()));
        assertEquals("支付宝", ((TextView) detail.findViewById(R.id.payType)).getText().toString());
        pause();
        click(detail, R.id.needPay);
        payWith(R.id.wxPay);
        Jobs.waitFor(() -> "微信".contentEquals(((TextView) detail.findViewById(R.id.payType)).getText()));
        Jobs.settle();
        assertEquals("created", status(placed[0]));
        // Neither external pay way may touch the order or the wallet: status stays created and the
        // balance is unchanged.
        assertEquals(balance, wallet(), 0.001);
    }

    @Test
    public void theDetailAndTheMapSayWhoDeliversAsTheShopsRowDoes() throws Exception {
        signIn();
        // The trailing comments name each order's shop and how that shop delivers, which the
        // detail and map must repeat.
        earlierOrder("3", 1, false); // 好味道快餐: 平台配送
        earlierOrder("8", 1, true); // 一点甜茶饮: 商家配送
        orders = (MyOrderActivity) enterSignedIn(true);
        Jobs.waitFor(() -> rows(list(0)) == 2);
        assertEquals("平台配送", ((TextView) openDetail().findViewById(R.id.tv_sendType)).getText().toString());
        // The paid 满杯百香果 order opens MapViewActivity rather than OrderDetailActivity, so its
        // delivery text is read from the map screen.
        clickRow(orders, list(0), "满杯百香果");
        cn.qualerel.app.ui.activity.MapViewActivity map = next(orders);
        Jobs.waitFor(() -> ((TextView) map.findViewById(R.id.orderNo)).getText().length() > 0);
        assertEquals("商家配送", ((TextView) map.findViewById(R.id.tv_sendType)).getText().toString());
    }

    @Test
    public void theDetailCallsTheShopAndCancelsTheOrder() throws Exception {
        JsonObject[] placed = enterWithOrders();
        OrderDetailActivity detail = openDetail();

        click(detail, R.id.storeLayout);
        Intent call = started(detail);
        // Tapping the store block must start a dial intent whose data begins with tel:.
        assertTrue(call.getData().toString().startsWith("tel:"));
        click(detail, R.id.sureGet);
        // sureGet cancels the unpaid order; the detail finishing and the server status turning
        // cancelled are both required.
        Jobs.waitFor(detail::isFinishing);
        assertEquals("cancelled", status(placed[0]));
    }

    @Test
    public void aRefundIsAppliedForShownAndCancelledAndTheShopOrderedAgain() throws Exception {
        JsonObject[] placed = enterWithOrders();
        clickInRow(orders, list(0), "招牌鸡腿饭", R.id.refundApply);
        RefundApplyActivity apply = next(orders);
        Jobs.waitFor(() -> "好味道快餐".contentEquals(((TextView) apply.findViewById(R.id.tv_shopName)).getText()));
        // the reasons load beside the order; the reason row opens them once they have come
        java.lang.reflect.Field reasonsLoaded = RefundApplyActivity.class.getDeclaredField("listRefundReason");
        reasonsLoaded.setAccessible(true);
        Jobs.waitFor(() -> {
            try {
                return reasonsLoaded.get(apply) != null;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
        click(apply, R.id.tv_refund_reason);
        RefundCausePopupView reasons = find(apply, RefundCausePopupView.class);
        RecyclerView reasonList = reasons.findViewById(R.id.recyclerView);
        // Takes the first listed reason; the popup's list must have bound at least one row.
        reasonList.getChildAt(0).performClick();
        Jobs.idle();
        ((EditText) apply.findViewById(R.id.et_refund_reason)).setText("送错了");
        click(apply, R.id.add_photo);
        pickPhoto(apply);
        click(apply, R.id.btn_submit);
        // The apply screen finishes after a successful submit, and the refund must then show as
        // the single row in tab 2.
        Jobs.waitFor(apply::isFinishing);

        RecyclerView refunds = list(2);
        Jobs.waitFor(() -> rows(refunds) == 1);
        clickInRow(orders, refunds, "招牌鸡腿饭", R.id.tiokuanDetail);
        RefundApplyActivity detail = next(orders);
        Jobs.waitFor(() -> "送错了".contentEquals(((TextView) detail.findViewById(R.id.et_refund_reason)).getText()));
        // buyMore is only checked for its started intent, so the same refunds row is still there
        // for the next tap.
        clickInRow(orders, refunds, "招牌鸡腿饭", R.id.buyMore);
        assertEquals(CommodityListActivity.class.getName(), started(orders).getComponent().getClassName());

        clickInRow(orders, refunds, "招牌鸡腿饭", R.id.quxiao_shenqing);
        Jobs.waitFor(() -> "已取消申请".equals(Jobs.toast()));
        // After cancelling, the server's first refund record must carry status "-1".
        assertEquals("-1", get("package/mall/take_out/user/orders/refund_list").getAsJsonArray().get(0).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void aCompletedOrderIsReviewedWithStarsTextAndAPhoto() throws Exception {
        enterWithOrders(true);
        RecyclerView toReview = list(1);
        Jobs.waitFor(() -> rows(toReview) == 1);
        clickInRow(orders, toReview, "招牌鸡腿饭", R.id.pingjia);
        CommentActivity review = next(orders);
        ((cn.qualerel.app.ui.widget.RatingBar) review.findViewById(R.id.allPjRatingBar)).setStar(4);
        ((EditText) review.findViewById(R.id.content)).setText("鸡腿很嫩");
        click(review, R.id.add_photo);
        pickPhoto(review);
        click(review, R.id.submit);
        Jobs.waitFor(review::isFinishing);
        assertEquals("评论成功", Jobs.toast());
        assertTrue(get("project/comment?shop_id=1").toString().contains("鸡腿很嫩"));
    }

    @Test
    public void searchFindsOrdersByGoods() throws Exception {
        enterWithOrders();
        EditText search = orders.findViewById(R.id.search);
        search.setText("薯条");
        // The search action opens SearchOrderActivity; goods names, not shop names, are searched,
        // so 薯条 finds the 炸薯条 order.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchOrderActivity found = next(orders);
        RecyclerView results = found.findViewById(R.id.recyclerView);
        Jobs.waitFor(() -> rows(results) == 1);
        // an unpaid order offers its pay button
        assertEquals(android.view.View.VISIBLE, row(found, results, "炸薯条").findViewById(R.id.needPay).getVisibility());
    }

    @Test
    public void forgettingThePayPasswordSetsANewOneWithAnSmsCode() throws Exception {
        JsonObject[] placed = enterWithOrders();
        clickInRow(orders, list(0), "香酥鸡块", R.id.needPay);
        payByWallet();
        Jobs.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // the pad's "forget" line (its text left blank by the screen) under the digits' boxes
        ((android.view.ViewGroup) Jobs.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                com.lzj.pass.dialog.PayPassView.class)).getChildAt(2).performClick();
        SetPayPWActivity set = next(orders);
        click(set, R.id.registerButton);
        // Submitting before a code has been fetched must be refused with the 请输入验证码 toast.
        assertEquals("请输入验证码", Jobs.toast());
        click(set, R.id.getCode);
        // The code is read from the stub server once it has sent one for the signed-in phone
        // number.
        Jobs.waitFor(() -> StubServer.smsCode("13800000000") != null);
        ((EditText) set.findViewById(R.id.code)).setText(StubServer.smsCode("13800000000"));
        ((EditText) set.findViewById(R.id.pwd)).setText("246810");
        click(set, R.id.registerButton);
        Jobs.waitFor(set::isFinishing);

        // Paying through the server API with the new password shows that the password was actually
        // changed, not just accepted by the screen.
        send("POST", "package/pay/union", "{\"order_no\":[\"" + placed[0].get("no").getAsString()
                + "\"],\"platform\":\"wallet\",\"scene\":\"balance\",\"payment_password\":\"246810\"}");
        assertEquals("paid", status(placed[0]));
    }
}
