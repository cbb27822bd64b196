/*
 * Drives the launcher's me tab against the stub server. Before each test the server is reset, the
 * stored user is cleared and the IM is signed out, and after each test the IM is signed out again.
 * Helpers open the tab, read a text view, fetch the IM's own profile and check out an order
 * through the server. The tests compare the figures, the order lists, the signed-out redirects and
 * the saved profile with what the server holds.
 */
package com.beldano.variety.view.mainfragment;

import static com.beldano.variety.view.activity.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.qualerel.app.ModuleSteps;

import com.beldano.variety.R;
import com.beldano.variety.utils.ShareUtil;
import com.beldano.variety.view.MainActivity;
import com.beldano.variety.view.activity.ForgetPasswordActivity;
import com.beldano.variety.view.activity.Jobs;
import com.beldano.variety.view.activity.LoginActivity;
import com.beldano.variety.view.activity.ModifyNicknameActivity;
import com.beldano.variety.view.activity.OrderActivity;
import com.beldano.variety.view.activity.UserInfoActivity;
import com.google.gson.JsonObject;
import com.lwkandroid.imagepicker.ImagePickerActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuicore.TUILogin;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The launcher's me tab: the user's income, team and order counts, the orders by status, the settings. */
@RunWith(RobolectricTestRunner.class)
public class MemberFragmentTest {

    @Before
    public void server() throws Exception {
        StubServer.ensureStarted();
        StubServer.reset();
        ShareUtil.getInstance().cleanUserInfo();
        // Without this, an IM session left by an earlier test would carry into this one. The chat
        // tab would then not sign in again with the stored name that the settings test checks.
        TUILogin.logout(null);                      // as a new process: the chat tab signs the IM in
    }

    @After
    public void imSignedOut() {
        TUILogin.logout(null);                      // the profile changed here is not left signed in
    }

    /** The launcher on its me tab. */
    static MainActivity meTab() {
        // The launcher opens on another tab, so the click on me_layout switches to the one under
        // test.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Jobs.click(main.findViewById(R.id.me_layout));
        return main;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The signed-in user's profile as the IM hands it out. */
    private static V2TIMUserFullInfo imProfile() throws Exception {
        // A one-slot array lets the callback hand back the profile, because the anonymous class
        // can capture only an effectively final variable. onError leaves the slot null, so the
        // wait below never sees it filled.
        V2TIMUserFullInfo[] self = new V2TIMUserFullInfo[1];
        V2TIMManager.getInstance().getUsersInfo(Collections.singletonList("1"), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            public void onSuccess(List<V2TIMUserFullInfo> infos) { self[0] = infos.get(0); }
            public void onError(int code, String desc) { }
        });
        waitFor(() -> self[0] != null);
        return self[0];
    }

    private static JsonObject order() throws Exception {
        // Checks out one of product 102 to address 1 and returns the first order in the response's
        // data array. Every call places a new order.
        return Jobs.call("POST", "api/package/mall/default/order/checkout", "{\"product_id\":\"102\",\"qty\":\"1\",\"address_id\":\"1\"}")
                .getAsJsonArray("data").get(0).getAsJsonObject();
    }

    @Test
    public void showsTheFiguresAndACounterOpensItsOrders() throws Exception {
        Jobs.signedIn();
        Jobs.call("POST", "api/wallet_logs", "{\"money\":\"+8.00\",\"type\":\"income\",\"type_name\":\"推广收益\"}");
        // Three orders are placed in all, since each order() call makes one. This one stays
        // unpaid, the next is paid from the wallet with the pay password, and the third is
        // cancelled. The 8.00 income sits in the wallet log.
        order();
        Jobs.call("POST", "api/package/pay/union", "{\"order_no\":[\"" + order().get("no").getAsString()
                + "\"],\"platform\":\"wallet\",\"scene\":\"balance\",\"payment_password\":\"123456\"}");
        Jobs.call("PUT", "api/package/mall/default/user/orders/" + order().get("id").getAsString() + "/cancel", null);

        MainActivity main = meTab();
        // The figures arrive after the tab's requests, so they are polled together until all of
        // them match, rather than asserted once.
        waitFor(() -> "8.00".equals(text(main, R.id.tv_two)) && "2".equals(text(main, R.id.tv_night))
                && "1".equals(text(main, R.id.tv_eight)) && "0".equals(text(main, R.id.tv_seven))
                && "1".equals(text(main, R.id.tv_five)) && "1".equals(text(main, R.id.tv_six))
                && "8.00".equals(text(main, R.id.tv_three)) && "50.50".equals(text(main, R.id.tv_four))
                && "1".equals(text(main, R.id.tv_ten)));

        Jobs.click(main.findViewById(R.id.ll_one));                                  // 我的订单: all of them
        Intent all = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), all.getComponent().getClassName());
        // The all-orders row opens page 0. The 已取消 entry is the fourth child of ll_dd and lists
        // only the one cancelled order.
        assertEquals(0, all.getIntExtra("page", -1));
        Jobs.click(((ViewGroup) main.findViewById(R.id.ll_dd)).getChildAt(3));      // 已取消
        OrderActivity cancelled = Jobs.next(main, OrderActivity.class);
        RecyclerView rows = cancelled.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("已取消", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_ss_sub)).getText().toString());
    }

    @Test
    public void myOrdersListAllTheirPagesAsTheyAreScrolled() throws Exception {
        Jobs.signedIn();
        // The first order placed is kept to find later. The list is newest first, so it must be
        // the last row once both pages are in.
        String oldest = order().get("no").getAsString();
        for (int i = 0; i < 16; i++) {                  // 17 orders, more than one page of 15
            order();
        }
        MainActivity main = meTab();
        Jobs.click(main.findViewById(R.id.ll_one));                                  // 我的订单
        OrderActivity orders = Jobs.next(main, OrderActivity.class);
        RecyclerView rows = orders.findViewById(R.id.recyclerView);
        // The first request brings 15 rows. Scrolling to the 15th, at position 14, loads the next
        // page and adds the last 2, for 17.
        waitFor(() -> rows.getAdapter().getItemCount() == 15);
        rows.scrollToPosition(14);
        waitFor(() -> rows.getAdapter().getItemCount() == 17);
        // A tall layout binds every row, so the last child is the 17th order and not just the last
        // one on screen.
        Jobs.layout(rows, 20000);
        assertEquals("订单号：" + oldest, ((TextView) rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.tv_ss_title)).getText().toString());
    }

    @Test
    public void signedOutTheRowsLeadToTheLogin() {
        MainActivity main = meTab();
        // With no user stored, the figures show the placeholder "--", and each guarded row leads
        // to the login instead of its own screen.
        assertEquals("--", text(main, R.id.tv_two));
        for (int row : new int[]{R.id.ll_one, R.id.ll_three, R.id.ll_four}) {
            Jobs.click(main.findViewById(row));
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void settingsSaveTheNameSexAndAvatar() throws Exception {
        Jobs.signedIn();
        MainActivity main = meTab();
        Jobs.click(main.findViewById(R.id.ll_four));
        // The started intent is built into a controller that is kept, so the screen can later be
        // paused and resumed.
        ActivityController<UserInfoActivity> info = Robolectric.buildActivity(UserInfoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        UserInfoActivity screen = info.get();
        waitFor(() -> "测试用户".equals(text(screen, R.id.tv_user_name)));
        assertEquals("男", text(screen, R.id.tv_sex));
        assertEquals("13800000000", text(screen, R.id.tv_user_phone));
        assertEquals("未绑定", text(screen, R.id.tv_wx));

        Jobs.click(screen.findViewById(R.id.rl_user_name_container));
        ModifyNicknameActivity name = Jobs.next(screen, ModifyNicknameActivity.class);
        EditText field = name.findViewById(R.id.et_user_name);
        assertEquals("测试用户", field.getText().toString());
        // A blank name is refused with a toast and the screen stays open. "小明" is then saved, and
        // the screen finishes.
        Jobs.type(field, " ");
        Jobs.click(name.findViewById(R.id.tv_title_right));
        assertEquals("请输入昵称", Jobs.toast());                                   // an empty name is refused
        Jobs.type(field, "小明");
        Jobs.click(name.findViewById(R.id.tv_title_right));
        waitFor(name::isFinishing);
        // The new name shows only after the info screen goes through a pause and a resume.
        info.pause().resume();
        waitFor(() -> "小明".equals(text(screen, R.id.tv_user_name)));
        assertEquals("小明", ShareUtil.getInstance().get("user_name"));         // kept where the login keeps it
        // A fresh launcher's chat tab signs the IM in with the name stored under user_name. Both
        // the IM's own nickname and its profile must therefore read 小明.
        Jobs.click(meTab().findViewById(R.id.chat_layout));                     // a restarted launcher's IM sign-in reads it
        waitFor(() -> "小明".equals(TUIConfig.getSelfNickName()));
        assertEquals("小明", imProfile().getNickName());

        Jobs.click(screen.findViewById(R.id.rl_sex_container));
        // The dialog's woman option shows 女 here, and the server keeps it as sex 2, checked below.
        Jobs.click(ShadowDialog.getLatestDialog().findViewById(R.id.woman));
        waitFor(() -> "女".equals(text(screen, R.id.tv_sex)));

        Jobs.click(screen.findViewById(R.id.rl_xgmm));                               // the password screen
        assertEquals(ForgetPasswordActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        Jobs.click(screen.findViewById(R.id.rl_wx));
        assertEquals("您还未安装微信客户端", Jobs.toast());

        Jobs.click(screen.findViewById(R.id.rl_user_avatar));
        assertEquals(ImagePickerActivity.class.getName(),
                shadowOf(screen).peekNextStartedActivityForResult().intent.getComponent().getClassName());
        // ModuleSteps returns a photo as the picker's result. The upload ends later, so the user
        // is polled until the avatar is an uploaded URL of the shown pattern, and name and sex are
        // then checked on the same record.
        ModuleSteps.pickPhoto(screen);
        JsonObject[] me = new JsonObject[1];
        waitFor(() -> {
            try {
                me[0] = Jobs.call("GET", "api/base/user", null).getAsJsonObject("data");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return me[0].get("avatar").getAsString().matches("https://files\\.example/uploads/\\d+-photo\\d+\\.jpg");
        });
        assertEquals("小明", me[0].get("name").getAsString());
        assertEquals(2, me[0].get("sex").getAsInt());
        // The stored head and the IM face must both follow the new avatar URL.
        waitFor(() -> me[0].get("avatar").getAsString().equals(ShareUtil.getInstance().get("user_head")));
        assertEquals(me[0].get("avatar").getAsString(), imProfile().getFaceUrl()); // the signed-in IM gets the new face

    }
}
