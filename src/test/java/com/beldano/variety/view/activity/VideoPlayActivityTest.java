/*
 * Builds the video screen with a copy whose content is a relative upload path, shows it, and
 * checks that the PLVideoView found in its window plays that path under the uploads base and
 * loops. The bean is made from JSON that sets only its content, the field the screen reads here.
 */
package com.beldano.variety.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.beldano.variety.base.BaseApplication;
import com.beldano.variety.bean.CopysDateilBean;
import com.google.gson.Gson;
import com.pili.pldroid.player.widget.PLVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A hot item's video copy (opened from the hot item with its copy): it plays from the uploads, looping. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {

    @Test
    public void playsTheCopyVideoLooping() throws Exception {
        CopysDateilBean copy = new Gson().fromJson("{\"content\":\"hotdog/1.mp4\"}", CopysDateilBean.class);
        Intent intent = new Intent(BaseApplication.getContext(), VideoPlayActivity.class).putExtra("ENTITY", copy);
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().visible().get();
        // Pending work is let run so the screen has set the path after becoming visible.
        Jobs.settle();
        // The player is found by type anywhere in the decor view, since no id is used for it here.
        PLVideoView video = Jobs.find(activity.getWindow().getDecorView(), PLVideoView.class);
        assertNotNull(video);
        assertEquals("https://media.example/uploads/hotdog/1.mp4", video.getVideoPath());
        assertTrue(video.isLooping());
    }
}
