/*
 * Shows a hotel order confirmation page filled entirely from Intent extras, then lets the user pay
 * for that order from a wallet balance or through the "wechat" or "alipay" platforms. initData
 * fills the views and copies the "total_price" extra into Pay_total, and initListener fetches the
 * wallet balance into GdBalance. Tapping tv_pay wraps orderNo into ruslts and opens a bottom popup
 * whose rows record the chosen method in state. The popup's confirm button sends control to one of
 * three submit methods, each of which posts the order numbers from ruslts as "order_no[i]" keys.
 * Wallet payments, and "alipay" payments reported as successful, open PaySuccessActivity and
 * finish this screen.
 */
package com.beldano.variety.jiudian;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.base.BaseApplication;
import com.beldano.variety.bean.BalanceDto;
import com.beldano.variety.bean.CheckOutOrderResult;
import com.beldano.variety.bean.WEIXINREQ;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.common.utils.PayUtils;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.jiudian.entitys.RatePlanInfoEntity;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.view.SettingPasswordActivity;
import com.beldano.variety.view.activity.PaySuccessActivity;
import com.beldano.variety.view.fragments.PayResultListener;
import com.beldano.variety.view.widgets.InputPwdDialog;
import com.beldano.variety.view.widgets.MCheckBox;
import com.beldano.variety.view.widgets.PhotoPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JiuDianConfirmOrderActivity extends BaseActivity {
    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.dingdan_no_tv)
    TextView dingdan_no_tv;
    @BindView(R.id.xiadan_time_tv)
    TextView xiadan_time_tv;
    @BindView(R.id.jiudian_img)
    ImageView jiudian_img;
    @BindView(R.id.jiudian_name_tv)
    TextView jiudian_name_tv;
    @BindView(R.id.jiudian_type_tv)
    TextView jiudian_type_tv;
    @BindView(R.id.jiudan_price_tv)
    TextView jiudan_price_tv;
    @BindView(R.id.fangjian_num_tv)
    TextView fangjian_num_tv;
    @BindView(R.id.ruzhushijian_tv)
    TextView ruzhushijian_tv;
    @BindView(R.id.lidianshijian_tv)
    TextView lidianshijian_tv;
    @BindView(R.id.gongjiwan_tv)
    TextView gongjiwan_tv;
    @BindView(R.id.yuding_num_tv)
    TextView yuding_num_tv;

    @BindView(R.id.lianxiren_tv)
    TextView lianxiren_tv;
    @BindView(R.id.lianxi_dianhua_tv)
    TextView lianxi_dianhua_tv;
    @BindView(R.id.ruzhuren_tv)
    TextView ruzhuren_tv;
    @BindView(R.id.ruzhuren_tag_tv)
    TextView ruzhuren_tag_tv;
    @BindView(R.id.taidou_leixing_tv) // 发票抬头信息
    TextView taidou_leixing_tv; // 个人还是企业
    @BindView(R.id.fapiaojine_tv) // 发票金额
    TextView fapiaojine_tv;
    @BindView(R.id.shoujianren_et) // 收件人
    EditText shoujianren_et;
    @BindView(R.id.shouji_phone_tv) // 收件人手机号
    EditText shouji_phone_tv;
    @BindView(R.id.fapiao_diqu_tv) // 所在地区
    TextView fapiao_diqu_tv;
    @BindView(R.id.youbian_et) // 邮编
    EditText youbian_et;
    @BindView(R.id.fapiao_address_tv) // 发票地址
    EditText fapiao_address_tv;
    @BindView(R.id.price_tv)
    TextView total_price_tv;
    @BindView(R.id.fapiao_info_ll)
    LinearLayout fapiao_info_ll;
    @BindView(R.id.fapiao_info_tag_tv)
    TextView fapiao_info_tag_tv;
    @BindView(R.id.fapiao_taitou_et)
    EditText fapiao_taitou_et; // 发票抬头输入
    @BindView(R.id.shibiehao_tv)
    EditText shibiehao_tv; // 发票纳税人识别号
    @BindView(R.id.fapiao_leixing_tv)
    TextView fapiao_leixing_tv; // 发票种类
    private TextView tv_title;
    /**
     * Popup built once around view; later openings reuse it, and every dismiss in the popup goes
     * through this field.
     */
    private PhotoPopupWindow mWindowAddPhoto;
    /**
     * Inflated popup content; null until the first showPopPayWindows call, which uses the null
     * check to decide whether to build the popup.
     */
    private View view;
    /**
     * Wallet balance from getBalance; stays 0.0 until that request succeeds and keeps its old
     * value if it fails.
     */
    private double GdBalance;
    private MCheckBox mcbBalance;
    private MCheckBox mcbZfb;
    private MCheckBox mcbWx;
    private Button btSure;
    private ImageView iv_close;
    private LinearLayout llBalance;
    private LinearLayout llZfb;
    private LinearLayout llWx;
    /**
     * Replaced in initData by the "orderNo" extra, so the initial value is never sent.
     */
    private String orderNo = "010101010101010101";
    /**
     * The amount the balance is checked against before a wallet payment: the order total handed
     * over in "total_price". It is not sent with the request.
     */
    private String Pay_total = "1000";
    /**
     * Orders to pay; checkOutOrder rebuilds it with exactly one entry before each popup opening.
     */
    private List<CheckOutOrderResult> ruslts = new ArrayList<>();
    /**
     * Selected payment method: -1 none, 0 wallet balance, 1 "wechat", 2 "alipay". It keeps its
     * value between popup openings.
     */
    private int state = -1;

    @Override
    public int getLayoutId() {
        return R.layout.jiudian_activity_hotel_confirm_order;
    }

    @Override
    public void initView() {

        mTitleText.setText("确认订单");
    }

    /**
     * Runs only when the "is_invoice" extra exists; without it the invoice views keep their layout
     * defaults.
     */
    private void setFaPiaoData() {
        if (getIntent().hasExtra("is_invoice")) {
            int is_invoice = getIntent().getIntExtra("is_invoice", 0);
            // 1 shows the filled invoice block and hides the tag; any other value does the
            // reverse.
            if (is_invoice == 1) {
                fapiao_info_ll.setVisibility(View.VISIBLE);
                fapiao_info_tag_tv.setVisibility(View.GONE);
                int fapiao_geren_qiye = getIntent().getIntExtra("invoice[type]", 0);
                // Title type 0 reads as personal and every other value as company, so 0 becomes
                // "个人" and 1 becomes "企业".
                taidou_leixing_tv.setText(fapiao_geren_qiye == 0 ? "个人" : "企业");
                String fapiao_taitou = getIntent().getStringExtra("invoice[look_up]");

                fapiao_taitou_et.setText(fapiao_taitou);


                String invoice_name = getIntent().getStringExtra("invoice[identification]");

                shibiehao_tv.setText(invoice_name);

                String invoice_price = getIntent().getStringExtra("invoice[price]");
                fapiaojine_tv.setText("¥" + invoice_price);

                String invoice_typeStr = getIntent().getStringExtra("invoice[invoice_typeStr]");
                fapiao_leixing_tv.setText(invoice_typeStr);

                String fapiao_name = getIntent().getStringExtra("invoice[name]");
                shoujianren_et.setText(fapiao_name);

                String invoice_mobile = getIntent().getStringExtra("invoice[mobile]");
                shouji_phone_tv.setText(invoice_mobile);

                // This key holds the ready-made area text, so it is shown as it is rather than
                // turned into an id.
                String invoice_area_id = getIntent().getStringExtra("invoice[area_id]Str");
                fapiao_diqu_tv.setText(invoice_area_id);

                String fapiao_address = getIntent().getStringExtra("invoice[address]");
                fapiao_address_tv.setText(fapiao_address);

                String invoice_zip_code = getIntent().getStringExtra("invoice[zip_code]");
                youbian_et.setText(invoice_zip_code);

            } else {
                fapiao_info_ll.setVisibility(View.GONE);
                fapiao_info_tag_tv.setVisibility(View.VISIBLE);
            }
        }

    }

    private String hotelId;
    private String hotelName;
    private String hotelStarName;
    private String ratePlanId;
    private String checkin;
    private String checkout;
    private String ruzhuNum;
    private String RatePlanInfoImg;
    private RatePlanInfoEntity.RatePlanInfo mRatePlanInfo;
    private String RatePrice;

    @Override
    public void initData() {
        // Invoice views are filled first, and the order and hotel details follow from the same
        // Intent.
        setFaPiaoData();
        hotelId = getIntent().getStringExtra("hotelId");

        Log.e("TAG", hotelId + "==============initData======================" + getIntent().hasExtra("hotelId"));
        hotelName = getIntent().getStringExtra("hotelName");
        hotelStarName = getIntent().getStringExtra("hotelStarName");
        ratePlanId = getIntent().getStringExtra("ratePlanId");
        checkin = getIntent().getStringExtra("checkin");
        checkout = getIntent().getStringExtra("checkout");
        ruzhuNum = getIntent().getStringExtra("ruzhuNum");
        RatePlanInfoImg = getIntent().getStringExtra("RatePlanInfoImg");
        mRatePlanInfo = (RatePlanInfoEntity.RatePlanInfo) getIntent().getSerializableExtra("RatePlanInfo");
        String MealInfo = getIntent().getStringExtra("MealInfo");
        RatePrice = getIntent().getStringExtra("RatePrice");

        // Meal label defaults to "无". MealInfo containing "每天2人早餐" gives "双早", and otherwise
        // "每天1人早餐" gives "早餐".
        String caifanm = "无";
        if (MealInfo != null && !TextUtil.isEmpty(MealInfo)) {
            if (MealInfo.contains("每天2人早餐")) {
                caifanm = "双早";

            } else if (MealInfo.contains("每天1人早餐")) {
                caifanm = "早餐";
            }
        }
        GlideUtils.getInstances().loadNormalImg(JiuDianConfirmOrderActivity.this, jiudian_img, RatePlanInfoImg);
        jiudian_name_tv.setText(hotelName);
        // The caller must put a "RatePlanInfo" extra, because its bedType is read here with no
        // null check.
        jiudian_type_tv.setText(hotelStarName + " " + caifanm + " " + mRatePlanInfo.bedType);
        jiudan_price_tv.setText(RatePrice);

        // Same room count feeds both the "×n" badge and the "n间" booking line, so the two always
        // agree.
        String fangjian_num = getIntent().getStringExtra("fangjian_num");
        fangjian_num_tv.setText("×" + fangjian_num);
        ruzhushijian_tv.setText("入住：" + checkin);
        lidianshijian_tv.setText("离店：" + checkout);
        gongjiwan_tv.setText("×" + ruzhuNum);
        yuding_num_tv.setText(fangjian_num + "间");
        // The order number shown here is also the one checkOutOrder later submits for payment.
        orderNo = getIntent().getStringExtra("orderNo");
        String orderTime = getIntent().getStringExtra("orderTime");
        dingdan_no_tv.setText(orderNo);
        xiadan_time_tv.setText(orderTime);
        String lianxiren = getIntent().getStringExtra("lianxiren");
        String lianxiren_phone = getIntent().getStringExtra("lianxiren_phone");
        Log.e("TAG", lianxiren + "=============gotoConfirmOrder===000000=========" + lianxiren_phone);

        lianxiren_tv.setText(lianxiren);
        lianxi_dianhua_tv.setText(lianxiren_phone);


        String total_price = getIntent().getStringExtra("total_price");
        total_price_tv.setText(total_price);
        // Pay_total is read as the shown total text. Both balance checks parse it with
        // Double.valueOf, so it has to be a plain number such as "120.5".
        Pay_total = total_price;

        List<String> ruzhuren_data = getIntent().getStringArrayListExtra("tourists");
        String ruzhuren_tag = "";
        String ruzhuren_content = "";
        // Builds two parallel columns with one line per guest and no newline after the last one.
        // For ["A","B"] the tags become "入住人1\n入住人2" and the content "A\nB", so the lines match
        // up. An empty or missing list leaves both views untouched.
        if (ruzhuren_data != null && ruzhuren_data.size() > 0) {
            for (int i = 0; i < ruzhuren_data.size(); i++) {
                if (i == ruzhuren_data.size() - 1) {
                    ruzhuren_tag = ruzhuren_tag + "入住人" + (i + 1);
                    ruzhuren_content = ruzhuren_content + ruzhuren_data.get(i);
                } else {
                    ruzhuren_tag = ruzhuren_tag + "入住人" + (i + 1) + "\n";
                    ruzhuren_content = ruzhuren_content + ruzhuren_data.get(i) + "\n";
                }

            }
            ruzhuren_tag_tv.setText(ruzhuren_tag);
            ruzhuren_tv.setText(ruzhuren_content);

        }


    }

    @Override
    public void initListener() {
        // The balance is fetched when the screen starts, so GdBalance usually holds a value before
        // the user opens the payment popup.
        getBalance();
    }

    /**
     * Back closes the screen; pay always goes through checkOutOrder so that ruslts is reset before
     * the popup shows.
     */
    @OnClick({R.id.iv_title_back, R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_pay:
                checkOutOrder();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields and wires the @OnClick handler to this activity;
        // those fields are null until this call.
        ButterKnife.bind(this);
    }

    public void getBalance() {
        DataManager.getInstance().getBalance(new DefaultSingleObserver<BalanceDto>() {
            @Override
            public void onSuccess(BalanceDto balanceDto) {

                super.onSuccess(balanceDto);
                // Only a successful response writes GdBalance, and onError just passes the error
                // to the default observer.
                GdBalance = balanceDto.getMoney();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Clearing first keeps repeated taps from adding duplicates, so the request always carries
     * only "order_no[0]".
     */
    private void checkOutOrder() {
        CheckOutOrderResult checkOutOrderResult = new CheckOutOrderResult();
        checkOutOrderResult.no = orderNo;
        ruslts.clear();
        ruslts.add(checkOutOrderResult);
        showPopPayWindows();

    }

    public void showPopPayWindows() {
        // Listeners and views are set up only on the first call; later calls just show the same
        // popup again.
        if (view == null) {
            view = LayoutInflater.from(this).inflate(R.layout.pay_popwindow_view, null);
            TextView tv_balance = (TextView) view.findViewById(R.id.tv_balance);
            // The balance text is written only here, so it shows whatever GdBalance held when the
            // popup was first built.
            tv_balance.setText("" + GdBalance);
            btSure = view.findViewById(R.id.bt_sure);
            iv_close = (ImageView) view.findViewById(R.id.iv_close);
            llBalance = (LinearLayout) view.findViewById(R.id.ll_balance);
            llZfb = (LinearLayout) view.findViewById(R.id.ll_zfb);
            llWx = (LinearLayout) view.findViewById(R.id.ll_wx);
            mcbBalance = (MCheckBox) view.findViewById(R.id.mcb_balance);
            mcbZfb = (MCheckBox) view.findViewById(R.id.mcb_zfb);
            mcbWx = (MCheckBox) view.findViewById(R.id.mcb_wx);
            // Each row sets both the checkbox display through setChoose and the state value that
            // the confirm button reads.
            llBalance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setChoose(0);
                    state = 0;
                }
            });
            llWx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    state = 1;
                    setChoose(1);

                }
            });
            llZfb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    state = 2;
                    setChoose(2);

                }
            });
            btSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirming with nothing chosen shows a toast and leaves the popup open.
                    if (state < 0) {
                        ToastUtil.showToast("请先选择支付方式");
                        return;
                    }
                    switch (state) {
                        case 0:
                            // Wallet payments need the balance to cover the total. With GdBalance
                            // 80.0 and Pay_total "120.5", 80.0 < 120.5, so a toast shows, the
                            // method returns and the popup stays open.
                            if (Double.valueOf(GdBalance) < Double.valueOf(Pay_total)) {
                                ToastUtil.showToast("余额不足");
                                return;
                            } else {
                                // Either opens the password dialog or goes to password setup; the
                                // callback below runs only after a password is entered.
                                getMemberBaseInfo(new InputPwdDialog.InputPasswordListener() {
                                    @Override
                                    public void callbackPassword(String password) {


                                        // The balance is checked again because the callback runs
                                        // later, after the password dialog.
                                        if (Double.valueOf(GdBalance) < Double.valueOf(Pay_total)) {
                                            ToastUtil.showToast("余额不足");
                                            return;
                                        } else {
                                            submitWalletOrder(password);
                                        }
                                    }
                                });

                            }

                            break;
                        case 1:
                            submitWxOrder();
                            break;
                        case 2:
                            submitOrder();
                            break;
                    }

                    // Reached for every method except an early return. The popup closes as soon as
                    // a request is sent, or once the password dialog or setup screen opens, before
                    // any result arrives.
                    mWindowAddPhoto.dismiss();
                }
            });

            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    mWindowAddPhoto.dismiss();
                }
            });

            mWindowAddPhoto = new PhotoPopupWindow(this).bindView(view);
            mWindowAddPhoto.showAtLocation(mTitleText, Gravity.BOTTOM, 0, 0);
        } else {
            mWindowAddPhoto.showAtLocation(mTitleText, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * BaseApplication.isSetPay equal to 1 counts as having a payment password set; any other value
     * goes to SettingPasswordActivity, and no payment is made from that path.
     */
    private void getMemberBaseInfo(InputPwdDialog.InputPasswordListener inputPasswordListener) {
        if (BaseApplication.isSetPay == 1) {
            new InputPwdDialog(this, inputPasswordListener).show();
        } else {
            gotoActivity(SettingPasswordActivity.class);
        }

    }

    /**
     * Keeps exactly one of the three checkboxes checked. The numbers match state: 1 checks mcbWx
     * and 2 checks mcbZfb, and other values change nothing.
     */
    public void setChoose(int type) {
        switch (type) {
            case 0:
                mcbBalance.setChecked(true);
                mcbZfb.setChecked(false);
                mcbWx.setChecked(false);
                break;
            case 1:
                mcbBalance.setChecked(false);
                mcbZfb.setChecked(false);
                mcbWx.setChecked(true);
                break;
            case 2:
                mcbBalance.setChecked(false);
                mcbZfb.setChecked(true);
                mcbWx.setChecked(false);
                break;
        }
    }

    /**
     * 支付宝支付
     */
    private void submitOrder() {
        HashMap<String, String> map = new HashMap<>();
        // Each order becomes an indexed form key, for example "order_no[0]" -> orderNo; with the
        // single entry from checkOutOrder there is one key.
        for (int i = 0; i < ruslts.size(); i++) {
            map.put("order_no[" + i + "]", ruslts.get(i).no);
        }
        map.put("platform", "alipay");
        map.put("scene", "app");

        DataManager.getInstance().submitZfbOrder(new DefaultSingleObserver<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> info) {
                dissLoadDialog();
                // The server data is the payment string handed to PayUtils; null or empty data
                // ends the flow silently after the loading dialog closes.
                if (info != null && !TextUtils.isEmpty(info.getData())) {
                    PayUtils.getInstances().zfbPaySync(JiuDianConfirmOrderActivity.this, info.getData(), new PayResultListener() {
                        @Override
                        public void wxPayOk(boolean isOk) {

                        }

                        @Override
                        public void zfbPayOk(boolean isOk) {
                            Intent intent = new Intent(JiuDianConfirmOrderActivity.this, PaySuccessActivity.class);
                            if (isOk) {
                                intent.putExtra("state", 1);
                                intent.putExtra("orderType", "JiuDian");
                                startActivity(intent);
                                finish();
                            } else
                                ToastUtil.showToast("支付已取消");
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
            }
        }, map);
    }

    /**
     * 余额支付
     */
    private void submitWalletOrder(String password) {
        // An empty password sends no request.
        if (password.isEmpty()) return;
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < ruslts.size(); i++) {
            map.put("order_no[" + i + "]", ruslts.get(i).no);
        }
        map.put("platform", "wallet");
        map.put("scene", "balance");
        // The entered password goes with the order numbers; the balance check above uses Pay_total
        // on the client only.
        map.put("payment_password", password);
        DataManager.getInstance().submitWalletOrder(new DefaultSingleObserver<HttpResult<Object>>() {

            @Override
            public void onSuccess(HttpResult<Object> httpResult) {
                // Any success response counts as paid and opens the same success screen as the
                // "alipay" path.
                dissLoadDialog();
                Intent intent = new Intent(JiuDianConfirmOrderActivity.this, PaySuccessActivity.class);
                intent.putExtra("state", 1);
                intent.putExtra("orderType", "JiuDian");
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
                // When ApiException's shared instance reports isSuccess, the error path still
                // opens the success screen with the same extras; otherwise the error message shows
                // as a toast.
                if (ApiException.getInstance().isSuccess()) {
                    Intent intent = new Intent(JiuDianConfirmOrderActivity.this, PaySuccessActivity.class);
                    intent.putExtra("state", 1);
                    intent.putExtra("orderType", "JiuDian");
                    startActivity(intent);
                    finish();
                } else
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
            }
        }, map);
    }

    /**
     * 微信支付
     */
    private void submitWxOrder() {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < ruslts.size(); i++) {
            map.put("order_no[" + i + "]", ruslts.get(i).no);
        }
        map.put("platform", "wechat");
        map.put("scene", "app");
        DataManager.getInstance().submitWxOrder(new DefaultSingleObserver<HttpResult<WEIXINREQ>>() {


            @Override
            public void onSuccess(HttpResult<WEIXINREQ> info) {
                dissLoadDialog();
                // The request data goes straight to PayUtils.WXPay. This method opens no success
                // screen and finishes nothing, so any payment result is handled outside this
                // activity.
                PayUtils.getInstances().WXPay(JiuDianConfirmOrderActivity.this, info.getData());
            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
            }
        }, map);
    }
}
