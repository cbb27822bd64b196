/*
 * Shows the refund breakdown for a domestic flight order. initData reads orderId and sourceOrderId
 * from the intent, and getOrderDetail requests the order. On success, it stores the order and
 * calls setViewData. setViewData takes the first flight's prices to total the amount paid and
 * picks a per-person fee from the return rule by hours left before departure. It then shows the
 * paid total, the deduction and the refundable amount, with the refundable amount floored at zero.
 * The price and fee fields are only filled in setViewData, so they hold their initial zeros until
 * the request succeeds.
 */
package com.beldano.variety.jipiao;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.jipiao.entity.JPOrderInfo;
import com.beldano.variety.utils.DateUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JPTuiPiaoDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;
    private JPOrderInfo mJPOrderInfo;
    private String orderId = "";
    private String sourceOrderId = "";
    @BindView(R.id.yigou_total_price_tv)
    TextView yigou_total_price_tv;
    @BindView(R.id.ketui_total_price_tv)
    TextView ketui_total_price_tv;
    @BindView(R.id.xukou_price_tv)
    TextView xukou_price_tv;

    @BindView(R.id.chengren_jipiao_price_rl)
    RelativeLayout chengren_jipiao_price_rl;
    @BindView(R.id.chengren_jipiao_price_tv)
    TextView chengren_jipiao_price_tv;

    @BindView(R.id.chengren_jijianranyou_price_rl)
    RelativeLayout chengren_jijianranyou_price_rl;
    @BindView(R.id.chengren_jijianranyou_price_tv)
    TextView chengren_jijianranyou_price_tv;

    @BindView(R.id.ertong_jipiao_price_rl)
    RelativeLayout ertong_jipiao_price_rl;
    @BindView(R.id.ertong_jipiao_price_tv)
    TextView ertong_jipiao_price_tv;

    @BindView(R.id.ertong_jijian_ranyou_price_rl)
    RelativeLayout ertong_jijian_ranyou_price_rl;
    @BindView(R.id.ertong_jijian_ranyou_price_tv)
    TextView ertong_jijian_ranyou_price_tv;

    @BindView(R.id.chengren_shouxufei_price_rl)
    RelativeLayout chengren_shouxufei_price_rl;
    @BindView(R.id.chengren_shouxufei_price_tv)
    TextView chengren_shouxufei_price_tv;

    @BindView(R.id.ertong_shouxufei_price_rl)
    RelativeLayout ertong_shouxufei_price_rl;
    @BindView(R.id.ertong_shouxufei_price_tv)
    TextView ertong_shouxufei_price_tv;

    /**
     * Passenger counts multiply every price line; they stay 0 unless the order has tourist info.
     */
    private int chengren_num = 0;
    private int ertong_num = 0;
    //已购全额
    private double yigou_total_price = 0;
    private double chengren_jipiao_price = 0, chengren_jijianranyou_price = 0, ertong_jipiao_price = 0,
            ertong_jijian_ranyou_price = 0, xukou_price = 0;
    //退票手续费
    private double chengren_shouxufei = 0, ertong_shouxufei_price = 0;
    private double ketui_total_price;
    private String qifeiTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定对象
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        tvTitleText.setText("退票详情");
        tv_title_right.setText("联系客服");
    }

    @Override
    public void initData() {
        //页面数据初始化
        orderId = getIntent().getStringExtra("orderId");
        sourceOrderId = getIntent().getStringExtra("sourceOrderId");
        getOrderDetail(orderId);
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.jipaio_activity_tuipiao_detail;
    }

    /**
     * The right title text is bound here too, but it falls to the default branch and does nothing.
     */
    @OnClick({R.id.iv_title_back, R.id.tv_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void getOrderDetail(String orderId) {
        Map<String, String> params = new HashMap<>();
        // Asks the server to embed the scenic and product data in the order response.
        params.put("include", "scenic,product");
        DataManager.getInstance().domesticFlightOrderDetail(new DefaultSingleObserver<HttpResult<JPOrderInfo>>() {
            @Override
            public void onSuccess(HttpResult<JPOrderInfo> dataHttpResult) {
                super.onSuccess(dataHttpResult);
                dissLoadDialog();
                Log.e("TAG", "======getMyTicketOrderDetail=======onSuccess=========");
                // A null result or null data leaves the screen unchanged, so all amounts keep
                // their initial zeros.
                if (dataHttpResult != null && dataHttpResult.getData() != null) {
                    mJPOrderInfo = dataHttpResult.getData();
                    setViewData();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                Log.e("TAG", "======getMyTicketOrderDetail=======onError=========");
            }
        }, orderId, params);
    }

    private void setViewData() {

        if (mJPOrderInfo == null) {
            return;
        }

        // Counts are read only when touristInfo is non-empty; otherwise both stay 0 and every
        // multiplied amount becomes 0.
        if (mJPOrderInfo.touristInfo != null && mJPOrderInfo.touristInfo.size() > 0) {
            chengren_num = mJPOrderInfo.adultNum;
            ertong_num = mJPOrderInfo.childNum;
        }
        List<JPOrderInfo.FlightInfo> flight = mJPOrderInfo.flightList;
        if (flight != null && flight.size() > 0) {
            //TODO 暂做单程处理
            if (mJPOrderInfo.flightType.equals("1")) {
                qifeiTime = flight.get(0).departureDate + " " + flight.get(0).departureTime;
                Log.e("TAG", chengren_num + "=====chengren_num=========setViewData=======ertong_num=====" + ertong_num);
                // Rows for a passenger group with a count of zero are hidden, while the fee rows
                // are still filled later.
                if (chengren_num < 1) {
                    chengren_jipiao_price_rl.setVisibility(View.GONE);
                    chengren_jijianranyou_price_rl.setVisibility(View.GONE);
                    chengren_shouxufei_price_rl.setVisibility(View.GONE);
                }


                if (ertong_num < 1) {
                    ertong_jipiao_price_rl.setVisibility(View.GONE);
                    ertong_jijian_ranyou_price_rl.setVisibility(View.GONE);
                    ertong_shouxufei_price_rl.setVisibility(View.GONE);
                }

                //成人机票
                chengren_jipiao_price = flight.get(0).adultCabinPrice;
                chengren_jijianranyou_price = flight.get(0).adultAirportTax + flight.get(0).adultFuelSurcharge;
                ertong_jipiao_price = flight.get(0).childCabinPrice;
                ertong_jijian_ranyou_price = flight.get(0).childAirportTax + flight.get(0).childFuelSurcharge;

                // Example: adult fare 500 with tax 50 and fuel 20 for 2 adults, and child fare 250
                // with tax 0 and fuel 10 for 1 child, gives (570)*2 + (260)*1 = 1400.
                yigou_total_price = (chengren_jipiao_price + chengren_jijianranyou_price) * chengren_num +
                        (ertong_jipiao_price + ertong_jijian_ranyou_price) * ertong_num;


            } else {
                ToastUtil.showToast("退票只适用于单程（无中转）");
            }

        }
        yigou_total_price_tv.setText("¥" + yigou_total_price);
        chengren_jipiao_price_tv.setText("¥" + chengren_jipiao_price + "x" + chengren_num);
        chengren_jijianranyou_price_tv.setText("¥" + chengren_jijianranyou_price + "x" + chengren_num);
        ertong_jipiao_price_tv.setText("¥" + ertong_jipiao_price + "x" + ertong_num);
        ertong_jijian_ranyou_price_tv.setText("¥" + ertong_jijian_ranyou_price + "x" + ertong_num);

        // Whole hours until departure, truncated by long division: 47 h 50 min gives 47, which
        // fails the >48 test. qifeiTime must match "yyyy-MM-dd HH:mm" for the parse.
        long hour_num = (DateUtils.parseDate(qifeiTime, "yyyy-MM-dd HH:mm").getTime() - new Date().getTime()) / (3600 * 1000);
        Log.e("TAG", hour_num + "======hour_num========setViewData=======qifeiTime=====" + qifeiTime);
        JPOrderInfo.ReturnRule returnRule = mJPOrderInfo.ruleInfos.returnRule;
        double basePrice = returnRule.basePrice;
        List<JPOrderInfo.RuleFee> ruleFeeList = returnRule.ruleFeeList;
        // More than 48 h uses the first fee entry. More than 24 h uses the third entry, which
        // needs at least three entries. Otherwise the fee stays 0 and a toast points to customer
        // service.
        if (hour_num > 48 && ruleFeeList.size() > 0)
        {
            // Strips the per-person unit text, so "100元/人" parses to 100.0.
            chengren_shouxufei = Double.parseDouble(ruleFeeList.get(0).value.replace("元/人", ""));
        } else if (hour_num > 24 && ruleFeeList.size() > 2)//>24<48
        {
            chengren_shouxufei = Double.parseDouble(ruleFeeList.get(2).value.replace("元/人", ""));
        } else {
            ToastUtil.showToast("24小时内退票请联系客服");
        }
        chengren_shouxufei_price_tv.setText("¥" + chengren_shouxufei + "x" + chengren_num);
        // The child fee row shows the adult fee, because only one fee value is read from the
        // rules.
        ertong_shouxufei_price_tv.setText("¥" + chengren_shouxufei + "x" + ertong_num);
        // Example: a fee of 100 with 2 adults and 1 child deducts 300, so the refundable amount is
        // 1400 - 300 = 1100.
        xukou_price = chengren_shouxufei * chengren_num + chengren_shouxufei * ertong_num;
        xukou_price_tv.setText("-¥" + xukou_price);
        ketui_total_price = yigou_total_price - xukou_price;
        // A deduction larger than the paid total shows 0 rather than a negative refund.
        if (ketui_total_price < 0) {
            ketui_total_price = 0;
        }

        ketui_total_price_tv.setText("¥" + ketui_total_price);

    }
}
