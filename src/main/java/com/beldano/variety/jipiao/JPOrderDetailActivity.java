/*
 * Shows one flight-ticket order and lets the user act on it. The order id from the launching
 * intent drives getOrderDetail, whose result is kept in mMenPiaoOrderInfoEntity and drawn by
 * setViewData. setViewData also sets the labels on the two bottom buttons, and doButton later
 * chooses its action by comparing those exact labels. Cancelling or deleting reloads the detail
 * afterwards. Paying builds a one-entry ruslts list from sourceOrderId, opens a popup where
 * balance, alipay or wechat is picked into state, and then calls the matching submit method. Each
 * of those leads to PaySuccessActivity and finishes the screen.
 */
package com.beldano.variety.jipiao;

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

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.base.BaseApplication;
import com.beldano.variety.bean.AddressDto;
import com.beldano.variety.bean.BalanceDto;
import com.beldano.variety.bean.CheckOutOrderResult;
import com.beldano.variety.bean.MyOrderDto;
import com.beldano.variety.bean.MyOrderItemDto;
import com.beldano.variety.bean.WEIXINREQ;
import com.beldano.variety.common.utils.DateUtil;
import com.beldano.variety.common.utils.PayUtils;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.jipiao.adapter.JPChuYouRenAdapter;
import com.beldano.variety.jipiao.entity.JPOrderInfo;
import com.beldano.variety.rong.chat.ConversationActivity;
import com.beldano.variety.utils.CallPhoneUtil;
import com.beldano.variety.utils.DateUtils;
import com.beldano.variety.view.SettingPasswordActivity;
import com.beldano.variety.view.activity.PaySuccessActivity;
import com.beldano.variety.view.adapter.OrderDetailGoodsListAdapter;
import com.beldano.variety.view.fragments.PayResultListener;
import com.beldano.variety.view.widgets.InputPwdDialog;
import com.beldano.variety.view.widgets.MCheckBox;
import com.beldano.variety.view.widgets.PhotoPopupWindow;
import com.beldano.variety.view.widgets.dialog.BaseDialog;
import com.beldano.variety.view.widgets.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for a single flight order, with ButterKnife view bindings and network calls made through
 * the DataManager singleton.
 */
public class JPOrderDetailActivity extends BaseActivity {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.img_order_status)
    ImageView imgOrderStatus;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_tip)
    TextView tvOrderTip;
    @BindView(R.id.img_item_address)
    ImageView imgItemAddress;
    @BindView(R.id.rl_adress)
    RelativeLayout rl_adress;
    @BindView(R.id.tv_myorder_consignee)
    TextView tvMyorderConsignee;
    @BindView(R.id.tv_myorder_phone)
    TextView tvMyorderPhone;
    @BindView(R.id.tv_myorder_address)
    TextView tvMyorderAddress;

    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_detail_number)
    TextView tvDetailNumber;
    @BindView(R.id.tv_detail_creat_time)
    TextView tvDetailCreatTime;
    @BindView(R.id.tv_detail_shipped_time)
    TextView tvDetailShippedTime;
    @BindView(R.id.tv_detail_price)
    TextView tvDetailPrice;
    @BindView(R.id.tv_detail_express_money)
    TextView tvDetailExpressMoney;
    @BindView(R.id.tv_detail_pay_money)
    TextView tvDetailPayMoney;
    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;

    @BindView(R.id.ll_detail_money)
    LinearLayout llDetailMoney;
    @BindView(R.id.ll_detail_bottom)
    RelativeLayout llDetailBottom;
    @BindView(R.id.btn_detail_operation_one)
    TextView btnDetailOperationOne;
    @BindView(R.id.btn_detail_operation_two)
    TextView btnDetailOperationTwo;
    @BindView(R.id.recy_my_order)
    RecyclerView recyMyOrder;
    @BindView(R.id.rl_coupon1)
    RelativeLayout rlCoupon1;
    @BindView(R.id.rl_coupon2)
    RelativeLayout rlCoupon2;
    @BindView(R.id.rl_bg)
    RelativeLayout rl_bg;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;

    @BindView(R.id.tv_tab1)
    TextView tvTab1;

    @BindView(R.id.tv_tab2)
    TextView tvTab2;

    private TextView tv_title;
    private RecyclerView recyclerView;
    /**
     * Order id used for the detail, cancel, delete and refund requests; it is replaced in initData
     * by the intent's "orderId" extra, which may be null.
     */
    private String orderId = "";
    /**
     * Order number sent to the payment endpoints and to the refund-detail screen; it comes from
     * the intent's "sourceOrderId" extra.
     */
    private String sourceOrderId = "";
    private View mView;
    private Button btSure;
    private ImageView iv_close;
    private LinearLayout llBalance;
    private LinearLayout llZfb;
    private LinearLayout llWx;
    private MCheckBox mcbBalance;
    private MCheckBox mcbZfb;
    private MCheckBox mcbWx;
    private View view;
    /**
     * Wallet balance fetched by getBalance; it stays 0.0 until that call succeeds, so a balance
     * payment attempted before then fails the balance check.
     */
    private double GdBalance = 0.0;
    private PhotoPopupWindow mWindowAddPhoto;
    private List<AddressDto> mAddressDatas = new ArrayList<>();
    private String addressId;
    /**
     * Orders to be paid; checkOutOrder clears it and puts in exactly one entry before each payment
     * popup.
     */
    private List<CheckOutOrderResult> ruslts = new ArrayList<>();
    /**
     * Request code that onActivityResult treats as a finished payment, whatever the result code
     * is.
     */
    private int RQ_WEIXIN_PAY = 12;
    private PhotoPopupWindow mWindowpayPhoto;
    MyOrderDto mmyOrderDto;
    private double total;
    private double totals;
    private String shop_id;


    @BindView(R.id.tv_chat)
    TextView tv_chat;
    @BindView(R.id.price_tv)
    TextView price_tv;
    @BindView(R.id.dingdan_num_tv)
    TextView dingdan_num_tv;
    @BindView(R.id.xiadan_time_tv)
    TextView xiadan_time_tv;


    @BindView(R.id.menpiao_image_img)
    ImageView menpiao_image_img;
    @BindView(R.id.menpiao_title_tv)
    TextView menpiao_title_tv;
    @BindView(R.id.menpiao_price_tv)
    TextView menpiao_price_tv;

    @BindView(R.id.youxiaoqi_tv)
    TextView youxiaoqi_tv;
    @BindView(R.id.goumai_num_tv)
    TextView goumai_num_tv;

    @BindView(R.id.qucheng_date_tv)
    TextView qucheng_date_tv;
    @BindView(R.id.tv_name_start)
    TextView tv_name_start;
    @BindView(R.id.tv_name_end)
    TextView tv_name_end;
    @BindView(R.id.qucheng_hangkong_name_tv)
    TextView qucheng_hangkong_name_tv;
    @BindView(R.id.qucheng_des_tv)
    TextView qucheng_des_tv;
    @BindView(R.id.qucheng_time_tv)
    TextView qucheng_time_tv;
    @BindView(R.id.qucheng_daoda_time_tv)
    TextView qucheng_daoda_time_tv;
    @BindView(R.id.qucheng_daoda_date_tv)
    TextView qucheng_daoda_date_tv;
    @BindView(R.id.qucheng_duration_tv)
    TextView qucheng_duration_tv;
    //返程航班信息
    @BindView(R.id.fancheng_ll)
    LinearLayout fancheng_ll;
    @BindView(R.id.fancheng_date_tv)
    TextView fancheng_date_tv;
    @BindView(R.id.fancheng_tv_name_start)
    TextView fancheng_tv_name_start;
    @BindView(R.id.fancheng_tv_name_end)
    TextView fancheng_tv_name_end;
    @BindView(R.id.fancheng_hangkong_name_tv)
    TextView fancheng_hangkong_name_tv;
    @BindView(R.id.fancheng_time_tv)
    TextView fancheng_time_tv;
    @BindView(R.id.fancheng_daoda_time_tv)
    TextView fancheng_daoda_time_tv;
    @BindView(R.id.fancheng_daoda_date_tv)
    TextView fancheng_daoda_date_tv;
    @BindView(R.id.fancheng_duration_tv)
    TextView fancheng_duration_tv;

    @BindView(R.id.chuyou_riqi_tv)
    TextView chuyou_riqi_tv;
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

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Amount shown as the price and compared with GdBalance; setViewData copies it from
     * amoutPrice.
     */
    private double Pay_total;
    private String content;
    private String shop_name;
    @BindView(R.id.jipiao_cangwei_tv)
    TextView jipiao_cangwei_tv;
    @BindView(R.id.jipiao_zuoweihao_tv)
    TextView jipiao_zuoweihao_tv;
    @BindView(R.id.jipiao_dengjikou_tv)
    TextView jipiao_dengjikou_tv;
    @BindView(R.id.jipiao_dengjihao_tv)
    TextView jipiao_dengjihao_tv;
    /**
     * Passenger list adapter; setViewData replaces it with a new instance each time the order has
     * passengers.
     */
    private JPChuYouRenAdapter mAdapter;
    @BindView(R.id.chuyouren_ll)
    LinearLayout chuyouren_ll;
    @BindView(R.id.jipiao_info_ll)
    LinearLayout jipiao_info_ll;

    /**
     * Wires the back arrow, the chat entry and both bottom buttons; each button reads its current
     * text at click time, so the action follows the most recent setViewData.
     */
    @Override
    public void initListener() {
        bindClickEvent(ivTitleBack, () -> finish());
        bindClickEvent(btnDetailOperationOne, () -> doButton(btnDetailOperationOne.getText().toString()));
        // Opens the conversation screen with the shop name, id, shop id and content currently held
        // in the fields, after setting the global chatState flag to 1.
        tv_chat.setOnClickListener(view -> {
            BaseApplication.chatState = 1;
            Bundle bundle = new Bundle();
            bundle.putString("title", shop_name);
            bundle.putString("id", id);
            bundle.putString("target_id", shop_id);
            bundle.putString("content", content);
            gotoActivity(ConversationActivity.class,true,bundle);
        });
        bindClickEvent(btnDetailOperationTwo, () -> doButton(btnDetailOperationTwo.getText().toString()));
    }

    /**
     * Dispatches on the button label rather than on a status code, so every text written in
     * setViewData must match one of these cases exactly, or the click does nothing.
     */
    private void doButton(String showString) {
        switch (showString) {
            case "取消订单":
                ConfirmDialog confirmDialog = new ConfirmDialog(JPOrderDetailActivity.this);
                confirmDialog.setTitle("取消订单");
                confirmDialog.setMessage("您确定要取消该订单吗？");
                confirmDialog.setCancelable(false);
                // The dialog is dismissed before the request starts; cancelOrder shows its own
                // loading dialog and reloads the detail.
                confirmDialog.setYesOnclickListener("是", () -> {
                    confirmDialog.dismiss();
                    cancelOrder(orderId + "");
                });
                confirmDialog.setCancleClickListener("否", (BaseDialog.OnCloseClickListener) () -> {
                });
                confirmDialog.show();
                break;
            case "删除订单":
                ConfirmDialog confirmDialog1 = new ConfirmDialog(JPOrderDetailActivity.this);
                confirmDialog1.setTitle("删除订单");
                confirmDialog1.setMessage("您确定要删除该订单吗？");
                confirmDialog1.setCancelable(false);
                confirmDialog1.setYesOnclickListener("是", () -> {
                    confirmDialog1.dismiss();
                    deleteOrder(orderId + "");
                });
                confirmDialog1.setCancleClickListener("否", (BaseDialog.OnCloseClickListener) () -> {
                });
                confirmDialog1.show();
                break;
            // Opens the flight booking entry screen and closes this one, so back navigation does
            // not return to the finished order.
            case "再订一张":
                gotoActivity(JiPiaoMainActivity.class, true);
                finish();
                break;
            // Passes the order id and the paid amount as a string, e.g. 1280.0 becomes "1280.0".
            case "退票":
                Intent tuiPiaointent = new Intent(this, JPTuiPiaoOrderActivity.class);
                tuiPiaointent.putExtra("order_id", orderId);
                tuiPiaointent.putExtra("price", Pay_total + "");
                startActivity(tuiPiaointent);
                break;
            // The refund detail screen gets both ids, since orderId and sourceOrderId can differ.
            case "退票详情":
                Intent tuiPiaoDetail = new Intent(this, JPTuiPiaoDetailActivity.class);
                tuiPiaoDetail.putExtra("orderId", orderId);
                tuiPiaoDetail.putExtra("sourceOrderId", sourceOrderId);
                startActivity(tuiPiaoDetail);
                break;
            // Payment goes through checkOutOrder, which loads sourceOrderId into ruslts before the
            // payment popup appears.
            case "立即支付":
                //显示支付窗口
                checkOutOrder();
                break;
            // Three labels share one action: they dial the fixed service number.
            case "联系客服":
            case "改签客服":
            case "退票客服":
                CallPhoneUtil.diallPhone(this, "4000000000");
                break;
        }
    }


    /**
     * Two request codes are handled separately; a code matching neither is ignored after the super
     * call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from a screen started with UPLOAD_DATA reloads the order so its status and
        // buttons are current.
        if (requestCode == UPLOAD_DATA) {
            getOrderDetail();
        }
        // Any return with this request code shows the success toast, opens the success screen for
        // a "JiPiao" order and closes this screen.
        if (requestCode == RQ_WEIXIN_PAY) {
            ToastUtil.showToast("支付成功");
            Intent intent = new Intent(this, PaySuccessActivity.class);
            intent.putExtra("state", 1);
            intent.putExtra("orderType", "JiPiao");
            startActivity(intent);
            finish();
        }
    }

    /**
     * Cancels a refund through getOrdercancel and reloads the detail on success.
     */
    private void cancelRefuendOrder(String orderId) {
        showLoadDialog();
        DataManager.getInstance().getOrdercancel(new DefaultSingleObserver<HttpResult<Object>>() {
                                                     @Override
                                                     public void onSuccess(HttpResult<Object> httpResult) {
                                                         dissLoadDialog();
                                                         ToastUtil.showToast("取消成功");
                                                         getOrderDetail();
                                                     }

                                                     @Override
                                                     public void onError(Throwable throwable) {
                                                         // An error is still treated as success when the
                                                         // shared ApiException instance reports success; only
                                                         // otherwise is the error message shown.
                                                         if (ApiException.getInstance().isSuccess()) {
                                                             ToastUtil.showToast("取消成功");
                                                             getOrderDetail();
                                                         } else {
                                                             ToastUtil.showToast(ApiException.getHttpExceptionMessage(throwable));
                                                         }
                                                         dissLoadDialog();

                                                     }
                                                 }
                , orderId);
    }

    /**
     * Reloads the address list each time the screen comes back to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getAddressListData();
    }

    /**
     * ButterKnife binds the annotated fields to the content view, so that view must already be set
     * when bind is called.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jipiao_ui_my_order_detail_layout;
    }

    /**
     * Sets the title and reads the "id", "intent_type" and "type" extras. It also installs a
     * vertical layout manager and an empty passenger adapter, so the list has both before any data
     * arrives.
     */
    @Override
    public void initView() {
        tvTitleText.setText("订单详情");
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        type = intent.getStringExtra("intent_type");
        // The "type" extra defaults to 0 when the intent does not carry it.
        states = intent.getIntExtra("type", 0);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new JPChuYouRenAdapter();
        recyclerview.setAdapter(mAdapter);
    }

    /**
     * "id" is passed to the chat screen; both fields start as empty strings until initView
     * overwrites them with the intent extras, which may be null.
     */
    String id = "", type = "";
    private int states;

    /**
     * Starts the two independent loads, order detail and wallet balance; they can finish in either
     * order.
     */
    @Override
    public void initData() {
        // Both ids come from the intent; orderId keys the detail request, and sourceOrderId is
        // used for payment.
        orderId = getIntent().getStringExtra("orderId");
        sourceOrderId = getIntent().getStringExtra("sourceOrderId");
        getOrderDetail();
        getBalance();
    }

    /**
     * Last order detail loaded; setViewData reads every value from here.
     */
    private JPOrderInfo mMenPiaoOrderInfoEntity;

    /**
     * Requests the flight order by orderId and, on success, stores the data and redraws the
     * screen.
     */
    private void getOrderDetail() {
        Map<String, String> map = new HashMap<>();
        // Every request asks the server to include the "scenic,product" relations.
        map.put("include", "scenic,product");
        DataManager.getInstance().domesticFlightOrderDetail(new DefaultSingleObserver<HttpResult<JPOrderInfo>>() {
            @Override
            public void onSuccess(HttpResult<JPOrderInfo> response) {
                super.onSuccess(response);
                // Both callbacks close the loading dialog, because the cancel and delete flows
                // call this method while their dialog may still be showing.
                dissLoadDialog();
                Log.e("TAG", "======getMyTicketOrderDetail=======onSuccess=========");
                // A null response or null data leaves the stored entity and the views as they
                // were.
                if (response == null || response.getData() == null) {
                    return;
                }
                mMenPiaoOrderInfoEntity = response.getData();
                setViewData();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                dissLoadDialog();
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(throwable));
                Log.e("TAG", "======getMyTicketOrderDetail=======onError=========");
            }
        }, orderId, map);
    }

    /**
     * Turns the stored order into the screen contents: status and buttons, flight legs,
     * passengers, order number and time, then price.
     */
    private void setViewData() {

        // Nothing is drawn until getOrderDetail has stored an order.
        if (mMenPiaoOrderInfoEntity == null) {
            return;
        }
        // The status text is shown as given and also chooses the branch below. A null status would
        // throw in the string switch. Any status not listed leaves the buttons as they were
        // before.
        tvOrderStatus.setText(mMenPiaoOrderInfoEntity.orderStatus);
        switch (mMenPiaoOrderInfoEntity.orderStatus) {
            // Unpaid or pending states: the first button cancels and the second pays, and the
            // cancel/pay labels must match the cases in doButton.
            case "待确认":
            case "待付款":
            case "占位中":
                btnDetailOperationOne.setVisibility(View.VISIBLE);
                btnDetailOperationTwo.setVisibility(View.VISIBLE);
                btnDetailOperationOne.setText("取消订单");
                btnDetailOperationTwo.setText("立即支付");
                imgOrderStatus.setImageResource(R.mipmap.tuniu_menpiao_status_daifukuan);
                tvOrderTip.setText("喜欢就别犹豫哦");
                break;
            // Confirmed or ticketing states allow only a new booking; the second button is hidden.
            case "已确认":
            case "出票中（已确认）":
            case "出票中":
                btnDetailOperationOne.setVisibility(View.VISIBLE);
                btnDetailOperationTwo.setVisibility(View.GONE);
                btnDetailOperationOne.setText("再订一张");
                imgOrderStatus.setImageResource(R.mipmap.tuniu_menpiao_status_daifukuan);
                tvOrderTip.setText("喜欢就别犹豫哦");
                break;
            // Completed orders offer a refund and the rebooking support line, which dials the same
            // number as the other support labels.
            case "已完成":
                btnDetailOperationOne.setVisibility(View.VISIBLE);
                btnDetailOperationOne.setText("退票");
                btnDetailOperationTwo.setVisibility(View.VISIBLE);
                btnDetailOperationTwo.setText("改签客服");
                imgOrderStatus.setImageResource(R.mipmap.tuniu_menpiao_status_wancheng);
                tvOrderTip.setText("你已购买成功，祝你游玩愉快！");
                break;
            // Refunded orders offer a new booking and the refund detail screen.
            case "已退票":
                btnDetailOperationOne.setVisibility(View.VISIBLE);
                btnDetailOperationTwo.setVisibility(View.VISIBLE);
                btnDetailOperationOne.setText("再订一张");
                btnDetailOperationTwo.setText("退票详情");
                imgOrderStatus.setImageResource(R.mipmap.tuniu_menpiao_status_wancheng);
                tvOrderTip.setText("你已退票成功");
                break;
            // Cancelled orders offer only a new booking.
            case "已取消":
                btnDetailOperationOne.setVisibility(View.VISIBLE);
                btnDetailOperationTwo.setVisibility(View.GONE);
                btnDetailOperationOne.setText("再订一张");
                imgOrderStatus.setImageResource(R.mipmap.tuniu_menpiao_status_quxiao);
                tvOrderTip.setText("你已取消订单");
                break;

        }
        //航班信息
        List<JPOrderInfo.FlightInfo> flightList = mMenPiaoOrderInfoEntity.flightList;
        //去程航班信息
        if (flightList != null && flightList.size() > 0) {
            // The outbound leg is element 0; its date is parsed as yyyy-MM-dd and shown as month
            // and day plus a weekday.
            Date date = DateUtils.parseDate(flightList.get(0).departureDate, "yyyy-MM-dd");
            // DateUtil.getWeek gets the epoch milliseconds of the parsed date, so a departureDate
            // that fails to parse would fail here.
            qucheng_date_tv.setText(DateUtils.dateToStringDate(date, "MM月dd日") + DateUtil.getWeek(date.getTime()));
            tv_name_start.setText(flightList.get(0).orgCityName);
            tv_name_end.setText(flightList.get(0).dstCityName);
            qucheng_hangkong_name_tv.setText(flightList.get(0).airlineName + flightList.get(0).flightNo);
            qucheng_des_tv.setText("");
            qucheng_time_tv.setText(flightList.get(0).departureTime + flightList.get(0).departureAirport + flightList.get(0).terminalDeparture);
            qucheng_daoda_time_tv.setText(flightList.get(0).arrivalTime + flightList.get(0).arriveAirport + flightList.get(0).terminalArrival);
            // The arrival date row is hidden when the leg lands on its departure date; otherwise
            // the arrival date is shown as month and day.
            if (flightList.get(0).departureDate.equals(flightList.get(0).arriveDate)) {
                qucheng_daoda_date_tv.setVisibility(View.GONE);
            } else {
                Date dateDao = DateUtils.parseDate(flightList.get(0).arriveDate, "yyyy-MM-dd");
                qucheng_daoda_date_tv.setText(DateUtils.dateToStringDate(dateDao, "MM月dd日"));
            }
            // The duration string is in minutes, e.g. "135" shows as 2 hours 15 minutes (see
            // parseDurationTime).
            qucheng_duration_tv.setText(parseDurationTime(flightList.get(0).duration, "小时", "分"));
            //去程返程标示
            if (mMenPiaoOrderInfoEntity.flightType.equals("1")) {
                //单程
                fancheng_ll.setVisibility(View.GONE);
            } else {
                //返程
                fancheng_ll.setVisibility(View.VISIBLE);
                // Any flightType other than "1" is drawn as a round trip, which reads element 1,
                // so the list must then hold at least two legs.
                fancheng_tv_name_start.setText(flightList.get(1).orgCityName);
                fancheng_tv_name_end.setText(flightList.get(1).dstCityName);
                Date dateFan = DateUtils.parseDate(flightList.get(1).departureDate, "yyyy-MM-dd");
                fancheng_date_tv.setText(DateUtils.dateToStringDate(dateFan, "MM月dd日") + DateUtil.getWeek(dateFan.getTime()));
                fancheng_hangkong_name_tv.setText(flightList.get(1).airlineName + flightList.get(1).flightNo);
                fancheng_time_tv.setText(flightList.get(1).departureTime + flightList.get(1).departureAirport + flightList.get(1).terminalDeparture);
                fancheng_daoda_time_tv.setText(flightList.get(1).arrivalTime + flightList.get(1).arriveAirport + flightList.get(1).terminalArrival);
                // Same rule as the outbound leg: the return's arrival date is shown only when it
                // differs from its departure date.
                if (flightList.get(1).departureDate.equals(flightList.get(1).arriveDate)) {
                    fancheng_daoda_date_tv.setVisibility(View.GONE);
                } else {
                    Date date1 = DateUtils.parseDate(flightList.get(1).arriveDate, "yyyy-MM-dd");
                    fancheng_daoda_date_tv.setText(DateUtils.dateToStringDate(date1, "MM月dd日"));
                }
                // The return duration uses the same minute format as the outbound leg.
                fancheng_duration_tv.setText(parseDurationTime(flightList.get(1).duration, "小时", "分"));
            }
        }
        //出游人
        if (mMenPiaoOrderInfoEntity.touristInfo != null && mMenPiaoOrderInfoEntity.touristInfo.size() > 0) {
            // A fresh adapter is attached before adding the passengers, so repeated reloads do not
            // append to the previous list.
            mAdapter = new JPChuYouRenAdapter();
            recyclerview.setAdapter(mAdapter);
            mAdapter.addData(mMenPiaoOrderInfoEntity.touristInfo);
            mAdapter.notifyDataSetChanged();
        } else {
            // The passenger section is hidden when the order has no passengers or the list is
            // null.
            chuyouren_ll.setVisibility(View.GONE);
        }
        //订单信息
        dingdan_num_tv.setText(mMenPiaoOrderInfoEntity.orderId);
        // The order number and order time are shown exactly as the server sends them, with no
        // formatting.
        xiadan_time_tv.setText(mMenPiaoOrderInfoEntity.orderTime);
        //价格信息
        Pay_total = mMenPiaoOrderInfoEntity.amoutPrice;
        // The double is joined to the currency sign unformatted, e.g. 1280.0 shows as "¥1280.0".
        price_tv.setText("¥" + Pay_total);
    }

    // Formats a duration in minutes; the hour part is only shown from 60 minutes on
    private String parseDurationTime(String time, String str1, String str2) {
        // The text must be a whole number of minutes or parseInt throws. Traces: "135" gives 2 and
        // 15, so "2小时15分"; "120" gives "2小时"; "45" gives "45分"; "0" gives an empty string.
        int duration = Integer.parseInt(time);
        String hours = duration / 60 + str1;
        int minutes = duration % 60;
        String minutesStr;
        // Zero minutes are left out, so a whole-hour duration shows no minute unit.
        if (minutes != 0) {
            minutesStr = minutes + str2;
        } else {
            minutesStr = "";
        }
        // Under 60 minutes the hour text built above is dropped, so no "0小时" appears.
        return duration >= 60 ? hours + minutesStr : minutesStr;
    }


    /**
     * Attaches a vertical goods list with an adapter built from the given items and status.
     */
    private void setGoodsListData(RecyclerView recy_my_order, List<MyOrderItemDto> order_items, String status) {
        recy_my_order.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        OrderDetailGoodsListAdapter adapter = new OrderDetailGoodsListAdapter(order_items, status);
        recy_my_order.setAdapter(adapter);
    }

    /**
     * Cancels the flight order with an empty parameter map, then reloads the detail so the
     * cancelled-state buttons appear.
     */
    private void cancelOrder(String orderId) {
        showLoadDialog();
        // The map is sent empty; the order id goes as its own argument.
        HashMap<String, String> map = new HashMap<>();
        DataManager.getInstance().domesticFlightCancelOrder(new DefaultSingleObserver<HttpResult<Object>>() {
                                                                @Override
                                                                public void onSuccess(HttpResult<Object> httpResult) {
                                                                    dissLoadDialog();
                                                                    ToastUtil.showToast("取消成功");
                                                                    getOrderDetail();
                                                                }

                                                                @Override
                                                                public void onError(Throwable throwable) {
                                                                    // The detail is reloaded on every error, before the
                                                                    // message is chosen, so the screen shows the
                                                                    // server's current state even when the cancel
                                                                    // failed.
                                                                    getOrderDetail();
                                                                    if (ApiException.getInstance().isSuccess()) {
                                                                        ToastUtil.showToast("取消成功");
                                                                    } else {
                                                                        ToastUtil.showToast(ApiException.getHttpExceptionMessage(throwable));
                                                                    }
                                                                    dissLoadDialog();
                                                                }
                                                            }
                , orderId, map);
    }

    /**
     * Deletes the order through deleteTicketOrder and then reloads the detail.
     */
    private void deleteOrder(String orderId) {
        showLoadDialog();
        DataManager.getInstance().deleteTicketOrder(new DefaultSingleObserver<HttpResult<Object>>() {
                                                        @Override
                                                        public void onSuccess(HttpResult<Object> httpResult) {
                                                            dissLoadDialog();
                                                            ToastUtil.showToast("删除成功");
                                                            getOrderDetail();
                                                        }

                                                        @Override
                                                        public void onError(Throwable throwable) {
                                                            // As with cancelling, an error is counted as success
                                                            // when the shared ApiException instance says so;
                                                            // only then is the detail reloaded.
                                                            if (ApiException.getInstance().isSuccess()) {
                                                                ToastUtil.showToast("删除成功");
                                                                getOrderDetail();
                                                            } else {
                                                                ToastUtil.showToast(ApiException.getHttpExceptionMessage(throwable));
                                                            }
                                                            dissLoadDialog();
                                                        }
                                                    }
                , orderId);
    }

    /**
     * Sends a reminder request for the order and only shows a toast; the detail is not reloaded.
     */
    private void hurryOrder(String orderId) {
        showLoadDialog();
        DataManager.getInstance().hurryOrder(new DefaultSingleObserver<HttpResult<Object>>() {
                                                 @Override
                                                 public void onSuccess(HttpResult<Object> httpResult) {
                                                     dissLoadDialog();
                                                     ToastUtil.showToast("催促中");
                                                 }

                                                 @Override
                                                 public void onError(Throwable throwable) {
                                                     if (ApiException.getInstance().isSuccess()) {
                                                         ToastUtil.showToast("催促中");
                                                     } else {
                                                         ToastUtil.showToast(ApiException.getHttpExceptionMessage(throwable));
                                                     }
                                                     dissLoadDialog();
                                                 }
                                             }
                , orderId);
    }

    /**
     * Fetches the wallet balance into GdBalance; the popup and the balance payment check read it
     * later.
     */
    public void getBalance() {
        DataManager.getInstance().getBalance(new DefaultSingleObserver<BalanceDto>() {
            @Override
            public void onSuccess(BalanceDto balanceDto) {
                super.onSuccess(balanceDto);
                // The balance may arrive after the popup is built; the popup's balance text is
                // written only when its view is first inflated.
                GdBalance = balanceDto.getMoney();
                Log.e("TAG", "========getBalance=========onSuccess=======" + GdBalance);
            }

            @Override
            public void onError(Throwable throwable) {
                // On failure GdBalance keeps its previous value, 0.0 if it never loaded.
                super.onError(throwable);
                Log.e("TAG", "========getBalance=========onError=======");
            }
        });
    }

    /**
     * Sends the receipt confirmation for the order and reloads the detail on success, or when
     * ApiException reports success.
     */
    private void confirmOrder(String orderId) {
        showLoadDialog();
        DataManager.getInstance().confirmOrder(new DefaultSingleObserver<HttpResult<Object>>() {
                                                   @Override
                                                   public void onSuccess(HttpResult<Object> httpResult) {
                                                       dissLoadDialog();
                                                       ToastUtil.showToast("确认收货成功");
                                                       getOrderDetail();
                                                   }

                                                   @Override
                                                   public void onError(Throwable throwable) {
                                                       if (ApiException.getInstance().isSuccess()) {
                                                           ToastUtil.showToast("确认收货成功");
                                                           getOrderDetail();
                                                       } else {
                                                           ToastUtil.showToast(ApiException.getHttpExceptionMessage(throwable));
                                                       }
                                                       dissLoadDialog();
                                                   }
                                               }
                , orderId);
    }

    /**
     * Shows the payment method popup at the bottom of the screen. The popup view and window are
     * built on the first call and then reused, so the chosen method in state and the checkbox
     * states carry over between openings.
     */
    public void showPopPayWindows() {
        // The view field doubles as the built-once flag; mWindowAddPhoto is created in the same
        // branch, so the else branch can rely on it.
        if (view == null) {
            view = LayoutInflater.from(this).inflate(R.layout.pay_popwindow_view, null);
            TextView tvBalance = view.findViewById(R.id.tv_balance);
            // Written only here, so it shows the balance known when the popup was first built.
            tvBalance.setText(GdBalance + "");
            btSure = view.findViewById(R.id.bt_sure);
            iv_close = view.findViewById(R.id.iv_close);
            llBalance = view.findViewById(R.id.ll_balance);
            llZfb = view.findViewById(R.id.ll_zfb);
            llWx = view.findViewById(R.id.ll_wx);
            mcbBalance = view.findViewById(R.id.mcb_balance);
            mcbZfb = view.findViewById(R.id.mcb_zfb);
            mcbWx = view.findViewById(R.id.mcb_wx);
            // Each row sets state and updates the checkboxes through setChoose, so exactly one
            // method looks chosen.
            llBalance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setChoose(BALANCE);
                    state = BALANCE;
                }
            });
            llWx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    state = WEIXIN;
                    setChoose(WEIXIN);
                }
            });
            llZfb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    state = ZFB;
                    setChoose(ZFB);
                }
            });
            // Confirm checks the chosen method, runs the matching payment, then closes the popup;
            // a missing choice or a too-small balance returns early and leaves the popup open.
            btSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // state is -1 until a row has been tapped.
                    if (state < 0) {
                        ToastUtil.showToast("请先选择支付方式");
                        return;
                    } else {
                        switch (state) {
                            case BALANCE://余额
                                // Balance payment needs GdBalance at least equal to Pay_total,
                                // e.g. 1000.0 against 1280.0 stops here with the
                                // insufficient-balance toast.
                                if (GdBalance < Pay_total) {
                                    ToastUtil.showToast("余额不足");
                                    return;
                                } else {
                                    // With enough balance, a payment password is asked for, or the
                                    // user is sent to set one; the password then reaches
                                    // submitWalletOrder.
                                    getMemberBaseInfo(new InputPwdDialog.InputPasswordListener() {
                                        @Override
                                        public void callbackPassword(String password) {
                                            // The same balance comparison runs again when the
                                            // password arrives, just before submitting.
                                            if (GdBalance < Pay_total) {
                                                ToastUtil.showToast("余额不足");
                                            } else {
                                                submitWalletOrder(password);
                                            }
                                        }
                                    });
                                }
                                break;
                            // The alipay and wechat branches send the request straight away, and
                            // the popup closes right after the call returns.
                            case ZFB://支付宝
                                submitOrder();
                                break;
                            case WEIXIN://微信
                                submitWxOrder();
                                break;
                        }
                    }
                    // Reached for every chosen method that did not return early, including the
                    // balance path while its password dialog is still open.
                    mWindowAddPhoto.dismiss();
                }
            });
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mWindowAddPhoto.dismiss();
                }
            });
            // PhotoPopupWindow hosts the inflated view; it is anchored to the title text view at
            // the bottom gravity.
            mWindowAddPhoto = new PhotoPopupWindow(this).bindView(view);
            mWindowAddPhoto.showAtLocation(tvTitleText, Gravity.BOTTOM, 0, 0);
        } else {
            // A later opening only shows the existing window again.
            mWindowAddPhoto.showAtLocation(tvTitleText, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Pays from the wallet with the entered password and opens the success screen when the request
     * succeeds.
     */
    private void submitWalletOrder(String password) {
        // An empty password sends nothing and gives no feedback.
        if (password.isEmpty()) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // Every entry writes the same key "order_no[0]", so the map holds the last order number;
        // checkOutOrder always puts exactly one entry in ruslts.
        for (CheckOutOrderResult ruslt : ruslts) {
            map.put("order_no[" + 0 + "]", ruslt.no);
        }
        // Wallet payments use platform "wallet" and scene "balance", and add the password to the
        // same map.
        map.put("platform", "wallet");
        map.put("scene", "balance");
        map.put("payment_password", password);
        // The result body is not read; reaching onSuccess is enough to count the payment as done.
        DataManager.getInstance().submitWalletOrder(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> objectHttpResult) {
                dissLoadDialog();
                Intent intent = new Intent(JPOrderDetailActivity.this, PaySuccessActivity.class);
                intent.putExtra("state", 1);
                intent.putExtra("orderType", "JiPiao");
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(Throwable throwable) {
                dissLoadDialog();
                // An error counts as paid when the shared ApiException instance reports success;
                // otherwise only the error message is shown and the screen stays open.
                if (ApiException.getInstance().isSuccess()) {
                    Intent intent = new Intent(JPOrderDetailActivity.this, PaySuccessActivity.class);
                    intent.putExtra("state", 1);
                    intent.putExtra("orderType", "JiPiao");
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(throwable));
                }
            }
        }, map);
    }

    /**
     * Asks for the payment password only when a payment password has been set, as shown by the
     * global isSetPay flag being 1; otherwise the password setup screen opens and the callback
     * never runs.
     */
    private void getMemberBaseInfo(InputPwdDialog.InputPasswordListener callback) {
        if (BaseApplication.isSetPay == 1) {
            InputPwdDialog pwdDialog = new InputPwdDialog(this, callback);
            pwdDialog.show();
        } else {
            // No payment happens on this path; the user must start paying again after setting a
            // password.
            gotoActivity(SettingPasswordActivity.class);
        }
    }

    /**
     * Loads the saved addresses and remembers the id of the default one in addressId.
     */
    private void getAddressListData() {
        DataManager.getInstance().getAddressesList(new DefaultSingleObserver<List<AddressDto>>() {
            @Override
            public void onSuccess(List<AddressDto> data) {
                // The list is rebuilt from scratch on each load, so stale entries from an earlier
                // resume do not remain.
                mAddressDatas.clear();
                mAddressDatas.addAll(data);

                if (mAddressDatas.size() > 0) {
                    for (int i = 0; i < mAddressDatas.size(); i++) {
                        // If several addresses are marked "1", the last one wins; if none is,
                        // addressId keeps its earlier value. A null flag would throw here.
                        if (mAddressDatas.get(i).getIs_default().equals("1")) {
                            addressId = mAddressDatas.get(i).getId() + "";
                        }
                    }
                }
            }

            // Failures are ignored, so the earlier list and addressId stay in place.
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Prepares the one-order payment list and opens the payment popup.
     */
    private void checkOutOrder() {
        CheckOutOrderResult result = new CheckOutOrderResult();
        // Payment uses sourceOrderId, not orderId.
        result.no = sourceOrderId;
        // Clearing first keeps exactly one order in the list, however many times the user presses
        // pay.
        ruslts.clear();
        ruslts.add(result);
        showPopPayWindows();
    }

    /**
     * Asks the server for an alipay payment string for the order and hands it to PayUtils to run
     * the payment.
     */
    private void submitOrder() {
        HashMap<String, String> map = new HashMap<>();
        // Same single-key mapping as the wallet path: only one order number is sent, under
        // "order_no[0]".
        for (CheckOutOrderResult ruslt : ruslts) {
            map.put("order_no[" + 0 + "]", ruslt.no);
        }
        map.put("platform", "alipay");
        map.put("scene", "app");
        DataManager.getInstance().submitZfbOrder(new DefaultSingleObserver<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> stringHttpResult) {
                dissLoadDialog();
                // An empty or missing payment string starts nothing, with no message.
                if (stringHttpResult != null && !TextUtils.isEmpty(stringHttpResult.getData())) {
                    PayUtils.getInstances().zfbPaySync(JPOrderDetailActivity.this, stringHttpResult.getData(), new PayResultListener() {
                        @Override
                        public void zfbPayOk(boolean flag) {
                            Intent intent = new Intent(JPOrderDetailActivity.this, PaySuccessActivity.class);
                            // A true flag means paid: success screen, then close; false only shows
                            // the cancelled toast and keeps this screen.
                            if (flag) {
                                intent.putExtra("state", 1);
                                intent.putExtra("orderType", "JiPiao");
                                startActivity(intent);
                                finish();
                            } else {
                                ToastUtil.showToast("支付已取消");
                            }
                        }

                        @Override
                        public void wxPayOk(boolean flag) {

                        }
                    });
                }
            }

            // Failures only close the loading dialog; no message is shown.
            @Override
            public void onError(Throwable throwable) {
                dissLoadDialog();
            }
        }, map);
    }

    /**
     * Asks the server for wechat payment parameters for the order and passes them to
     * PayUtils.WXPay.
     */
    private void submitWxOrder() {
        HashMap<String, String> map = new HashMap<>();
        for (CheckOutOrderResult ruslt : ruslts) {
            map.put("order_no[" + 0 + "]", ruslt.no);
        }
        map.put("platform", "wechat");
        map.put("scene", "app");
        DataManager.getInstance().submitWxOrder(new DefaultSingleObserver<HttpResult<WEIXINREQ>>() {
            @Override
            public void onSuccess(HttpResult<WEIXINREQ> weixinreqHttpResult) {
                dissLoadDialog();
                // The response data goes straight to WXPay, which must cope with it being null.
                PayUtils.getInstances().WXPay(JPOrderDetailActivity.this, weixinreqHttpResult.getData());
            }

            // As with alipay, errors end silently.
            @Override
            public void onError(Throwable throwable) {
                dissLoadDialog();
            }
        }, map);
    }

    /**
     * Payment method codes kept in state; setChoose and the confirm button switch on them.
     */
    private static final int BALANCE = 0;
    private static final int WEIXIN = 1;
    private static final int ZFB = 2;
    /**
     * Chosen payment method; -1 means none yet, and it keeps its value while the activity lives.
     */
    private int state = -1;
    /**
     * Request code that makes onActivityResult reload the order detail.
     */
    private static int UPLOAD_DATA = 100;


    /**
     * Checks the box of the given method and clears the other two; any other code changes nothing.
     * The checkboxes exist only after showPopPayWindows has inflated the popup, which is where
     * this is called from.
     */
    public void setChoose(int i) {
        switch (i) {
            case BALANCE:
                mcbBalance.setChecked(true);
                mcbZfb.setChecked(false);
                mcbWx.setChecked(false);
                break;
            case WEIXIN:
                mcbBalance.setChecked(false);
                mcbZfb.setChecked(false);
                mcbWx.setChecked(true);
                break;

            case ZFB:
                mcbBalance.setChecked(false);
                mcbZfb.setChecked(true);
                mcbWx.setChecked(false);
                break;
        }
    }
}
