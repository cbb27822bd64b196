// Stand-in for TUIKit tuichat's chat page (with one user or one group, titled with its name): the
// conversation's messages kept by the IM stand-in, oldest first, each read into its message bean
// and shown with its sender's nickname. A red-packet card opens
// RedPacketDialog, whose "open" starts the packet's detail by its action; in a group, "红包" starts
// the app's group red-packet screen and sends the packet it returns (result 10001, "GroupRpInfo").
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.RedPacketMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.RedPacketDialog;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatActivity extends Activity {
    public static final String CHAT_ID = "chatId";
    public static final String IS_GROUP = "isGroup";
    public static final String CHAT_NAME = "chatName";
    private static final int REQUEST_RED_PACKET = 1;
    private static final int RESULT_RED_PACKET = 10001;

    private String chatId;
    private boolean group;
    private final List<TUIMessageBean> messages = new ArrayList<>();
    private ArrayAdapter<TUIMessageBean> adapter;

    private final V2TIMAdvancedMsgListener listener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (inThisChat(msg)) {
                messages.add(ChatMessageParser.parseMessage(msg));
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onRecvMessageModified(V2TIMMessage msg) {
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).getV2TIMMessage().getMsgID().equals(msg.getMsgID())) {
                    messages.set(i, ChatMessageParser.parseMessage(msg));
                }
            }
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity);
        chatId = getIntent().getStringExtra(CHAT_ID);
        group = getIntent().getBooleanExtra(IS_GROUP, false);
        String name = getIntent().getStringExtra(CHAT_NAME);
        ((TextView) findViewById(R.id.chat_title)).setText(TextUtils.isEmpty(name) ? chatId : name);
        adapter = new ArrayAdapter<TUIMessageBean>(this, android.R.layout.simple_list_item_1, messages) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Each message is shown as one plain text row in this stub, unlike TUIKit's chat
                // page, which draws message bubbles with avatars.
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setText(describe(getItem(position)));
                return row;
            }
        };
        ListView list = findViewById(R.id.chat_messages);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> open(messages.get(position)));
        View redPacket = findViewById(R.id.chat_red_packet);
        redPacket.setVisibility(group ? View.VISIBLE : View.GONE);
        redPacket.setOnClickListener(v -> startActivityForResult(new Intent()
                .setClassName(this, "com.beldano.variety.tuikit.rp.GroupChatRedPacketActivity")
                .putExtra("groupId", chatId), REQUEST_RED_PACKET));
        V2TIMManager.getMessageManager().addAdvancedMsgListener(listener);
        V2TIMValueCallback<List<V2TIMMessage>> history = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> newestFirst) {
                Collections.reverse(newestFirst);
                messages.clear();
                messages.addAll(ChatMessageParser.parseMessageList(newestFirst));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastLongMessage(desc);
            }
        };
        if (group) {
            // This stub fetches the latest 100 messages once and loads no older ones on scrolling,
            // unlike TUIKit's chat page, which pages through history.
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatId, 100, null, history);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatId, 100, null, history);
        }
    }

    private boolean inThisChat(V2TIMMessage msg) {
        if (group) {
            return chatId.equals(msg.getGroupID());
        }
        return msg.getGroupID() == null && (chatId.equals(msg.getSender()) || chatId.equals(msg.getUserID()));
    }

    private static String describe(TUIMessageBean bean) {
        String text = bean.onGetDisplayString();
        if (bean instanceof RedPacketMessageBean) {
            RedPacketMessageBean packet = (RedPacketMessageBean) bean;
            text = "[红包] " + packet.getTitle() + (TextUtils.isEmpty(packet.getRpTips()) ? "" : " · " + packet.getRpTips());
        }
        String sender = bean.getV2TIMMessage().getNickName();
        return (TextUtils.isEmpty(sender) ? bean.getV2TIMMessage().getSender() : sender) + ": " + text;
    }

    /** A red-packet card shows the open dialog; opening starts the packet's detail. */
    private void open(TUIMessageBean bean) {
        if (!(bean instanceof RedPacketMessageBean)) {
            return;
        }
        RedPacketMessageBean packet = (RedPacketMessageBean) bean;
        new RedPacketDialog(this, packet.getSendFaceUrl(), packet.getSendName(), packet.getTitle(), () -> {
            Intent intent = new Intent("tuikit.rp.PacketDetailActivity");
            intent.putExtra("redPacketId", packet.getRedPacketId());
            intent.putExtra("sendName", packet.getSendName());
            intent.putExtra("sendUrl", packet.getSendFaceUrl());
            intent.putExtra("messageId", packet.getV2TIMMessage().getMsgID());
            intent.putExtra("groupId", chatId);
            startActivity(intent);
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_RED_PACKET || resultCode != RESULT_RED_PACKET || data == null) {
            return;
        }
        byte[] payload = data.getStringExtra("GroupRpInfo").getBytes(StandardCharsets.UTF_8);
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(payload);
        V2TIMManager.getMessageManager().sendMessage(message, null, chatId, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(V2TIMMessage sent) {
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastLongMessage(desc);
            }
        });
    }

    @Override
    protected void onDestroy() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(listener);
        super.onDestroy();
    }
}
