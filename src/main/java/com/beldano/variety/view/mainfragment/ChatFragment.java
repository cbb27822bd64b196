package com.beldano.variety.view.mainfragment;

import android.content.Intent;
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
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.ChatActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The chat tab: the conversations of the signed-in user, one row per peer or group with its last
 * message, newest first. Messages arriving while the page is not shown count as unread; the count
 * goes to the hosting activity's MessNotifyListener and is cleared when the page is shown. A row
 * opens the chat page of that conversation.
 */
public class ChatFragment extends BaseFragment {
    private TextView tvEmpty;
    private BaseQuickAdapter<Conversation, BaseViewHolder> adapter;
    private final List<Conversation> conversations = new ArrayList<>();
    private boolean shown;

    /** One conversation: the peer (user or group id), its last message and unread count. */
    static class Conversation {
        String id;
        boolean group;
        String lastText;
        long time;
        int unread;
    }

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
                helper.setText(R.id.tv_conversation_name, item.id)
                        .setText(R.id.tv_conversation_text, item.lastText)
                        .setText(R.id.tv_conversation_time, DateFormat.format("MM-dd HH:mm", item.time * 1000))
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
    }

    @Override
    protected void initListener() {
        // the circle (moments) opens from the chat page
        getView().findViewById(R.id.tv_chat_circle).setOnClickListener(v -> gotoActivity(DisWorkCircleActivity.class));
        // a conversation opens the chat kit's chat page with that user or group
        adapter.setOnItemClickListener((a, view, position) -> startActivity(new Intent(getActivity(), ChatActivity.class)
                .putExtra(ChatActivity.CHAT_ID, conversations.get(position).id)
                .putExtra(ChatActivity.IS_GROUP, conversations.get(position).group)));
        tvEmpty.setOnClickListener(v -> {
            if (!ShareUtil.getInstance().isLogin()) {
                gotoActivity(LoginActivity.class);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        shown = true;
        String userId = ShareUtil.getInstance().get("user_id");
        if (ShareUtil.getInstance().isLogin() && !userId.equals(V2TIMManager.getInstance().getLoginUser())) {
            V2TIMManager.getInstance().login(userId, ShareUtil.getInstance().get("user_token"), new V2TIMCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(int code, String desc) {
                }
            });
        }
        for (Conversation c : conversations) {
            c.unread = 0;
        }
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        shown = false;
    }

    private void receive(V2TIMMessage msg) {
        String self = V2TIMManager.getInstance().getLoginUser();
        if (self == null) {
            return;
        }
        String id = msg.getGroupID() != null ? msg.getGroupID()
                : self.equals(msg.getSender()) ? msg.getUserID() : msg.getSender();
        if (msg.getGroupID() == null && !self.equals(msg.getSender()) && !self.equals(msg.getUserID())) {
            return;
        }
        Conversation conversation = null;
        for (Conversation c : conversations) {
            if (c.id.equals(id)) {
                conversation = c;
            }
        }
        if (conversation == null) {
            conversation = new Conversation();
            conversation.id = id;
            conversation.group = msg.getGroupID() != null;
        }
        conversations.remove(conversation);
        conversations.add(0, conversation);
        conversation.time = msg.getTimestamp();
        byte[] data = msg.getCustomElem() == null ? null : msg.getCustomElem().getData();
        conversation.lastText = data == null ? "" : new String(data, StandardCharsets.UTF_8);
        if (!shown && !self.equals(msg.getSender())) {
            conversation.unread++;
        }
        refresh();
    }

    private void refresh() {
        if (adapter == null) {
            return;
        }
        adapter.notifyDataSetChanged();
        boolean login = ShareUtil.getInstance().isLogin();
        tvEmpty.setText(login ? "暂无消息" : "登录后查看消息");
        tvEmpty.setVisibility(!login || conversations.isEmpty() ? View.VISIBLE : View.GONE);
        long unread = 0;
        for (Conversation c : conversations) {
            unread += c.unread;
        }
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
