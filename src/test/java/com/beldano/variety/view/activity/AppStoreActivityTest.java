/*
 * Signs the seeded user in, opens the app store and walks every app tile of its three group rows
 * in display order. Each tile is clicked and the started Intent is matched against TARGETS by a
 * running counter. Where a TARGETS row has a second entry, the started screen is a web page and
 * its weburl extra is checked too. The final count check makes sure the screen showed exactly as
 * many apps as TARGETS lists.
 */
package com.beldano.variety.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseApplication;
import com.beldano.variety.utils.ShareUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** The app store ("更多" on the home page): every app of the server's groups opens its target. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppStoreActivityTest {
    /**
     * Package prefix shared by every expected class name in TARGETS.
     */
    private static final String P = "com.beldano.variety.";
    /** The seeded groups' apps in order: the screen each opens, and the web address where it is a page. */
    private static final String[][] TARGETS = {
            {P + "jipiao.JiPiaoMainActivity"}, {P + "jiudian.JiuDianMainActivity"},
            {P + "tuniu.TuNiuActivity"}, {P + "gentuanyou.GenTuanYouMainActivity"},
            {P + "view.activity.GiftSendActivity"}, {P + "view.activity.PointsMallActivity"},
            {P + "view.activity.grab.FightToghterActivity"}, {P + "view.activity.AppNewPeopleActivity"},
            {P + "view.activity.ShopStoreDetailActivity"}, {P + "view.mainfragment.consume.EntityStoreActivity"},
            {P + "view.activity.WebViewActivity", "https://h5.example/task?uid=1"},
            {P + "view.activity.WebViewActivity", "https://www.ems.com.cn/"},
    };

    @Before
    public void setUp() throws Exception {
        StubServer.ensureStarted();
        StubServer.reset();
        // Clears any user left by an earlier test before signing in, so the stored user is exactly
        // the one login writes.
        ShareUtil.getInstance().cleanUserInfo();
        Jobs.login("13800000000", "1");
    }

    @Test
    public void eachAppOpensItsTarget() throws Exception {
        Intent open = new Intent(BaseApplication.getContext(), AppStoreActivity.class);
        AppStoreActivity store = Robolectric.buildActivity(AppStoreActivity.class, open).setup().get();
        ListView groups = store.findViewById(R.id.listview);
        assertTrue(Jobs.await(() -> groups.getChildCount() == 3));
        int n = 0;
        for (int g = 0; g < groups.getChildCount(); g++) {
            ViewGroup apps = groups.getChildAt(g).findViewById(R.id.ll_apps);
            // n keeps counting across groups, so TARGETS is one flat list in group-then-app order;
            // for example, if the first two groups held 4 and 6 apps, the third group's first app
            // is TARGETS[10].
            for (int a = 0; a < apps.getChildCount(); a++, n++) {
                View app = apps.getChildAt(a);
                app.performClick();
                // getNextStartedActivity consumes the Intent, so each click is checked only
                // against the start it caused.
                Intent next = shadowOf(store).getNextStartedActivity();
                assertEquals(TARGETS[n][0], next.getComponent().getClassName());
                if (TARGETS[n].length > 1) {
                    assertEquals(TARGETS[n][1], next.getStringExtra("weburl"));
                }
            }
        }
        assertEquals(TARGETS.length, n);
    }
}
