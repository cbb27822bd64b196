/*
 * Checks the flight home's two side entries. The favourites control must start
 * JPShouCangListActivity, which is then only set up, to show that it starts. The special-fare
 * control starts JPTeJiaZhuanQuActivity, whose list is loaded from the StubServer, and the first
 * promo row must open GenTuanYouSelectHotelDetailActivity.
 */
package com.beldano.variety.jipiao;

import static com.beldano.variety.jipiao.FlightRobot.signIn;
import static com.beldano.variety.view.activity.Jobs.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.gentuanyou.GenTuanYouSelectHotelDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;
import com.beldano.variety.view.activity.Jobs;

/** The home's side entries: favourites and the special-fare promo screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class JPSideScreensTest {

    @Before
    public void server() throws Exception {
        StubServer.ensureStarted();
        StubServer.reset();
        signIn();
    }

    @Test
    public void opensFavouritesAndTheSpecialFares() throws Exception {
        JiPiaoMainActivity home = JiPiaoMainActivityTest.home();
        home.findViewById(R.id.top_shoucang_ll).performClick();
        Intent favourites = shadowOf(home).getNextStartedActivity();
        assertEquals(JPShouCangListActivity.class.getName(), favourites.getComponent().getClassName());
        Robolectric.buildActivity(JPShouCangListActivity.class, favourites).setup();

        Jobs.click(home.findViewById(R.id.tejia_jipiao_ll));
        JPTeJiaZhuanQuActivity promo = Robolectric.buildActivity(JPTeJiaZhuanQuActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rows = promo.findViewById(R.id.recyclerview_list);
        // The adapter can still be null right after setup, so the wait checks for it before
        // counting the 10 promo rows.
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10);
        assertEquals(10, rows.getAdapter().getItemCount());
        // The rows must exist as laid-out child views before one can be clicked; an item count of
        // 10 alone does not ensure that.
        await(() -> rows.getChildCount() > 0);
        Jobs.click(rows.getChildAt(0));
        assertEquals(GenTuanYouSelectHotelDetailActivity.class.getName(),
                shadowOf(promo).getNextStartedActivity().getComponent().getClassName());
    }
}
