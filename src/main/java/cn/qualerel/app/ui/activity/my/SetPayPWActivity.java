/*
 * Screen that sets the user's payment password. It shows the logged-in user's phone, requests an
 * SMS code for it with type "5", and then submits that code together with the entered password.
 * Both buttons check the phone number first, and the submit button also checks the code and
 * password, each showing the failing field's hint as a toast. On success the cached login data is
 * marked as having a pay password and written back to the user store, and the screen closes.
 */
package cn.qualerel.app.ui.activity.my;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qualerel.app.api.ApiFactory;
import cn.qualerel.app.api.request.PayPwdRequest;
import cn.qualerel.app.api.request.SmsRequest;
import cn.qualerel.app.api.response.ApiResponse;
import cn.qualerel.app.common.InputFilterHelper;
import cn.qualerel.app.common.utils.Utils;
import cn.qualerel.app.common.utils.handler.NumberFilterHandler;
import cn.qualerel.app.net.SchedulersCompat;
import cn.qualerel.app.ui.base.AppBarActivity2;
import cn.qualerel.app.ui.presenter.LoadingViewObserver;
import cn.qualerel.app.ui.widget.CountDownButton;
import cn.qualerel.app.ui.widget.ETextWithDelete;

import com.app.smgdiancan.R;
import com.zalrelia.baselibrary.User;
import com.zalrelia.baselibrary.utils.T;
import com.gyf.immersionbar.ImmersionBar;

public class SetPayPWActivity extends AppBarActivity2 {

    TextView phone;
    View view;
    EditText code;
    CountDownButton getCode;
    LinearLayout codeLayout;
    View view1;
    /**
     * The password field; in onCreate its input filters are replaced by those built below.
     */
    ETextWithDelete pwd;
    View view2;
    Button registerButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setpaypw);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.color_fa4632)
                .init();
        phone = (TextView) findViewById(R.id.phone);
        view = findViewById(R.id.view);
        code = (EditText) findViewById(R.id.code);
        getCode = (CountDownButton) findViewById(R.id.getCode);
        codeLayout = (LinearLayout) findViewById(R.id.codeLayout);
        view1 = findViewById(R.id.view1);
        pwd = (ETextWithDelete) findViewById(R.id.pwd);
        view2 = findViewById(R.id.view2);
        registerButton = (Button) findViewById(R.id.registerButton);
        setTitle("设置支付密码");
        // InputFilterHelper builds filters from a NumberFilterHandler and an input length limit of
        // 6. setFilters replaces any filters the layout set on pwd.
        InputFilter[] filters = InputFilterHelper.build(new InputFilterHelper.Builder()
                .addHandler(new NumberFilterHandler())
                .setInputTextLimitLength(6)
        ).genFilters();
        pwd.setFilters(filters);
        // The phone number comes from the cached login data, and it is the value both click
        // handlers validate and the SMS request uses.
        phone.setText(User.get().getLoginDto().getUser().getData().getPhone());
        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or invalid phone stops the request, and the field's hint text serves as
                // the error message.
                if (phone.getText().toString().trim().isEmpty()||!Utils.isPhoneNum(phone.getText().toString().trim())){
                    T.showShort(phone.getHint().toString().trim());
                    return;
                }

                // The request carries the trimmed phone and the fixed type "5".
                SmsRequest smsRequest=new SmsRequest();
                smsRequest.setPhone(phone.getText().toString().trim());
                smsRequest.setType("5");
                ApiFactory.getApiService().sms(User.get().getLoginDto().getAccess_token(),smsRequest)
                        .compose(SchedulersCompat.applyIoSchedulers())
                        .safeSubscribe(new LoadingViewObserver<ApiResponse>(SetPayPWActivity.this) {
                            @Override
                            protected void onNextInActive(ApiResponse response) {
                                T.showShort("验证码发送成功");
                                // The countdown starts only in the success callback, after the
                                // server accepted the SMS request.
                                getCode.startTimer();
                            }
                        });

            }
        });
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same phone check runs again here, so submitting never skips it even when no
                // code was requested.
                if (phone.getText().toString().trim().isEmpty()||!Utils.isPhoneNum(phone.getText().toString().trim())){
                    T.showShort(phone.getHint().toString().trim());
                    return;
                }
                if (code.getText().toString().trim().isEmpty()){
                    T.showShort(code.getHint().toString().trim());
                    return;
                }
                // The password must pass Utils.isPasswordValid on its trimmed text in addition to
                // being non-blank.
                if (pwd.getText().toString().trim().isEmpty()||!Utils.isPasswordValid(pwd.getText().toString().trim())) {
                    T.showShort(pwd.getHint().toString().trim());
                    return;
                }
                // The code and password are sent as typed, without trimming; the phone number is
                // not part of this request.
                PayPwdRequest payPwdRequest=new PayPwdRequest();
                payPwdRequest.setCode(code.getText().toString());
                payPwdRequest.setPay_password(pwd.getText().toString());
                ApiFactory.getApiService().payPassword(User.get().getLoginDto().getAccess_token(),payPwdRequest)
                        .compose(SchedulersCompat.applyApiSchedulers())
                        .safeSubscribe(new LoadingViewObserver<ApiResponse>(SetPayPWActivity.this) {
                            @Override
                            protected void onNextInActive(ApiResponse response) {
                                T.showShort("支付密码设置成功");
                                // Sets the pay-password flag on the in-memory wallet, and the next
                                // line hands the same login object back to User so later reads of
                                // the cached data see the flag without a refetch.
                                User.get().getLoginDto().getUser().getData().getWallet().getData().setPay_password(true);
                                User.get().setIndexUserInfoEntity(User.get().getLoginDto());
                                // The screen closes only on success, so after a failed request the
                                // entered values stay for another try.
                                finish();
                            }
                        });
            }
        });
    }
}
