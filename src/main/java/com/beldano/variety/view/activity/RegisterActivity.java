/*
 * Registers a new account and signs it in. CodeHelper shows a picture code in mRegisterIcon and
 * sends the SMS code once it has the phone and the picture code. register() then checks the form
 * step by step, builds the request map and calls DataManager.register. On success
 * LoginActivity.saveUser stores the returned LoginDto and the screen closes. The two protocol
 * links open their pages through LoginActivity.showPage.
 */
package com.beldano.variety.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.bean.LoginDto;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Registration: phone, picture code, SMS code, password and an optional invite code. The new
 * account is signed in at once (its token stored as a login stores it).
 */
public class RegisterActivity extends BaseActivity {
    TextView mTitleText;
    EditText mRegisterPhone;
    EditText mRegisterIconCode;
    EditText mRegisterNoteCode;
    TextView sendCode;
    EditText mRegisterPassword;
    EditText et_tv_yqm;
    ImageView mRegisterIcon;
    CheckBox cb_register_check_box;
    /**
     * A final field created with the activity, so refreshing the image and sending the SMS always
     * go through the same CodeHelper instance.
     */
    final CodeHelper codeHelper = new CodeHelper();

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        mTitleText.setText("注册");
        // Loads a first picture code as soon as the view is set up; tapping the image asks for
        // another.
        codeHelper.refreshImageCode(mRegisterIcon);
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
                codeHelper.refreshImageCode(mRegisterIcon);
                break;
            case R.id.tv_register_note_code:
                // Passes the phone and the typed picture code, plus sendCode, the text that was
                // tapped, to CodeHelper.sendSms.
                codeHelper.sendSms(mRegisterPhone.getText().toString().trim(),
                        mRegisterIconCode.getText().toString().trim(), sendCode);
                break;
            case R.id.tv_register_protocol:
                LoginActivity.showPage(this, "reg_agreement");
                break;
            case R.id.tv_yinsi_protocol:
                LoginActivity.showPage(this, "privacy_policy");
                break;
            case R.id.tv_register:
                register();
                break;
        }
    }

    private void register() {
        String phone = mRegisterPhone.getText().toString().trim();
        String code = mRegisterNoteCode.getText().toString().trim();
        // The password is not trimmed, unlike the other fields, so spaces count toward its length
        // and are sent as typed.
        String password = mRegisterPassword.getText().toString();
        // The phone must be 1 followed by 10 digits, 11 in all. For example, 12345678901 passes
        // and 1234567890 (10 digits) fails.
        if (!phone.matches("1\\d{10}")) {
            ToastUtil.showToast("请输入正确的手机号");
            return;
        }
        // The checks run in this order and stop at the first failure, each showing its own toast.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast("请输入短信验证码");
            return;
        }
        // Only the length is checked: any six characters pass.
        if (password.length() < 6) {
            ToastUtil.showToast("密码至少6位");
            return;
        }
        // The agreement box is checked last. The picture code is not checked in this method; it is
        // used only when sending the SMS.
        if (!cb_register_check_box.isChecked()) {
            ToastUtil.showToast("请先阅读并同意用户注册协议和隐私政策");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("password", password);
        String invite = et_tv_yqm.getText().toString().trim();
        // An empty invite code is left out of the map rather than sent as an empty value.
        if (!TextUtils.isEmpty(invite)) {
            map.put("invite_code", invite);
        }
        showLoadDialog();
        DataManager.getInstance().register(new DefaultSingleObserver<HttpResult<LoginDto>>() {
            @Override
            public void onSuccess(HttpResult<LoginDto> result) {
                dissLoadDialog();
                // Stores the new account as a login would, so the user is already signed in when
                // this screen closes.
                LoginActivity.saveUser(result.getData());
                ToastUtil.showToast("注册成功");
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
