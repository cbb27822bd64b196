/*
 * A Robolectric test that taps every home menu entry twice, signed out and then signed in, and
 * compares each started activity with a table. GRID and STRIP list, in on-screen order, each
 * entry's expected class name and whether it needs login. tapAndExpect turns that pair into the
 * name expected for the current state. The wide-screen qualifier and a forced wide layout of the
 * strip make every entry a laid-out view that can be clicked.
 */
package com.beldano.variety.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.utils.ShareUtil;
import com.beldano.variety.view.activity.Jobs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Every entry of the home page's menus (the five-column grid and the two-row strip, seeded from
 * application.json) opens its area's first screen; the ones that ask for login open the login
 * screen while signed out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class HomeMenuTest {
    private static final String P = "com.beldano.variety.";
    private static final String LOGIN = P + "view.activity.LoginActivity";
    /** Grid entries by position: the screen opened when signed in, and whether it asks for login first. */
    private static final Object[][] GRID = {
            {P + "view.activity.AppNewPeopleActivity", true},
            {P + "view.activity.PointsMallActivity", false},
            {P + "view.activity.BonusPointsMallActivity", false},
            {P + "view.activity.grab.FightToghterActivity", false},
            {P + "view.mainfragment.consume.EntityStoreActivity", false},
    };
    /** Strip columns, upper then lower entry (the last column holds one). */
    private static final Object[][] STRIP = {
            {P + "jipiao.JiPiaoMainActivity", true}, {P + "view.activity.GiftSendActivity", false},
            {P + "jiudian.JiuDianMainActivity", true}, {P + "view.activity.PinDuoDuoctivity", false},
            {P + "tuniu.TuNiuActivity", true}, {P + "view.mainfragment.ChangeInfoActivity", false},
            {P + "gentuanyou.GenTuanYouMainActivity", true}, {P + "view.WebVieBrigeivityZhiNengTui", true},
            {P + "view.activity.GasStationActivity", false}, {P + "view.activity.AppStoreActivity", false},
            {P + "view.activity.LingQuanZhongXinActivity", true},
    };

    @Before
    public void setUp() throws Exception {
        StubServer.ensureStarted();
        // Resetting the server and clearing the stored user make each run start signed out with
        // the server's default data.
        StubServer.reset();
        ShareUtil.getInstance().cleanUserInfo();
    }

    @Test
    public void eachMenuEntryOpensItsScreen() throws Exception {
        // The signed-out pass must come first, because the loop logs in for the second pass and
        // never logs out.
        for (boolean signedIn : new boolean[]{false, true}) {
            if (signedIn) {
                Jobs.login("13800000000", "1");
            }
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            RecyclerView grid = main.findViewById(R.id.menuRecycle);
            RecyclerView strip = main.findViewById(R.id.menusRecycle);
            // The strip has two entries per column, so 11 entries need (11 + 1) / 2 = 6 columns.
            // The grid's laid-out children are counted because all five must be on screen to be
            // tapped.
            assertTrue(Jobs.await(() -> grid.getChildCount() == GRID.length && strip.getAdapter() != null
                    && strip.getAdapter().getItemCount() == (STRIP.length + 1) / 2));
            // the strip scrolls sideways: lay it out wide enough to hold every column
            strip.measure(View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
            // Without this wide layout, only the columns that fit the screen would exist as
            // children, and getChildAt would return null for the rest.
            strip.layout(0, 0, 20000, strip.getMeasuredHeight());
            for (int i = 0; i < GRID.length; i++) {
                tapAndExpect(main, grid.getChildAt(i), GRID[i], signedIn);
            }
            for (int i = 0; i < STRIP.length; i++) {
                // Entry i sits in column i / 2: the upper view for even i, the lower for odd. The
                // last column, i = 10, has only its upper entry.
                View column = strip.getChildAt(i / 2);
                tapAndExpect(main, column.findViewById(i % 2 == 0 ? R.id.ll_bg1 : R.id.ll_bg2), STRIP[i], signedIn);
            }
        }
    }

    private static void tapAndExpect(MainActivity main, View entry, Object[] expected, boolean signedIn) throws Exception {
        Jobs.openClickGuard();
        entry.performClick();
        // getNextStartedActivity removes the recorded intent, so each check sees only what its own
        // tap started.
        Intent next = shadowOf(main).getNextStartedActivity();
        // Signed out, an entry flagged true expects the login screen; otherwise its own screen is
        // expected. For example, GRID[0] expects LoginActivity signed out and AppNewPeopleActivity
        // signed in.
        String want = !signedIn && (Boolean) expected[1] ? LOGIN : (String) expected[0];
        assertEquals(want, next.getComponent().getClassName());
    }
}
