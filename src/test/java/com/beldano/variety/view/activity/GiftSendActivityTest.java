/*
 * Opens the gift screen through the home menu, waits for its list and checks that it holds exactly
 * the two gift products in order, so any other mall product would break the string match. Tapping
 * the second gift must start the product detail screen with mall type default. That screen is then
 * built and waited on until it shows the gift's title.
 */
package com.beldano.variety.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.beldano.variety.R;
import com.beldano.variety.bean.NewListItemDto;
import com.beldano.variety.view.adapter.ProductHotAdapter;
import com.beldano.variety.view.mainfragment.consume.CommodityDetailActivity;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** 注册赠送: the new-user gift products (flag2) of the mall, and none of the others; a tap opens the gift's detail. */
@RunWith(RobolectricTestRunner.class)
public class GiftSendActivityTest {

    @Before
    public void server() {
        StubServer.ensureStarted();
        StubServer.reset();
    }

    @Test
    public void listsTheGiftProductsAndATapOpensOne() throws Exception {
        GiftSendActivity activity = Robolectric.buildActivity(GiftSendActivity.class, Jobs.fromHome(GiftSendActivity.class)).setup().get();
        SuperRecyclerView list = activity.findViewById(R.id.super_recycle_view);
        ProductHotAdapter adapter = (ProductHotAdapter) list.getRecyclerView().getAdapter();
        assertTrue(Jobs.await(() -> adapter.getData().size() > 0));
        List<String> titles = new ArrayList<>();
        for (NewListItemDto item : adapter.getData()) {
            titles.add(item.title);
        }
        // Comparing the list's toString checks both membership and order in one assertion.
        assertEquals("[新人礼 保温杯, 新人礼 环保袋]", titles.toString());

        Jobs.tapRow(list.getRecyclerView(), 1);
        // next builds the started screen from its Intent, so that screen's own server calls run
        // too.
        CommodityDetailActivity detail = Jobs.next(activity, CommodityDetailActivity.class);
        assertEquals("default", detail.getIntent().getStringExtra("mall_type"));
        // Fails with "timed out" if the title has not arrived within 15 seconds.
        Jobs.waitFor(() -> "新人礼 环保袋".contentEquals(((TextView) detail.findViewById(R.id.tv_commodity_info_title)).getText()));
    }
}
