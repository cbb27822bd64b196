/*
 * Checks the ways a host enters the module, against a stub server. These are token entry to the
 * shop list, the orders entry, phone-and-password sign-in, refusal of an empty token or server
 * address, and reuse of the stored session for a repeated token. Before each test the server is
 * started if needed and reset, a token is issued for Jobs.PHONE, and a new host activity is built.
 * The server is stopped once after the class.
 */
package com.app.smgdiancan;

import android.content.Intent;

import com.zalrelia.baselibrary.User;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.qualerel.app.api.entity.UserEntity;
import cn.qualerel.app.api.response.LoginResponse;
import cn.qualerel.app.ui.activity.TakeOutOrderActivity;
import cn.qualerel.app.ui.activity.order.MyOrderActivity;
import stubserver.StubServer;
import com.beldano.variety.view.activity.Jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Entering the module from a host: the two entries, the refusals and the session reuse. */
@RunWith(RobolectricTestRunner.class)
public class APIDianCanLoginTest {
    private String serverUrl;
    private String token;
    private MainActivity host;

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Before
    public void setUp() throws Exception {
        serverUrl = StubServer.ensureStarted();
        // Reset before each test, so every test starts from the same server data.
        StubServer.reset();
        // A real token from the server's authorize answer, so the entry below is accepted.
        token = Jobs.authorize(Jobs.PHONE).get("access_token").getAsString();
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void entersTheShopListWithTheUsersSession() throws Exception {
        APIDianCanLogin.gosmgdiancan(serverUrl, token, host);
        // Waits until the host starts a screen and returns that screen's intent.
        Intent started = Jobs.waitForStart(host);

        assertEquals(TakeOutOrderActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("take_out", started.getStringExtra("MAILLTYPE"));
        assertEquals("点餐", started.getStringExtra("TITLE"));
        LoginResponse session = User.get().getLoginDto();
        // The stored access token carries the Bearer prefix in front of the token handed in.
        assertEquals("Bearer " + token, session.getAccess_token());
        UserEntity user = session.getUser().getData();
        assertEquals("测试用户", user.getName());
        // The wallet balance is compared with a tolerance of 0.001, as doubles are.
        assertEquals(500.0, user.getWallet().getData().getMoney(), 0.001);
        assertTrue(user.getWallet().getData().isPay_password());
    }

    @Test
    public void ordersEntryOpensMyOrders() throws Exception {
        APIDianCanLogin.gosmgdiancanorder(serverUrl, token, host);

        assertEquals(MyOrderActivity.class.getName(), Jobs.waitForStart(host).getComponent().getClassName());
    }

    @Test
    public void signsInWithThePhoneAndPasswordItIsHanded() throws Exception {
        APIDianCanLogin.login("13900000000", "PASSWORD_PLACEHOLDER", false, host);

        assertEquals(TakeOutOrderActivity.class.getName(), Jobs.waitForStart(host).getComponent().getClassName());
        assertEquals("13900000000", User.get().getLoginDto().getUser().getData().getPhone());
    }

    @Test
    public void refusesAnEmptyTokenOrServer() {
        APIDianCanLogin.gosmgdiancan(serverUrl, "", host);
        assertEquals("token为空！", ShadowToast.getTextOfLatestToast());
        APIDianCanLogin.gosmgdiancan("", token, host);
        assertEquals("IP为空！", ShadowToast.getTextOfLatestToast());

        // Idling runs any queued work, so the null below also covers a screen started late.
        Jobs.idle();
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void reusesTheSessionForTheSameToken() throws Exception {
        APIDianCanLogin.gosmgdiancan(serverUrl, token, host);
        Jobs.waitForStart(host);
        LoginResponse session = User.get().getLoginDto();

        APIDianCanLogin.gosmgdiancan(serverUrl, token, host);
        // The second entry starts the screen without a wait, so the intent is already queued.
        // assertSame then shows the stored session object was kept, not replaced.
        Intent again = shadowOf(host).getNextStartedActivity();

        assertEquals(TakeOutOrderActivity.class.getName(), again.getComponent().getClassName());
        assertSame(session, User.get().getLoginDto());
    }
}
