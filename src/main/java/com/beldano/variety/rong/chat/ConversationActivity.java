package com.beldano.variety.rong.chat;

import android.os.Bundle;
import android.text.TextUtils;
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
 * shows whom the chat is with (会话 when no one is named), the text handed over, and the
 * conversation's messages with the target, each by the card registered for its type (the kit's
 * message list), or that there are none.
 */
public class ConversationActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        String title = bundle.getString("title");
        ((TextView) findViewById(R.id.tv_title_text)).setText(TextUtils.isEmpty(title) ? "会话" : title);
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
        ListView list = findViewById(R.id.conversation_messages);
        list.setEmptyView(findViewById(R.id.conversation_empty));
        list.setAdapter(adapter);
    }

    @Override
    public void initListener() {
    }
}
