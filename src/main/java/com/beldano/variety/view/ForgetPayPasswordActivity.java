/*
 * Screen for a forgotten pay password. It reuses the set-password layout with a new title and the
 * stored phone filled in, and hides the "forgot" link. The picture code is shown when the screen
 * opens and again when tapped. The SMS button sends the typed picture code, and confirm passes the
 * SMS code and the two password fields to SettingPasswordActivity.submit. That method checks the
 * input, calls the server and closes this screen on success.
 */
package com.beldano.variety.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.view.activity.CodeHelper;

/**
 * Resets a forgotten pay password the way SettingPasswordActivity sets it: picture code, SMS
 * code to the user's phone, the new 6 digits twice.
 */
public class ForgetPayPasswordActivity extends BaseActivity {
    TextView tvTitleText;
    EditText etTitle1;
    EditText etTitle2;
    EditText etTitle3;
    EditText etTitle4;
    ImageView ivRegisterIconCode;
    TextView tvRegisterNoteCode;
    /**
     * One helper per screen, used both for the picture code and for the SMS code.
     */
    private final CodeHelper codeHelper = new CodeHelper();

    @Override
    public int getLayoutId() {
        // Same layout as SettingPasswordActivity, so the view ids and field roles below match that
        // screen.
        return R.layout.activity_setting_password;
    }

    @Override
    public void initView() {
        tvTitleText.setText("忘记支付密码");
        codeHelper.refreshImageCode(ivRegisterIconCode);
        ((EditText) findViewById(R.id.et_title_0)).setText(com.beldano.variety.utils.ShareUtil.getInstance().get("user_phone"));
        // The link leads to this same screen, so it is hidden here.
        findViewById(R.id.tv_forget).setVisibility(View.GONE);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_register_icon_code:
                codeHelper.refreshImageCode(ivRegisterIconCode);
                break;
            case R.id.tv_register_note_code:
                // No phone is passed. The second argument is the typed picture code, as in
                // AddBandCardActivity.
                codeHelper.sendSms(null, etTitle1.getText().toString().trim(), tvRegisterNoteCode);
                break;
            case R.id.tv_confirm:
                // etTitle2 is the SMS code, etTitle3 the new password and etTitle4 the repeat.
                // Checking, the server call and closing all happen in submit.
                SettingPasswordActivity.submit(this, etTitle2, etTitle3, etTitle4);
                break;
        }
    }
}
