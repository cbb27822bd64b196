/*
 * A flight-ticket refund screen: it loads an order by the id passed in the launching intent, shows
 * the refund breakdown per passenger type, and submits a refund request with the user's reason and
 * remark. Control runs from initData to getOrderDetail, whose success callback stores mJPOrderInfo
 * and calls setViewData. setViewData fills the price fields and ticketIds_list from each
 * passenger's first refund entry. Those same fields are read again in getTicketRefundOrder, so a
 * refund can only be built after the detail has loaded. onClick gates submission on a chosen
 * reason (cause_type) and a non-empty remark; cause_type is not itself put in the request body.
 */
package com.beldano.variety.jipiao;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.common.utils.UIUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.jipiao.adapter.JPTuiPiaoOrderAdapter;
import com.beldano.variety.jipiao.entity.JPOrderInfo;
import com.beldano.variety.tuniu.utils.CustomPopWindow;
import com.beldano.variety.utils.DateUtils;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.view.widgets.HorizontalDividerItemDecoration;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 飞机票退票申请
 */
public class JPTuiPiaoOrderActivity extends BaseActivity {
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.iv_title_back)
    ImageView iv_title_back;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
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
    @BindView(R.id.xukou_price_tv)
    TextView xukou_price_tv;
    @BindView(R.id.yigou_total_price_tv)
    TextView yigou_total_price_tv;
    @BindView(R.id.ketui_total_price_tv)
    TextView ketui_total_price_tv;
    @BindView(R.id.baoxian_price_tv)
    TextView baoxian_price_tv;
    @BindView(R.id.tuikuan_yuanyin_tv)
    TextView tuikuan_yuanyin_tv;
    @BindView(R.id.shengqing_shuoming_tv)
    EditText shengqing_shuoming_tv;
    @BindView(R.id.chengren_shouxufei_price_rl)
    RelativeLayout chengren_shouxufei_price_rl;
    @BindView(R.id.chengren_shouxufei_price_tv)
    TextView chengren_shouxufei_price_tv;
    @BindView(R.id.ertong_shouxufei_price_rl)
    RelativeLayout ertong_shouxufei_price_rl;
    @BindView(R.id.ertong_shouxufei_price_tv)
    TextView ertong_shouxufei_price_tv;
    private JPTuiPiaoOrderAdapter mAdapter;
    private JPOrderInfo mJPOrderInfo;
    private CustomPopWindow mCustomPopWindow;
    /**
     * -1 means no reason has been picked yet; showTuiPiao sets it to the index of the tapped
     * option.
     */
    private int cause_type = -1;
    private String order_id = "";
    private String qucheng_flightNo = "";
    /**
     * One flightTicketId per passenger that has a non-empty refundList, filled in setViewData and
     * sent as "ticketIds".
     */
    JSONArray ticketIds_list = new JSONArray();
    /**
     * Rebuilt from scratch on every submit in getTicketRefundOrder.
     */
    JSONArray personInfo_list = new JSONArray();
    private int chengren_num = 0;
    private int ertong_num = 0;
    /**
     * Taken from the order's amoutPrice, and only for one-way orders; otherwise it stays 0.
     */
    private double yigou_total_price = 0;
    private double ketui_total_price;
    /**
     * These per-type amounts are overwritten for each passenger of that type, so they end up
     * holding the values from the last adult or child whose refundList is non-empty.
     */
    private double chengren_jipiao_price = 0;
    private double chengren_jijianranyou_price = 0;
    private double chengren_baoxian = 0;
    private double Pay_total;
    private double ertong_jipiao_price = 0;
    private double ertong_jijian_ranyou_price = 0;
    private double xukou_price = 0;
    private double chengren_shouxufei = 0;
    private double ertong_shouxufei_price = 0;
    private double ertong_baoxian = 0;
    private String qifeiTime = "";

    @Override
    public int getLayoutId() {
        return R.layout.jipiao_activity_tuipiao_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        iv_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitleText.setText("申请退票");

        recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new JPTuiPiaoOrderAdapter();
        recyclerview.setAdapter(mAdapter);
        recyclerview.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(Color.parseColor("#eeeeee")).size(UIUtil.dp2px(1)).build());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        // Can be null if the launching intent omitted the extra; it is passed as-is to the detail
        // request.
        order_id = getIntent().getStringExtra("order_id");

        getOrderDetail(order_id);
    }

    /**
     * Builds the refund request from the amounts setViewData computed and posts it; on success it
     * toasts and closes the screen. personInfo_list is cleared first, so a retry after an error
     * does not duplicate entries.
     */
    private void getTicketRefundOrder() {
        if (mJPOrderInfo == null) return;
        showLoadDialog();
        if (mJPOrderInfo.touristInfo != null && mJPOrderInfo.touristInfo.size() > 0) {
            personInfo_list.clear();
            for (int i = 0; i < mJPOrderInfo.touristInfo.size(); i++) {
                JSONObject personInfo_member = new JSONObject();
                personInfo_member.put("ticketNo", mJPOrderInfo.touristInfo.get(i).ticketNo);
                personInfo_member.put("personId", mJPOrderInfo.touristInfo.get(i).personId);
                // Types "0" and "1" count as adult and "2" as child. A passenger of any other type
                // still gets ticketNo and personId but no refundAmount or refundFee.
                if (mJPOrderInfo.touristInfo.get(i).touristType.equals("1") || mJPOrderInfo.touristInfo.get(i).touristType.equals("0")) {
                    // Refund per adult is ticket price plus fuel and tax minus the fee, floored at
                    // 0. For example, 800 + 70 - 120 gives 750, while a fee of 1000 gives -130,
                    // which becomes 0.
                    double p = chengren_jipiao_price + chengren_jijianranyou_price - chengren_shouxufei;
                    if (p < 0) {
                        p = 0;
                    }
                    personInfo_member.put("refundAmount", p);
                    personInfo_member.put("refundFee", chengren_shouxufei);
                } else if (mJPOrderInfo.touristInfo.get(i).touristType.equals("2")) {
                    double p = ertong_jipiao_price + ertong_jijian_ranyou_price - ertong_shouxufei_price;
                    if (p < 0) {
                        p = 0;
                    }
                    personInfo_member.put("refundAmount", p);
                    personInfo_member.put("refundFee", ertong_shouxufei_price);
                }
                personInfo_list.add(personInfo_member);
            }
        }
        JSONObject json = new JSONObject();
        json.put("orderId", order_id);
        // Set only when the order is one-way; otherwise the empty string it was initialised with
        // is sent.
        json.put("flightNum", qucheng_flightNo);
        json.put("remark", shengqing_shuoming_tv.getText().toString());
        json.put("ticketIds", ticketIds_list);
        json.put("personInfos", personInfo_list);
        Log.e("TAG", "==========getTicketRefundOrder=========json========" + json.toString());
        // The loading dialog shown above is dismissed in both callbacks, and the screen finishes
        // only on success.
        DataManager.getInstance().domesticFlightRefundOrder(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> res) {
                dissLoadDialog();
                Log.e("TAG", "==========getTicketRefundOrder=========onSuccess========");
                ToastUtil.showToast("退票成功");
                finish();
            }

            @Override
            public void onError(Throwable e) {
                Log.e("TAG", "==========getTicketRefundOrder=========onError========" + e.getMessage());
                dissLoadDialog();
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
            }
        }, json.toString());
    }

    @Override
    public void initListener() {

    }

    /**
     * Submission needs both a reason from the popup and non-empty remark text; either missing
     * shows a toast and stops before any request.
     */
    @OnClick({R.id.tuikuan_yuanyin_rl, R.id.tuipiao_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tuikuan_yuanyin_rl:
                showTuiPiao(view);
                break;
            case R.id.tuipiao_tv:
                if (cause_type == -1) {
                    ToastUtil.showToast("请选择退票原因");
                    return;
                } else if (TextUtil.isEmpty(shengqing_shuoming_tv.getText().toString())) {
                    ToastUtil.showToast("请详细填写您的退票原因");
                    return;
                }
                getTicketRefundOrder();
                break;
        }
    }

    /**
     * A new popup is inflated on every tap. Each option closes it, shows its label in
     * tuikuan_yuanyin_tv and stores its index in cause_type. Options 3 and 4 are hidden, so only
     * 0, 1, 2 and 5 can be chosen here.
     */
    private void showTuiPiao(View view) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.tuniu_menpiao_tuipiao_pop, null);
        contentView.findViewById(R.id.tuikuan_tag0_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mCustomPopWindow is read when the option is tapped, which is after the builder
                // chain at the end of this method has assigned it.
                mCustomPopWindow.dissmiss();
                tuikuan_yuanyin_tv.setText("行程变更");
                cause_type = 0;
            }
        });
        contentView.findViewById(R.id.tuikuan_tag1_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
                tuikuan_yuanyin_tv.setText("价格不优惠");
                cause_type = 1;
            }
        });
        TextView tuikuan_tag2_tv = contentView.findViewById(R.id.tuikuan_tag2_tv);
        // The label is set in code, overriding whatever text the shared popup layout has for this
        // slot.
        tuikuan_tag2_tv.setText("预订错误");
        contentView.findViewById(R.id.tuikuan_tag2_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
                tuikuan_yuanyin_tv.setText("预订错误");
                cause_type = 2;
            }
        });
        contentView.findViewById(R.id.tuikuan_tag3_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
                tuikuan_yuanyin_tv.setText("未收到入园凭证");
                cause_type = 3;
            }
        });
        contentView.findViewById(R.id.tuikuan_tag3_tv).setVisibility(View.GONE);
        contentView.findViewById(R.id.tuikuan_tag4_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
                tuikuan_yuanyin_tv.setText("取消航班");
                cause_type = 4;
            }
        });
        contentView.findViewById(R.id.tuikuan_tag4_tv).setVisibility(View.GONE);
        TextView tuikuan_tag5_tv = contentView.findViewById(R.id.tuikuan_tag5_tv);
        tuikuan_tag5_tv.setText("其他原因");
        contentView.findViewById(R.id.tuikuan_tag5_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
                tuikuan_yuanyin_tv.setText("其他原因");
                cause_type = 5;
            }
        });
        // Darkens the background to 30% alpha and shows the panel full-width at the bottom of the
        // window; outside touches close it.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(contentView).enableBackgroundDark(true)
                .setBgDarkAlpha(0.3f) // 控制亮度
                .setFocusable(true).setOutsideTouchable(true).size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).create()
                .showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Fetches the order detail with an "include" option map. On success with non-null data it
     * stores the order and renders it; on failure it only toasts.
     */
    private void getOrderDetail(String order_id) {
        Map<String, String> map = new HashMap<>();
        map.put("include", "scenic,product");
        DataManager.getInstance().domesticFlightOrderDetail(new DefaultSingleObserver<HttpResult<JPOrderInfo>>() {
            @Override
            public void onSuccess(HttpResult<JPOrderInfo> res) {
                super.onSuccess(res);
                dissLoadDialog();
                Log.e("TAG", "======getMyTicketOrderDetail=======onSuccess=========");
                // A null result or null data leaves mJPOrderInfo unset, so submitting later
                // returns early in getTicketRefundOrder.
                if (res == null || res.getData() == null) {
                    return;
                }
                mJPOrderInfo = res.getData();
                setViewData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                Log.e("TAG", "======getMyTicketOrderDetail=======onError=========");
            }
        }, order_id, map);
    }

    /**
     * Renders the passenger list and computes the displayed amounts. Deducted = fee per adult ×
     * adultNum + fee per child × childNum, and refundable = paid total − deducted, floored at 0.
     */
    private void setViewData() {
        if (mJPOrderInfo == null) return;
        if (mJPOrderInfo.touristInfo != null && mJPOrderInfo.touristInfo.size() > 0) {
            // addData appends to the adapter, so the list grows if this runs more than once.
            // ticketIds_list, by contrast, is cleared just below.
            mAdapter.addData(mJPOrderInfo.touristInfo);
            mAdapter.notifyDataSetChanged();

            ticketIds_list.clear();
            // Counts come from the order's adultNum and childNum, not from counting touristInfo
            // entries; they are the multipliers shown next to every per-type price.
            chengren_num = mJPOrderInfo.adultNum;
            ertong_num = mJPOrderInfo.childNum;
            for (int i = 0; i < mJPOrderInfo.touristInfo.size(); i++) {
                if (mJPOrderInfo.touristInfo.get(i).touristType.equals("1") || mJPOrderInfo.touristInfo.get(i).touristType.equals("0")) {
                    if (mJPOrderInfo.touristInfo.get(i).refundList != null && mJPOrderInfo.touristInfo.get(i).refundList.size() > 0) {
                        // Only the first refund entry of each passenger is used.
                        JPOrderInfo.RefundListItemInfo refundItem = mJPOrderInfo.touristInfo.get(i).refundList.get(0);
                        boolean refundAllow = refundItem.refundAllow;
                        double refundFee = refundItem.refundFee;
                        double refundAmount = refundItem.refundAmount;
                        double fuleAmount = refundItem.fuleAmount;
                        double taxAmount = refundItem.taxAmount;
                        double insuranceAmount = refundItem.insuranceAmount;
                        double couponAmount = refundItem.couponAmount;
                        double couponDecAmount = refundItem.couponDecAmount;
                        double hangsiAmount = refundItem.hangsiAmount;
                        double roomAmount = refundItem.roomAmount;
                        ticketIds_list.add(refundItem.flightTicketId);
                        chengren_jipiao_price = refundItem.refundPrice;
                        // Fuel plus tax is shown as one combined line, e.g. fuleAmount 20 +
                        // taxAmount 50 = 70.
                        chengren_jijianranyou_price = fuleAmount + taxAmount;
                        chengren_baoxian = insuranceAmount;
                        chengren_shouxufei = refundFee;
                        chengren_baoxian = insuranceAmount;
                    }
                } else if (mJPOrderInfo.touristInfo.get(i).touristType.equals("2")) {
                    if (mJPOrderInfo.touristInfo.get(i).refundList != null && mJPOrderInfo.touristInfo.get(i).refundList.size() > 0) {
                        JPOrderInfo.RefundListItemInfo refundItem = mJPOrderInfo.touristInfo.get(i).refundList.get(0);
                        boolean refundAllow = refundItem.refundAllow;
                        double refundFee = refundItem.refundFee;
                        double refundAmount = refundItem.refundAmount;
                        double fuleAmount = refundItem.fuleAmount;
                        double taxAmount = refundItem.taxAmount;
                        double insuranceAmount = refundItem.insuranceAmount;
                        double couponAmount = refundItem.couponAmount;
                        double couponDecAmount = refundItem.couponDecAmount;
                        double hangsiAmount = refundItem.hangsiAmount;
                        double roomAmount = refundItem.roomAmount;
                        ticketIds_list.add(refundItem.flightTicketId);
                        ertong_jipiao_price = refundItem.refundPrice;
                        ertong_jijian_ranyou_price = fuleAmount + taxAmount;
                        ertong_baoxian = insuranceAmount;
                        ertong_shouxufei_price = refundFee;
                        ertong_baoxian = insuranceAmount;
                    }
                }
            }
        }
        List<JPOrderInfo.FlightInfo> flightList = mJPOrderInfo.flightList;
        if (flightList != null && flightList.size() > 0) {
            // Only flightType "1" (one-way) sets the flight number, departure time and paid total;
            // any other type only gets a toast, and those values keep their initial empty or zero
            // values.
            if (mJPOrderInfo.flightType.equals("1")) {//1:单程
                qucheng_flightNo = flightList.get(0).flightNo;
                qifeiTime = flightList.get(0).departureDate + " " + flightList.get(0).departureTime;
                Log.e("TAG", chengren_num + "=====chengren_num=========setViewData=======ertong_num=====" + ertong_num);
                // Rows for a passenger type with a count below 1 are hidden, but their text is
                // still set further down.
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
                yigou_total_price = mJPOrderInfo.amoutPrice;
            } else {
                ToastUtil.showToast("退票只适用于单程（无中转）");
            }
        }
        yigou_total_price_tv.setText("¥" + yigou_total_price);
        chengren_jipiao_price_tv.setText("¥" + chengren_jipiao_price + "x" + chengren_num);
        chengren_jijianranyou_price_tv.setText("¥" + chengren_jijianranyou_price + "x" + chengren_num);
        ertong_jipiao_price_tv.setText("¥" + ertong_jipiao_price + "x" + ertong_num);
        ertong_jijian_ranyou_price_tv.setText("¥" + ertong_jijian_ranyou_price + "x" + ertong_num);
        // Insurance is shown as the sum of one adult and one child amount, not multiplied by the
        // counts.
        baoxian_price_tv.setText("¥" + (chengren_baoxian + ertong_baoxian));

        Date date = DateUtils.parseDate(qifeiTime, "yyyy-MM-dd HH:mm");
        Date nowDate = new Date();
        // Whole hours until departure, truncated by integer division; e.g. 30.5 hours gives 30,
        // and a past departure gives a negative value.
        long diff = date.getTime() - nowDate.getTime();
        long hour_num = diff / (60 * 60 * 1000);
        Log.e("TAG", hour_num + "======hour_num========setViewData=======qifeiTime=====" + qifeiTime);
        JPOrderInfo.ReturnRule returnRule = mJPOrderInfo.ruleInfos.returnRule;
        double basePrice = returnRule.basePrice;
        List<JPOrderInfo.RuleFee> ruleFeeList = returnRule.ruleFeeList;
        // The toast is skipped when departure is more than 48 hours away and at least one fee rule
        // exists, or more than 24 hours away and at least three exist. For example, 30 hours with
        // 3 rules passes, but 30 hours with 1 rule toasts. The check only shows a toast; nothing
        // else here depends on it.
        if ((hour_num > 48 && ruleFeeList.size() > 0) ||
                (hour_num > 24 && ruleFeeList.size() > 2)) {

        } else {
            ToastUtil.showToast("24小时内退票请联系客服");
        }
        chengren_shouxufei_price_tv.setText("¥" + chengren_shouxufei + "x" + chengren_num);
        ertong_shouxufei_price_tv.setText("¥" + ertong_shouxufei_price + "x" + ertong_num);

        // For example, an adult fee of 120 × 2 plus a child fee of 60 × 1 gives 300. With a paid
        // total of 1900, the refundable amount is 1600.
        xukou_price = chengren_shouxufei * chengren_num + ertong_shouxufei_price * ertong_num;
        xukou_price_tv.setText("-¥" + xukou_price);

        ketui_total_price = yigou_total_price - xukou_price;
        if (ketui_total_price < 0) {
            ketui_total_price = 0;
        }
        ketui_total_price_tv.setText("¥" + ketui_total_price);
    }

    /**
     * Requests fare remarks with an empty parameter map; the JSON built here is not part of the
     * call, and a response is only logged.
     */
    private void domesticFlightQueryFareRemark() {
        HashMap<String, String> map = new HashMap<>();
        JSONObject json = new JSONObject();
        json.put("flightNos", "");
        json.put("cabinCodes", "");
        json.put("vendorId", "");
        json.put("resId", "");
        json.put("fareBreakdownList", new JSONArray());
        json.put("specVendorId", "");
        json.put("priceInfoId", "");
        json.put("queryId", "");
        DataManager.getInstance().domesticFlightQueryFareRemark(new DefaultSingleObserver<HttpResult<List<Object>>>() {
            @Override
            public void onSuccess(HttpResult<List<Object>> res) {
                super.onSuccess(res);
                dissLoadDialog();
                Log.e("TAG", "======getMyTicketOrderDetail=======onSuccess=========");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                Log.e("TAG", "======getMyTicketOrderDetail=======onError=========");
            }
        }, map);
    }
}
