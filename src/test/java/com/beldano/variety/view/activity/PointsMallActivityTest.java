/*
 * Drives the points mall screen against the stub server with a signed-in user. The activity starts
 * from the intent the home menu would build. The test waits for the first score range's single
 * product, then switches the header tab so the list reloads with the next range. Tapping the row
 * must ask for the detail screen with that product's id.
 */
package com.beldano.variety.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseApplication;
import com.beldano.variety.view.adapter.PointsMallAdapter;
import com.beldano.variety.view.mainfragment.consume.PointMallDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The points mall (opened from the home menu with its title): products of the first score range, then the next range; a tap opens one. */
@RunWith(RobolectricTestRunner.class)
public class PointsMallActivityTest {

    @Before
    public void server() {
        // The shared stub server is started if needed and its data reset, so the test sees the
        // seeded products whatever ran before it.
        StubServer.ensureStarted();
        StubServer.reset();
    }

    @Test
    public void listsByScoreRangeAndOpensOne() throws Exception {
        Jobs.login("13800000000", "1");
        Intent intent = Jobs.fromHome(PointsMallActivity.class);
        PointsMallActivity activity = Robolectric.buildActivity(PointsMallActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        PointsMallAdapter adapter = (PointsMallAdapter) list.getAdapter();
        assertTrue(Jobs.await(() -> adapter.getData().size() == 1));
        assertEquals("积分兑 电动牙刷", adapter.getData().get(0).getTitle());

        // The tabs live in the adapter's header view, not in the activity's layout, so they are
        // looked up through getHeaderLayout.
        com.google.android.material.tabs.TabLayout tabs = adapter.getHeaderLayout().findViewById(R.id.tabselecter);
        tabs.getTabAt(1).select();
        // Both ranges hold one product, so the size alone can't show the reload; the score of 1200
        // tells the second range apart.
        assertTrue(Jobs.await(() -> adapter.getData().size() == 1 && "1200".equals(adapter.getData().get(0).getScore())));

        Jobs.tapRow(list, 0);
        // The tap only records the intent under Robolectric; getNextStartedActivity takes it so
        // its target and extra can be checked.
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(PointMallDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("212", open.getStringExtra("product_id"));
    }
}
