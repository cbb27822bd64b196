/*
 * Robolectric tests that write posts from the feed's compose screen and then check the post as the
 * server stored it, read from api/im/posts/mine. Each test signs in as user 1, opens the feed and
 * taps right_btn to reach DisColleagueSendActivity. The compose screen's requests for a result are
 * answered by the test itself: pick plays the media picker and receiveResult hands back the chosen
 * files. Choices made on the visibility and reminder screens are read back from the compose
 * screen's labels. picture writes PNG files built by CircleRun.png into the cache directory for
 * the picker to return.
 */
package com.beldano.variety.tuikit.circle;

import static com.beldano.variety.view.activity.Jobs.call;
import static com.beldano.variety.view.activity.Jobs.click;
import static com.beldano.variety.tuikit.circle.CircleRun.feed;
import static com.beldano.variety.tuikit.circle.CircleRun.layout;
import static com.beldano.variety.tuikit.circle.CircleRun.list;
import static com.beldano.variety.view.activity.Jobs.next;
import static com.beldano.variety.view.activity.Jobs.texts;
import static com.beldano.variety.view.activity.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.tuikit.circle.ui.DisColleagueSendActivity;
import com.beldano.variety.tuikit.circle.ui.DisWorkCircleActivity;
import com.beldano.variety.tuikit.circle.ui.SelectPersonActivity;
import com.beldano.variety.tuikit.circle.ui.VisibilitySelectionActivity;
import com.google.gson.JsonObject;
import com.zhongjh.common.entity.LocalFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import com.beldano.variety.view.activity.Jobs;

/** Writing a post from the feed: text, pictures, who may see it, whom to remind. */
@RunWith(RobolectricTestRunner.class)
public class CirclePostTest {

    @Before
    public void setUp() throws Exception {
        CircleRun.login();
    }

    @Test
    public void privatePostWithTwoPicturesAndAReminderShowsFirstInMyFeed() throws Exception {
        DisWorkCircleActivity feed = feed();
        // right_btn on the feed opens the compose screen.
        click(feed.findViewById(R.id.right_btn));
        DisColleagueSendActivity send = next(feed, DisColleagueSendActivity.class);
        ((EditText) send.findViewById(R.id.etCommunityReleaseContent)).setText("只有我能看的两张照片");

        click(send.findViewById(R.id.cl_see_who));
        VisibilitySelectionActivity who = next(send, VisibilitySelectionActivity.class);
        // Choosing the secret option and finishing sets the compose screen's visibility label to
        // 私密.
        click(who.findViewById(R.id.cl_type_secret));
        click(who.findViewById(R.id.tv_see_finish));
        assertEquals("私密", ((TextView) send.findViewById(R.id.iv_see_who_arrow)).getText().toString());

        click(send.findViewById(R.id.cl_notice_who));
        SelectPersonActivity remind = next(send, SelectPersonActivity.class);
        // The friend list is the first child of group_create_member_list, a RecyclerView inside
        // that container.
        RecyclerView friends = (RecyclerView) ((android.view.ViewGroup) remind.findViewById(R.id.group_create_member_list)).getChildAt(0);
        // User 1 has exactly one friend to remind, user 2.
        waitFor("friends", () -> friends.getAdapter().getItemCount() == 1);
        layout(friends);
        click(friends.getChildAt(0));
        click(remind.findViewById(R.id.confirm_button));
        // The label is "-朋友:" followed by each chosen name and 、, so one name leaves a trailing 、.
        assertEquals("-朋友:第二用户、", ((TextView) send.findViewById(R.id.tag_layout_notice_who)).getText().toString());

        // The media grid starts with only the add tile, whose image opens the media picker.
        RecyclerView media = send.findViewById(R.id.rv_send_info);
        layout(media);
        click(media.getChildAt(0).findViewById(R.id.image));
        pick(send, "image/png", picture("a.png"), picture("b.png"));
        assertEquals("two pictures and the add tile", 3, media.getAdapter().getItemCount());

        // Publishing closes the compose screen and shows the 发布成功 toast.
        click(send.findViewById(R.id.tvCommunityReleaseSend));
        waitFor("published", send::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // The newest of my posts comes first in data.
        JsonObject post = call("GET", "api/im/posts/mine", null).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("只有我能看的两张照片", post.get("content").getAsString());
        // The secret choice is stored as see_authority "0".
        assertEquals("0", post.get("see_authority").getAsString());
        // Uploaded names carry a running number before the file name, in pick order: 1-a.png, then
        // 2-b.png.
        assertEquals("[\"1-a.png\",\"2-b.png\"]", post.getAsJsonArray("imgs").toString());
        // The reminded friend is stored in warn_ids by user 2's id.
        assertEquals("2", post.getAsJsonArray("warn_ids").get(0).getAsString());
        // Signed in as user 2, the same post id answers 404.
        assertEquals("user 2 doesn't see it", 404, CircleRun.callAs("2", "GET", "api/im/posts/" + post.get("id").getAsString()));

        RecyclerView rows = list(feed(), R.id.dis_recyler_view);
        // A feed opened after publishing shows the post first, at position 1 under the header.
        assertTrue(String.join("|", texts(rows.getChildAt(1))).contains("只有我能看的两张照片"));
    }

    @Test
    public void postWithOneVideoPlaysFromTheFeed() throws Exception {
        DisWorkCircleActivity feed = feed();
        click(feed.findViewById(R.id.right_btn));
        DisColleagueSendActivity send = next(feed, DisColleagueSendActivity.class);
        ((EditText) send.findViewById(R.id.etCommunityReleaseContent)).setText("一段新视频");
        RecyclerView media = send.findViewById(R.id.rv_send_info);
        layout(media);
        click(media.getChildAt(0).findViewById(R.id.image));
        // The picker is answered with a small file named clip.mp4, picked as video/mp4.
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        pick(send, "video/mp4", video);
        click(send.findViewById(R.id.tvCommunityReleaseSend));
        waitFor("published", send::isFinishing);

        JsonObject post = call("GET", "api/im/posts/mine", null).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("一段新视频", post.get("content").getAsString());
        // The post with a video is stored with type 2.
        assertEquals(2, post.get("type").getAsInt());

        RecyclerView rows = list(feed(), R.id.dis_recyler_view);
        android.view.ViewGroup cells = rows.getChildAt(1).findViewById(R.id.multiImageView);
        // The first cell of the post's first picture group holds the video; tapping it plays it in
        // a popup.
        click(((android.view.ViewGroup) cells.getChildAt(0)).getChildAt(0));
        // The player is found in the content view of the latest popup window the app showed.
        android.widget.VideoView player = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.circle_video_view);
        // The player's path is the uploaded file's location, carrying the same running-number
        // prefix as pictures.
        assertEquals("the uploaded file in the uploads folder", "https://media.example/uploads/1-clip.mp4", shadowOf(player).getVideoPath());
    }

    @Test
    public void aPictureWithoutTextIsPublished() throws Exception {
        DisWorkCircleActivity feed = feed();
        click(feed.findViewById(R.id.right_btn));
        DisColleagueSendActivity send = next(feed, DisColleagueSendActivity.class);
        RecyclerView media = send.findViewById(R.id.rv_send_info);
        layout(media);
        click(media.getChildAt(0).findViewById(R.id.image));
        // Only a picture is picked, and the text box is left empty.
        pick(send, "image/png", picture("e.png"));
        click(send.findViewById(R.id.tvCommunityReleaseSend));
        waitFor("published", send::isFinishing);

        JsonObject post = call("GET", "api/im/posts/mine", null).getAsJsonArray("data").get(0).getAsJsonObject();
        // A post without text is stored with an empty content string.
        assertEquals("", post.get("content").getAsString());
        assertEquals("[\"1-e.png\"]", post.getAsJsonArray("imgs").toString());
    }

    @Test
    public void albumPicturesFromMyTimelineStartThePost() throws Exception {
        DisWorkCircleActivity feed = feed();
        RecyclerView rows = list(feed, R.id.dis_recyler_view);
        // The header avatar opens my own timeline.
        click(rows.getChildAt(0).findViewById(R.id.dis_headView_face));
        com.beldano.variety.tuikit.circle.ui.DisWorkCircleHistoryActivity mine =
                next(feed, com.beldano.variety.tuikit.circle.ui.DisWorkCircleHistoryActivity.class);
        RecyclerView posts = list(mine, R.id.dis_history_recycle);
        waitFor("my posts", () -> posts.getAdapter().getItemCount() > 1);
        layout(posts);
        // The storage permission is granted first so that choosing the album goes on to the
        // gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // The first row's button for today's post opens a dialog, and dia_alum_tv picks the album
        // from it.
        click(posts.getChildAt(0).findViewById(R.id.dis_history_today_post_btn));
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dia_alum_tv));

        // the local gallery answers with the two pictures picked
        Intent gallery = shadowOf(mine).getNextStartedActivityForResult().intent;
        // The request must target the app's local gallery screen.
        assertEquals(com.beldano.variety.tuikit.circle.ui.TamLocalGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture("c.png").getPath());
        picked.add(picture("d.png").getPath());
        // The gallery's answer lists the picked files' paths under photo_img_path_list.
        shadowOf(mine).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("photo_img_path_list", picked));
        DisColleagueSendActivity send = next(mine, DisColleagueSendActivity.class);
        // The compose screen opens already holding the two album pictures.
        assertEquals("two pictures and the add tile", 3, ((RecyclerView) send.findViewById(R.id.rv_send_info)).getAdapter().getItemCount());
    }

    @Test
    public void emptyOrOverlongTextIsNotSent() throws Exception {
        DisWorkCircleActivity feed = feed();
        click(feed.findViewById(R.id.right_btn));
        DisColleagueSendActivity send = next(feed, DisColleagueSendActivity.class);
        click(send.findViewById(R.id.tvCommunityReleaseSend));
        // Sending with no text and no media is refused with a toast.
        assertEquals("你还没有输入任何内容", ShadowToast.getTextOfLatestToast());

        ((EditText) send.findViewById(R.id.etCommunityReleaseContent)).setText(new String(new char[301]).replace('\0', '字'));
        click(send.findViewById(R.id.tvCommunityReleaseSend));
        // Overlong text is refused in a dialog that reuses the dis_delete_message view, not in a
        // toast.
        TextView notice = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dis_delete_message);
        assertEquals("字数应该在300字以内", notice.getText().toString());
        // User 1 owns 10 posts before this test, and the count must stay at 10.
        assertEquals("nothing published", 10, call("GET", "api/im/posts/mine", null).getAsJsonArray("data").size());
    }

    /** A picture file as the picker copies it into the app's folder. */
    private static File picture(String name) throws Exception {
        // Writes the same PNG bytes under the given name, replacing any file already there.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(CircleRun.png());
        }
        return f;
    }

    /** The media picker (the AlbumCameraRecorder stand-in) answering with these files. */
    private static void pick(Activity send, String type, File... files) {
        // Takes the compose screen's next request for a result and checks by class name that it
        // went to the picker's activity.
        Intent request = shadowOf(send).getNextStartedActivityForResult().intent;
        assertEquals("com.zhongjh.albumcamerarecorder.MultiMediaActivity", request.getComponent().getClassName());
        ArrayList<LocalFile> picked = new ArrayList<>();
        for (File f : files) {
            // Each file goes back as a LocalFile with its path and the one MIME type given.
            picked.add(new LocalFile(f.getPath(), type));
        }
        Intent result = new Intent().putParcelableArrayListExtra("extra_result_selection_local_file", picked);
        // The answer is delivered as a successful result to that same request.
        shadowOf(send).receiveResult(request, Activity.RESULT_OK, result);
        // Lets the compose screen handle the result before the caller checks its media grid.
        Jobs.idle();
    }
}
