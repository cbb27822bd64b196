/*
 * Password login screen. onCreate binds the views and registers the activity as the click
 * listener, and onClick switches on the view id. On the login button it checks the phone and
 * password, sends a login request on IO schedulers, and on success stores the returned data in the
 * User singleton before opening MainActivityDC. When a check fails, the field's hint text is shown
 * as a toast and no request is sent.
 */
package cn.qualerel.app.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.qualerel.app.api.ApiFactory;
import cn.qualerel.app.api.request.LoginRequest;
import cn.qualerel.app.api.response.ApiResponse;
import cn.qualerel.app.api.response.LoginResponse;
import cn.qualerel.app.common.utils.Utils;
import cn.qualerel.app.net.SchedulersCompat;
import cn.qualerel.app.sp.UserCache;
import cn.qualerel.app.ui.base.BaseActivity;
import cn.qualerel.app.ui.presenter.LoadingViewObserver;
import cn.qualerel.app.ui.widget.ETextWithDelete;

import com.app.smgdiancan.R;
import com.zalrelia.baselibrary.User;
import com.zalrelia.baselibrary.utils.T;
import com.zalrelia.baselibrary.utils.ViewUtils;

/**
 * 密码登录
 *
 */
public class PwdLoginActivity extends BaseActivity implements View.OnClickListener {

    ImageView closeImage;
    TextView title;
    RelativeLayout titleLayout;
    TextView loginHint;
    TextView loginButton;
    ETextWithDelete phone;
    View view;
    ETextWithDelete pwd;
    View view2;
    Button login;
    TextView codeLogin;
    TextView forgetButton;
    private UserCache userCache;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwdlogin);
        userCache = new UserCache(this);
        closeImage = (ImageView) findViewById(R.id.closeImage);
        title = (TextView) findViewById(R.id.title);
        titleLayout = (RelativeLayout) findViewById(R.id.titleLayout);
        loginHint = (TextView) findViewById(R.id.loginHint);
        loginButton = (TextView) findViewById(R.id.loginButton);
        phone = (ETextWithDelete) findViewById(R.id.phone);
        view = findViewById(R.id.view);
        pwd = (ETextWithDelete) findViewById(R.id.pwd);
        view2 = findViewById(R.id.view2);
        login = (Button) findViewById(R.id.login);
        codeLogin = (TextView) findViewById(R.id.codeLogin);
        forgetButton = (TextView) findViewById(R.id.forgetButton);
        // One listener serves every clickable view, so a new clickable view also needs a case in
        // onClick.
        closeImage.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        login.setOnClickListener(this);

        forgetButton.setOnClickListener(this);
        codeLogin.setOnClickListener(this);
        //设置控件到statusbar距离
        ViewUtils.paddingToStatusBar(closeImage);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.codeLogin:
                break;
            case R.id.closeImage:
                finish();
                break;
            case R.id.loginButton:

                break;
            case R.id.login:
                // The trimmed phone must be non-empty and pass Utils.isPhoneNum. For example,
                // input of only spaces trims to an empty string, so the phone hint is shown and
                // the method returns.
                if (phone.getText().toString().trim().isEmpty() || !Utils.isPhoneNum(phone.getText().toString().trim())) {
                    T.showShort(phone.getHint().toString().trim());
                    return;
                }
                // The password is checked only after the phone passes, so each tap shows at most
                // one toast.
                if (pwd.getText().toString().trim().isEmpty() || !Utils.isPasswordValid(pwd.getText().toString().trim())) {
                    T.showShort(pwd.getHint().toString().trim());
                    return;
                }
                // Both values are trimmed again here, so leading or trailing spaces never reach
                // the request.
                LoginRequest loginRequest = new LoginRequest();
                loginRequest.setPhone(phone.getText().toString().trim());
                loginRequest.setPassword(pwd.getText().toString().trim());
                loginRequest.setInclude("user,user.wallet");
                // compose applies the scheduler transformer before subscribing. The
                // LoadingViewObserver is built with this activity and receives the response
                // through onNextInActive.
                ApiFactory.getApiService()
                        .login(loginRequest)
                        .compose(SchedulersCompat.applyIoSchedulers())
                        .safeSubscribe(new LoadingViewObserver<ApiResponse<LoginResponse>>(this) {
                            @Override
                            protected void onNextInActive(ApiResponse<LoginResponse> mLoginResponseApiResponse) {
                                Log.e("TAG","=============onNextInActive=============");
                                // The token is stored with the "Bearer " scheme prefix already
                                // attached, so "abc" becomes "Bearer abc". Code that reads it must
                                // not add the prefix again.
                                mLoginResponseApiResponse.getData().setAccess_token("Bearer "+mLoginResponseApiResponse.getData().getAccess_token());
                                // The user data is saved before navigating, so MainActivityDC and
                                // later screens can read it from User.get().
                                User.get().setIndexUserInfoEntity(mLoginResponseApiResponse.getData());
                                skipActivity(MainActivityDC.class);
                            }
                        });
                break;
            case R.id.forgetButton:
                Bundle bundle = new Bundle();
                bundle.putString("TITLE", "忘记密码");
                break;
        }
    }
}
