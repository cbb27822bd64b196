/*
 * Everything runs from four entry points. initView registers the message listener. initData and
 * onResume call signIn, which either logs in to the IM and then loads, or loads at once. Each
 * incoming message goes to receive, which may add to the unread map and then calls load. load
 * rebuilds the rows from the IM and takes each row's count from the unread map. refresh redraws
 * the list and reports the sum of the rows' counts to the host. The unread map and the shown flag
 * are the only state that lasts across reloads.
 */
package com.beldano.variety.view.mainfragment;

import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseFragment;
import com.beldano.variety.eventbus.MessNotifyListener;
import com.beldano.variety.tuikit.circle.ui.DisWorkCircleActivity;
import com.beldano.variety.utils.ShareUtil;
import com.beldano.variety.view.activity.LoginActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICallback;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.ChatActivity;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat tab: the conversations of the signed-in user as the IM lists them, one row per peer or
 * group with its name and last message, newest first. The tab signs the user in to the IM with the
 * app's profile (name and head). Messages arriving while the page is not shown count as unread;
 * the count goes to the hosting activity's MessNotifyListener and is cleared when the page is
 * shown. A row opens the chat page of that conversation.
 */
public class ChatFragment extends BaseFragment {
    private TextView tvEmpty;
    private BaseQuickAdapter<Conversation, BaseViewHolder> adapter;
    private final List<Conversation> conversations = new ArrayList<>();
    /**
     * Unread counts keyed by user or group id, kept apart from the rows because load rebuilds
     * every row from scratch.
     */
    private final Map<String, Integer> unread = new HashMap<>();
    /**
     * True between onResume and onPause. Messages from others count as unread only while it is
     * false.
     */
    private boolean shown;
    /** A sign-in is under way; it lists the conversations when it succeeds. */
    private boolean signingIn;

    /** One conversation: the peer (user or group id) and its name, its last message and unread count. */
    static class Conversation {
        String id;
        boolean group;
        String name;
        String lastText;
        long time;
        int unread;
    }

    /**
     * Registered in initView and removed in onDestroyView, so new messages reach receive only
     * while the view exists.
     */
    private final V2TIMAdvancedMsgListener listener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            receive(msg);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    protected void initView() {
        tvEmpty = getView().findViewById(R.id.tv_chat_empty);
        RecyclerView recyclerView = getView().findViewById(R.id.recy_conversation);
        adapter = new BaseQuickAdapter<Conversation, BaseViewHolder>(R.layout.item_start_conversation, conversations) {
            @Override
            protected void convert(BaseViewHolder helper, Conversation item) {
                // The IM timestamp is in seconds, hence the ×1000 for DateFormat, and 0 (no last
                // message) shows as blank. The badge's visibility is passed as whether item.unread
                // is above 0.
                helper.setText(R.id.tv_conversation_name, item.name)
                        .setText(R.id.tv_conversation_text, item.lastText)
                        .setText(R.id.tv_conversation_time, item.time == 0 ? "" : DateFormat.format("MM-dd HH:mm", item.time * 1000))
                        .setText(R.id.tv_conversation_unread, String.valueOf(item.unread))
                        .setGone(R.id.tv_conversation_unread, item.unread > 0);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(listener);
    }

    @Override
    protected void initData() {
        signIn();
    }

    @Override
    protected void initListener() {
        // the circle (moments) opens from the chat page
        getView().findViewById(R.id.tv_chat_circle).setOnClickListener(v -> gotoActivity(DisWorkCircleActivity.class));
        // a conversation opens the chat kit's chat page with that user or group
        adapter.setOnItemClickListener((a, view, position) -> startActivity(new Intent(getActivity(), ChatActivity.class)
                .putExtra(ChatActivity.CHAT_ID, conversations.get(position).id)
                .putExtra(ChatActivity.CHAT_NAME, conversations.get(position).name)
                .putExtra(ChatActivity.IS_GROUP, conversations.get(position).group)));
        // Tapping the empty notice opens the login only when signed out. Signed in, the tap does
        // nothing.
        tvEmpty.setOnClickListener(v -> {
            if (!ShareUtil.getInstance().isLogin()) {
                gotoActivity(LoginActivity.class);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Showing the page counts as reading everything. Both the map and the rows' counts are
        // zeroed before refresh, so the host is told 0.
        shown = true;
        unread.clear();
        for (Conversation c : conversations) {
            c.unread = 0;
        }
        refresh();
        // signIn runs on every resume, so a user who logged in elsewhere is signed in to the IM
        // here. If the IM already holds that user, signIn just reloads.
        signIn();
    }

    /** Signs the app's user in to the IM (once), sets the IM profile from the app's, and lists the conversations. */
    private void signIn() {
        // Stops a second login while one is pending, for example when initData and onResume both
        // call signIn at start.
        if (signingIn) {
            return;
        }
        String userId = ShareUtil.getInstance().get("user_id");
        // Signed out, or the IM user already matches the stored user_id: no login, only load,
        // which empties the list when signed out.
        if (!ShareUtil.getInstance().isLogin() || userId.equals(V2TIMManager.getInstance().getLoginUser())) {
            load();
            return;
        }
        signingIn = true;
        // The stored user_token is passed as the IM login signature for the stored user_id.
        TUILogin.login(getActivity(), 0, userId, ShareUtil.getInstance().get("user_token"), new TUICallback() {
            @Override
            public void onSuccess() {
                signingIn = false;
                setSelfInfo();
                load();
            }

            @Override
            public void onError(int code, String desc) {
                // Nothing is listed on failure. Resetting the flag lets the next onResume try
                // again.
                signingIn = false;
            }
        });
    }

    /** Gives the IM profile the app's stored name and face (user_name, user_head). */
    public static void setSelfInfo() {
        V2TIMUserFullInfo self = new V2TIMUserFullInfo();
        String name = ShareUtil.getInstance().get("user_name");
        String head = ShareUtil.getInstance().get("user_head");
        self.setNickname(TextUtils.isEmpty(name) ? null : name);
        self.setFaceUrl(TextUtils.isEmpty(head) ? null : head);
        // The callback is null, so the outcome of the profile update is not observed.
        V2TIMManager.getInstance().setSelfInfo(self, null);
        if (!TextUtils.isEmpty(name)) {
            // TUIConfig's own nickname changes only when a name is stored.
            TUIConfig.setSelfNickName(name);
        }
    }

    /** The IM's conversations of the signed-in user, each with a readable last message. */
    private void load() {
        if (!ShareUtil.getInstance().isLogin()) {
            conversations.clear();
            refresh();
            return;
        }
        // Only the first page is asked for: from position 0, at most 100 conversations.
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                conversations.clear();
                for (V2TIMConversation c : result.getConversationList()) {
                    Conversation row = new Conversation();
                    // The row's id is the group id for group conversations and the peer user id
                    // otherwise. ChatActivity gets this id together with the group flag.
                    row.group = c.getType() == V2TIMConversation.V2TIM_GROUP;
                    row.id = row.group ? c.getGroupID() : c.getUserID();
                    row.name = c.getShowName();
                    V2TIMMessage last = c.getLastMessage();
                    // ChatMessageParser turns the message into the chat kit's display text. With
                    // no last message, the text is empty and the time is 0.
                    row.lastText = last == null ? "" : ChatMessageParser.parseMessage(last).onGetDisplayString();
                    row.time = last == null ? 0 : last.getTimestamp();
                    // Example: with unread {"b": 2}, the row for "b" gets 2 and every other row
                    // gets 0.
                    row.unread = unread.containsKey(row.id) ? unread.get(row.id) : 0;
                    conversations.add(row);
                }
                refresh();
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        shown = false;
    }

    private void receive(V2TIMMessage msg) {
        // Before the IM login getLoginUser is null, and the message is ignored.
        String self = V2TIMManager.getInstance().getLoginUser();
        if (self == null) {
            return;
        }
        // The conversation the message belongs to is the group for a group message. For a
        // one-to-one message it is the other party: the receiver if self sent it, the sender
        // otherwise. Example: self "a", sender "b" gives "b"; sender "a", userID "c" gives "c".
        String id = msg.getGroupID() != null ? msg.getGroupID()
                : self.equals(msg.getSender()) ? msg.getUserID() : msg.getSender();
        // A one-to-one message in which self is neither the sender nor the receiver is dropped.
        if (msg.getGroupID() == null && !self.equals(msg.getSender()) && !self.equals(msg.getUserID())) {
            return;
        }
        // Own messages, and anything that arrives while the page is shown, never add to unread.
        // Example: two messages from "b" while hidden make unread["b"] = 2.
        if (!shown && !self.equals(msg.getSender())) {
            unread.put(id, unread.containsKey(id) ? unread.get(id) + 1 : 1);
        }
        // Every accepted message reloads the whole list, so the row's last message and new count
        // appear.
        load();
    }

    private void refresh() {
        // adapter is null until initView has run.
        if (adapter == null) {
            return;
        }
        adapter.notifyDataSetChanged();
        boolean login = ShareUtil.getInstance().isLogin();
        // Signed in it reads "暂无消息" (no messages yet), signed out "登录后查看消息" (log in to view
        // messages). The notice shows when signed out or when the list is empty.
        tvEmpty.setText(login ? "暂无消息" : "登录后查看消息");
        tvEmpty.setVisibility(!login || conversations.isEmpty() ? View.VISIBLE : View.GONE);
        // The sum covers the rows only, so a count in the map for a peer with no row is not
        // reported.
        long unread = 0;
        for (Conversation c : conversations) {
            unread += c.unread;
        }
        // Only a host that implements MessNotifyListener receives the total.
        if (getActivity() instanceof MessNotifyListener) {
            ((MessNotifyListener) getActivity()).setCouts(unread);
        }
    }

    @Override
    public void onDestroyView() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(listener);
        super.onDestroyView();
    }
}
