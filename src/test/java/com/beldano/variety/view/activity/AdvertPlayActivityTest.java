/*
 * Starts the ad player with no extras, so it shows whatever ad the reset StubServer serves, and
 * waits for the title to arrive. It then presses the download button and expects the screen to
 * finish and a view Intent for the ad's address to have been started.
 */
package com.beldano.variety.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.beldano.variety.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The video ad: the server's current ad plays with its title; its button opens the ad's link after a signed click. */
@RunWith(RobolectricTestRunner.class)
public class AdvertPlayActivityTest {

    @Before
    public void server() {
        StubServer.ensureStarted();
        StubServer.reset();
    }

    @Test
    public void showsTheAdAndOpensItsLink() throws Exception {
        AdvertPlayActivity activity = Robolectric.buildActivity(AdvertPlayActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.titleText);
        // contentEquals compares against the CharSequence itself, so a styled title still matches
        // the plain string.
        assertTrue(Jobs.await(() -> "新品咖啡机".contentEquals(title.getText())));
        assertEquals("看完视频领金币", ((TextView) activity.findViewById(R.id.contentText)).getText().toString());

        activity.findViewById(R.id.downLoad).performClick();
        // The browser Intent is read only once the screen is finishing, because the click's work
        // completes on the looper before the link is opened.
        assertTrue(Jobs.await(activity::isFinishing));
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://shop.example/ads/coffee", browser.getDataString());
    }
}
