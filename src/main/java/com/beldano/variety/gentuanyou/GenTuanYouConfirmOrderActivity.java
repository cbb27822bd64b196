/*
 * Shows the confirmation screen for a group tour order, which may be paired with a package (hotel)
 * order, and takes payment for both. initData reads the order numbers from the Intent and fetches
 * the tour detail. That detail fills the views and, when a package order number exists, triggers
 * the package detail, whose price is added to the shown total. The wallet balance is fetched
 * alongside. The pay button collects the source order ids into ruslts and opens a payment popup
 * that is built once and reused. Confirming in the popup sends those ids to the wallet, WeChat or
 * Alipay endpoint, each as indexed order_no entries.
 */
package com.beldano.variety.gentuanyou;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.beldano.variety.common.utils.PayUtils;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.gentuanyou.adapter.GTYChuYouRenAdapter;
import com.beldano.variety.gentuanyou.entitys.GTYDongTaiOrderInfo;
import com.beldano.variety.gentuanyou.entitys.GTYToursOrderInfo;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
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

public class GenTuanYouConfirmOrderActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView                    mTitleText;

    /**
     * Orders to be paid. checkOutOrder rebuilds it on each pay tap: the tour's sourceOrderId
     * always comes first, and DPsourceOrderId follows only when DPorderNo is set.
     */
    private List<CheckOutOrderResult> ruslts = new ArrayList<>();
    @BindView(R.id.menpiao_title_tv)
    TextView menpiao_title_tv;
    @BindView(R.id.shangche_address_tv)
    TextView shangche_address_tv;
    @BindView(R.id.chanpin_id_tv)
    TextView chanpin_id_tv;
    @BindView(R.id.chufa_city_tv)
    TextView chufa_city_tv;
    @BindView(R.id.mudedi_tv)
    TextView mudedi_tv;
    @BindView(R.id.chufariqi_tv)
    TextView chufariqi_tv;
    @BindView(R.id.fanchengriqi_tv)
    TextView fanchengriqi_tv;
    @BindView(R.id.chuyou_renshu_tv)
    TextView chuyou_renshu_tv;
    @BindView(R.id.qupiaoren_name_tv)
    TextView qupiaoren_name_tv;
    @BindView(R.id.qupiaoren_lianxi_dianhua_tv)
    TextView qupiaoren_lianxi_dianhua_tv;
    @BindView(R.id.qupiaoren_youxiang_tv)
    TextView qupiaoren_youxiang_tv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private GTYToursOrderInfo mMenPiaoOrderInfoEntity;
    /**
     * orderId fetches the tour detail and DPorderNo fetches the package detail. sourceOrderId and
     * DPsourceOrderId are the numbers actually paid. DPorderNo being empty or null means there is
     * no package order.
     */
    private String orderId;
    private String sourceOrderId;
    private String DPsourceOrderId;
    private String DPorderNo;
    private GTYChuYouRenAdapter mAdapter;
    @BindView(R.id.price_tv)
    TextView price_tv;
    @BindView(R.id.danfang_cha_tv)
    TextView danfang_cha_tv;

    private GTYDongTaiOrderInfo mGTYDongTaiOrderInfo;
    private PhotoPopupWindow mWindowAddPhoto;
    /**
     * Content of the payment popup. It stays null until the first showPopPayWindows call, so
     * non-null means the popup and its listeners already exist.
     */
    private View view;

    private double amoutPriceDongtai;
    /**
     * Set in setViewData from the tour amount alone. The package price is never added here, so the
     * wallet balance check compares against the tour price only.
     */
    private double Pay_total;
    private LinearLayout llBalance;
    private LinearLayout llZfb;
    private LinearLayout llWx;
    private Button btSure;
    private MCheckBox mcbBalance;
    private MCheckBox mcbZfb;
    private MCheckBox mcbWx;
    /**
     * Filled asynchronously by getBalance. It stays 0.0 until that succeeds, and also if it fails.
     */
    private double GdBalance;
    /**
     * Payment choice: -1 means none, 0 means balance, 1 means WeChat and 2 means Alipay. It is
     * never reset, so a choice survives closing and reopening the popup.
     */
    private int state = -1;
    private TextView tv_title;
    private ImageView iv_close;
    @Override
    public void initView() {
        // Sets up the tourist list as a vertical RecyclerView backed by a single adapter, which
        // setViewData fills later.
        mTitleText.setText("确认订单");
        recyclerview.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mAdapter = new GTYChuYouRenAdapter();
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        // Each extra is null when the caller did not supply it. The package branches test
        // DPorderNo with TextUtil.isEmpty.
        orderId = getIntent().getStringExtra("orderNo");//订单编号
        sourceOrderId = getIntent().getStringExtra("sourceOrderId");
        DPorderNo = getIntent().getStringExtra("DPorderNo");
        DPsourceOrderId = getIntent().getStringExtra("DPsourceOrderId");
        // The package detail is asked for once the tour order is shown (it adds its price to the
        // tour's), and only when there is a package order.
        orderToursDetail();
        // Runs in parallel with the detail request, with no ordering between the two responses.
        getBalance();
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_title_back, R.id.tv_lijizhifu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_lijizhifu:
                // Only builds the list of orders and opens the payment popup; no request is sent
                // until a method is confirmed there.
                checkOutOrder();
                break;
            default:break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.gentuanyou_activity_confirm_order;
    }

    /**
     * 跟团游订单详情
     */
    private void orderToursDetail() {
        Map<String, String> languageMap = new HashMap<>();
        // Asks the detail endpoint to embed the tours and product data in its response.
        languageMap.put("include", "tours,product");
        DataManager.getInstance().orderToursDetail(new DefaultSingleObserver<HttpResult<GTYToursOrderInfo>>() {
            @Override
            public void onSuccess(HttpResult<GTYToursOrderInfo> entity) {
                super.onSuccess(entity);
                dissLoadDialog();
                Log.e("TAG", "======orderToursDetail=======onSuccess=========");
                // When the response or its data is null, no views are filled, and the package
                // detail is never requested either.
                if (entity == null || entity.getData() == null) {
                    return;
                }
                mMenPiaoOrderInfoEntity = entity.getData();
                setViewData();
                if (!TextUtil.isEmpty(DPorderNo)) {
                    dpackOrderDetail();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                Log.e("TAG", "======orderToursDetail=======onError=========");
            }
        }, orderId,languageMap);
    }



    /**
     * 定制包（酒店）订单详情
     */
    private void dpackOrderDetail() {
        HashMap<String, String> map = new HashMap<>();
        DataManager.getInstance().dpackOrderDetail(new DefaultSingleObserver<HttpResult<GTYDongTaiOrderInfo>>() {
            @Override
            public void onSuccess(HttpResult<GTYDongTaiOrderInfo> entity) {
                super.onSuccess(entity);
                dissLoadDialog();
                // Reads mMenPiaoOrderInfoEntity, which orderToursDetail stored before asking for
                // this.
                Log.e("TAG", mMenPiaoOrderInfoEntity.amoutPrice + "======dpackOrderDetail===酒店====onSuccess=========");
                if (entity == null || entity.getData() == null) {
                    return;
                }
                mGTYDongTaiOrderInfo = entity.getData();
                // Worked example: a tour amoutPrice of "1200.00" parses to 1200.0. Adding a
                // package price of 350.5 gives 1550.5, so price_tv shows "¥1550.5" in place of the
                // tour-only price.
                amoutPriceDongtai = mGTYDongTaiOrderInfo.orderInfo.amoutPrice;
                Log.e("TAG", "======dpackOrderDetail===酒店====onSuccess=====订单总价====" + amoutPriceDongtai);
                // Double.parseDouble throws NumberFormatException if the tour amount string is not
                // numeric.
                double amoutPriceSubj = Double.parseDouble(mMenPiaoOrderInfoEntity.amoutPrice);
                price_tv.setText("¥" + (amoutPriceSubj + amoutPriceDongtai));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                Log.e("TAG", "======dpackOrderDetail====酒店===onError=========");
            }
        }, DPorderNo,map);
    }



    /**
     * 设置数据
     */
    private void setViewData() {
        List<GTYToursOrderInfo.OrderOtherInfo> orderInfos = mMenPiaoOrderInfoEntity.orderOtherInfo;
        if (orderInfos != null && orderInfos.size()>0) {
            // Only the first entry's pickUpInfo is used. If it is empty, the address view keeps
            // its layout text.
            String orderOtherInfos = orderInfos.get(0).pickUpInfo;
            if (!TextUtil.isEmpty(orderOtherInfos)) {
                shangche_address_tv.setText(orderOtherInfos);
            }
        }

        chanpin_id_tv.setText(mMenPiaoOrderInfoEntity.productId + "");

        SpannableString style = new SpannableString("【跟团游】" + mMenPiaoOrderInfoEntity.productName);
        // The span covers characters 0 to 5, exactly the five characters of the bracketed tag, so
        // only the tag is coloured and the product name keeps the default colour.
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.my_color_4cbfa7)),0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        menpiao_title_tv.setText(style);

        chufa_city_tv.setText(mMenPiaoOrderInfoEntity.startCityName);
        mudedi_tv.setText(mMenPiaoOrderInfoEntity.desCityName);
        chufariqi_tv.setText(mMenPiaoOrderInfoEntity.departureTime);
        fanchengriqi_tv.setText(mMenPiaoOrderInfoEntity.returnTime);
        // A child count of 0 keeps the adults-only text. For example, 2 adults and 1 child
        // overwrite it with "2成人，1儿童".
        chuyou_renshu_tv.setText(mMenPiaoOrderInfoEntity.adultCount+"成人");
        if(mMenPiaoOrderInfoEntity.childCount>0){
            chuyou_renshu_tv.setText(mMenPiaoOrderInfoEntity.adultCount + "成人，" + mMenPiaoOrderInfoEntity.childCount + "儿童");
        }
        qupiaoren_name_tv.setText(mMenPiaoOrderInfoEntity.contactName);
        qupiaoren_lianxi_dianhua_tv.setText(mMenPiaoOrderInfoEntity.contactFixPhone);
        qupiaoren_youxiang_tv.setText(mMenPiaoOrderInfoEntity.contactMail);
        // Parses the same string that is shown below. A non-numeric value throws here, before the
        // price and tourist list are set.
        Pay_total = Double.parseDouble(mMenPiaoOrderInfoEntity.amoutPrice);

        // Shows the raw tour amount string. dpackOrderDetail later replaces it with the combined
        // total when a package exists.
        price_tv.setText("¥" + mMenPiaoOrderInfoEntity.amoutPrice);

        if(mMenPiaoOrderInfoEntity.tourists!=null){
            List<GTYToursOrderInfo.TouristsInfo> manData = new ArrayList<>();
            // Adults (personType 0) and everyone else are numbered in separate sequences starting
            // at 1. For example, types [0, 1, 0] get indexes 1, 1 and 2. The index is written into
            // the tourist objects themselves.
            int man = 1;
            int children = 1 ;
            for(int i = 0;i<mMenPiaoOrderInfoEntity.tourists.size();i++){
                GTYToursOrderInfo.TouristsInfo data = mMenPiaoOrderInfoEntity.tourists.get(i);
                if(data.personType == 0){
                    data.index = man++ ;
                }else{
                    data.index = children++ ;
                }
                manData.add(data);
            }
            mAdapter.addData(manData);
            mAdapter.notifyDataSetChanged();
        }
    }

    public void getBalance(){
        DataManager.getInstance().getBalance(new DefaultSingleObserver<BalanceDto>() {
            @Override
            public void onSuccess(BalanceDto entity) {
                super.onSuccess(entity);
                // Read only when the popup is first built, so the balance text in the popup keeps
                // the value present at that moment. The sufficiency checks, however, read the live
                // field.
                GdBalance = entity.getMoney();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 快捷支付
     */
    private void checkOutOrder() {
        CheckOutOrderResult result = new CheckOutOrderResult();
        result.no = sourceOrderId;
        // Clearing first stops repeated taps on the pay button from piling up duplicate order
        // numbers.
        ruslts.clear();
        ruslts.add(result);
        if (!TextUtil.isEmpty(DPorderNo)) {
            CheckOutOrderResult mResult = new CheckOutOrderResult();
            mResult.no = DPsourceOrderId;
            ruslts.add(mResult);
        }
        showPopPayWindows();
    }

    /**
     * 显示选择支付方式
     */
    public void showPopPayWindows() {
        // The first call inflates the popup and wires its listeners. Later calls only show the
        // existing popup again, with its check boxes and state unchanged.
        if (view == null) {
            view = LayoutInflater.from(this).inflate(R.layout.pay_popwindow_view, null);
            ((TextView) view.findViewById(R.id.tv_balance)).setText(""+GdBalance);
            btSure = (Button) view.findViewById(R.id.bt_sure);
            iv_close = (ImageView) view.findViewById(R.id.iv_close);
            llBalance = (LinearLayout) view.findViewById(R.id.ll_balance);
            llZfb = (LinearLayout) view.findViewById(R.id.ll_zfb);
            llWx = (LinearLayout) view.findViewById(R.id.ll_wx);
            mcbBalance = (MCheckBox) view.findViewById(R.id.mcb_balance);
            mcbZfb = (MCheckBox) view.findViewById(R.id.mcb_zfb);
            mcbWx = (MCheckBox) view.findViewById(R.id.mcb_wx);
            llBalance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each row both records the choice in state and updates the check boxes, so
                    // the check marks always match the method that will be used.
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
                    // Returning here skips the dismiss below, so the popup stays open until a
                    // method is picked.
                    if (state < 0) {
                        ToastUtil.showToast("请先选择支付方式");
                        return;
                    } else {
                        switch (state) {
                            case 0:
                                // For example, a balance of 500.0 against a Pay_total of 800.0
                                // shows 余额不足 and returns without dismissing. The same comparison
                                // runs again when the password arrives.
                                if (Double.valueOf(GdBalance) < Double.valueOf(Pay_total)) {
                                    ToastUtil.showToast("余额不足");
                                    return;
                                }
                                getMemberBaseInfo(new InputPwdDialog.InputPasswordListener() {
                                    @Override
                                    public void callbackPassword(String password) {
                                        if (Double.valueOf(GdBalance) < Double.valueOf(Pay_total)) {
                                            ToastUtil.showToast("余额不足");
                                            return;
                                        }
                                        submitWalletOrder(password);

                                    }
                                });
                                break;
                            case 1:
                                submitWxOrder();
                                break;
                            case 2:
                                submitOrder();
                                break;
                        }
                    }
                    // Reached for every valid choice. In the balance case the popup closes while
                    // the password dialog, or the password settings screen, takes over.
                    mWindowAddPhoto.dismiss();
                }
            });
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mWindowAddPhoto.dismiss();
                }
            });
            mWindowAddPhoto = new PhotoPopupWindow(this).bindView(view);
            mWindowAddPhoto.showAtLocation(mTitleText, Gravity.BOTTOM, 0, 0);
        } else {
            mWindowAddPhoto.showAtLocation(mTitleText, Gravity.BOTTOM, 0, 0);
        }
    }

    private void getMemberBaseInfo(InputPwdDialog.InputPasswordListener inputPasswordListener) {
        // Asks for the password only when isSetPay is 1. Otherwise it opens the password settings
        // screen, and the listener, and so the wallet payment, never runs.
        if (BaseApplication.isSetPay == 1) {
            InputPwdDialog inputPwdDialog = new InputPwdDialog(this, inputPasswordListener);
            inputPwdDialog.show();
        } else {
            gotoActivity(SettingPasswordActivity.class);
        }
    }

    /**
     * Checks exactly one of the three boxes for 0, 1 or 2. Any other value leaves all three as
     * they were.
     */
    public void setChoose(int i) {
        switch (i) {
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
        // Keys follow the order of ruslts, so the tour is order_no[0] and any package is
        // order_no[1]. The same layout is used in submitWalletOrder and submitWxOrder.
        HashMap<String, String> map = new HashMap<>();
        int i = 0;
        for (CheckOutOrderResult result : ruslts) {
            map.put("order_no[" + i++ + "]", result.no);
        }
        map.put("platform", "alipay");
        map.put("scene", "app");
        DataManager.getInstance().submitZfbOrder(new DefaultSingleObserver<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> entity) {
                dissLoadDialog();
                // When the response is null or its data is empty, only the loading dialog closes
                // and no payment starts.
                if (entity != null && !TextUtils.isEmpty(entity.getData())) {
                    // The server's returned string is handed to the Alipay SDK wrapper. Success
                    // opens PaySuccessActivity with state 1 and orderType GenTuanYou and closes
                    // this screen; any other result only shows a cancellation toast.
                    PayUtils.getInstances().zfbPaySync(GenTuanYouConfirmOrderActivity.this, entity.getData(), new PayResultListener() {
                        @Override
                        public void zfbPayOk(boolean isSucc) {
                            Intent intent = new Intent(GenTuanYouConfirmOrderActivity.this, PaySuccessActivity.class);
                            if (isSucc) {
                                intent.putExtra("state", 1);
                                intent.putExtra("orderType", "GenTuanYou");
                                startActivity(intent);
                                finish();
                            } else {
                                ToastUtil.showToast("支付已取消");
                            }
                        }

                        @Override
                        public void wxPayOk(boolean isSucc) {

                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors only close the loading dialog; no message is shown to the user.
                dissLoadDialog();
            }
        }, map);
    }

    /**
     * 余额支付
     */
    private void submitWalletOrder(String pay_pwd) {
        // An empty password returns silently, with no request and no message.
        if (pay_pwd.isEmpty()){
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        int i = 0;
        for (CheckOutOrderResult result : ruslts) {
            map.put("order_no[" + i++ + "]", result.no);
        }
        map.put("platform", "wallet");
        map.put("scene", "balance");
        map.put("payment_password", pay_pwd);
        DataManager.getInstance().submitWalletOrder(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> entity) {
                // Any successful callback is treated as paid, without looking at the response
                // body.
                dissLoadDialog();
                Intent intent = new Intent(GenTuanYouConfirmOrderActivity.this, PaySuccessActivity.class);
                intent.putExtra("state", 1);
                intent.putExtra("orderType", "GenTuanYou");
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();

                // Even on the error path, the payment counts as done when ApiException's shared
                // instance reports success. Otherwise the error's message is shown and the screen
                // stays open.
                if (ApiException.getInstance().isSuccess()) {
                    Intent intent = new Intent(GenTuanYouConfirmOrderActivity.this, PaySuccessActivity.class);
                    intent.putExtra("state", 1);
                    intent.putExtra("orderType", "GenTuanYou");
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                }
            }
        }, map);
    }

    /**
     * 微信支付
     */
    private void submitWxOrder() {
        HashMap<String, String> map = new HashMap<>();
        int i = 0;
        for (CheckOutOrderResult result : ruslts) {
            map.put("order_no[" + i++ + "]", result.no);
        }
        map.put("platform", "wechat");
        map.put("scene", "app");
        DataManager.getInstance().submitWxOrder(new DefaultSingleObserver<HttpResult<WEIXINREQ>>() {
            @Override
            public void onSuccess(HttpResult<WEIXINREQ> entity) {
                dissLoadDialog();
                // The returned payment request goes straight to the WeChat SDK wrapper. This
                // screen neither waits for nor handles the outcome, and the wxPayOk callback above
                // is empty.
                WEIXINREQ weixinreq = entity.getData();
                PayUtils.getInstances().WXPay(GenTuanYouConfirmOrderActivity.this, weixinreq);
            }

            @Override
            public void onError(Throwable e) {
                // As with Alipay, a failure only closes the loading dialog and shows no message.
                dissLoadDialog();
            }
        }, map);
    }

}
