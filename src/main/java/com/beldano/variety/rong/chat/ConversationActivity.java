package com.beldano.variety.rong.chat;

import android.os.Bundle;
import android.widget.TextView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;

/**
 * 会话: the conversation with a seller or service, opened from an order or a product with its
 * title, the ids of the conversation and target, and the text to send (content or shop). It
 * shows whom the chat is with and the text handed over.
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
    }

    @Override
    public void initListener() {
    }
}
