/*
 * Screen that sets the pay password. It shows the stored phone and a picture code. The SMS button
 * sends the typed picture code through the shared helper. Confirm runs the static submit, which
 * checks the SMS code and the two password entries, calls the server, and on success sets
 * BaseApplication.isSetPay and closes the screen. ForgetPayPasswordActivity uses the same layout
 * and the same submit.
 */
package com.beldano.variety.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.base.BaseApplication;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.utils.ShareUtil;
import com.beldano.variety.view.activity.CodeHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets the pay password (6 digits, typed twice) with an SMS code sent to the user's phone; the
 * payment screens open it while BaseApplication.isSetPay is not 1.
 */
public class SettingPasswordActivity extends BaseActivity {
    TextView tvTitleText;
    EditText etTitle1;
    EditText etTitle2;
    EditText etTitle3;
    EditText etTitle4;
    ImageView ivRegisterIconCode;
    TextView tvRegisterNoteCode;
    ImageView ivTitleBack;
    TextView tvTitleRight;
    RelativeLayout layoutTop;
    TextView tvTitle1;
    View line1;
    RelativeLayout rlBg1;
    TextView tvTitle2;
    View line2;
    RelativeLayout rlBg2;
    TextView tvTitle0;
    EditText etTitle0;
    RelativeLayout rlBg3;
    TextView tvTitle3;
    TextView tvTitle4;
    TextView tvConfirm;
    TextView tv_forget;
    RelativeLayout titleLayout;
    /**
     * One helper for this screen, used for both the picture code and the SMS code.
     */
    final CodeHelper codeHelper = new CodeHelper();

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_password;
    }

    @Override
    public void initView() {
        tvTitleText.setText("设置支付密码");
        // The phone comes from the stored user_phone. It is "" when none was saved.
        etTitle0.setText(ShareUtil.getInstance().get("user_phone"));
        codeHelper.refreshImageCode(ivRegisterIconCode);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // The "forgot" link opens the reset screen, which shares this layout.
        tv_forget.setOnClickListener(v -> gotoActivity(ForgetPayPasswordActivity.class, true));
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
                // etTitle1 holds the typed picture code, and no phone is passed, as in
                // ForgetPayPasswordActivity.
                codeHelper.sendSms(null, etTitle1.getText().toString().trim(), tvRegisterNoteCode);
                break;
            case R.id.tv_confirm:
                submit(this, etTitle2, etTitle3, etTitle4);
                break;
        }
    }

    /** Sends code and the twice-typed 6-digit password; on success the pay password counts as set. */
    static void submit(final BaseActivity activity, EditText code, EditText password, EditText again) {
        String sms = code.getText().toString().trim();
        // The password is not trimmed, so a space typed before or after it makes the six-digit
        // check fail.
        String pw = password.getText().toString();
        if (TextUtils.isEmpty(sms)) {
            ToastUtil.showToast("请输入短信验证码");
            return;
        }
        // matches() must cover the whole string: "123456" passes, while "12345" and "12345a" fail.
        if (!pw.matches("\\d{6}")) {
            ToastUtil.showToast("支付密码为6位数字");
            return;
        }
        // The repeat is compared untrimmed as well, so it must match exactly, character for
        // character.
        if (!pw.equals(again.getText().toString())) {
            ToastUtil.showToast("两次输入的密码不一致");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("code", sms);
        map.put("pay_password", pw);
        // Shown only after every check has passed, so an early return never leaves the dialog
        // open. Both callbacks close it.
        activity.showLoadDialog();
        DataManager.getInstance().setPayPassword(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                activity.dissLoadDialog();
                // Marks the pay password as set for this run of the app, so the payment screens
                // stop sending the user here.
                BaseApplication.isSetPay = 1;
                ToastUtil.showToast("支付密码设置成功");
                activity.finish();
            }

            @Override
            public void onError(Throwable e) {
                activity.dissLoadDialog();
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
            }
        }, map);
    }
}
