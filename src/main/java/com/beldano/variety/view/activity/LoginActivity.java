/*
 * Signs the user in by phone and password. login checks the fields and the agreement box and posts
 * them; on success saveUser stores the token and user fields, the phone and, if remembered, the
 * password are saved for next time, and the screen returns RESULT_OK and closes. saveUser and
 * showPage are static and package-visible and take everything they need as arguments.
 */
package com.beldano.variety.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.base.BaseApplication;
import com.beldano.variety.bean.LoginDto;
import com.beldano.variety.bean.PersonalInfoDto;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.utils.ShareUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Sign-in by phone and password. On success the token and the user's fields are stored (ShareUtil
 * user_token, user_id, user_phone, user_name, user_head) and the screen closes, back to where the
 * user came from.
 */
public class LoginActivity extends BaseActivity {
    TextView mTitleText;
    ImageView mBackImage;
    EditText mAccountNumber;
    EditText mPassword;
    CheckBox mRememberPassword;
    LinearLayout rootLayout;
    CheckBox cb_register_check_box;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        mTitleText.setText("登录");
        // Fills in the last phone and password saved by a successful login; the box starts ticked
        // only when a password was saved.
        mAccountNumber.setText(ShareUtil.getInstance().get("login_phone"));
        String remembered = ShareUtil.getInstance().get("login_password");
        mRememberPassword.setChecked(!TextUtils.isEmpty(remembered));
        mPassword.setText(remembered);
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
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_login_forget_password:
                gotoActivity(ForgetPasswordActivity.class);
                break;
            case R.id.tv_login_register:
                gotoActivity(RegisterActivity.class);
                break;
            case R.id.tv_register_protocol:
                // The slug picks which server page showPage displays.
                showPage(this, "reg_agreement");
                break;
            case R.id.tv_yinsi_protocol:
                showPage(this, "privacy_policy");
                break;
        }
    }

    private void login() {
        final String phone = mAccountNumber.getText().toString().trim();
        final String password = mPassword.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast("请输入密码");
            return;
        }
        // The agreement box must be ticked; this check comes after the field checks, so an empty
        // field is reported first.
        if (!cb_register_check_box.isChecked()) {
            ToastUtil.showToast("请先阅读并同意用户注册协议和隐私政策");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        showLoadDialog();
        DataManager.getInstance().login(new DefaultSingleObserver<HttpResult<LoginDto>>() {
            @Override
            public void onSuccess(HttpResult<LoginDto> result) {
                dissLoadDialog();
                saveUser(result.getData());
                // Saved only after a successful login, so a failed attempt keeps the last good
                // values.
                ShareUtil.getInstance().save("login_phone", phone);
                // An unticked box saves an empty string, which clears any remembered password and
                // leaves the box unticked next time.
                ShareUtil.getInstance().save("login_password", mRememberPassword.isChecked() ? password : "");
                ToastUtil.showToast("登录成功");
                // RESULT_OK tells a caller that started this screen for a result that the user is
                // now signed in.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
            }
        }, map);
    }

    /** Stores the token and the user's fields that the other screens read. */
    static void saveUser(LoginDto login) {
        ShareUtil share = ShareUtil.getInstance();
        // The token is stored even when no user data came with it.
        share.save("user_token", login.access_token);
        // user stays null when either the wrapper or its data is missing, and then only the token
        // is saved.
        PersonalInfoDto user = login.user == null ? null : login.user.data;
        if (user != null) {
            share.save("user_id", user.id);
            share.save("user_phone", user.phone);
            share.save("user_name", user.name);
            share.save("user_head", user.avatar);
            // level and isSetPay are kept in static fields of BaseApplication, not in ShareUtil.
            BaseApplication.level = user.level;
            if (user.wallet != null && user.wallet.data != null) {
                // isSetPay becomes 1 when a pay password is set and 0 when not; without wallet
                // data it keeps its earlier value.
                BaseApplication.isSetPay = user.wallet.data.pay_password ? 1 : 0;
            }
        }
    }

    /** Shows one of the server's pages (agreement, privacy policy) in a dialog. */
    static void showPage(final BaseActivity activity, String slug) {
        DataManager.getInstance().getPage(new DefaultSingleObserver<HttpResult<Map<String, String>>>() {
            @Override
            public void onSuccess(HttpResult<Map<String, String>> result) {
                Map<String, String> page = result.getData();
                // The dialog is built on the given activity, with the content rendered from HTML
                // and a single 确定 button that only closes it.
                new AlertDialog.Builder(activity)
                        .setTitle(page.get("title"))
                        .setMessage(android.text.Html.fromHtml(String.valueOf(page.get("content"))))
                        .setPositiveButton("确定", null)
                        .show();
            }

            @Override
            public void onError(Throwable e) {
                // On failure no dialog appears; the error text is toasted.
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
            }
        }, slug);
    }
}
