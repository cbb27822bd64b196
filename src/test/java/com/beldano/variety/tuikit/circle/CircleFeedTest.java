/*
 * Robolectric tests that drive the circle feed and the screens it opens through their real views,
 * then check both what the rows show and what the server answers through Jobs.call. Each test
 * signs in as user 1 in setUp and opens the feed with CircleRun.feed, which waits for the first
 * page. Rows are found by their text with CircleRun.row, and their views are clicked. Every
 * asynchronous answer is awaited with waitFor before an assertion, and each screen a click starts
 * is taken with Jobs.next. The helpers at the end read one row's like line and comment lines, and
 * pull performs the swipe-to-refresh gesture.
 */
package com.beldano.variety.tuikit.circle;

import static com.beldano.variety.view.activity.Jobs.call;
import static com.beldano.variety.view.activity.Jobs.click;
import static com.beldano.variety.tuikit.circle.CircleRun.feed;
import static com.beldano.variety.view.activity.Jobs.idle;
import static com.beldano.variety.tuikit.circle.CircleRun.layout;
import static com.beldano.variety.tuikit.circle.CircleRun.list;
import static com.beldano.variety.view.activity.Jobs.next;
import static com.beldano.variety.tuikit.circle.CircleRun.row;
import static com.beldano.variety.view.activity.Jobs.texts;
import static com.beldano.variety.view.activity.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.tuikit.circle.ui.CommonShowImageActivity;
import com.beldano.variety.tuikit.circle.ui.DisWorkCircleActivity;
import com.beldano.variety.tuikit.circle.ui.DisWorkCircleDetailActivity;
import com.beldano.variety.tuikit.circle.ui.DisWorkCircleHistoryActivity;
import com.beldano.variety.tuikit.circle.ui.DisWorkCircleMessageActivity;
import com.beldano.variety.tuikit.circle.view.CommentListView;
import com.beldano.variety.tuikit.circle.view.TbcRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import com.beldano.variety.view.activity.Jobs;

/** The circle feed and the screens it opens, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CircleFeedTest {

    /**
     * Runs before every test, so each test starts signed in as user 1, whose name 测试用户 the like
     * and comment checks look for.
     */
    @Before
    public void setUp() throws Exception {
        CircleRun.login();
    }

    @Test
    public void feedLoadsMoreAtTheEndAndRefreshesOnPull() throws Exception {
        DisWorkCircleActivity feed = feed();
        RecyclerView list = list(feed, R.id.dis_recyler_view);
        // 16 is the header row at position 0 plus a first page of 15 posts, so the newest post
        // sits at position 1.
        assertEquals("head and the first 15 posts", 16, list.getAdapter().getItemCount());
        assertTrue(String.join("|", texts(list.getChildAt(1))).contains("晚霞很美"));

        // Bringing the last item, index 15, into the laid-out list is what makes the feed load
        // more; 22 means six more posts arrived.
        list.scrollToPosition(15);
        layout(list);
        waitFor("second page", () -> list.getAdapter().getItemCount() == 22);
        // the private post of user 2 is not in my feed
        assertFalse(String.join("|", texts(list)).contains("只给自己看的日记"));

        // The post is created straight through the API rather than the UI, so only a refresh can
        // bring it into the list already loaded.
        call("POST", "api/im/posts", "{\"type\":1,\"content\":\"刚发的一条\",\"see_authority\":\"1\"}");
        // The list goes back to its top first, because a swipe-to-refresh only starts while its
        // child cannot scroll further up.
        list.scrollToPosition(0);
        layout(list);
        pull((TbcRecyclerView) feed.findViewById(R.id.dis_recyler_view));
        TbcRecyclerView tbc = feed.findViewById(R.id.dis_recyler_view);
        // After the refresh the list holds only the first page again, 16 items, with the new post
        // among them; the message carries the spinner state and count in case the wait fails.
        waitFor("refreshed first page " + tbc.getSwipeToRefresh().isRefreshing() + " " + list.getAdapter().getItemCount(), () -> list.getAdapter().getItemCount() == 16);
        // A post made moments ago shows the relative time 刚刚 in its row.
        assertTrue(String.join("|", texts(row(list, "刚发的一条"))).contains("刚刚"));
    }

    @Test
    public void likeThenUnlike() throws Exception {
        RecyclerView list = list(feed(), R.id.dis_recyler_view);
        click(row(list, "公园散步").findViewById(R.id.imgDisWorkCircleLike));
        // praise returns an empty string while the like line is hidden, so this holds only once
        // the server's answer has been bound into the row.
        waitFor("my like shown", () -> praise(list, "公园散步").contains("测试用户"));

        Thread.sleep(750); // the like button ignores taps within 700 ms of the last
        // The row is looked up again because row() scrolls and lays the list out anew, which can
        // bind the post to a different view.
        click(row(list, "公园散步").findViewById(R.id.imgDisWorkCircleLike));
        waitFor("my like gone", () -> !praise(list, "公园散步").contains("测试用户"));
    }

    @Test
    public void commentReplyAndDeleteOwnCommentAndPost() throws Exception {
        DisWorkCircleActivity feed = feed();
        RecyclerView list = list(feed, R.id.dis_recyler_view);
        EditText box = feed.findViewById(R.id.dis_workmate_circle_editView);

        click(row(list, "公园散步").findViewById(R.id.dis_work_circle_comment_img));
        // Tapping a post's comment icon shows the input bar that sendIv sends from.
        assertEquals(View.VISIBLE, feed.findViewById(R.id.editTextBodyLl).getVisibility());
        box.setText("好地方");
        click(feed.findViewById(R.id.sendIv));
        // Comment lines read as author, colon, space, then text.
        waitFor("my comment", () -> comments(list, "公园散步").contains("测试用户: 好地方"));

        // Tapping someone else's comment turns the next send into a reply to them, which the box
        // hint shows.
        click(commentLine(list, "公园散步", "第二用户: "));
        assertEquals("回复第二用户:", box.getHint().toString());
        box.setText("谢谢");
        click(feed.findViewById(R.id.sendIv));
        // A reply line has two spaces after the colon before 回复, and the match is exact.
        waitFor("my reply", () -> comments(list, "公园散步").contains("测试用户:  回复 第二用户: 谢谢"));

        // Tapping my own comment opens a dialog instead of starting a reply; its deleteTv item
        // removes the comment.
        click(commentLine(list, "公园散步", "测试用户: 好地方"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.deleteTv));
        waitFor("my comment deleted", () -> !comments(list, "公园散步").contains("好地方"));

        click(row(list, "晚霞很美").findViewById(R.id.dis_circle_deleteBtn));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Deleting a post asks first, in a dialog whose message is checked word for word.
        assertEquals("确认删除该状态吗？", ((TextView) confirm.findViewById(R.id.dis_delete_message)).getText().toString());
        click(confirm.findViewById(R.id.dis_delete_confirm));
        waitFor("my post deleted", () -> !String.join("|", texts(list)).contains("晚霞很美"));
        // The server must answer 404 for post 20, the deleted post, so the delete reached the
        // server and not only the list.
        assertEquals(404, call("GET", "api/im/posts/20", null).get("status_code").getAsInt());
    }

    @Test
    public void posterTimelineOpensAPostsDetail() throws Exception {
        DisWorkCircleActivity feed = feed();
        RecyclerView list = list(feed, R.id.dis_recyler_view);
        // Tapping the poster's avatar opens that user's timeline, here user 2's.
        click(row(list, "公园散步").findViewById(R.id.headIv));
        DisWorkCircleHistoryActivity timeline = next(feed, DisWorkCircleHistoryActivity.class);
        RecyclerView posts = list(timeline, R.id.dis_history_recycle);
        // 12 is the item count user 2's timeline reaches once loaded.
        waitFor("user 2's posts", () -> posts.getAdapter().getItemCount() == 12);
        String shown = String.join("|", texts(posts));
        assertTrue(shown, shown.contains("公园散步"));
        assertFalse("not user 1's", shown.contains("晚霞很美"));
        assertFalse("not user 2's private post", shown.contains("只给自己看的日记"));

        // Tapping a timeline row starts the post's detail screen.
        click(row(posts, "公园散步").findViewById(R.id.dis_history_item_lv));
        // The test waits until the timeline has recorded a started activity before next takes it.
        waitFor("detail opened", () -> org.robolectric.Shadows.shadowOf(timeline).peekNextStartedActivity() != null);
        DisWorkCircleDetailActivity detail = next(timeline, DisWorkCircleDetailActivity.class);
        RecyclerView one = list(detail, R.id.dis_recyler_detail);
        // The detail list holds only the one post and is laid out so its row exists.
        waitFor("the post", () -> one.getAdapter().getItemCount() == 1);
        layout(one);
        String post = String.join("|", texts(one));
        assertTrue(post, post.contains("公园散步") && post.contains("第二用户"));
    }

    @Test
    public void postDeletedOnItsDetailLeavesMyTimelineAndTheFeed() throws Exception {
        // Controllers are used instead of feed() so that the feed and timeline can be stopped and
        // later restarted, running their return-to-front code.
        org.robolectric.android.controller.ActivityController<DisWorkCircleActivity> feedRun =
                org.robolectric.Robolectric.buildActivity(DisWorkCircleActivity.class, CircleRun.feedIntent()).setup();
        DisWorkCircleActivity feed = feedRun.get();
        RecyclerView list = list(feed, R.id.dis_recyler_view);
        waitFor("first page", () -> list.getAdapter().getItemCount() > 1);
        layout(list);
        // The header row at position 0 carries my own avatar, which opens my timeline.
        click(list.getChildAt(0).findViewById(R.id.dis_headView_face));
        // The feed is paused and stopped as it would be behind the timeline.
        feedRun.pause().stop();
        org.robolectric.android.controller.ActivityController<DisWorkCircleHistoryActivity> mineRun =
                org.robolectric.Robolectric.buildActivity(DisWorkCircleHistoryActivity.class,
                        org.robolectric.Shadows.shadowOf(feed).getNextStartedActivity()).setup();
        DisWorkCircleHistoryActivity mine = mineRun.get();
        RecyclerView posts = list(mine, R.id.dis_history_recycle);
        waitFor("my posts", () -> posts.getAdapter().getItemCount() > 1);
        click(row(posts, "晚霞很美").findViewById(R.id.dis_history_item_lv));
        waitFor("detail opened", () -> org.robolectric.Shadows.shadowOf(mine).peekNextStartedActivity() != null);
        mineRun.pause().stop();
        DisWorkCircleDetailActivity detail = next(mine, DisWorkCircleDetailActivity.class);
        RecyclerView one = list(detail, R.id.dis_recyler_detail);
        waitFor("the post", () -> one.getAdapter().getItemCount() == 1);
        layout(one);
        click(one.getChildAt(0).findViewById(R.id.dis_circle_deleteBtn));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dis_delete_confirm));
        // Confirming the delete closes the detail screen.
        waitFor("detail closed", detail::isFinishing);

        // Brought back to the front, my timeline must no longer list the post, with no further
        // action by the test.
        mineRun.restart().resume();
        idle();
        assertFalse(String.join("|", texts(posts)).contains("晚霞很美"));
        // The timeline is destroyed before the feed resumes, as when leaving it with back.
        mineRun.pause().stop().destroy();
        feedRun.restart().resume();
        idle();
        assertFalse(String.join("|", texts(list)).contains("晚霞很美"));
    }

    @Test
    public void messageListFromMyTimelineOpensTheLikedPost() throws Exception {
        DisWorkCircleActivity feed = feed();
        RecyclerView list = list(feed, R.id.dis_recyler_view);
        // The header avatar opens my own timeline.
        click(list.getChildAt(0).findViewById(R.id.dis_headView_face));
        DisWorkCircleHistoryActivity mine = next(feed, DisWorkCircleHistoryActivity.class);
        // The edit button opens a dialog whose deleteTv item, the same id as in the comment
        // dialog, leads to the message list.
        click(mine.findViewById(R.id.dis_work_history_edit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.deleteTv));
        DisWorkCircleMessageActivity messages = next(mine, DisWorkCircleMessageActivity.class);
        RecyclerView rows = list(messages, R.id.dis_message_recycleView);
        // Three rows: the likes and comments made on my posts.
        waitFor("likes and comments on my posts", () -> rows.getAdapter().getItemCount() == 3);
        layout(rows);
        // The newest message is the comment 真好看; all row texts are shown if it is missing.
        assertTrue(texts(rows).toString(), String.join("|", texts(rows.getChildAt(0))).contains("真好看"));

        // Tapping a message's content opens the post it was about, 晚霞很美.
        click(rows.getChildAt(0).findViewById(R.id.content));
        waitFor("detail opened", () -> org.robolectric.Shadows.shadowOf(messages).peekNextStartedActivity() != null);
        DisWorkCircleDetailActivity detail = next(messages, DisWorkCircleDetailActivity.class);
        RecyclerView one = list(detail, R.id.dis_recyler_detail);
        waitFor("the post", () -> one.getAdapter().getItemCount() == 1);
        layout(one);
        assertTrue(String.join("|", texts(one)).contains("晚霞很美"));
    }

    @Test
    public void tappingAPictureShowsThemFullScreen() throws Exception {
        DisWorkCircleActivity feed = feed();
        RecyclerView list = list(feed, R.id.dis_recyler_view);
        // multiImageView keeps its pictures in child groups, and child 1 of the first group is the
        // second of the post's three pictures.
        ViewGroup pictures = row(list, "去海边吹风").findViewById(R.id.multiImageView);
        click(((ViewGroup) pictures.getChildAt(0)).getChildAt(1));
        CommonShowImageActivity show = next(feed, CommonShowImageActivity.class);
        // The viewer opens at the tapped picture, 2 of 3, with all three in its pager.
        assertEquals("2/3", ((TextView) show.findViewById(R.id.comm_bigpic_indicator)).getText().toString());
        assertEquals(3, ((androidx.viewpager.widget.ViewPager) show.findViewById(R.id.comm_bigpic_viewpager)).getAdapter().getCount());
    }

    // ---- reading the rows ----

    private static String praise(RecyclerView list, String post) {
        View v = row(list, post).findViewById(R.id.praiseListView);
        // The text counts only while the line is visible and all its ancestors are too, so a
        // hidden line with stale text reads as empty.
        return v.getVisibility() == View.VISIBLE && v.isShown() ? ((TextView) v).getText().toString() : "";
    }

    private static List<String> comments(RecyclerView list, String post) {
        // Every line of the post's comment list, as text.
        CommentListView lines = row(list, post).findViewById(R.id.commentList);
        return texts(lines);
    }

    /**
     * Returns the first comment line whose text starts with start, so a caller can name a line by
     * its author alone, as in "第二用户: "; fails with all lines listed when none matches.
     */
    private static View commentLine(RecyclerView list, String post, String start) {
        CommentListView lines = row(list, post).findViewById(R.id.commentList);
        for (int i = 0; i < lines.getChildCount(); i++) {
            TextView line = lines.getChildAt(i).findViewById(R.id.commentTv);
            if (line.getText().toString().startsWith(start)) {
                return line;
            }
        }
        throw new AssertionError(start + " not in " + texts(lines));
    }

    /**
     * A finger pulling the list down from its top. The refresh layout calls its listener once the
     * spinner has settled, an animation Robolectric's views don't run, so that last step is taken
     * here as the layout would take it.
     */
    private static void pull(TbcRecyclerView list) throws Exception {
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe = list.getSwipeToRefresh();
        // All events share the down time t, and event times rise with y, so the moves read as one
        // steady drag.
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 100, 0));
        // 24 moves from y 120 to 1500 in 60-pixel steps, a 1400-pixel drag down from the touch at
        // y 100.
        for (int y = 120; y <= 1500; y += 60) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 500, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 1600, MotionEvent.ACTION_UP, 500, 1500, 0));
        // Releasing after the drag must have started the spinner before the listener is called.
        assertTrue("spinner shown", swipe.isRefreshing());
        // mListener is private in SwipeRefreshLayout, so it is read by reflection and called
        // directly.
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // Lets the reload the listener started run to its end.
        idle();
    }
}
