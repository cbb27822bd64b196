package com.beldano.variety.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.beldano.variety.R;
import com.beldano.variety.bean.NewListItemDto;
import com.beldano.variety.view.adapter.ProductHotAdapter;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** 注册赠送: the new-user gift products (flag2) of the mall, and none of the others. */
@RunWith(RobolectricTestRunner.class)
public class GiftSendActivityTest {

    @Before
    public void server() {
        StubServer.ensureStarted();
        StubServer.reset();
    }

    @Test
    public void listsTheGiftProducts() throws Exception {
        GiftSendActivity activity = Robolectric.buildActivity(GiftSendActivity.class, Jobs.fromHome(GiftSendActivity.class)).setup().get();
        SuperRecyclerView list = activity.findViewById(R.id.super_recycle_view);
        ProductHotAdapter adapter = (ProductHotAdapter) list.getRecyclerView().getAdapter();
        assertTrue(Jobs.await(() -> adapter.getData().size() > 0));
        List<String> titles = new ArrayList<>();
        for (NewListItemDto item : adapter.getData()) {
            titles.add(item.title);
        }
        assertEquals("[新人礼 保温杯, 新人礼 环保袋]", titles.toString());
    }
}
