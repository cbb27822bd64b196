package com.beldano.variety.rong.chat;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;

/**
 * A chat with one party: shows the title it is opened with (bundle "title", "target_id").
 */
public class ConversationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    public void initView() {
        TextView title = findViewById(R.id.tv_title_text);
        title.setText(getIntent().getStringExtra("title"));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        ImageView back = findViewById(R.id.iv_title_back);
        back.setOnClickListener(v -> finish());
    }
}
