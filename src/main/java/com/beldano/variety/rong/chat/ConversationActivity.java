package com.beldano.variety.rong.chat;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;

/**
 * 会话: the conversation with a seller or service, opened from an order or a product with its
 * title, the ids of the conversation and target, and the text to send (content or shop). It
 * shows whom the chat is with, the text handed over, and the conversation's messages with the
 * target, each by the card registered for its type (the kit's message list).
 */
public class ConversationActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        ((TextView) findViewById(R.id.tv_title_text)).setText(bundle.getString("title", ""));
        String content = bundle.getString("content", bundle.getString("shop", ""));
        ((TextView) findViewById(R.id.conversation_content_tv)).setText(content);
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        MessageListAdapter adapter = new MessageListAdapter(this);
        for (UIMessage message : RongIM.getHistoryMessages(getIntent().getStringExtra("target_id"))) {
            adapter.add(message);
        }
        ((ListView) findViewById(R.id.conversation_messages)).setAdapter(adapter);
    }

    @Override
    public void initListener() {
    }
}
