/*
 * Resets the password in two steps: the SMS button goes through CodeHelper, which checks the phone
 * and the picture code before the server sends a code, and the confirm button sends phone, SMS
 * code and new password to the server. On success the screen closes and the user signs in again.
 */
package com.beldano.variety.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Resets the login password: phone, picture code, SMS code and the new password.
 */
public class ForgetPasswordActivity extends BaseActivity {
    TextView mTitleText;
    EditText mForgetAccountNumber;
    EditText mForgetIconCode;
    EditText mForgetNoteCode;
    TextView mForgetNoteTextCode;
    EditText mForgetPassword;
    ImageView mForgetIcon;
    /**
     * Holds the picture code drawn into mForgetIcon, so sendSms can compare the typed code with
     * it.
     */
    final CodeHelper codeHelper = new CodeHelper();

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initView() {
        mTitleText.setText("忘记密码");
        // Drawn at start so a picture code exists before the SMS button is tapped.
        codeHelper.refreshImageCode(mForgetIcon);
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
            case R.id.iv_forget_icon_code:
                // A tap on the picture draws a new code, replacing the one sendSms checks against.
                codeHelper.refreshImageCode(mForgetIcon);
                break;
            case R.id.tv_forget_note_code:
                // The phone is never null here, so CodeHelper checks its format and sends it with
                // the request.
                codeHelper.sendSms(mForgetAccountNumber.getText().toString().trim(),
                        mForgetIconCode.getText().toString().trim(), mForgetNoteTextCode);
                break;
            case R.id.tv_confirm:
                reset();
                break;
        }
    }

    private void reset() {
        String phone = mForgetAccountNumber.getText().toString().trim();
        String code = mForgetNoteCode.getText().toString().trim();
        // Not trimmed, so spaces count towards the six characters.
        String password = mForgetPassword.getText().toString();
        // The picture code is not checked again here; only the SMS code goes to the server.
        if (!phone.matches("1\\d{10}")) {
            ToastUtil.showToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast("请输入短信验证码");
            return;
        }
        if (password.length() < 6) {
            ToastUtil.showToast("密码至少6位");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("password", password);
        showLoadDialog();
        DataManager.getInstance().resetPassword(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                dissLoadDialog();
                ToastUtil.showToast("密码已修改，请重新登录");
                finish();
            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
            }
        }, map);
    }
}
