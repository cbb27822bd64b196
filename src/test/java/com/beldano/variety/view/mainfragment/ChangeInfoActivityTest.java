/*
 * Opens ChangeInfoActivity while signed out and checks two tiles. hLayout starts WebViewActivity
 * with its page address in the weburl extra. pushLayout instead sends the user to LoginActivity.
 */
package com.beldano.variety.view.mainfragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.beldano.variety.R;
import com.beldano.variety.utils.ShareUtil;
import com.beldano.variety.view.activity.LoginActivity;
import com.beldano.variety.view.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The "百变应用" hub the home menu opens: a web tile opens its page, 智能推 asks for a login. */
@RunWith(RobolectricTestRunner.class)
public class ChangeInfoActivityTest {

    @Test
    public void tilesOpenTheirPagesAndPushNeedsLogin() throws Exception {
        // User info is cleared first, so the push tile finds no login and redirects.
        ShareUtil.getInstance().cleanUserInfo();
        ChangeInfoActivity hub = Robolectric.buildActivity(ChangeInfoActivity.class).setup().get();
        hub.findViewById(R.id.hLayout).performClick();
        Intent web = shadowOf(hub).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The page address is read from the weburl extra, the key this tile starts WebViewActivity
        // with.
        assertEquals("https://shop.example/h5/#/index", web.getStringExtra("weburl"));

        com.beldano.variety.view.activity.Jobs.openClickGuard();
        // With no stored user, this tile starts LoginActivity instead of its own page.
        hub.findViewById(R.id.pushLayout).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }
}
