package com.beldano.variety.view.mainfragment.consume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.view.activity.Jobs;
import com.beldano.variety.view.activity.PointsMallActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * A points product opened from the points mall: its score, stock and sales, its first comment (all
 * comments one tap away); redeeming the black one twice leads to the order screen with that kind.
 */
@RunWith(RobolectricTestRunner.class)
public class PointMallDetailActivityTest {

    @Before
    public void server() {
        StubServer.ensureStarted();
        StubServer.reset();
    }

    @Test
    public void showsTheProductAndRedeemsTheChosenKind() throws Exception {
        Jobs.login("13800000000", "1");
        PointsMallActivity mall = Robolectric.buildActivity(PointsMallActivity.class, Jobs.fromHome(PointsMallActivity.class)).setup().get();
        RecyclerView list = mall.findViewById(R.id.recyclerView);
        assertTrue(Jobs.await(() -> ((com.beldano.variety.view.adapter.PointsMallAdapter) list.getAdapter()).getData().size() == 1));
        Jobs.tapRow(list, 0);
        PointMallDetailActivity detail = Robolectric.buildActivity(PointMallDetailActivity.class,
                shadowOf(mall).getNextStartedActivity()).setup().get();
        Jobs.await(() -> detail.tv_commodity_info_title.length() > 0 && detail.tv_commodity_comments_msg.length() > 0);
        assertEquals("积分兑 电动牙刷", detail.tv_commodity_info_title.getText().toString());
        assertEquals("刷得干净，电池耐用", detail.tv_commodity_comments_msg.getText().toString());
        assertEquals("800", detail.tv_commodity_info_price.getText().toString());
        assertEquals("库存： 30件", detail.tvKc.getText().toString());
        assertEquals("销售：12件", detail.tvXl.getText().toString());
        assertEquals("评价(1)", detail.tv_item_consume_push_comments.getText().toString());
        assertEquals("100%", detail.tv_item_consume_push_comments_scale.getText().toString());
        assertTrue(detail.tvSj.getText().toString(), detail.tvSj.getText().toString().endsWith("¥4.00"));

        detail.ll_evaluate_view_notice.performClick();
        Intent comments = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommodityCommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("211", comments.getStringExtra("id"));

        detail.tv_shop_cart_submit.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView groups = dialog.findViewById(R.id.rv_dialog_select_commodity);
        groups.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        groups.layout(0, 0, 1080, groups.getMeasuredHeight());
        ViewGroup colours = groups.getChildAt(0).findViewById(R.id.ll_attr_values);
        for (int i = 0; i < colours.getChildCount(); i++) {
            if ("黑".contentEquals(((TextView) colours.getChildAt(i)).getText())) {
                colours.getChildAt(i).performClick();
            }
        }
        assertEquals("900积分", ((TextView) dialog.findViewById(R.id.tv_dialog_select_commodity_price)).getText().toString());
        dialog.findViewById(R.id.iv_dialog_select_commodity_increase).performClick();
        assertEquals("1800.00积分", ((TextView) dialog.findViewById(R.id.tv_commodity_total_price)).getText().toString());
        dialog.findViewById(R.id.but_dialog_select_commodity_submit).performClick();

        Intent redeem = shadowOf(detail).getNextStartedActivity();
        assertEquals(PointOrderActivity.class.getName(), redeem.getComponent().getClassName());
        PointOrderActivity order = Robolectric.buildActivity(PointOrderActivity.class, redeem).setup().get();
        assertTrue(Jobs.await(() -> order.recycle_confirm_order.getChildCount() == 1));
        assertEquals("颜色:黑  x2", ((TextView) order.recycle_confirm_order.getChildAt(0).findViewById(R.id.tv_ss_sub)).getText().toString());
    }

    @Test
    public void aProductAddedAndCommentedAtTheServerShowsItsCountRateAndShare() throws Exception {
        Jobs.login("13800000000", "1");
        String id = Jobs.call("POST", "api/package/mall/default/products", "{\"title\":\"积分兑 保温杯\",\"price\":\"9.90\","
                + "\"score\":\"500\",\"stock\":5,\"type\":\"default\",\"status\":\"on_sale\",\"attrs\":{\"data\":[]}}")
                .getAsJsonObject("data").get("id").getAsString();
        for (String stars : new String[]{"5", "2"}) {                               // one good, one poor
            Jobs.call("POST", "api/package/comments", "{\"object\":\"SMG\\\\Mall\\\\Models\\\\MallProduct\",\"id\":\"" + id
                    + "\",\"comment\":\"还行\",\"rate\":{\"default\":\"" + stars + "\"}}");
        }
        PointsMallActivity mall = Robolectric.buildActivity(PointsMallActivity.class, Jobs.fromHome(PointsMallActivity.class)).setup().get();
        RecyclerView list = mall.findViewById(R.id.recyclerView);
        Jobs.waitFor(() -> ((com.beldano.variety.view.adapter.PointsMallAdapter) list.getAdapter()).getData().size() == 2);
        Jobs.layout(list, 20000);
        Jobs.click(Jobs.rowWithText(list, "积分兑 保温杯"));
        PointMallDetailActivity detail = Robolectric.buildActivity(PointMallDetailActivity.class,
                shadowOf(mall).getNextStartedActivity()).setup().get();
        Jobs.waitFor(() -> "评价(2)".contentEquals(detail.tv_item_consume_push_comments.getText()));
        assertEquals("50%", detail.tv_item_consume_push_comments_scale.getText().toString());
        assertTrue(detail.tvSj.getText().toString(), detail.tvSj.getText().toString().endsWith("¥0.00"));
    }
}
