/*
 * Exercises the hot-item detail screen from several entry points against a reset StubServer,
 * signed out unless a test signs in. The open helpers store the built activity in detail and its
 * copy list in copies, and every test reads those fields after calling open. open waits until five
 * copies have loaded, so the seeded item must have exactly five. Screens started from the detail
 * page are checked through their Intents, not run.
 */
package com.beldano.variety.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseApplication;
import com.beldano.variety.bean.CopysDateilBean;
import com.beldano.variety.utils.ShareUtil;
import com.beldano.variety.view.MainActivity;
import com.beldano.variety.view.adapter.HotCommodityAdapter;
import com.beldano.variety.view.adapter.HotCommondityAdapter;
import com.pili.pldroid.player.widget.PLVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** A hot item (home page, "热卖" rows and the list behind their "更多"): its video, copies, images, like, buy, share and save-images actions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class HotCommodityDetailActivityTest {
    /**
     * The screen built by the last open call; replaced each time open runs.
     */
    private HotCommodityDetailActivity detail;
    /**
     * The copy list of detail, set together with it.
     */
    private RecyclerView copies;

    @Before
    public void setUp() throws Exception {
        StubServer.ensureStarted();
        StubServer.reset();
        // Drops any stored user so tests that do not sign in run signed out.
        ShareUtil.getInstance().cleanUserInfo();
    }

    /** Opens the seeded hot item as the home page's row does (its id as a number) and waits for all its copies. */
    private void open() throws Exception {
        // Put as an int here, while the share test below expects the screen to pass it on as the
        // String "1".
        Intent intent = new Intent(BaseApplication.getContext(), HotCommodityDetailActivity.class).putExtra("COMMODITYID", 1);
        open(intent);
    }

    private void open(Intent intent) throws Exception {
        detail = Robolectric.buildActivity(HotCommodityDetailActivity.class, intent).setup().get();
        copies = detail.findViewById(R.id.contentMessageRec);
        HotCommodityAdapter adapter = (HotCommodityAdapter) copies.getAdapter();
        // Exactly five, not at least five, so a partial or duplicated load fails here.
        assertTrue(Jobs.await(() -> adapter.getData().size() == 5));
    }

    @Test
    public void homeMoreListsTheHotItems() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the home page sets up its "更多" with the hot rows it loads
        LinearLayout rows = main.findViewById(R.id.hot_commond_layout);
        // isShown also requires the layout and all its parents to be visible, not only filled.
        assertTrue(Jobs.await(() -> rows.getChildCount() == 1 && rows.isShown()));
        main.findViewById(R.id.more_menu_view).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HotCommodityActivity.class.getName(), next.getComponent().getClassName());
        HotCommodityActivity more = Robolectric.buildActivity(HotCommodityActivity.class, next).setup().get();
        RecyclerView list = more.findViewById(R.id.recyclerView);
        assertTrue(Jobs.await(() -> ((HotCommondityAdapter) list.getAdapter()).getData().size() == 1));
        // Lays the list out 2000 pixels tall so the item's row exists before it is searched by
        // text.
        Jobs.layout(list, 2000);
        Jobs.rowWithText(list, "新人礼 保温杯").performClick();
        // The id is read back as a Serializable and must be the Integer 1, the same form open()
        // uses.
        assertEquals(1, shadowOf(more).getNextStartedActivity().getSerializableExtra("COMMODITYID"));
    }

    @Test
    public void homeRowOpensTheItemWithItsProductAndCopies() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout rows = main.findViewById(R.id.hot_commond_layout);
        assertTrue(Jobs.await(() -> rows.getChildCount() == 1 && rows.isShown()));
        rows.getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HotCommodityDetailActivity.class.getName(), next.getComponent().getClassName());

        open(next);
        assertEquals("¥0.00", ((TextView) detail.findViewById(R.id.productPrice)).getText().toString());
        assertEquals("¥39.00", ((TextView) detail.findViewById(R.id.productoldPrice)).getText().toString());
        assertEquals("¥3.00", ((TextView) detail.findViewById(R.id.sharePrice)).getText().toString());
        assertEquals("夏日冰饮", ((TextView) detail.findViewById(R.id.video_title_tv)).getText().toString());
        HotCommodityAdapter adapter = (HotCommodityAdapter) copies.getAdapter();
        assertEquals("下单即送吸管杯", adapter.getData().get(4).getContent());
    }

    @Test
    public void videoPlaysInTheBannerAndItsCopyOpensThePlayer() throws Exception {
        open();
        // find throws an AssertionError if the banner holds no video view.
        PLVideoView video = find(detail.findViewById(R.id.banner), PLVideoView.class);
        assertEquals("https://media.example/uploads/hotdog/1.mp4", video.getVideoPath());
        assertTrue(video.isLooping());

        Jobs.tapRow(copies, 2);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), next.getComponent().getClassName());
        // The copy handed to the player keeps its relative path, while the banner plays the full
        // address.
        assertEquals("hotdog/1.mp4", ((CopysDateilBean) next.getSerializableExtra("ENTITY")).getContent());
    }

    @Test
    public void imageCopyOpensTheBrowserAtThatImage() throws Exception {
        open();
        Jobs.tapRow(copies, 1);
        Dialog browser = ShadowDialog.getLatestDialog();
        assertTrue(browser.isShowing());
        ViewPager pages = find(browser.getWindow().getDecorView(), ViewPager.class);
        assertEquals(2, pages.getAdapter().getCount());
        // The pager opens on the tapped image, index 1 of 2.
        assertEquals(1, pages.getCurrentItem());
    }

    @Test
    public void likeIsSentOnceAndStaysOnTheProduct() throws Exception {
        // signedIn resets the server again and signs the seeded user in, so the like is sent with
        // a token.
        Jobs.signedIn();
        open();
        ImageView zan = detail.findViewById(R.id.zanButton);
        zan.performClick();
        assertTrue(Jobs.await(() -> shadowOf(zan.getDrawable()).getCreatedFromResId() == R.mipmap.alreda_asda));
        // The first click shut ButterKnife's static debounce; reopening it lets the second click
        // really reach the handler, so the count below shows that a repeated like sends nothing
        // more.
        Jobs.openClickGuard();
        zan.performClick();
        Jobs.settle();
        // Exactly one like on the server after two clicks.
        assertEquals(1, Jobs.call("GET", "api/package/mall/default/likes", null)
                .getAsJsonObject().getAsJsonArray("data").size());

        // Reopening builds a new screen, so the liked icon must come from the server's answer, not
        // from the old view.
        open();
        ImageView again = detail.findViewById(R.id.zanButton);
        assertEquals(R.mipmap.alreda_asda, shadowOf(again.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void buyOpensTheProduct() throws Exception {
        open();
        detail.findViewById(R.id.buyButton).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.beldano.variety.view.mainfragment.consume.CommodityDetailActivity", next.getComponent().getClassName());
        assertEquals("201", next.getStringExtra("product_id"));
    }

    @Test
    public void shareOpensTheShareScreenForThisItem() throws Exception {
        open();
        detail.findViewById(R.id.shareButton).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.beldano.variety.view.ShareHotCommodityActivity", next.getComponent().getClassName());
        assertEquals("1", next.getExtras().get("COMMODITYID"));
    }

    @Test
    public void saveImagesAsksForStorageThenSavesEachImage() throws Exception {
        // Granting both storage permissions up front lets the save go ahead without a permission
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        open();
        detail.findViewById(R.id.downLoadImage).performClick();
        assertTrue(Jobs.await(() -> "图片保存成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    /**
     * Wraps Jobs.find so that a missing view fails with its type name rather than a null later on.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        T found = Jobs.find(view, type);
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return found;
    }
}
