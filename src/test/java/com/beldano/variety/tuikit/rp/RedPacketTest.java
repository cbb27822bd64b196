/*
 * Runs the group red-packet flow against the stub server under Robolectric. Each test signs in,
 * opens a fresh launcher on its chat tab, taps the group conversation to build a ChatActivity, and
 * clicks its red-packet entry to capture the for-result request. The private steps then build the
 * red-packet screen from that request, fill in the count and amount, and pay through the password
 * dialog. The screen's result is handed back to the chat page by hand. A second signIn switches
 * the stored user to the other member before a new launcher and chat are built, and balances are
 * read back through Jobs.balance.
 */
package com.beldano.variety.tuikit.rp;

import static com.beldano.variety.view.activity.Jobs.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.ChatActivity;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.RedPacketDialog;
import com.tencent.qcloud.tuikit.tuicontact.classicui.pages.SelectRpPersonActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import stubserver.StubServer;

/**
 * Group red packets, from the launcher's chat tab and the group's chat page: sent from the group's
 * red-packet screen with the pay password (the wallet pays), an exclusive one to the member picked
 * for it, opened by a member from the chat's red-packet card (the wallet is credited), and the
 * record of received packets with its totals. The group and its members are the IM's own (seeded
 * group g1 "好友群" of users 1 and 2).
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {

    @Before
    public void setUp() throws Exception {
        // The server is started if needed and reset before every test, so balances begin at their
        // seeded values: 500.00 for the sender and 20.00 for the member, as the assertions below
        // rely on.
        StubServer.ensureStarted();
        StubServer.reset();
        // Every test starts as the sender; the member's phone is signed in later, mid-test, where
        // one is needed.
        signIn("13800000000");
    }

    @Test
    public void sendsARandomPacketWithThePayPasswordWithinTheBalance() throws Exception {
        ChatActivity chat = groupChat(chatTab());
        ShadowActivity.IntentForResult request = packetEntry(chat);
        GroupChatRedPacketActivity screen = open(request.intent);
        // The group has 2 members, so a count of 3 brings up the popup message and 2 is accepted.
        type(screen, R.id.et_money_count, "3");
        assertEquals("红包个数不可超过当前群聊人数", text(screen, R.id.tv_popup_msg));
        type(screen, R.id.et_money_count, "2");
        // A random packet's amount is its total, so 600 against a 500.00 balance is refused, and
        // the send button then opens no pay dialog.
        amount(screen, "600");
        assertEquals("余额不足", text(screen, R.id.tv_popup_msg));
        screen.findViewById(R.id.btn_group_put_money).performClick();
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        // 9 fits the balance, so the popup is hidden again before paying.
        amount(screen, "9");
        assertEquals(View.GONE, screen.findViewById(R.id.pop_layout).getVisibility());
        // A wrong password only shows a toast: the balance is untouched and the screen stays open
        // for a second try.
        pay(screen, "111111");
        assertTrue(await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("500.00", Jobs.balance());

        // The screen finishes with result code 10001 and a GroupRpInfo JSON whose type is "0" for
        // the default random packet; the wallet loses the whole 9: 500 − 9 = 491.00.
        pay(screen, "123456");
        assertTrue(await(screen::isFinishing));
        assertEquals(10001, shadowOf(screen).getResultCode());
        String json = shadowOf(screen).getResultIntent().getStringExtra("GroupRpInfo");
        assertEquals("0", JsonParser.parseString(json).getAsJsonObject().get("type").getAsString());
        assertEquals("491.00", Jobs.balance());
    }

    @Test
    public void aNormalPacketOverTheBalanceIsRefused() throws Exception {
        GroupChatRedPacketActivity screen = open(packetEntry(groupChat(chatTab())).intent);
        // The type popup's second option switches to a normal packet, where the amount is per
        // share.
        pickType(screen, R.id.tv_type2);
        assertEquals("普通红包", text(screen, R.id.tv_type_info));
        type(screen, R.id.et_money_count, "2");
        // 2 × 300 is over the balance although one share is not: the screen refuses it
        amount(screen, "300");
        assertEquals("余额不足", text(screen, R.id.tv_popup_msg));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.pop_layout).getVisibility());
        screen.findViewById(R.id.btn_group_put_money).performClick();
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        assertEquals("500.00", Jobs.balance());
        amount(screen, "5");
        // The total label shows count × share: 2 × 5 = 10.0, which is what the wallet pays
        // (490.00).
        assertEquals("¥10.0", text(screen, R.id.tv_money));
        pay(screen, "123456");
        assertTrue(await(screen::isFinishing));
        assertEquals("490.00", Jobs.balance());
    }

    @Test
    public void anAmountBelowOneIsTypedKeyByKey() throws Exception {
        GroupChatRedPacketActivity screen = open(packetEntry(groupChat(chatTab())).intent);
        type(screen, R.id.et_money_count, "2");
        // The amount helper starts the field at "0"; the decimal part is then appended key by key,
        // as a keyboard would, so each keystroke passes through the field's input checks on its
        // own.
        amount(screen, "0");
        EditText field = screen.findViewById(R.id.et_money_amount);
        field.append(".");
        field.append("5");
        assertEquals("0.5", field.getText().toString());
        pay(screen, "123456");
        assertTrue(await(screen::isFinishing));
        // A random packet of 0.5 in total costs exactly that: 500 − 0.5 = 499.50.
        assertEquals("499.50", Jobs.balance());
    }

    @Test
    public void anExclusivePacketReachesTheChatAndOnlyItsReceiverTakesIt() throws Exception {
        ChatActivity chat = groupChat(chatTab());
        ShadowActivity.IntentForResult request = packetEntry(chat);
        GroupChatRedPacketActivity screen = open(request.intent);
        pickType(screen, R.id.tv_type3);
        screen.findViewById(R.id.layout_members).performClick();
        // the screen hands the chat page's request on to the picker, which hands it on to the
        // screen it reopens: Android gives that screen's result to the chat page
        Intent toPicker = shadowOf(screen).getNextStartedActivity();
        assertTrue(screen.isFinishing());
        assertTrue((toPicker.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        SelectRpPersonActivity picker = Robolectric.buildActivity(SelectRpPersonActivity.class, toPicker).setup().get();
        ListView members = Jobs.find(picker.getWindow().getDecorView(), ListView.class);
        assertTrue(await(() -> members.getAdapter().getCount() == 2));
        // The adapter's order is not fixed by the test, so the member's index is found by scanning
        // for the name.
        int second = 0;
        while (!"第二用户".equals(members.getAdapter().getItem(second))) {
            second++;
        }
        members.performItemClick(null, second, second);
        Intent back = shadowOf(picker).getNextStartedActivity();
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        // The screen reopened by the picker comes back in exclusive mode with the chosen receiver
        // filled in.
        GroupChatRedPacketActivity exclusive = open(back);
        assertEquals("专属红包", text(exclusive, R.id.tv_type_info));
        assertEquals("第二用户", text(exclusive, R.id.tv_receive_name));
        amount(exclusive, "6");
        pay(exclusive, "123456");
        assertTrue(await(exclusive::isFinishing));
        // The result is taken from the reopened screen, not the first one, because with forwarding
        // it is the last screen that answers the chat's request.
        returnTo(chat, request, exclusive);
        String card = "测试用户: [红包] 恭喜发财，大吉大利 · 给第二用户的专属红包";
        assertTrue(await(() -> card.equals(last(chat))));
        assertEquals("494.00", Jobs.balance());

        // another member (here the sender) is refused, and told so every time
        PacketDetailActivity refused = openPacket(chat, rows(chat).size() - 1);
        assertTrue(await(() -> "这是给别人的专属红包".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.GONE, refused.findViewById(R.id.ll_accept_rp).getVisibility());
        assertEquals("494.00", Jobs.balance());

        signIn("13900000000");
        ChatActivity memberChat = groupChat(chatTab());
        // The member is the receiver, so the whole 6.00 is credited: 20 + 6 = 26.00.
        PacketDetailActivity taken = openPacket(memberChat, rows(memberChat).size() - 1);
        assertTrue(await(() -> "6.00元".equals(text(taken, R.id.tv_money_amount))));
        assertEquals("26.00", Jobs.balance());
    }

    @Test
    public void aPacketSentInTheGroupChatIsOpenedByAMember() throws Exception {
        ChatActivity chat = groupChat(chatTab());
        ShadowActivity.IntentForResult request = packetEntry(chat);
        GroupChatRedPacketActivity screen = open(request.intent);
        type(screen, R.id.et_money_count, "2");
        // Two shares of 9 in total; each member's share is random, so later checks derive it from
        // the detail screen.
        amount(screen, "9");
        pay(screen, "123456");
        assertTrue(await(screen::isFinishing));
        returnTo(chat, request, screen);
        assertTrue(await(() -> "测试用户: [红包] 恭喜发财，大吉大利".equals(last(chat))));
        assertEquals("491.00", Jobs.balance());

        // the member starts the app: the chat tab lists the group with its name and last message
        signIn("13900000000");
        MainActivity member = chatTab();
        RecyclerView conversations = member.findViewById(R.id.recy_conversation);
        // The conversation list fills asynchronously, and it needs a layout pass before getChildAt
        // returns its rows.
        assertTrue(await(() -> conversations.getAdapter().getItemCount() > 0));
        Jobs.layout(conversations);
        String row = String.join("|", Jobs.texts(conversations.getChildAt(0)));
        // The row's texts are joined with "|"; its time text follows the last separator and is not
        // checked.
        assertTrue(row, row.startsWith("好友群|[你收到了一个百变红包]|"));
        ChatActivity memberChat = groupChat(member);
        assertEquals("好友群", text(memberChat, com.tencent.qcloud.tuikit.tuichat.R.id.chat_title));
        int last = rows(memberChat).size() - 1;
        PacketDetailActivity detail = openPacket(memberChat, last);
        assertTrue(await(() -> text(detail, R.id.tv_money_amount).endsWith("元")));
        // The share shown, such as "4.50元", less its unit, is added to the member's 20.00 to give
        // the expected balance.
        String share = text(detail, R.id.tv_money_amount).replace("元", "");
        assertEquals("测试用户的红包", text(detail, R.id.tv_send_user_name));
        // One of the 2 shares is taken, and the takers list holds only this member.
        assertEquals("领取1/2", text(detail, R.id.tv_money_status));
        RecyclerView takers = detail.findViewById(R.id.recyclerView);
        assertEquals(1, takers.getAdapter().getItemCount());
        Jobs.layout(takers);
        assertEquals("第二用户", ((TextView) takers.getChildAt(0).findViewById(R.id.tv_money_to_user)).getText().toString());
        assertEquals(String.format(Locale.US, "%.2f", 20 + Double.parseDouble(share)), Jobs.balance());
        // the chat's card now says it was taken
        assertTrue(await(() -> "测试用户: [红包] 恭喜发财，大吉大利 · 已领取".equals(rows(memberChat).get(last))));
    }

    @Test
    public void theRecordOfReceivedPacketsShowsTheirTotalsAndOpensAPacket() throws Exception {
        ChatActivity chat = groupChat(chatTab());
        // Two packets are sent: 9 first, then 3, so the 3-packet is the newest card.
        for (String amount : new String[]{"9", "3"}) {
            ShadowActivity.IntentForResult request = packetEntry(chat);
            GroupChatRedPacketActivity screen = open(request.intent);
            type(screen, R.id.et_money_count, "2");
            amount(screen, amount);
            pay(screen, "123456");
            assertTrue(await(screen::isFinishing));
            returnTo(chat, request, screen);
        }
        signIn("13900000000");
        List<String> shares = new ArrayList<>();
        PacketDetailActivity detail = null;
        ChatActivity memberChat = groupChat(chatTab());
        assertTrue(await(() -> rows(memberChat).size() >= 2));
        // back = 2 opens the second-to-last card (the 9-packet), then back = 1 opens the last (the
        // 3-packet). detail ends on the 3-packet, whose entry to the record is used.
        for (int back = 2; back > 0; back--) {
            PacketDetailActivity opened = openPacket(memberChat, rows(memberChat).size() - back);
            assertTrue(await(() -> text(opened, R.id.tv_money_amount).endsWith("元")));
            shares.add(text(opened, R.id.tv_money_amount).replace("元", ""));
            detail = opened;
        }
        detail.findViewById(R.id.tv_check_records).performClick();
        ReceivedRecordActivity record = Robolectric.buildActivity(ReceivedRecordActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // The record counts both packets, and its total is the sum of the two shares shown,
        // formatted to two decimals.
        assertTrue(await(() -> "2".equals(text(record, R.id.tv_received_count))));
        double sum = Double.parseDouble(shares.get(0)) + Double.parseDouble(shares.get(1));
        assertEquals(String.format(Locale.US, "%.2f", sum), text(record, R.id.tv_received_money_amount));
        assertEquals("第二用户", text(record, R.id.tv_username));
        RecyclerView rows = record.findViewById(R.id.recyclerView);
        assertTrue(await(() -> rows.getAdapter().getItemCount() == 2));
        // a row opens that packet's detail (no chat message goes with it), once the sender's name is in
        Jobs.tapRow(rows, 0);
        assertTrue(await(() -> shadowOf(record).peekNextStartedActivity() != null));
        Intent opened = shadowOf(record).getNextStartedActivity();
        // Opened from the record, the intent carries no messageId, so the detail works from the
        // packet alone.
        assertNull(opened.getStringExtra("messageId"));
        opened.setClass(RuntimeEnvironment.getApplication(), PacketDetailActivity.class);
        PacketDetailActivity again = Robolectric.buildActivity(PacketDetailActivity.class, opened).setup().get();
        assertTrue(await(() -> (shares.get(1) + "元").equals(text(again, R.id.tv_money_amount))));
        assertEquals("the sender's packet", "测试用户的红包", text(again, R.id.tv_send_user_name));
        // The taken count arrives after the amount, so pending work is settled before reading it.
        Jobs.settle();
        assertEquals("领取1/2", text(again, R.id.tv_money_status));
    }

    // ---- the steps ----

    /** Signs in at the server and stores the user as the login screen does. */
    private static void signIn(String phone) throws Exception {
        // The login response nests the user under user.data; the same keys are saved that the app
        // later reads for the current user.
        JsonObject user = Jobs.signIn(phone).getAsJsonObject("user").getAsJsonObject("data");
        ShareUtil share = ShareUtil.getInstance();
        share.save("user_id", user.get("id").getAsString());
        share.save("user_phone", phone);
        share.save("user_name", user.get("name").getAsString());
        share.save("user_head", user.get("avatar").getAsString());
        // The wallet's pay_password flag becomes 1 or 0 in isSetPay, which the app reads as
        // whether a pay password exists.
        BaseApplication.isSetPay = user.getAsJsonObject("wallet").getAsJsonObject("data").get("pay_password").getAsBoolean() ? 1 : 0;
    }

    /** The chat page's "红包" entry: the request that opens the group's red-packet screen. */
    private static ShadowActivity.IntentForResult packetEntry(ChatActivity chat) {
        chat.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.chat_red_packet).performClick();
        // This consumes the started-for-result entry; its requestCode is kept for returnTo.
        return shadowOf(chat).getNextStartedActivityForResult();
    }

    /** Android hands the result of the screen that closed last to the chat page that asked for it. */
    private static void returnTo(ChatActivity chat, ShadowActivity.IntentForResult request, Activity screen) {
        // Robolectric does not pass results between activities that were built separately, so the
        // result is delivered by hand with the original request code.
        shadowOf(chat).callOnActivityResult(request.requestCode, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** The group's red-packet screen opened by that request, once the group's members are counted. */
    private static GroupChatRedPacketActivity open(Intent intent) throws InterruptedException {
        // The request intent is pointed at GroupChatRedPacketActivity before it is built, whatever
        // component it named.
        intent.setClass(RuntimeEnvironment.getApplication(), GroupChatRedPacketActivity.class);
        GroupChatRedPacketActivity screen = Robolectric.buildActivity(GroupChatRedPacketActivity.class, intent).setup().get();
        // The member count loads asynchronously, and the count checks need it, so the screen is
        // only returned once it reads 2.
        assertTrue(await(() -> "本群共有2人".equals(text(screen, R.id.tv_group_count))));
        return screen;
    }

    private static void pickType(GroupChatRedPacketActivity screen, int option) {
        screen.findViewById(R.id.ll_type_info).performClick();
        // The type options sit in a popup window, found through Jobs.popup, not in the activity's
        // own layout.
        PopupWindow pop = Jobs.popup();
        pop.getContentView().findViewById(option).performClick();
    }

    /** Types the amount once the balance is in (until then the field has no limit). */
    private static void amount(GroupChatRedPacketActivity screen, String amount) throws InterruptedException {
        // Clearing and typing are retried until the total label leaves "¥0.00". Until the balance
        // arrives the field has no limit, so an earlier attempt would skip the balance check.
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
        // The password dialog appears synchronously on the click.
        assertTrue(dialog.isShowing());
        EditText input = Jobs.find(dialog.getWindow().getDecorView(), EditText.class);
        input.setText(password);
        // Setting the full password completes entry and closes the dialog at once; the payment
        // itself finishes asynchronously, so callers await the screen's finish.
        assertFalse(dialog.isShowing());
    }

    /** The launcher on its chat tab, for the signed-in user. */
    private static MainActivity chatTab() {
        // A new launcher is built on every call, so after signIn it reflects the newly stored
        // user.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.chat_layout).performClick();
        return main;
    }

    /** The group's row on the chat tab (the newest) opens its chat page. */
    private static ChatActivity groupChat(MainActivity main) throws InterruptedException {
        RecyclerView conversations = main.findViewById(R.id.recy_conversation);
        assertTrue(await(() -> conversations.getAdapter().getItemCount() > 0));
        // Row 0 is the newest conversation. The intent is checked to target ChatActivity for the
        // seeded group g1 before the chat is built from it.
        Jobs.tapRow(conversations, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("g1", intent.getStringExtra(ChatActivity.CHAT_ID));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // Pending work is settled so the chat's messages are loaded before rows are read.
        Jobs.settle();
        return chat;
    }

    private static String last(ChatActivity chat) {
        List<String> rows = rows(chat);
        // An empty chat yields "", so await comparisons simply fail and retry instead of throwing.
        return rows.isEmpty() ? "" : rows.get(rows.size() - 1);
    }

    /** The chat page's rows as shown. */
    private static List<String> rows(ChatActivity chat) {
        ListView list = chat.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.chat_messages);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is rendered fresh with no convertView and read as a single TextView holding
            // the sender and summary.
            rows.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
        return rows;
    }

    /** Taps the red-packet card at row, checks the open dialog's greeting, opens it: the detail screen. */
    private static PacketDetailActivity openPacket(ChatActivity chat, int row) {
        ListView list = chat.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.chat_messages);
        list.performItemClick(null, row, row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Tapping a red-packet card must show a RedPacketDialog carrying the packet's greeting.
        assertTrue(dialog instanceof RedPacketDialog);
        assertEquals("恭喜发财，大吉大利", ((TextView) dialog.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.tv_rp_say)).getText().toString());
        dialog.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.tv_rp_open).performClick();
        Intent started = shadowOf(chat).getNextStartedActivity();
        // The started intent must resolve to a registered activity before it is retargeted at
        // PacketDetailActivity for building.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(started, 0));
        started.setClass(RuntimeEnvironment.getApplication(), PacketDetailActivity.class);
        return Robolectric.buildActivity(PacketDetailActivity.class, started).setup().get();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Assumes the view is a TextView; any other view type fails the cast.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
