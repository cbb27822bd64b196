/*
 * Shows the user's withdrawable balance and lets them link a WeChat account and request a
 * withdrawal to it. initView registers a receiver for the WeChat authorization code, and initData
 * fetches the balance into the money field and the linked nickname into tv_bind. Tapping the
 * WeChat row starts a SendAuth request, and the code that comes back through the receiver is
 * handed to loginWeChat, which binds the account and shows its nickname. The confirm button checks
 * the nickname label and the typed amount against money, asks for a payment password, and withdraw
 * then submits the request and closes the host activity. The receiver registered in initView is
 * unregistered in onDestroyView, so the two must stay paired.
 */
package com.beldano.variety.view.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseFragment;
import com.beldano.variety.bean.BankCardDto;
import com.beldano.variety.bean.IncomeDto;
import com.beldano.variety.bean.PersonalInfoDto;
import com.beldano.variety.bean.UserInfoBean;
import com.beldano.variety.bean.WxRegister;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.utils.InstallWeChatOrAliPay;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.view.activity.TxActivity;
import com.beldano.variety.view.widgets.autoview.ClearEditText;
import com.beldano.variety.view.widgets.autoview.ObservableScrollView;
import com.beldano.variety.view.widgets.dialog.InputPasswordDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class WithdrawalWxFragment extends BaseFragment {


    @BindView(R.id.tv_bind)
    TextView tv_bind;
    @BindView(R.id.total_balance_tv)
    TextView total_balance_tv;
    @BindView(R.id.full_cash_withdrawal_tv)
    TextView fullCashWithdrawalTv;
    @BindView(R.id.et_login_phone)
    ClearEditText etLoginPhone;
    @BindView(R.id.sure_btn)
    Button sureBtn;
    @BindView(R.id.rl_me_scroll_view)
    ObservableScrollView rlMeScrollView;
    @BindView(R.id.ll_tx)
    LinearLayout llTx;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    private BankCardDto bankCardDto;
    private boolean isSelAddress;
    private String openid;
    private boolean bind;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_wx_withraw;
    }


    @Override
    public void initListener() {
        // Allows digits and a single decimal point so amounts such as 12.5 can be typed; the text
        // is still parsed and range-checked in onViewClicked.
        etLoginPhone.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);


        llTx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(TxActivity.class);

            }
        });


        llWx.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A non-empty openid, filled in by getUserInfo, means an account is already
                // linked, so no new authorization is started.
                if (TextUtil.isNotEmpty(openid)) {
                    bind = true;
                    ToastUtil.showToast("你已绑定!");
                    return;
                }
                //判断是否安装了微信客户端
                if (!InstallWeChatOrAliPay.getInstance().isWeixinAvilible(getActivity())) {
                    ToastUtil.showToast("您还未安装微信客户端");
                } else {
                    // sendReq only launches WeChat; this fragment picks up the resulting
                    // authorization code later through MyBroadcastReceiver and loginWeChat.
                    final IWXAPI iwxapi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
                    iwxapi.registerApp("YOUR_WECHAT_APP_ID");
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "junan_webchat";//用于保持请求和回调的状态，授权请求后原样带回
                    iwxapi.sendReq(req);
                }

            }
        });


    }

    /**
     * Sends the authorization code with bind "1", include "user" and openid_type "wx_app" to link
     * the WeChat account to the current user, then shows the linked nickname taken from the nested
     * user payload.
     */
    private void loginWeChat(String code) {
        WxRegister register = new WxRegister();
        register.setCode(code);
        register.bind = "1";
        register.include = "user";
        register.openid_type = "wx_app";

        DataManager.getInstance().wxLogin(new DefaultSingleObserver<UserInfoBean>() {
            @Override

            public void onSuccess(UserInfoBean data) {
                super.onSuccess(data);
                // Every level of the nested response is null-checked, so a partial payload leaves
                // tv_bind unchanged instead of throwing.
                if (data != null && data.data != null && data.data.user != null && data.data.user.data != null && data.data.user.data.ext != null && data.data.user.data.ext.wx_app != null) {
                    tv_bind.setText(data.data.user.data.ext.wx_app.nickname);
                }
                //  账号已绑定微信 账号名。    用于判断  账号有没有绑定微信
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Shows the error only when the shared ApiException state reports a failure;
                // withdraw reads the same state to treat some error callbacks as success.
                if (!ApiException.getInstance().isSuccess()) {
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                }
            }
        }, register);
    }

    private void loadData() {

    }

    private double money;

    @Override
    public void initView() {
        // Pairs with the unregisterReceiver call in onDestroyView.
        initBroadcast();
    }

    /**
     * getBalance overwrites this field when its request completes, so a value set here only holds
     * until then.
     */
    public void setMoney(double money) {
        this.money = money;
    }


    private IntentFilter mIntentFilter = null;
    private MyBroadcastReceiver mMyBroadcastRecvier = null;

    private void initBroadcast() {

        mIntentFilter = new IntentFilter("wx_login_broadcast");
        mMyBroadcastRecvier = new MyBroadcastReceiver();
        // From Android 13 a receiver registered at runtime must state whether it is exported;
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(mMyBroadcastRecvier, mIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(mMyBroadcastRecvier, mIntentFilter);
        }
    }


    /**
     * Turns each "wx_login_broadcast" intent into a bind request using its "code" extra.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // A missing extra yields null, which is still passed on to loginWeChat.
                String code = intent.getStringExtra("code");
                loginWeChat(code);
            }
        }
    }

    @Override
    public void initData() {
        getBalance();
        getUserInfo();
    }

    private void getUserInfo() {
        DataManager.getInstance().getUserInfo(new DefaultSingleObserver<PersonalInfoDto>() {
            @Override
            public void onSuccess(PersonalInfoDto data) {
                // openid drives the already-linked check in the WeChat row's click handler.
                openid = data.openid;
                if (data != null && data.ext != null && data.ext.wx_app != null) {
                    tv_bind.setText(data.ext.wx_app.nickname);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.toast(ApiException.getHttpExceptionMessage(e));
            }
        });
    }

    private void getBalance() {
        DataManager.getInstance().getStorelog(new DefaultSingleObserver<HttpResult<IncomeDto>>() {
            @Override
            public void onSuccess(HttpResult<IncomeDto> result) {
                if (result.getData() != null) {
                    // money is the upper limit checked in onViewClicked; for a balance of 12.5 the
                    // label reads the prefix, then 12.5, then the currency suffix.
                    money = Double.valueOf(result.getData().money);
                    total_balance_tv.setText(String.format("%s%s%s", "当前可提现余额", money, "元"));


                }

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.toast(ApiException.getHttpExceptionMessage(e));
            }
        });
    }


    @OnClick({R.id.full_cash_withdrawal_tv, R.id.sure_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.full_cash_withdrawal_tv:
                // Fills in the full balance as Java prints a double, so 100 becomes "100.0" while
                // 12.5 stays "12.5".
                etLoginPhone.setText(money + "");
                break;
            case R.id.sure_btn:
                // The nickname label serves as the binding check: an empty label blocks the
                // withdrawal before any amount is read.
                if (TextUtil.isEmpty(tv_bind.getText().toString().trim())) {
                    ToastUtil.showToast("请添绑定微信");
                    return;
                }
                // This local shadows the balance field; below, money is the typed text and
                // this.money is the balance.
                String money = etLoginPhone.getText().toString().trim();

                // Only the literal "0" is caught here; inputs like "0.0" pass this check and are
                // rejected by the numeric comparison below.
                if (TextUtil.isEmpty(money) || money.equals("0")) {
                    ToastUtil.showToast("提现金额");
                    return;
                }
                try {
                    final double trimMonet = Double.parseDouble(money);
                    // Rejects a zero balance, a non-positive amount or an amount above the
                    // balance: with a balance of 12.5, "20" is refused and "12.5" proceeds.
                    if (this.money <= 0 || trimMonet <= 0 || trimMonet > this.money) {
                        ToastUtil.showToast("提现金额不足");
                        return;
                    }
                    // The withdrawal is sent only after the dialog returns a password; trimMonet
                    // is final so the callback can capture it.
                    new InputPasswordDialog(getActivity(), new InputPasswordDialog.InputPasswordListener() {
                        @Override
                        public void callbackPassword(String inputPasswordStr) {
                            withdraw(trimMonet, inputPasswordStr);
                        }
                    }).show();
                } catch (NumberFormatException e) {
                    // Text that is not a number, such as ".", ends up here and only shows a
                    // failure toast.
                    e.printStackTrace();
                    ToastUtil.showToast("失败");
                }

                break;
        }
    }

    /**
     * Posts the amount, "weixin" account type, "wx_app" openid type and the payment password as
     * one map.
     */
    private void withdraw(final double trimMonet, String inputPasswordStr) {
        Map<String, Object> params = new HashMap<>();
        params.put("money", trimMonet);
        params.put("account_type", "weixin");
        params.put("openid_type", "wx_app");
        params.put("pay_password", inputPasswordStr);
        DataManager.getInstance().withdraw(new DefaultSingleObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                refresh(trimMonet);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error callback while the shared ApiException reports success is handled like
                // onSuccess: the request counts as submitted and the screen closes.
                if (ApiException.getInstance().isSuccess()) {
                    refresh(trimMonet);
                } else {
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                }

            }
        }, params);
    }

    /**
     * Ends the flow by closing the host activity, so the user leaves this screen after each
     * accepted request.
     */
    private void refresh(double amount) {
        ToastUtil.showToast("提现申请已提交");
        getActivity().finish();

    }


    /**
     * Lower-cases only ASCII A to Z by adding 32 to the char code, e.g. 'A' (65) becomes 'a' (97);
     * all other characters, including non-ASCII letters, are copied unchanged, and null returns
     * null.
     */
    public static String toLowerCase(String s) {
        if (s == null) {
            return null;
        }
        char[] cs = new char[s.length()];
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) >= 'A' && s.charAt(i) <= 'Z') {
                cs[i] = (char) (s.charAt(i) + 32);
            } else {
                cs[i] = s.charAt(i);
            }
        }
        return new String(cs);
    }

    @Override
    public void onDestroyView() {
        // Unregisters the receiver registered in initView; Android throws IllegalArgumentException
        // when unregistering a receiver that was never registered.
        getActivity().unregisterReceiver(mMyBroadcastRecvier);
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
