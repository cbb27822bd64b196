package com.beldano.variety.view.activity.grab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.view.activity.Jobs;
import com.beldano.variety.view.adapter.ProductGrabAdapter;
import com.beldano.variety.view.widgets.tablayout.SlidingScaleTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * 拼团商品 as the home menu's group_booking entry opens it: the group-buy categories as tabs after
 * 推荐; a category's tab shows its group-buy goods only, and a tap opens the product's group page.
 */
@RunWith(RobolectricTestRunner.class)
public class FightToghterActivityTest {

    @Before
    public void server() {
        StubServer.ensureStarted();
        StubServer.reset();
    }

    @Test
    public void showsGroupBuyGoodsByCategory() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FightToghterActivity.class);
        FightToghterActivity activity = Robolectric.buildActivity(FightToghterActivity.class, intent).setup().visible().get();
        SlidingScaleTabLayout tabs = activity.findViewById(R.id.tablayout);
        assertTrue(Jobs.await(() -> activity.getSupportFragmentManager().getFragments().size() >= 3));
        assertEquals("推荐", tabs.getTitleView(0).getText().toString());
        assertEquals("数码", tabs.getTitleView(2).getText().toString());

        tabs.getTitleView(2).performClick();
        Jobs.settle();
        Fragment page = activity.getSupportFragmentManager().getFragments().get(2);
        RecyclerView grid = page.getView().findViewById(R.id.common_recycler);
        ProductGrabAdapter adapter = (ProductGrabAdapter) grid.getAdapter();
        assertTrue(Jobs.await(() -> adapter.getData().size() == 1 && grid.getChildCount() == 1));
        assertEquals("蓝牙耳机 2人团", adapter.getData().get(0).product_name);

        grid.getChildAt(0).findViewById(R.id.card_1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GrabProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("103", detail.getStringExtra(GrabProductDetailActivity.PRODUCT_ID));
    }
}
