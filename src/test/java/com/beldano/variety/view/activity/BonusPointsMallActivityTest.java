/*
 * Reaches the mall through the home menu, as a user would, so the screen gets the Intent and title
 * the menu sends. It waits for the two reward products and checks the first one's title and score.
 * It then taps the second product and expects the product detail screen with that product's id.
 */
package com.beldano.variety.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseApplication;
import com.beldano.variety.view.adapter.BonusPointsMallAdapter;
import com.beldano.variety.view.mainfragment.consume.CommodityDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The bonus-points mall (opened from the home menu with its title): the reward products; a tap opens one. */
@RunWith(RobolectricTestRunner.class)
public class BonusPointsMallActivityTest {

    @Before
    public void server() {
        StubServer.ensureStarted();
        StubServer.reset();
    }

    @Test
    public void listsRewardProductsAndOpensOne() throws Exception {
        // fromHome fails the test if no home menu entry starts this screen.
        Intent intent = Jobs.fromHome(BonusPointsMallActivity.class);
        BonusPointsMallActivity activity = Robolectric.buildActivity(BonusPointsMallActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        BonusPointsMallAdapter adapter = (BonusPointsMallAdapter) list.getAdapter();
        assertTrue(Jobs.await(() -> adapter.getData().size() == 2));
        assertEquals("积分兑 电动牙刷", adapter.getData().get(0).getTitle());
        assertEquals("800", adapter.getData().get(0).getScore());

        Jobs.tapRow(list, 1);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommodityDetailActivity.class.getName(), open.getComponent().getClassName());
        // The id must be put as a String under product_id, or this read returns null.
        assertEquals("212", open.getStringExtra("product_id"));
    }
}
