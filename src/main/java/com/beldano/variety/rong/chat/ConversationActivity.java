/*
 * initView fills the title bar and the content line from the intent extras and makes back call
 * finish. initData attaches the kit's adapter and an empty view to the list, then starts
 * getHistory. getHistory calls itself from its own success callback, collecting every page in
 * history, and copies history into the adapter in reverse only once a short page arrives. The list
 * stays empty until the whole history, or what was read before an error, is in.
 */
package com.beldano.variety.rong.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话: the conversation with a seller or service, opened from an order or a product with its
 * title, the ids of the conversation and target, and the text to send (content or shop). It
 * shows whom the chat is with (会话 when no one is named), the text handed over, and the
 * conversation's messages with the target, each by the card registered for its type (the kit's
 * message list), or that there are none. The client reads the history a page at a time, newest
 * first, each page older than the last; all pages read, the list shows them oldest first.
 */
public class ConversationActivity extends BaseActivity {
    private static final int COUNT = 20;
    private final List<Message> history = new ArrayList<>();
    private MessageListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    public void initView() {
        // Missing extras give an empty Bundle, so the reads below return null or their defaults
        // instead of failing.
        Bundle bundle = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        String title = bundle.getString("title");
        ((TextView) findViewById(R.id.tv_title_text)).setText(TextUtils.isEmpty(title) ? "会话" : title);
        // content wins; without it shop is used, and without both the line is empty.
        String content = bundle.getString("content", bundle.getString("shop", ""));
        ((TextView) findViewById(R.id.conversation_content_tv)).setText(content);
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        adapter = new MessageListAdapter(this);
        ListView list = findViewById(R.id.conversation_messages);
        list.setEmptyView(findViewById(R.id.conversation_empty));
        list.setAdapter(adapter);
        getHistory(-1);
    }

    /** The page of messages older than the message with that id (-1: the newest page). */
    private void getHistory(int oldestMessageId) {
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, getIntent().getStringExtra("target_id"),
                oldestMessageId, COUNT, new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        history.addAll(messages);
                        // A full page means older messages may remain, and a page's last message
                        // is its oldest, so its id marks where the next read starts. With 45
                        // messages the reads return 20, 20, then 5, which ends them with 45 in
                        // history.
                        if (messages.size() == COUNT) {
                            getHistory(messages.get(COUNT - 1).getMessageId());
                            return;
                        }
                        // history runs newest to oldest, so walking it backward adds the oldest
                        // message first.
                        for (int i = history.size() - 1; i >= 0; i--) {
                            adapter.add(UIMessage.obtain(history.get(i)));
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        // On a failed read, the pages gathered so far are still shown, in the same
                        // order.
                        for (int i = history.size() - 1; i >= 0; i--) {
                            adapter.add(UIMessage.obtain(history.get(i)));
                        }
                    }
                });
    }

    @Override
    public void initListener() {
    }
}
