/*
 * Tests the flight order list against a stub server that is started if needed and reset before
 * each test, so every test sees the same seed orders. The screen is opened from the flight home's
 * title button and built from the intent the home started. FlightRobot.texts gathers the texts
 * under the pager, and await waits until they match.
 */
package com.beldano.variety.jipiao;

import static com.beldano.variety.jipiao.FlightRobot.signIn;
import static com.beldano.variety.jipiao.FlightRobot.texts;
import static com.beldano.variety.view.activity.Jobs.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.beldano.variety.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.StubServer;
import com.beldano.variety.view.activity.Jobs;

/** Flight orders in their status tabs, with search, also once the screen is recreated; a row opens the order's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class JPOrderActivityTest {

    @Before
    public void server() throws Exception {
        StubServer.ensureStarted();
        // Reset after start clears what earlier tests left, before signing in.
        StubServer.reset();
        signIn();
    }

    @Test
    public void listsOrdersByStatusAndSearches() throws Exception {
        JiPiaoMainActivity home = JiPiaoMainActivityTest.home();
        home.findViewById(R.id.img_title_right_ll).performClick();
        JPOrderActivity orders = Robolectric.buildActivity(JPOrderActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ViewPager pages = orders.findViewById(R.id.vp_action);
        // 全部状态: the unpaid order and the ticketed one
        await(() -> texts(pages).contains("待付款") && texts(pages).contains("已完成"));

        ((EditText) orders.findViewById(R.id.search_top_et)).setText("李四");
        // Searching a name must hide the completed order while keeping the unpaid one.
        orders.findViewById(R.id.tv_search).performClick();
        await(() -> !texts(pages).contains("已完成"));
        assertTrue(texts(pages).toString(), texts(pages).contains("待付款"));

        // Page 4 should show the completed order and not the unpaid one; false turns off smooth
        // scrolling.
        pages.setCurrentItem(4, false);
        await(() -> texts(pages).contains("已完成"));
        assertFalse(texts(pages).toString(), texts(pages).contains("待付款"));

        Jobs.click(Jobs.rowWithText(pages, "已完成").findViewById(R.id.item_order_content));
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(JPOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail receives the order's id as a string extra.
        assertEquals("900", detail.getStringExtra("orderId"));
    }

    @Test
    public void aRecreatedScreenKeepsEachTabsStatus() throws Exception {
        JiPiaoMainActivity home = JiPiaoMainActivityTest.home();
        home.findViewById(R.id.img_title_right_ll).performClick();
        ActivityController<JPOrderActivity> run = Robolectric.buildActivity(JPOrderActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        ((ViewPager) run.get().findViewById(R.id.vp_action)).setCurrentItem(4, false);
        run.recreate();
        ViewPager pages = run.get().findViewById(R.id.vp_action);
        await(() -> texts(pages).contains("已完成"));
        assertFalse(texts(pages).toString(), texts(pages).contains("待付款"));
    }
}
