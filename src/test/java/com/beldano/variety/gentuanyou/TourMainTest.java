/*
 * Starts the tours home the way the home menu does, signed in by @Before, and waits for its two
 * lists: destination groups and recommended tours. Tapping group 1 is checked two ways. One test
 * reads the Intent the home started and its four category extras. The other builds the list screen
 * from that Intent, waits for its single tour, and checks that tapping it starts the detail with
 * product_id 2. Robolectric does not start the next activity by itself, so each next screen is
 * built from the shadow's next started Intent.
 */
package com.beldano.variety.gentuanyou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.view.activity.Jobs;
import com.beldano.variety.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;



/** The tours home: the category cascade down to a destination group, and the recommended tours. */
@RunWith(RobolectricTestRunner.class)
public class TourMainTest {

    @Before
    public void login() throws Exception {
        Jobs.signedIn();
    }

    @Test
    public void cascadeToGroupList() throws Exception {
        GenTuanYouMainActivity main = Robolectric.buildActivity(GenTuanYouMainActivity.class, Jobs.fromHome(GenTuanYouMainActivity.class)).setup().get();
        // Both adapters are read straight from their RecyclerViews; they fill asynchronously,
        // hence the waits below.
        BaseQuickAdapter<?, ?> groups = (BaseQuickAdapter<?, ?>) ((RecyclerView) main.findViewById(R.id.recyclerview_type)).getAdapter();
        BaseQuickAdapter<?, ?> tours = (BaseQuickAdapter<?, ?>) ((RecyclerView) main.findViewById(R.id.rv_two)).getAdapter();
        Jobs.waitFor("groups", () -> groups.getData().size() == 2);
        // Waiting for both lists keeps the item tap from running before its data exists.
        Jobs.waitFor("recommended tours", () -> tours.getData().size() == 2);

        // Position 1 is the second group, 黄山, whose category ids the extras below carry.
        groups.getOnItemClickListener().onItemClick(groups, null, 1);
        // getNextStartedActivity takes the Intent off the shadow's queue, so it can be read only
        // once.
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(GenTuanYouListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("黄山", list.getStringExtra("destGroupName"));
        assertEquals("1002", list.getStringExtra("destGroupCategoryID"));
        assertEquals("101", list.getStringExtra("destCategoryId"));
        assertEquals("11", list.getStringExtra("secondCategoryId"));
    }

    @Test
    public void groupListsItsToursAndOpensOne() throws Exception {
        GenTuanYouMainActivity main = Robolectric.buildActivity(GenTuanYouMainActivity.class, Jobs.fromHome(GenTuanYouMainActivity.class)).setup().get();
        BaseQuickAdapter<?, ?> groups = (BaseQuickAdapter<?, ?>) ((RecyclerView) main.findViewById(R.id.recyclerview_type)).getAdapter();
        Jobs.waitFor("groups", () -> groups.getData().size() == 2);
        groups.getOnItemClickListener().onItemClick(groups, null, 1);
        // The list screen is built from the exact Intent the home started, so it gets the same
        // extras checked in the other test.
        GenTuanYouListActivity list = Robolectric.buildActivity(GenTuanYouListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        BaseQuickAdapter<?, ?> tours = (BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.recyclerview_list)).getAdapter();
        // The 黄山 group holds one tour; the wait also ensures position 0 exists before the tap.
        Jobs.waitFor("the group's tours", () -> tours.getData().size() == 1);

        tours.getOnItemClickListener().onItemClick(tours, null, 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(GenTuanYouDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The tour id travels as a string extra.
        assertEquals("2", detail.getStringExtra("product_id"));
    }
}
