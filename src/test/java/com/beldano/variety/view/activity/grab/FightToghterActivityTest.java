/*
 * Drives the group-buy category screen end to end under Robolectric. It builds MainActivity, taps
 * the fourth home-menu entry, and builds FightToghterActivity itself from the Intent that tap
 * recorded. It then checks the tab titles, narrows the list to one category and follows a product
 * tap. Each step waits through the Jobs helpers before reading views, because the menu, the tab
 * fragments and the product grid fill in only after setup.
 */
package com.beldano.variety.view.activity.grab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.view.MainActivity;
import com.beldano.variety.view.activity.Jobs;
import com.beldano.variety.view.adapter.ProductGrabAdapter;
import com.beldano.variety.view.widgets.tablayout.SlidingScaleTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * 拼团商品 opened from the home page's menu (group_booking): the group-buy categories as tabs after
 * 推荐; a category's tab shows its group-buy goods only, and a tap opens the product's group page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class FightToghterActivityTest {

    /**
     * JUnit runs this before every test method, so each test starts by calling
     * StubServer.ensureStarted and then StubServer.reset, in that order.
     */
    @Before
    public void server() {
        StubServer.ensureStarted();
        StubServer.reset();
    }

    @Test
    public void showsGroupBuyGoodsByCategory() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView menu = main.findViewById(R.id.menuRecycle);
        // Index 3 below exists only once all five menu rows are bound. Jobs.await returns whether
        // the condition came true, so the assert fails the test rather than letting it click a
        // missing child.
        assertTrue(Jobs.await(() -> menu.getChildCount() == 5));
        Jobs.openClickGuard();
        menu.getChildAt(3).performClick(); // 拼团 (group_booking)
        // Robolectric does not launch the started activity. getNextStartedActivity hands back the
        // recorded Intent, and the test builds the target from it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        FightToghterActivity activity = Robolectric.buildActivity(FightToghterActivity.class, intent).setup().visible().get();
        SlidingScaleTabLayout tabs = activity.findViewById(R.id.tablayout);
        // At least three fragments must exist before title 2 and fragment 2 are read: 推荐 is at
        // index 0, followed by the categories.
        assertTrue(Jobs.await(() -> activity.getSupportFragmentManager().getFragments().size() >= 3));
        assertEquals("推荐", tabs.getTitleView(0).getText().toString());
        assertEquals("数码", tabs.getTitleView(2).getText().toString());

        tabs.getTitleView(2).performClick();
        Jobs.settle();
        // Fragment index 2 is taken to line up with tab 2, the 数码 tab clicked above.
        Fragment page = activity.getSupportFragmentManager().getFragments().get(2);
        RecyclerView grid = page.getView().findViewById(R.id.common_recycler);
        ProductGrabAdapter adapter = (ProductGrabAdapter) grid.getAdapter();
        // The adapter data and the laid-out grid must each hold one item. This shows the category
        // narrowed the list to a single good and that its row is bound, which the card click below
        // depends on.
        assertTrue(Jobs.await(() -> adapter.getData().size() == 1 && grid.getChildCount() == 1));
        assertEquals("蓝牙耳机 2人团", adapter.getData().get(0).product_name);

        grid.getChildAt(0).findViewById(R.id.card_1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GrabProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The product id travels as a String under the GrabProductDetailActivity.PRODUCT_ID key.
        assertEquals("103", detail.getStringExtra(GrabProductDetailActivity.PRODUCT_ID));
    }
}
