/*
 * Shows the confirmation page for a ticket order and lets the user pay for it. On start it reads
 * orderId and sourceOrderId from the launching intent. It then starts two requests: the order
 * detail, which fills the views and sets Pay_total, and the wallet balance, which sets GdBalance.
 * Tapping the pay button puts sourceOrderId into ruslts and opens a bottom popup where the user
 * picks balance, WeChat or Alipay. The confirm button sends the request for the chosen method, and
 * a successful balance or Alipay payment opens PaySuccessActivity and closes this screen.
 */
package com.beldano.variety.tuniu.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.base.BaseApplication;
import com.beldano.variety.bean.BalanceDto;
import com.beldano.variety.bean.CheckOutOrderResult;
import com.beldano.variety.bean.WEIXINREQ;
import com.beldano.variety.common.utils.DateUtil;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.common.utils.PayUtils;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.tuniu.adapter.TuNiuMenPiaoChuYouRenAdapter;
import com.beldano.variety.tuniu.entitys.MenPiaoOrderInfoEntity;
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
import java.util.Map;

/**
 * 门票 确认订单
 */
public class MenPiaoConfirmOrderActivity extends BaseActivity {
    /**
     * The binding class fills these views by id when ButterKnife.bind runs; most of them are
     * written only by setViewData.
     */
    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.menpiao_image_img)
    ImageView menpiao_image_img;
    @BindView(R.id.menpiao_title_tv)
    TextView menpiao_title_tv;
    @BindView(R.id.menpiao_price_tv)
    TextView menpiao_price_tv;
    @BindView(R.id.goumai_num_tv)
    TextView goumai_num_tv;
    @BindView(R.id.chuyou_riqi_tv)
    TextView chuyou_riqi_tv;
    @BindView(R.id.youxiaoqi_tv)
    TextView youxiaoqi_tv;
    @BindView(R.id.qupiao_dizhi_tv)
    TextView qupiao_dizhi_tv;
    @BindView(R.id.qupiaoren_name_tv)
    TextView qupiaoren_name_tv;
    @BindView(R.id.qupiaoren_lianxi_dianhua_tv)
    TextView qupiaoren_lianxi_dianhua_tv;
    @BindView(R.id.qupiaoren_zhengjian_haoma_tv)
    TextView qupiaoren_zhengjian_haoma_tv;
    @BindView(R.id.qupiaoren_zhengjian_haoma_rl)
    RelativeLayout qupiaoren_zhengjian_haoma_rl;
    @BindView(R.id.dingdan_num_tv)
    TextView dingdan_num_tv;
    @BindView(R.id.xiadan_time_tv)
    TextView xiadan_time_tv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.price_tv)
    TextView price_tv;

    /**
     * Lists the order's touristList; it is attached in initView before any data has arrived.
     */
    private TuNiuMenPiaoChuYouRenAdapter mAdapter;
    /**
     * orderId is the key for fetching the order detail, while sourceOrderId is the number sent as
     * order_no in every payment request.
     */
    private String orderId;
    private MenPiaoOrderInfoEntity mMenPiaoOrderInfoEntity;
    private String sourceOrderId;
    /**
     * Holds the orders to pay. checkOutOrder rebuilds it with exactly one entry before the popup
     * opens, and every submit method reads it.
     */
    private List<CheckOutOrderResult> ruslts = new ArrayList<>();
    /**
     * Selected payment method: -1 means none yet, 0 balance, 1 WeChat, 2 Alipay. Because the popup
     * is built only once, the choice carries over between openings.
     */
    private int state = -1;
    /**
     * The popup content is inflated once in showPopPayWindows and reused on every later opening.
     */
    private View view;//支付弹窗view
    private TextView tv_title;
    private Button btSure;//确定按钮
    private ImageView iv_close;//关闭按钮
    private LinearLayout llBalance, llZfb, llWx;//余额支付  支付宝支付   微信支付
    private MCheckBox mcbBalance, mcbZfb, mcbWx;//余额支付  支付宝支付   微信支付
    private PhotoPopupWindow mWindowAddPhoto;
    /**
     * Pay_total stays 0.0 until the order detail arrives. GdBalance stays 0.0 until getBalance
     * succeeds, and a failed request leaves it there.
     */
    private double Pay_total;
    private double GdBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onClick through
        // MenPiaoConfirmOrderActivity_ViewBinding, which looks the views up in the window's decor
        // view, so the layout must already be set.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tuniu_activity_menpiao_confirm_order;
    }

    @Override
    public void initView() {
        mTitleText.setText("确认订单");

        // Vertical, non-reversed list.
        recyclerview.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mAdapter = new TuNiuMenPiaoChuYouRenAdapter();
        recyclerview.setAdapter(mAdapter);

    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("orderId");
        sourceOrderId = getIntent().getStringExtra("sourceOrderId");


        // The two requests are independent and can finish in either order. A pay tap before both
        // have returned works with the 0.0 defaults of Pay_total and GdBalance.
        getMyTicketOrderDetail();
        getBalance();
    }

    @Override
    public void initListener() {

    }

    /**
     * The back arrow closes the screen; the pay button prepares ruslts and opens the payment
     * popup.
     */
    @OnClick({R.id.iv_title_back, R.id.tv_lijizhifu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_lijizhifu:
                checkOutOrder();
                break;
        }
    }

    private void getMyTicketOrderDetail() {
        Map<String, String> map = new HashMap<>();
        // setViewData reads scenic.data and product.data, so those related records are requested
        // along with the order.
        map.put("include", "scenic,product");
        DataManager.getInstance().getMyTicketOrderDetail(new DefaultSingleObserver<HttpResult<MenPiaoOrderInfoEntity>>() {
            @Override
            public void onSuccess(HttpResult<MenPiaoOrderInfoEntity> result) {
                super.onSuccess(result);
                // The loading dialog is closed on both paths. A null result or null data leaves
                // the views unchanged, with no message.
                dissLoadDialog();
                Log.e("TAG", "======getMyTicketOrderDetail=======onSuccess=========");
                if (result != null && result.getData() != null){
                    mMenPiaoOrderInfoEntity = result.getData();
                    setViewData();

                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
                // Shows the error text that ApiException extracts from the throwable.
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                Log.e("TAG", "======getMyTicketOrderDetail=======onError=========");
            }
        }, orderId, map);
    }

    private void setViewData() {
        // Called only after a non-null entity has been stored in mMenPiaoOrderInfoEntity.
        GlideUtils.getInstances().loadNormalImg(MenPiaoConfirmOrderActivity.this,menpiao_image_img,mMenPiaoOrderInfoEntity.scenic.data.defaultPic);
        menpiao_title_tv.setText(mMenPiaoOrderInfoEntity.productName);
        menpiao_price_tv.setText(""+mMenPiaoOrderInfoEntity.amoutPrice);
        goumai_num_tv.setText(mMenPiaoOrderInfoEntity.bookNumber+"张");

        // planDate is parsed to a Date, and the day-of-week text is appended to the formatted date
        // after two spaces.
        String week = DateUtil.getWeek(DateUtil.strToData(mMenPiaoOrderInfoEntity.planDate).getTime());

        chuyou_riqi_tv.setText(DateUtil.getYearMonthDate(DateUtil.strToData(mMenPiaoOrderInfoEntity.planDate).getTime()) + "  " + week);
        qupiao_dizhi_tv.setText(mMenPiaoOrderInfoEntity.product.data.smsMessage);
        qupiaoren_name_tv.setText(mMenPiaoOrderInfoEntity.contact.contactName);
        qupiaoren_lianxi_dianhua_tv.setText(mMenPiaoOrderInfoEntity.contact.contactTel);
        // An empty ID number hides the whole row rather than showing a blank value.
        if (TextUtil.isEmpty(mMenPiaoOrderInfoEntity.contact.psptId)){
            qupiaoren_zhengjian_haoma_rl.setVisibility(View.GONE);
        }else {
            qupiaoren_zhengjian_haoma_tv.setText(mMenPiaoOrderInfoEntity.contact.psptId);
        }
        // addData appends the tourists, and notifyDataSetChanged redraws the whole list.
        mAdapter.addData(mMenPiaoOrderInfoEntity.touristList);
        mAdapter.notifyDataSetChanged();


        dingdan_num_tv.setText(mMenPiaoOrderInfoEntity.orderId);
        xiadan_time_tv.setText(mMenPiaoOrderInfoEntity.orderTime);

        // The amount due comes from amoutPrice and is shown with a ¥ prefix. For example, 128.0
        // becomes "¥128.0", because concatenating a double always prints at least one decimal.
        Pay_total = mMenPiaoOrderInfoEntity.amoutPrice;
        price_tv.setText("¥" + Pay_total);
    }
    /**
     * 获取余额数量
     */
    public void getBalance() {
        DataManager.getInstance().getBalance(new DefaultSingleObserver<BalanceDto>() {
            @Override
            public void onSuccess(BalanceDto balanceDto) {
                super.onSuccess(balanceDto);
                 // On failure onError only calls super, so GdBalance keeps its previous value (0.0
                 // if it was never loaded).
                 GdBalance = balanceDto.getMoney();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private void checkOutOrder() {
        CheckOutOrderResult checkOutOrderResult = new CheckOutOrderResult();
        checkOutOrderResult.no = sourceOrderId;
        // Clearing first keeps the list at one entry however many times the pay button is tapped.
        ruslts.clear();
        ruslts.add(checkOutOrderResult);

        showPopPayWindows();
    }
    public void showPopPayWindows() {
        // Only the first call inflates and wires the popup; later calls just show it again.
        // tv_balance is therefore written only on the first opening, so a balance that arrives
        // after that is not shown there.
        if (view == null) {
            view = LayoutInflater.from(this).inflate(R.layout.pay_popwindow_view, null);
            TextView text_balance = view.findViewById(R.id.tv_balance);
            text_balance.setText(GdBalance+"");
            btSure = view.findViewById(R.id.bt_sure);
            iv_close = view.findViewById(R.id.iv_close);
            llBalance = view.findViewById(R.id.ll_balance);
            llZfb = view.findViewById(R.id.ll_zfb);
            llWx = view.findViewById(R.id.ll_wx);

            mcbBalance = view.findViewById(R.id.mcb_balance);
            mcbZfb = view.findViewById(R.id.mcb_zfb);
            mcbWx = view.findViewById(R.id.mcb_wx);


            // Each row sets both state and the checkbox display; the order of those two statements
            // does not matter.
            llBalance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setChoose(0);
                    state = 0;
                }
            });


            llWx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    state = 1;
                    setChoose(1);
                }
            });

            llZfb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    state = 2;
                    setChoose(2);
                }
            });

            btSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no method chosen, a toast appears and the popup stays open.
                    if (state < 0) {
                        ToastUtil.showToast("请先选择支付方式");
                        return;
                    }
                    switch (state) {
                        case 0:
                            // Balance is checked here and again in the password callback. For
                            // example, with GdBalance 50.0 and Pay_total 128.0, "余额不足" is shown,
                            // and the return skips the dismiss below, so the popup stays open.
                            if (Double.valueOf(GdBalance) < Double.valueOf(Pay_total)) {
                                ToastUtil.showToast("余额不足");
                                return;
                            }
                            // Either opens the password dialog or sends the user to set a payment
                            // password first.
                            getMemberBaseInfo(new InputPwdDialog.InputPasswordListener() {
                                @Override
                                public void callbackPassword(String s) {
                                    if (Double.valueOf(GdBalance) < Double.valueOf(Pay_total)) {
                                        ToastUtil.showToast("余额不足");
                                        return;
                                    }
                                    submitWalletOrder(s);
                                }
                            });
                            break;
                        case 1:
                            submitWxOrder();
                            break;
                        case 2:
                            submitOrder();
                            break;
                        default:
                            break;
                    }
                    // Runs after any method's request has started, including the balance path,
                    // where the password dialog has just been shown.
                    mWindowAddPhoto.dismiss();
                }
            });

            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mWindowAddPhoto.dismiss();
                }
            });
            // The popup is attached to the inflated view and shown at the bottom of the window,
            // anchored to the title view.
            mWindowAddPhoto = new PhotoPopupWindow(this).bindView(view);
            mWindowAddPhoto.showAtLocation(mTitleText, Gravity.BOTTOM, 0, 0);
        } else {
            mWindowAddPhoto.showAtLocation(mTitleText, Gravity.BOTTOM, 0, 0);
        }
    }
    private void getMemberBaseInfo(InputPwdDialog.InputPasswordListener listener) {
        // Only isSetPay == 1 shows the password dialog. Any other value opens
        // SettingPasswordActivity, and no payment is sent from here.
        if (BaseApplication.isSetPay == 1) {
            new InputPwdDialog(this, listener).show();
        } else {
            gotoActivity(SettingPasswordActivity.class);
        }
    }

    /**
     * For ids 0, 1 and 2 exactly one box ends up checked (0 balance, 1 WeChat, 2 Alipay); any
     * other id leaves all three as they were.
     */
    public void setChoose(int id) {
        switch (id) {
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

    private void submitOrder() {
        HashMap<String, String> map = new HashMap<>();
        // The index is fixed at 0, so every entry writes the same order_no[0] key. With the single
        // entry from checkOutOrder, one order number is sent.
        for (CheckOutOrderResult result : ruslts) {
            map.put("order_no[" + 0 + "]", result.no);
        }
        map.put("platform", "alipay");
        map.put("scene", "app");
        DataManager.getInstance().submitZfbOrder(new DefaultSingleObserver<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> stringHttpResult) {
                dissLoadDialog();
                // Null or empty data ends the flow silently: no payment starts and no message
                // appears.
                if (stringHttpResult != null && !TextUtils.isEmpty(stringHttpResult.getData())) {
                    PayUtils.getInstances().zfbPaySync(MenPiaoConfirmOrderActivity.this, stringHttpResult.getData(), new PayResultListener() {
                        @Override
                        public void zfbPayOk(boolean isOk) {
                            Intent intent = new Intent(MenPiaoConfirmOrderActivity.this, PaySuccessActivity.class);
                            if (isOk) {
                                intent.putExtra("state", 1);
                                intent.putExtra("orderType", "MenPiao");
                                startActivity(intent);
                                finish();
                            } else {
                                ToastUtil.showToast("支付已取消");
                            }
                        }

                        @Override
                        public void wxPayOk(boolean isOk) {

                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {

                // An error only closes the loading dialog; the user sees no message.
                dissLoadDialog();
            }
        }, map);
    }

    private void submitWalletOrder(String pwd) {
        // An empty password from the dialog returns without sending a request.
        if (pwd.isEmpty()) return;
        HashMap<String, String> map = new HashMap<>();
        for (CheckOutOrderResult result : ruslts) {
            map.put("order_no[" + 0 + "]", result.no);
        }
        map.put("platform", "wallet");
        map.put("scene", "balance");
        // The password travels in the same form map as the order number.
        map.put("payment_password", pwd);
        DataManager.getInstance().submitWalletOrder(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> objectHttpResult) {
                dissLoadDialog();
                Intent intent = new Intent(MenPiaoConfirmOrderActivity.this, PaySuccessActivity.class);
                intent.putExtra("state", 1);
                intent.putExtra("orderType", "MenPiao");
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
                // Even on error, the success page opens when the shared ApiException instance
                // reports success; otherwise the HTTP error message is shown.
                if (ApiException.getInstance().isSuccess()) {
                    Intent intent = new Intent(MenPiaoConfirmOrderActivity.this, PaySuccessActivity.class);
                    intent.putExtra("state", 1);
                    intent.putExtra("orderType", "MenPiao");
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                }
            }
        }, map);
    }

    private void submitWxOrder() {
        HashMap<String, String> map = new HashMap<>();
        for (CheckOutOrderResult result : ruslts) {
            map.put("order_no[" + 0 + "]", result.no);
        }
        map.put("platform", "wechat");
        map.put("scene", "app");
        DataManager.getInstance().submitWxOrder(new DefaultSingleObserver<HttpResult<WEIXINREQ>>() {
            @Override
            public void onSuccess(HttpResult<WEIXINREQ> weixinreqHttpResult) {
                dissLoadDialog();
                // Starts the WeChat payment with the server's request data. This activity does not
                // handle the result, so the screen stays open.
                PayUtils.getInstances().WXPay(MenPiaoConfirmOrderActivity.this, weixinreqHttpResult.getData());
            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
            }
        }, map);
    }
}
