package com.beldano.variety.tuikit.rp;

import static com.beldano.variety.view.activity.Jobs.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseApplication;
import com.beldano.variety.utils.ShareUtil;
import com.beldano.variety.view.MainActivity;
import com.beldano.variety.view.activity.Jobs;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.ChatActivity;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.RedPacketDialog;
import com.tencent.qcloud.tuikit.tuicontact.classicui.pages.SelectRpPersonActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import stubserver.StubServer;

/**
 * Group red packets: sent from the group's red-packet screen with the pay password (the wallet pays),
 * opened by a member from the group chat's red-packet card (the wallet is credited), and the record of
 * received packets with its totals.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {
    private static final String GROUP = "g1";

    @Before
    public void setUp() throws Exception {
        StubServer.ensureStarted();
        StubServer.reset();
        // three members in the group, the sender (user 1) last signed in
        for (String id : new String[]{"3", "2", "1"}) {
            imLogin(id);
            V2TIMManager.getInstance().joinGroup(GROUP, "", null);
        }
        signIn("13800000000", "1", "测试用户");
    }

    @Test
    public void sendsARandomPacketWithThePayPasswordWithinTheBalance() throws Exception {
        GroupChatRedPacketActivity screen = open(new Intent());
        assertTrue(await(() -> "本群共有3人".equals(text(screen, R.id.tv_group_count))));
        type(screen, R.id.et_money_count, "3");
        amount(screen, "600");
        assertEquals("余额不足", text(screen, R.id.tv_popup_msg));
        screen.findViewById(R.id.btn_group_put_money).performClick();
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        amount(screen, "9");
        assertEquals(View.GONE, screen.findViewById(R.id.pop_layout).getVisibility());
        pay(screen, "111111");
        assertTrue(await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("500.00", Jobs.balance());

        pay(screen, "123456");
        assertTrue(await(screen::isFinishing));
        assertEquals(10001, shadowOf(screen).getResultCode());
        String json = shadowOf(screen).getResultIntent().getStringExtra("GroupRpInfo");
        assertEquals("0", JsonParser.parseString(json).getAsJsonObject().get("type").getAsString());
        assertEquals("491.00", Jobs.balance());
    }

    @Test
    public void sendsANormalAndAnExclusivePacket() throws Exception {
        GroupChatRedPacketActivity screen = open(new Intent());
        assertTrue(await(() -> "本群共有3人".equals(text(screen, R.id.tv_group_count))));
        pickType(screen, R.id.tv_type2);
        assertEquals("普通红包", text(screen, R.id.tv_type_info));
        type(screen, R.id.et_money_count, "2");
        // 2 × 300 is over the balance although one share is not: the server refuses it
        amount(screen, "300");
        pay(screen, "123456");
        assertTrue(await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("500.00", Jobs.balance());
        amount(screen, "5");
        assertEquals("¥10.0", text(screen, R.id.tv_money));
        pay(screen, "123456");
        assertTrue(await(screen::isFinishing));
        assertEquals("490.00", Jobs.balance());

        GroupChatRedPacketActivity again = open(new Intent());
        pickType(again, R.id.tv_type3);
        again.findViewById(R.id.layout_members).performClick();
        SelectRpPersonActivity picker = Robolectric.buildActivity(SelectRpPersonActivity.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        ListView members = Jobs.find(picker.getWindow().getDecorView(), ListView.class);
        assertTrue(await(() -> members.getAdapter().getCount() == 3));
        int second = 0;
        while (!"2".equals(members.getAdapter().getItem(second))) {
            second++;
        }
        members.performItemClick(null, second, second);
        GroupChatRedPacketActivity exclusive = open(shadowOf(picker).getNextStartedActivity());
        assertEquals("专属红包", text(exclusive, R.id.tv_type_info));
        assertEquals("2", text(exclusive, R.id.tv_receive_name));
        amount(exclusive, "6");
        pay(exclusive, "123456");
        assertTrue(await(exclusive::isFinishing));
        String json = shadowOf(exclusive).getResultIntent().getStringExtra("GroupRpInfo");
        assertEquals("2", JsonParser.parseString(json).getAsJsonObject().get("receiveId").getAsString());
        assertEquals("484.00", Jobs.balance());
    }

    @Test
    public void aPacketSentInTheGroupChatIsOpenedByAMember() throws Exception {
        // the member's chat tab is open when the group's messages come in
        signIn("13900000000", "2", "第二用户");
        MainActivity member = chatTab();
        signIn("13800000000", "1", "测试用户");
        MainActivity sender = chatTab();
        sendToGroup("{\"text\":\"hi\"}");
        ChatActivity chat = openGroup(sender);
        chat.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.chat_red_packet).performClick();
        Intent toPacket = shadowOf(chat).getNextStartedActivityForResult().intent;
        GroupChatRedPacketActivity screen = open(toPacket);
        assertTrue(await(() -> "本群共有3人".equals(text(screen, R.id.tv_group_count))));
        type(screen, R.id.et_money_count, "3");
        amount(screen, "9");
        pay(screen, "123456");
        assertTrue(await(screen::isFinishing));
        shadowOf(chat).receiveResult(toPacket, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertTrue(await(() -> rows(chat).get(rows(chat).size() - 1).equals("1: [红包] 恭喜发财，大吉大利")));
        assertEquals("491.00", Jobs.balance());

        signIn("13900000000", "2", "第二用户");
        ChatActivity memberChat = openGroup(member);
        int last = rows(memberChat).size() - 1;
        PacketDetailActivity detail = openPacket(memberChat, last);
        assertTrue(await(() -> text(detail, R.id.tv_money_amount).endsWith("元")));
        String share = text(detail, R.id.tv_money_amount).replace("元", "");
        assertEquals("测试用户的红包", text(detail, R.id.tv_send_user_name));
        assertEquals("领取1/3", text(detail, R.id.tv_money_status));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(String.format(Locale.US, "%.2f", 20 + Double.parseDouble(share)), Jobs.balance());
        // the chat's card now says it was taken
        assertTrue(await(() -> "1: [红包] 恭喜发财，大吉大利 · 已领取".equals(rows(memberChat).get(last))));
    }

    @Test
    public void theRecordOfReceivedPacketsShowsTheirTotals() throws Exception {
        sendToGroup(randomPacket("9"));
        sendToGroup(randomPacket("3"));
        signIn("13900000000", "2", "第二用户");
        List<String> shares = new ArrayList<>();
        PacketDetailActivity detail = null;
        for (int back = 2; back > 0; back--) {
            ChatActivity chat = groupChat();
            PacketDetailActivity opened = openPacket(chat, rows(chat).size() - back);
            assertTrue(await(() -> text(opened, R.id.tv_money_amount).endsWith("元")));
            shares.add(text(opened, R.id.tv_money_amount).replace("元", ""));
            detail = opened;
        }
        detail.findViewById(R.id.tv_check_records).performClick();
        ReceivedRecordActivity record = Robolectric.buildActivity(ReceivedRecordActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        assertTrue(await(() -> "2".equals(text(record, R.id.tv_received_count))));
        double sum = Double.parseDouble(shares.get(0)) + Double.parseDouble(shares.get(1));
        assertEquals(String.format(Locale.US, "%.2f", sum), text(record, R.id.tv_received_money_amount));
        assertEquals("0", text(record, R.id.tv_best_count));
        RecyclerView rows = record.findViewById(R.id.recyclerView);
        assertTrue(await(() -> rows.getAdapter().getItemCount() == 2));
        // a row opens that packet's detail, once the name for it is in
        Jobs.tapRow(rows, 0);
        assertTrue(await(() -> shadowOf(record).peekNextStartedActivity() != null));
        Intent opened = shadowOf(record).getNextStartedActivity();
        assertEquals("tuikit.rp.PacketDetailActivity", opened.getAction());
        assertNotNull(opened.getStringExtra("redPacketId"));
    }

    // ---- the steps ----

    /** Signs in at the server (as the login screen does) and at the IM. */
    private static void signIn(String phone, String userId, String name) throws Exception {
        Jobs.login(phone, userId);
        ShareUtil.getInstance().save("user_name", name);
        BaseApplication.isSetPay = 1;
        imLogin(userId);
    }

    private static void imLogin(String userId) throws InterruptedException {
        TUILogin.login(RuntimeEnvironment.getApplication(), 0, userId, "", null);
        assertTrue(await(() -> userId.equals(TUILogin.getLoginUser())));
    }

    /** The group's red-packet screen, as the group chat's red-packet entry opens it. */
    private static GroupChatRedPacketActivity open(Intent intent) throws InterruptedException {
        intent.setClass(RuntimeEnvironment.getApplication(), GroupChatRedPacketActivity.class);
        if (intent.getStringExtra("groupId") == null) {
            intent.putExtra("groupId", GROUP);
        }
        return Robolectric.buildActivity(GroupChatRedPacketActivity.class, intent).setup().get();
    }

    private static void pickType(GroupChatRedPacketActivity screen, int option) {
        screen.findViewById(R.id.ll_type_info).performClick();
        PopupWindow pop = Jobs.popup();
        pop.getContentView().findViewById(option).performClick();
    }

    /** Types the amount once the balance is in (until then the field has no limit). */
    private static void amount(GroupChatRedPacketActivity screen, String amount) throws InterruptedException {
        assertTrue(await(() -> {
            type(screen, R.id.et_money_amount, "");
            type(screen, R.id.et_money_amount, amount);
            return !"¥0.00".equals(text(screen, R.id.tv_money));
        }));
    }

    /** Taps the send button and enters the pay password in the dialog it shows. */
    private static void pay(GroupChatRedPacketActivity screen, String password) throws InterruptedException {
        screen.findViewById(R.id.btn_group_put_money).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        EditText input = Jobs.find(dialog.getWindow().getDecorView(), EditText.class);
        input.setText(password);
        assertFalse(dialog.isShowing());
    }

    /** Sends a random packet of the amount in 3 shares from the screen; returns the chat message JSON. */
    private static String randomPacket(String amount) throws InterruptedException {
        GroupChatRedPacketActivity screen = open(new Intent());
        assertTrue(await(() -> "本群共有3人".equals(text(screen, R.id.tv_group_count))));
        type(screen, R.id.et_money_count, "3");
        amount(screen, amount);
        pay(screen, "123456");
        assertTrue(await(screen::isFinishing));
        return shadowOf(screen).getResultIntent().getStringExtra("GroupRpInfo");
    }

    /** The group chat sends the packet's message to the group through the IM; returns its id. */
    private static String sendToGroup(String json) throws InterruptedException {
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(json.getBytes(StandardCharsets.UTF_8));
        String[] id = new String[1];
        V2TIMManager.getMessageManager().sendMessage(message, null, GROUP, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(V2TIMMessage sent) {
                id[0] = sent.getMsgID();
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        assertTrue(await(() -> id[0] != null));
        return id[0];
    }

    /** The launcher on its chat tab, for the signed-in user. */
    private static MainActivity chatTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.chat_layout).performClick();
        return main;
    }

    /** The group's row on the chat tab opens its chat page. */
    private static ChatActivity openGroup(MainActivity main) throws InterruptedException {
        RecyclerView conversations = main.findViewById(R.id.recy_conversation);
        assertTrue(await(() -> conversations.getAdapter().getItemCount() == 1));
        Jobs.tapRow(conversations, 0);
        return chat(shadowOf(main).getNextStartedActivity());
    }

    private static ChatActivity chat(Intent intent) throws InterruptedException {
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        assertTrue(await(() -> !rows(chat).isEmpty()));
        return chat;
    }

    /** The chat page's rows as shown. */
    private static List<String> rows(ChatActivity chat) {
        ListView list = chat.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.chat_messages);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
        return rows;
    }

    /** Taps the red-packet card at row, checks the open dialog's greeting, opens it: the detail screen. */
    private static PacketDetailActivity openPacket(ChatActivity chat, int row) {
        ListView list = chat.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.chat_messages);
        list.performItemClick(null, row, row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RedPacketDialog);
        assertEquals("恭喜发财，大吉大利", ((TextView) dialog.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.tv_rp_say)).getText().toString());
        dialog.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.tv_rp_open).performClick();
        Intent started = shadowOf(chat).getNextStartedActivity();
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(started, 0));
        started.setClass(RuntimeEnvironment.getApplication(), PacketDetailActivity.class);
        return Robolectric.buildActivity(PacketDetailActivity.class, started).setup().get();
    }

    /** The group's chat page of the signed-in user, as the chat tab's row opens it. */
    private static ChatActivity groupChat() throws InterruptedException {
        return chat(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra(ChatActivity.CHAT_ID, GROUP).putExtra(ChatActivity.IS_GROUP, true));
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
