/*
 * Saves two products as favourites through the stub API, then opens CollectGoodsActivity from
 * MemberActivity's 我的收藏 entry to check listing, opening and removal. Position 0 holds product 102,
 * the one saved last. Deleting it must shrink both the adapter and the server's favourites to the
 * one product left.
 */
package com.beldano.variety.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.bean.TopicListItemDto;
import com.beldano.variety.view.activity.CollectGoodsActivity;
import com.beldano.variety.view.activity.Jobs;
import com.beldano.variety.view.adapter.CollectGoodsAdapter;
import com.beldano.variety.view.mainfragment.MemberActivity;
import com.beldano.variety.view.mainfragment.consume.CommodityDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My collected goods, from the member centre: the products I collected are listed, one opens its detail, one is removed. */
@RunWith(RobolectricTestRunner.class)
public class CollectGoodsFragmentTest {

    @Test
    public void listsOpensAndRemoves() throws Exception {
        Jobs.signedIn();
        // The two saves and the final count all use this same object query, so they refer to the
        // same kind of favourite.
        String object = "object=SMG%5CMall%5CModels%5CMallProduct";
        Jobs.call("POST", "api/user/favorites?" + object + "&id=101", null);
        Jobs.call("POST", "api/user/favorites?" + object + "&id=102", null);

        MemberActivity member = Robolectric.buildActivity(MemberActivity.class).setup().get();
        member.findViewById(R.id.ll_two).performClick();                   // 我的收藏
        Intent open = shadowOf(member).getNextStartedActivity();
        assertEquals(CollectGoodsActivity.class.getName(), open.getComponent().getClassName());
        CollectGoodsActivity screen = Robolectric.buildActivity(CollectGoodsActivity.class, open).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The adapter is set only after the data arrives, so the wait checks it for null before
        // casting.
        assertTrue(Jobs.await(() -> list.getAdapter() != null && ((CollectGoodsAdapter) list.getAdapter()).getData().size() == 2));
        CollectGoodsAdapter adapter = (CollectGoodsAdapter) list.getAdapter();
        TopicListItemDto newest = adapter.getData().get(0);
        assertEquals("保温杯 500ml", newest.title);

        Jobs.tapRow(list, 0);                                     // lays the rows out
        // Row 0 is product 102; its content view opens the detail screen with product_id 102 and
        // mall_type default.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(CommodityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("102", detail.getStringExtra("product_id"));
        assertEquals("default", detail.getStringExtra("mall_type"));

        // Jobs.openClickGuard is called again before the second click on a row of this list.
        Jobs.openClickGuard();
        // tv_deleted removes row 0 (102). The await covers the server round trip until the adapter
        // is down to one item.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_deleted).performClick();
        assertTrue(Jobs.await(() -> adapter.getData().size() == 1));
        assertEquals("纯棉T恤", adapter.getData().get(0).title);
        // The server agrees: only one favourite is left.
        assertEquals(1, Jobs.call("GET", "api/user/favorites?" + object, null)
                .getAsJsonObject().getAsJsonArray("data").size());
    }
}
