/*
 * Opens the ad list against a reset StubServer and waits for its two project rows. It checks the
 * second row's ad title, then taps that row and expects a view Intent for the ad's address.
 */
package com.beldano.variety.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.view.adapter.BdListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The ad list: the ad projects with their ads; a tap opens the ad's link in the browser. */
@RunWith(RobolectricTestRunner.class)
public class BdListActivityTest {

    @Before
    public void server() {
        StubServer.ensureStarted();
        StubServer.reset();
    }

    @Test
    public void listsAdsAndOpensTheLink() throws Exception {
        BdListActivity activity = Robolectric.buildActivity(BdListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        BdListAdapter adapter = (BdListAdapter) list.getAdapter();
        // Waiting on an exact size of 2 both lets the answer arrive and fails if the server held
        // more or fewer projects.
        assertTrue(Jobs.await(() -> adapter.getData().size() == 2));
        assertEquals("运动手环", adapter.getData().get(1).getAd().getData().getTitle());

        // tapRow lays the list out first and skips adapter headers, so position 1 is the second
        // data item.
        Jobs.tapRow(list, 1);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://shop.example/ads/band", browser.getDataString());
    }
}
