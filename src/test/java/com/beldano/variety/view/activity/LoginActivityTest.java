/*
 * Exercises sign-in, registration and password reset against the stub server. Setup clears both
 * the server state and the locally saved user, so no test starts signed in. typeLogin fills a
 * fresh login screen and taps sign-in, and leaves the caller to wait on the outcome. The
 * registration and reset tests pass the intent each screen starts into the next screen and read
 * the SMS code the stub server recorded. They end by checking the saved user fields, a later
 * sign-in, or the inviter's team counts, so each flow is checked end to end.
 */
package com.beldano.variety.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.beldano.variety.R;
import com.beldano.variety.utils.ShareUtil;
import com.beldano.variety.view.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Sign-in, its refusals, registration (under an inviter) and the password reset, through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() throws Exception {
        StubServer.ensureStarted();
        StubServer.reset();
        // The server reset does not touch the locally saved user, so it is cleared here; otherwise
        // isLogin could be true from an earlier test.
        ShareUtil.getInstance().cleanUserInfo();
    }

    private static LoginActivity typeLogin(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_account_number)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_register_check_box)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        return login;
    }

    @Test
    public void seededUserSignsIn() throws Exception {
        LoginActivity login = typeLogin("13800000000", "PASSWORD_PLACEHOLDER");
        // Sign-in completes after a server reply, and the screen finishes when it succeeds, so the
        // test waits on isFinishing.
        assertTrue(Jobs.await(login::isFinishing));
        assertTrue(ShareUtil.getInstance().isLogin());
        assertEquals("测试用户", ShareUtil.getInstance().get("user_name"));
        assertEquals("13800000000", ShareUtil.getInstance().get("user_phone"));
        assertEquals("1", ShareUtil.getInstance().get("user_id"));
    }

    @Test
    public void emptyOrWrongPasswordIsRefused() throws Exception {
        LoginActivity empty = typeLogin("13800000000", "");
        // The empty password is refused without waiting, so the toast is read at once; the wrong
        // password needs the server's reply and is awaited below.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertFalse(empty.isFinishing());

        LoginActivity wrong = typeLogin("13800000000", "wrong-password");
        assertTrue(Jobs.await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(wrong.isFinishing());
        // Neither refused attempt leaves a saved session.
        assertFalse(ShareUtil.getInstance().isLogin());
    }

    @Test
    public void registerSignsTheNewUserIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_login_register).performClick();
        // The intent the register link started is used to build the register screen, as the app
        // would launch it.
        Intent next = shadowOf(login).getNextStartedActivity();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        ((EditText) register.findViewById(R.id.et_register_phone)).setText("13700000001");
        ((EditText) register.findViewById(R.id.et_register_icon_code)).setText(register.codeHelper.getImageCode());
        register.findViewById(R.id.tv_register_note_code).performClick();
        // smsCode stays null until the stub server has handled the send request.
        assertTrue(Jobs.await(() -> StubServer.smsCode("13700000001") != null));
        ((EditText) register.findViewById(R.id.et_register_note_code)).setText(StubServer.smsCode("13700000001"));
        ((EditText) register.findViewById(R.id.et_register_password)).setText("secret123");
        ((EditText) register.findViewById(R.id.et_tv_yqm)).setText(Jobs.PHONE);       // the inviter's code
        ((CheckBox) register.findViewById(R.id.cb_register_check_box)).setChecked(true);
        register.findViewById(R.id.tv_register).performClick();

        assertTrue(Jobs.await(register::isFinishing));
        assertEquals("13700000001", ShareUtil.getInstance().get("user_phone"));
        assertTrue(ShareUtil.getInstance().isLogin());

        Jobs.signIn(Jobs.PHONE);                     // the inviter's me tab counts the new member
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Jobs.click(main.findViewById(R.id.me_layout));
        TextView team = main.findViewById(R.id.tv_night), direct = main.findViewById(R.id.tv_ten);
        // The team and direct counts appear only after the me tab has loaded, which is why the
        // check waits.
        Jobs.waitFor(() -> "3".contentEquals(team.getText()) && "2".contentEquals(direct.getText()));
    }

    @Test
    public void resetPasswordThenSignInWithIt() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_login_forget_password).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, next).setup().get();
        ((EditText) forget.findViewById(R.id.et_forget_account_number)).setText("13800000000");
        ((EditText) forget.findViewById(R.id.et_forget_icon_code)).setText("0000");
        forget.findViewById(R.id.tv_forget_note_code).performClick();
        assertEquals("图形验证码错误", ShadowToast.getTextOfLatestToast());
        // Idling the main looper runs the work posted by the refused attempt before the retry with
        // the right code.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) forget.findViewById(R.id.et_forget_icon_code)).setText(forget.codeHelper.getImageCode());
        forget.findViewById(R.id.tv_forget_note_code).performClick();
        assertTrue(Jobs.await(() -> StubServer.smsCode("13800000000") != null));
        ((EditText) forget.findViewById(R.id.et_forget_note_code)).setText(StubServer.smsCode("13800000000"));
        ((EditText) forget.findViewById(R.id.et_forget_password)).setText("newpass88");
        forget.findViewById(R.id.tv_confirm).performClick();
        assertTrue(Jobs.await(forget::isFinishing));

        // Signing in with the new password shows that the reset reached the server.
        LoginActivity again = typeLogin("13800000000", "newpass88");
        assertTrue(Jobs.await(again::isFinishing));
        assertTrue(ShareUtil.getInstance().isLogin());
    }
}
