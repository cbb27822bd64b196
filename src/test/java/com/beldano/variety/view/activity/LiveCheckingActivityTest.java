/*
 * Opens each review-pending notice screen on its own and checks that tapping its confirm button
 * finishes the activity.
 */
package com.beldano.variety.view.activity;

import static org.junit.Assert.assertTrue;

import com.beldano.variety.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The review-pending notices (live streaming, shop): OK closes them. */
@RunWith(RobolectricTestRunner.class)
public class LiveCheckingActivityTest {

    @Test
    public void okClosesTheNotices() {
        LiveCheckingActivity live = Robolectric.buildActivity(LiveCheckingActivity.class).setup().get();
        live.findViewById(R.id.btn_sure).performClick();
        // isFinishing is already true right after the click because the button finishes the
        // activity; no other state is checked.
        assertTrue(live.isFinishing());
        ShopCheckingActivity shop = Robolectric.buildActivity(ShopCheckingActivity.class).setup().get();
        shop.findViewById(R.id.btn_sure).performClick();
        assertTrue(shop.isFinishing());
    }
}
