/*
 * Opens the share screen for item "1" against a freshly reset StubServer and waits until the
 * text-copy adapter holds data. It then lays out the list so its header exists, and checks how the
 * copies were split: two text rows in the list and two images in the header's own list.
 */
package com.beldano.variety.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseApplication;
import com.beldano.variety.view.activity.Jobs;
import com.beldano.variety.view.adapter.ShareAdapter;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Sharing a hot item: its image copies to choose from, its text copies listed, the video left out. */
@RunWith(RobolectricTestRunner.class)
public class ShareHotCommodityActivityTest {

    @Before
    public void server() {
        StubServer.ensureStarted();
        StubServer.reset();
    }

    @Test
    public void splitsTheCopiesIntoImagesAndTexts() throws Exception {
        Intent intent = new Intent(BaseApplication.getContext(), ShareHotCommodityActivity.class).putExtra("COMMODITYID", "1");
        ShareHotCommodityActivity activity = Robolectric.buildActivity(ShareHotCommodityActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        ShareAdapter texts = (ShareAdapter) list.getAdapter();
        // The copies arrive asynchronously through the main looper, so the counts below are read
        // only after this wait succeeds.
        assertTrue(Jobs.await(() -> texts.getData().size() > 0));
        // Lays out the list if it is detached or zero-width, so the header's nested RecyclerView
        // is measured and can be found; the collected texts themselves are thrown away.
        Jobs.texts(list, new ArrayList<>());
        RecyclerView images = list.findViewById(R.id.headRecyclerView);
        assertEquals(2, texts.getData().size());
        assertEquals("冰爽一夏，第二杯半价", texts.getData().get(0).getContent());
        assertEquals(2, images.getAdapter().getItemCount());
    }
}
