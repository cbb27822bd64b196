/*
 * Exchanges points products against the stub server, which is reset before each test. open()
 * reaches a product through the home's points mall, and exchange() raises the quantity to two and
 * picks a kind in the detail's dialog. pay() then answers the pay password alert on the order
 * screen, and the tests call them in that order. Points and wallet balance are read back from the
 * server: an exchange takes points and leaves the money, and one costing more than the user has is
 * refused.
 */
package com.beldano.variety.view.mainfragment.consume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.view.activity.Jobs;
import com.beldano.variety.view.activity.OrderActivity;
import com.beldano.variety.view.activity.PaySuccessActivity;
import com.beldano.variety.view.activity.PointsMallActivity;
import com.beldano.variety.view.adapter.PointsMallAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stubserver.StubServer;

/**
 * A points product opened from the points mall: its score, stock and sales, its first comment (all
 * comments one tap away); two black ones and two of a product without kinds are exchanged, each order
 * shown in points and paid with the pay password, the points taken and the wallet kept, both listed in
 * points in the user's orders; an exchange beyond the user's points is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class PointMallDetailActivityTest {

    @Before
    public void server() {
        StubServer.ensureStarted();
        StubServer.reset();
    }

    @Test
    public void showsTheProductAndExchangesItAndAnotherForPoints() throws Exception {
        // User 1 signs in with 3000 points and ¥500.00. The product added has no attrs, so its
        // dialog has no kinds to pick.
        Jobs.login("13800000000", "1");                                             // 3000 points, ¥500.00
        Jobs.call("POST", "api/package/mall/default/products", "{\"title\":\"积分兑 保温杯\",\"price\":\"9.90\","
                + "\"score\":\"500\",\"stock\":5,\"type\":\"default\",\"status\":\"on_sale\"}");   // no attrs
        PointMallDetailActivity detail = open("积分兑 电动牙刷");
        Jobs.await(() -> detail.tv_commodity_comments_msg.length() > 0);
        assertEquals("刷得干净，电池耐用", detail.tv_commodity_comments_msg.getText().toString());
        assertEquals("800", detail.tv_commodity_info_price.getText().toString());
        assertEquals("库存： 30件", detail.tvKc.getText().toString());
        assertEquals("销售：12件", detail.tvXl.getText().toString());
        assertEquals("评价(1)", detail.tv_item_consume_push_comments.getText().toString());
        assertEquals("100%", detail.tv_item_consume_push_comments_scale.getText().toString());
        // Only the tail of the share amount is checked, and on failure the message shows the full
        // text.
        assertTrue(detail.tvSj.getText().toString(), detail.tvSj.getText().toString().endsWith("¥4.00"));

        detail.ll_evaluate_view_notice.performClick();
        Intent comments = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommodityCommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("211", comments.getStringExtra("id"));

        // Two of the black kind cost 900 each. The dialog reads 1800.00积分, and the order screen
        // reads 1800积分 without decimals.
        PointOrderActivity order = exchange(detail, "黑", "1800.00积分");
        Jobs.waitFor(() -> "1800积分".contentEquals(order.tv_confirm_order_price.getText()));
        // These are the order rows' shown texts in order: shop, title, unit score, count, freight,
        // the empty remark field, subtotal label and subtotal.
        assertEquals(Arrays.asList("自营店铺", "积分兑 电动牙刷", "900积分", "x2", "运费", "¥0.00", "", "小计：", "1800积分"),
                Jobs.shownTexts(order.recycle_confirm_order));
        assertEquals("1800积分", order.tv_price_sum.getText().toString());
        // The remark typed into the order's one field reaches the server as the order's comment.
        Jobs.type(Jobs.find(order.recycle_confirm_order, EditText.class), "周末送达");
        pay(order);
        assertEquals(PaySuccessActivity.class.getName(), Jobs.waitForStart(order).getComponent().getClassName());
        assertEquals("周末送达", Jobs.call("GET", "api/package/mall/point/user/orders", null).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("comment").getAsString());

        // Two of the kindless product at 500 each make 1000积分. After both exchanges, 3000 − 1800 −
        // 1000 = 200 points remain, and the balance is still ¥500.00.
        PointOrderActivity other = exchange(open("积分兑 保温杯"), null, "1000.00积分");
        Jobs.waitFor(() -> "1000积分".contentEquals(other.tv_confirm_order_price.getText()));
        pay(other);
        PaySuccessActivity done = Robolectric.buildActivity(PaySuccessActivity.class, Jobs.waitForStart(other)).setup().get();
        assertEquals(200, points());
        assertEquals("500.00", Jobs.balance());
        Jobs.click(done.findViewById(R.id.ll_look));                                // 查看订单: both exchanges, in points
        RecyclerView orders = Robolectric.buildActivity(OrderActivity.class, shadowOf(done).getNextStartedActivity())
                .setup().get().findViewById(R.id.recyclerView);
        Jobs.waitFor(() -> orders.getChildCount() == 2);
        // The orders are listed newest first, so the 1000积分 exchange comes first.
        assertEquals("1000积分", ((TextView) orders.getChildAt(0).findViewById(R.id.tv_ss_price)).getText().toString());
        assertEquals("1800积分", ((TextView) orders.getChildAt(1).findViewById(R.id.tv_ss_price)).getText().toString());
    }

    @Test
    public void anExchangeBeyondTheUsersPointsIsRefusedAndTheyKeepThem() throws Exception {
        // User 2 has 800 points. The umbrella's blue kind costs 520, so two come to 1040, more
        // than the user holds.
        Jobs.login("13900000000", "2");                                             // 800 points
        Jobs.call("POST", "api/package/mall/default/products", "{\"title\":\"积分兑 雨伞\",\"price\":\"9.90\","
                + "\"score\":\"400\",\"stock\":9,\"type\":\"default\",\"status\":\"on_sale\",\"attrs\":{\"data\":["
                + "{\"id\":9001,\"attr_str\":\"颜色:红\",\"price\":\"9.90\",\"score\":\"480\",\"stock\":5},"
                + "{\"id\":9002,\"attr_str\":\"颜色:蓝\",\"price\":\"9.90\",\"score\":\"520\",\"stock\":5}]}}");
        PointOrderActivity order = exchange(open("积分兑 雨伞"), "蓝", "1040.00积分");
        Jobs.waitFor(() -> "1040积分".contentEquals(order.tv_confirm_order_price.getText()));
        order.tv_shop_cart_submit.performClick();
        // The exchange is refused with 积分不足 before any screen starts, and the 800 points stay.
        Jobs.waitFor(() -> "积分不足".equals(Jobs.toast()));
        assertNull(shadowOf(order).getNextStartedActivity());
        assertEquals(800, points());
    }

    @Test
    public void aProductAddedAndCommentedAtTheServerShowsItsCountRateAndShare() throws Exception {
        Jobs.login("13800000000", "1");
        // The product gets an empty attrs list, and two comments are posted for its new id through
        // the comments API.
        String id = Jobs.call("POST", "api/package/mall/default/products", "{\"title\":\"积分兑 保温杯\",\"price\":\"9.90\","
                + "\"score\":\"500\",\"stock\":5,\"type\":\"default\",\"status\":\"on_sale\",\"attrs\":{\"data\":[]}}")
                .getAsJsonObject("data").get("id").getAsString();
        for (String stars : new String[]{"5", "2"}) {                               // one good, one poor
            Jobs.call("POST", "api/package/comments", "{\"object\":\"SMG\\\\Mall\\\\Models\\\\MallProduct\",\"id\":\"" + id
                    + "\",\"comment\":\"还行\",\"rate\":{\"default\":\"" + stars + "\"}}");
        }
        PointMallDetailActivity detail = open("积分兑 保温杯");
        // One of the two comments counts as good, so the rate reads 50%. No save amount was set,
        // so the share row ends in ¥0.00.
        Jobs.waitFor(() -> "评价(2)".contentEquals(detail.tv_item_consume_push_comments.getText()));
        assertEquals("50%", detail.tv_item_consume_push_comments_scale.getText().toString());
        assertTrue(detail.tvSj.getText().toString(), detail.tvSj.getText().toString().endsWith("¥0.00"));
    }

    /** The product of the title, opened from the home's points mall and loaded. */
    private static PointMallDetailActivity open(String title) throws Exception {
        // The mall is started with the intent the home would send.
        PointsMallActivity mall = Robolectric.buildActivity(PointsMallActivity.class, Jobs.fromHome(PointsMallActivity.class)).setup().get();
        RecyclerView list = mall.findViewById(R.id.recyclerView);
        PointsMallAdapter adapter = (PointsMallAdapter) list.getAdapter();
        // The helper waits for the title in the adapter's data, then lays the list out tall so the
        // row is bound and can be found by its text.
        Jobs.waitFor(() -> adapter.getData().stream().anyMatch(p -> title.equals(p.getTitle())));
        Jobs.layout(list, 20000);
        Jobs.click(Jobs.rowWithText(list, title));
        PointMallDetailActivity detail = Jobs.next(mall, PointMallDetailActivity.class);
        // The detail is ready once it shows the same title.
        Jobs.waitFor(() -> title.contentEquals(detail.tv_commodity_info_title.getText()));
        return detail;
    }

    /**
     * 立即兑换 on the detail: the opening total read against the shown score, one more, the kind picked (if
     * named), the total and count read, 立即兑换: the order screen.
     */
    private static PointOrderActivity exchange(PointMallDetailActivity detail, String kind, String total) {
        detail.tv_shop_cart_submit.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView sum = dialog.findViewById(R.id.tv_commodity_total_price);
        // Before any change, the total is the preselected kind's unit score for one item, written
        // with .00, so a unit of 500积分 reads 500.00积分.
        if (kind != null) {                                                         // the preselected kind's score, once
            String unit = ((TextView) dialog.findViewById(R.id.tv_dialog_select_commodity_price)).getText().toString();
            assertEquals(unit.replace("积分", ".00积分"), sum.getText().toString());
        }
        // The count goes to 2 before the kind is picked, so the total checked below is the picked
        // kind's score times two.
        Jobs.click(dialog.findViewById(R.id.iv_dialog_select_commodity_increase));
        if (kind != null) {
            RecyclerView groups = dialog.findViewById(R.id.rv_dialog_select_commodity);
            // The kind groups sit in a list that must be laid out before a kind can be found by
            // its text.
            Jobs.layout(groups, 2000);
            Jobs.click(Jobs.withText(groups, kind));
        }
        assertEquals(total, sum.getText().toString());
        assertEquals("2", ((TextView) dialog.findViewById(R.id.tv_commodity_count)).getText().toString());
        dialog.findViewById(R.id.but_dialog_select_commodity_submit).performClick();
        return Jobs.next(detail, PointOrderActivity.class);
    }

    /** 提交订单 and the pay password. */
    private static void pay(PointOrderActivity order) throws Exception {
        order.tv_shop_cart_submit.performClick();
        // The alert comes only after the order is placed, so it is polled until it shows.
        Jobs.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        Jobs.answerAlert("123456");
    }

    /** The signed-in user's points as the server stand-in keeps them. */
    private static int points() throws Exception {
        // The user's points are read from the wallet's score field.
        return Jobs.call("GET", "api/package/wallet", null).getAsJsonObject("data").get("score").getAsInt();
    }
}
