/*
 * Reads the stored user_phone once in initView and uses it twice: as the code shown on screen and
 * as the tail of the invite link kept in the link field. Each share button later passes that same
 * field to ShareUtil.sendToWeaChat. The two buttons send the same title and link and differ only
 * in the boolean flag.
 */
package com.beldano.variety.view.activity;

import android.widget.TextView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.utils.ShareUtil;

/**
 * Invite friends (the home page's top-right button): the user's invite code (the phone, as the
 * shared links carry it) and the link shared to a WeChat chat or the moments.
 */
public class MenberShareActivity extends BaseActivity {
    private String link;

    @Override
    public int getLayoutId() {
        return R.layout.activity_menber_share;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title_text)).setText("邀请好友");
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
        // ShareUtil's stored phone; the invite-code label treats an empty value as signed out and
        // shows a prompt to log in instead.
        String phone = ShareUtil.getInstance().get("user_phone");
        link = getString(R.string.server_url) + "h5/#/index?invite_code=from_phone_" + phone;
        ((TextView) findViewById(R.id.tv_invite_code)).setText(phone.isEmpty() ? "登录后获得邀请码" : "邀请码：" + phone);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // Here false sends to a chat; the next line passes true for the moments, as the class
        // comment pairs the two buttons.
        findViewById(R.id.tv_share_wechat).setOnClickListener(v -> ShareUtil.sendToWeaChat(this, false, "邀请你加入", link, null));
        findViewById(R.id.tv_share_moments).setOnClickListener(v -> ShareUtil.sendToWeaChat(this, true, "邀请你加入", link, null));
    }
}
