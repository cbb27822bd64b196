/*
 * Starts TuoKeXiTongActivity on the reset stub server and checks the first category title after
 * 推荐. It then selects the next category's tab and waits until that tab's grid holds only the
 * category's single good.
 */
package com.beldano.variety.view.activity.grab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.view.activity.Jobs;
import com.beldano.variety.view.adapter.ProductGrabAdapterWuWei;
import com.beldano.variety.view.widgets.tablayout.SlidingScaleTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** 拓客系统: the tuoke categories as tabs after 推荐; a category's tab shows its goods only. */
@RunWith(RobolectricTestRunner.class)
public class TuoKeXiTongActivityTest {

    @Before
    public void server() {
        StubServer.ensureStarted();
        StubServer.reset();
    }

    @Test
    public void showsGoodsByCategory() throws Exception {
        TuoKeXiTongActivity activity = Robolectric.buildActivity(TuoKeXiTongActivity.class).setup().visible().get();
        SlidingScaleTabLayout tabs = activity.findViewById(R.id.tablayout);
        // Two fragments are enough to read title 1 (门店引流). Tab 2 is clicked afterwards, and its
        // fragment is read only after Jobs.settle.
        assertTrue(Jobs.await(() -> activity.getSupportFragmentManager().getFragments().size() >= 2));
        assertEquals("门店引流", tabs.getTitleView(1).getText().toString());

        tabs.getTitleView(2).performClick();
        Jobs.settle();
        // Fragment index 2 is taken to line up with tab 2, the tab just clicked.
        Fragment page = activity.getSupportFragmentManager().getFragments().get(2);
        RecyclerView grid = page.getView().findViewById(R.id.common_recycler);
        ProductGrabAdapterWuWei adapter = (ProductGrabAdapterWuWei) grid.getAdapter();
        // A single item means the grid shows only the clicked category's goods. Items here carry
        // title rather than the product_name used by the group-buy grid.
        assertTrue(Jobs.await(() -> adapter.getData().size() == 1));
        assertEquals("会员储值卡", adapter.getData().get(0).title);
    }
}
