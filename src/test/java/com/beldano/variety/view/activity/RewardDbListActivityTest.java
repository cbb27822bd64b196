/*
 * Exercises the ad wall and the rewarded video screen against the stub server with a signed-in
 * user. One test opens a video from the wall, then reports two ads as completed straight through
 * DataManager and checks that a freshly built wall starts nothing on a tap. The other plays a
 * video to its end with the shadow player and checks that the wall shows the gold dialog on
 * resume. The watched helper signs its request as the video screens do and blocks until the server
 * has answered either way.
 */
package com.beldano.variety.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.ad.RewardCVideoActivity;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.view.adapter.RewardBdListAdapter;
import com.meiko.banner.banner.uitls.MD5Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import stubserver.StubServer;

/**
 * The ad wall: a tap opens a rewarded video until today's watched ads reach the daily task's count;
 * back from a video watched to the end, the wall tells the gold won.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardDbListActivityTest {

    @Before
    public void server() throws Exception {
        StubServer.ensureStarted();
        StubServer.reset();
        // Login runs before each test so the wall's list and the completeAd calls act as the same
        // user.
        Jobs.login("13800000000", "1");
    }

    @Test
    public void opensVideosUntilTheDailyLimit() throws Exception {
        RewardDbListActivity wall = Robolectric.buildActivity(RewardDbListActivity.class).setup().get();
        RecyclerView list = wall.findViewById(R.id.recyclerView);
        RewardBdListAdapter adapter = (RewardBdListAdapter) list.getAdapter();
        assertTrue(Jobs.await(() -> adapter.getData().size() == 2));
        Jobs.tapRow(list, 0);
        assertEquals(RewardCVideoActivity.class.getName(), shadowOf(wall).getNextStartedActivity().getComponent().getClassName());

        // Two completions bring today's count to the limit; a new wall is built so its list and
        // counts come from a load made after the reports.
        watched();
        watched();
        RewardDbListActivity again = Robolectric.buildActivity(RewardDbListActivity.class).setup().get();
        RecyclerView list2 = again.findViewById(R.id.recyclerView);
        RewardBdListAdapter adapter2 = (RewardBdListAdapter) list2.getAdapter();
        assertTrue(Jobs.await(() -> adapter2.getData().size() == 2));
        // Remaining loads are let finish before the tap, since a list of two rows shows nothing
        // about whether the counts have arrived.
        Jobs.settle();
        Jobs.tapRow(list2, 0);
        // At the limit the tap must start no activity at all, so nothing is recorded.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void anAdWatchedToTheEndShowsTheGoldWon() throws Exception {
        org.robolectric.android.controller.ActivityController<RewardDbListActivity> wall =
                Robolectric.buildActivity(RewardDbListActivity.class).setup();
        RecyclerView list = wall.get().findViewById(R.id.recyclerView);
        assertTrue(Jobs.await(() -> ((RewardBdListAdapter) list.getAdapter()).getData().size() == 2));
        Jobs.tapRow(list, 0);
        // The video screen is built from the very intent the wall's tap recorded, so it plays the
        // ad the wall chose.
        RewardCVideoActivity video = Robolectric.buildActivity(RewardCVideoActivity.class,
                shadowOf(wall.get()).getNextStartedActivity()).setup().get();
        // The player is the first child of the videoplayer container, a plain VideoView whose
        // shadow the test can drive.
        android.widget.VideoView player = (android.widget.VideoView) ((android.view.ViewGroup) video.findViewById(R.id.videoplayer)).getChildAt(0);
        // Waiting for a path makes sure playback is set up before its end is faked.
        assertTrue(Jobs.await(() -> shadowOf(player).getVideoPath() != null));
        // A duration of 30000 ms with a seek to 30000 puts the position at the end, so the next
        // progress tick sees the video done and the screen finishes.
        shadowOf(player).setDuration(30_000);
        player.seekTo(30_000);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the player's next progress tick
        assertTrue(Jobs.await(video::isFinishing));

        // Pausing and resuming the wall runs its resume path, and the gold dialog is expected
        // right after it.
        wall.pause().resume();
        android.app.Dialog gold = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("恭喜您获得20元", ((android.widget.TextView) gold.findViewById(R.id.content)).getText().toString());
    }

    /** One ad watched to the end, reported as the video screens report it. */
    private static void watched() throws Exception {
        // The same time goes into the params and into the signed text, so the sign fits only this
        // request's time.
        String time = String.valueOf(System.currentTimeMillis());
        Map<String, String> params = new HashMap<>();
        params.put("id", "1");
        params.put("time", time);
        // The sign is the MD5 of id, time and salt joined in that order; any other order gives a
        // different hash.
        params.put("sign", MD5Util.md5("1" + time + "SIGN_SALT_PLACEHOLDER"));
        // A one-slot array lets the anonymous observer hand its outcome back; it stays null until
        // either callback runs.
        Object[] done = new Object[1];
        DataManager.getInstance().completeAd(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                done[0] = o;
            }

            @Override
            public void onError(Throwable e) {
                done[0] = e;
            }
        }, params);
        // Success and error both end the wait, so the helper checks only that the call came back,
        // not that it succeeded.
        assertTrue(Jobs.await(() -> done[0] != null));
    }
}
