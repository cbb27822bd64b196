/*
 * Shows one group-tour order, fetched by the order id passed in the launching intent, and drives
 * its follow-up actions: cancelling, rebooking, refunds and payment. initData loads the order
 * detail and the wallet balance. dealView fills the labels and sets the texts of the two action
 * buttons from the order status, and initListener picks each click's action by comparing that
 * visible text. Paying first stores the order's source id in ruslts and opens a bottom popup to
 * choose balance, WeChat or Alipay. Each submit method builds its request map from ruslts, and a
 * successful payment opens PaySuccessActivity and closes this page.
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

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.base.BaseApplication;
import com.beldano.variety.bean.AddressDto;
import com.beldano.variety.bean.BalanceDto;
import com.beldano.variety.bean.CheckOutOrderResult;
import com.beldano.variety.bean.MyOrderDto;
import com.beldano.variety.bean.MyOrderItemDto;
import com.beldano.variety.bean.WEIXINREQ;
import com.beldano.variety.common.utils.PayUtils;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.gentuanyou.entitys.GTYDongTaiOrderInfo;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.view.SettingPasswordActivity;
import com.beldano.variety.view.activity.MyOrderLogisticsActivity;
import com.beldano.variety.view.activity.MyOrderReturnActivity;
import com.beldano.variety.view.activity.PaySuccessActivity;
import com.beldano.variety.view.adapter.OrderDetailGoodsListAdapter;
import com.beldano.variety.view.fragments.PayResultListener;
import com.beldano.variety.view.widgets.InputPwdDialog;
import com.beldano.variety.view.widgets.MCheckBox;
import com.beldano.variety.view.widgets.PhotoPopupWindow;
import com.beldano.variety.view.widgets.dialog.BaseDialog;
import com.beldano.variety.view.widgets.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 跟团游--订单详情
 */
public class GenTuanYouDongTaiOrderDetailActivity extends BaseActivity {

    /**
     * Order id read from the "OrderId" intent extra in initView and sent with every detail
     * request; it stays null if the extra is absent.
     */
    String OrderId = "";
    String type = "";
    MyOrderDto mmyOrderDto;//订单详情

    @BindView(R.id.productname_title_tv)
    TextView productname_title_tv;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.btn_detail_operation_two)
    TextView btnDetailOperationTwo;
    @BindView(R.id.btn_detail_operation_one)
    TextView btnDetailOperationOne;
    @BindView(R.id.img_order_status)
    ImageView imgOrderStatus;
    @BindView(R.id.tv_order_status)
    TextView tv_order_status;
    @BindView(R.id.tv_order_tip)
    TextView tv_order_tip;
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
    @BindView(R.id.shangche_address_tv)
    TextView shangche_address_tv;
    @BindView(R.id.qupiaoren_name_tv)
    TextView qupiaoren_name_tv;
    @BindView(R.id.qupiaoren_lianxi_dianhua_tv)
    TextView qupiaoren_lianxi_dianhua_tv;
    @BindView(R.id.qupiaoren_youxiang_tv)
    TextView qupiaoren_youxiang_tv;
    @BindView(R.id.danfang_cha_tv)
    TextView danfang_cha_tv;
    @BindView(R.id.price_tv)
    TextView price_tv;
    private List<AddressDto> mAddressDatas = new ArrayList<>();
    private List<CheckOutOrderResult>  ruslts = new ArrayList<>();

    private PhotoPopupWindow mWindowAddPhoto;
    private PhotoPopupWindow mWindowpayPhoto;
    private TextView tv_title;
    private View mView;
    private RecyclerView recyclerView;

    private LinearLayout llWx,llZfb,llBalance;
    private MCheckBox mcbWx,mcbZfb,mcbBalance;
    private View view;
    private int RQ_WEIXIN_PAY = 12;
    private String addressId;
    /**
     * Wallet balance filled in asynchronously by getBalance; it stays 0 until that call succeeds,
     * and the balance payment path compares it against Pay_total.
     */
    private double GdBalance;//余额
    /**
     * Amount due, copied from orderInfo.amoutPrice each time dealView runs; it is the threshold
     * for the "余额不足" (insufficient balance) checks in the payment popup.
     */
    private double Pay_total;
    private int states;

    /**
     * Last order detail passed to dealView; the cancel and pay buttons do nothing while it is
     * still null, i.e. before the first successful load.
     */
    private GTYDongTaiOrderInfo mMenPiaoOrderInfoEntity;//订单详情数据


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Request code for the refund screen; onActivityResult reloads the order when a result arrives
     * with this code, whatever the result code is.
     */
    private static int UPLOAD_DATA = 100;

    /**
     * Both action buttons dispatch on their current label text, which dealView sets from the order
     * status, so any label changed there must be changed in the matching case here too.
     */
    public void initListener() {
        bindClickEvent(ivTitleBack, () -> {
            finish();
        });
        bindClickEvent(btnDetailOperationOne, () -> {
            String operationText = btnDetailOperationOne.getText().toString();
            switch (operationText) {
                case "取消订单":
                    if (mMenPiaoOrderInfoEntity == null) {
                        return;
                    }
                    // The dialog cannot be dismissed by back or an outside tap, so the user has to
                    // answer yes or no.
                    final ConfirmDialog dialog = new ConfirmDialog(this);
                    dialog.setTitle("取消订单");
                    dialog.setMessage("您确定要取消该订单吗？");
                    dialog.setCancelable(false);
                    // The dialog is dismissed before the cancel request starts, so the loading
                    // dialog shown by cancelOrder is not stacked under it.
                    dialog.setYesOnclickListener("是", () -> {
                        dialog.dismiss();
                        cancelOrder(mMenPiaoOrderInfoEntity.orderId);
                    });
                    dialog.setCancleClickListener("否", (BaseDialog.OnCloseClickListener) () -> {
                    });
                    dialog.show();
                    break;
                case "联系客服":
                    break;
                case "取消退款":
                    cancelRefuendOrder(mmyOrderDto.getRefundInfo().getData().getId() );
                    break;
                case "再次预定":
                    // This screen is closed before the tours main screen opens, so going back from
                    // there does not return here.
                    this.finish();
                    gotoActivity(GenTuanYouMainActivity.class, true, new Bundle());
                    break;
                // Passes the order id, the first shipment's express number when it is non-empty,
                // and the whole shipments object to the logistics screen.
                case "查看物流":
                    if (mmyOrderDto == null) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mmyOrderDto.getId());
                    if (TextUtil.isNotEmpty(mmyOrderDto.shipments.data.get(0).express_no))
                        bundle.putString("express_no", mmyOrderDto.shipments.data.get(0).express_no);
                    bundle.putSerializable("data", mmyOrderDto.shipments);
                    gotoActivity(MyOrderLogisticsActivity.class, false, bundle);
                    break;
                // Builds the refund screen's arguments from the first order item, if one exists;
                // otherwise only id and type are sent.
                case "申请退款":
                    if (mmyOrderDto == null) {
                        return;
                    }
                    Bundle bundle_return = new Bundle();
                    bundle_return.putString("id", mmyOrderDto.getId());
                    bundle_return.putString("type", mmyOrderDto.getType());
                    if (mmyOrderDto.getItems() != null && mmyOrderDto.getItems().getData() != null && mmyOrderDto.getItems().getData().size() > 0) {
                        MyOrderItemDto myOrderItemDto = mmyOrderDto.getItems().getData().get(0);
                        if (myOrderItemDto.getProduct().getData().getCover() != null) {
                            bundle_return.putString("cover", myOrderItemDto.getProduct().getData().getCover());
                        }

                        // Orders of type "ax" send the item's score and isFlag2=true; every other
                        // type sends the item's price and isFlag2=false.
                        if ("ax".equals(mmyOrderDto.getType())) {
                            bundle_return.putString("score", myOrderItemDto.getScore());
                            bundle_return.putBoolean("isFlag2", true);
                        } else {
                            bundle_return.putString("price", myOrderItemDto.getPrice());
                            bundle_return.putBoolean("isFlag2", false);
                        }

                        bundle_return.putString("title", myOrderItemDto.getTitle());
                        bundle_return.putString("num", myOrderItemDto.getQty());
                    }
                    // Started for a result with UPLOAD_DATA, so the order is reloaded when the
                    // user comes back from the refund screen.
                    gotoActivity(MyOrderReturnActivity.class, false, bundle_return, UPLOAD_DATA);
                    break;
            }
        });
        bindClickEvent(btnDetailOperationTwo, () -> {
            String operationText = btnDetailOperationTwo.getText().toString();
            switch (operationText) {
                // Payment is only offered once a detail has loaded, because checkOutOrder reads
                // sourceOrderId from it.
                case "立即支付":
                    if (mMenPiaoOrderInfoEntity == null) {
                        return;
                    }
                    checkOutOrder();
                    break;
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UPLOAD_DATA) {
            getOrderDetail();
        }
        // Returning with request code 12 and RESULT_OK shows the success screen with orderType
        // "GenTuanYou" and closes this page.
        if (requestCode == RQ_WEIXIN_PAY && resultCode == RESULT_OK) {//微信支付
            ToastUtil.showToast("支付成功");
            Intent intent = new Intent(GenTuanYouDongTaiOrderDetailActivity.this, PaySuccessActivity.class);
            intent.putExtra("state", 1);
            intent.putExtra("orderType", "GenTuanYou");
            startActivity(intent);
            finish();
        }
    }

    /**
     * Cancels a refund through getOrdercancel and reloads the detail on success, so the buttons
     * reflect the new status.
     */
    private void cancelRefuendOrder(String orderId) {

        showLoadDialog();
        DataManager.getInstance().getOrdercancel(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                dissLoadDialog();
                ToastUtil.showToast("取消成功");
                getOrderDetail();
            }

            @Override
            public void onError(Throwable e) {
                // An error is still handled as a success whenever the ApiException singleton
                // reports success; in that case the same toast and reload run as in onSuccess.
                if (ApiException.getInstance().isSuccess()) {
                    ToastUtil.showToast("取消成功");
                    getOrderDetail();
                } else {
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                }
                dissLoadDialog();
            }
        }, orderId);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // 查询地址
        getAddressListData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.gentuanyou_my_order_dongtai_detail_layout;
    }

    @Override
    public void initView() {
        tvTitleText.setText("订单详情");
        Intent intent = getIntent();
        // "OrderId" holds the order to load, "intent_type" is kept in type, and the integer "type"
        // extra goes to states with a default of 0.
        OrderId = intent.getStringExtra("OrderId");
        type = intent.getStringExtra("intent_type");
        states = intent.getIntExtra("type", 0);
        Log.e("TAG", "=============OrderId===========" + OrderId);
    }

    @Override
    public void initData() {
        // The two requests are independent and may finish in either order; opening the payment
        // popup before getBalance returns shows a balance of 0.
        getOrderDetail();
        getBalance();
    }


    /**
     * Loads the order detail by OrderId with an empty parameter map; a failure shows the error
     * message and closes the page, since there is nothing to display.
     */
    private void getOrderDetail() {
        HashMap<String, String> map = new HashMap<>();
        DataManager.getInstance().dpackOrderDetail(new DefaultSingleObserver<HttpResult<GTYDongTaiOrderInfo>>() {
            @Override
            public void onSuccess(HttpResult<GTYDongTaiOrderInfo> result) {
                // dealView ignores a null payload, so a successful response without data leaves
                // the screen unchanged.
                dealView(result.getData());
                Log.e("TAG", "======dpackOrderDetail=======onSuccess=========");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("TAG", "======dpackOrderDetail=======onError=========" + ApiException.getHttpExceptionMessage(e));
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                finish();
            }
        }, OrderId,map );
    }


    /**
     * Fills every label from the payload and then maps the status text to the action buttons, hint
     * text and status image.
     */
    private void dealView(GTYDongTaiOrderInfo mMenPiaoOrderInfoEntity) {

        if (mMenPiaoOrderInfoEntity == null) {
            return;
        }
        // Stored before the labels are filled, so the button handlers always act on the latest
        // loaded order.
        this.mMenPiaoOrderInfoEntity = mMenPiaoOrderInfoEntity;

        SpannableString spannableString = new SpannableString("【跟团游】" + mMenPiaoOrderInfoEntity.distributeProductName);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.my_color_4cbfa7));

        // The span covers characters 0 to 5, exactly the five characters of the "【跟团游】" prefix, so
        // only that tag is drawn in the accent colour and the product name keeps the default
        // colour.
        spannableString.setSpan(foregroundColorSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        productname_title_tv.setText(spannableString);

        tvTitleText.setText(mMenPiaoOrderInfoEntity.orderStatus);
        tv_order_status.setText(mMenPiaoOrderInfoEntity.orderStatus);


        chanpin_id_tv.setText("" + this.mMenPiaoOrderInfoEntity.distributeProductId);
        chufa_city_tv.setText(this.mMenPiaoOrderInfoEntity.orderInfo.startCityName);
        mudedi_tv.setText(this.mMenPiaoOrderInfoEntity.orderInfo.desCityName);
        chufariqi_tv.setText(this.mMenPiaoOrderInfoEntity.orderInfo.departureTime);
        fanchengriqi_tv.setText(this.mMenPiaoOrderInfoEntity.orderInfo.returnTime);
        chuyou_renshu_tv.setText(this.mMenPiaoOrderInfoEntity.orderInfo.adultCount + "成人，"
                + this.mMenPiaoOrderInfoEntity.orderInfo.childCount+"儿童");
        // The room count (orderInfo.nums followed by "间") is shown in the view bound as the
        // boarding-address field.
        shangche_address_tv.setText(this.mMenPiaoOrderInfoEntity.orderInfo.nums+"间");
        qupiaoren_name_tv.setText(this.mMenPiaoOrderInfoEntity.orderInfo.contactName);
        qupiaoren_lianxi_dianhua_tv.setText(this.mMenPiaoOrderInfoEntity.orderInfo.contactFixPhone);
        qupiaoren_youxiang_tv.setText(this.mMenPiaoOrderInfoEntity.orderInfo.contactMail);

        // Pay_total is refreshed together with the price label, so a reload after cancelling also
        // updates the amount the balance is checked against.
        Pay_total = this.mMenPiaoOrderInfoEntity.orderInfo.amoutPrice;
        price_tv.setText("" + this.mMenPiaoOrderInfoEntity.orderInfo.amoutPrice);


        int index = 0;
        // Converts the status text to an index; any text not listed becomes -1.
        switch (mMenPiaoOrderInfoEntity.orderStatus) {
            case "待付款":
                index = 0;
                break;
            case "待确认":
                index = 1;
                break;
            case "已确认":
                index = 2;
                break;
            case "确认中":
                index = 3;
                break;
            case "酒店确认中":
                index = 4;
                break;
            case "确认失败":
                index = 5;
                break;
            case "已完成":
                index = 6;
                break;
            case "已取消":
                index = 7;
                break;
            default:
                index = -1;
                break;
        }
        // Only indices 0, 1, 6 and 7 change the buttons. For 2 to 5 and -1 the buttons keep
        // whatever text and visibility they already had from the layout or an earlier call. For
        // example, "已确认" gives index 2, so nothing in this block runs.
        switch (index) {
            // Both "待付款" (awaiting payment) and "待确认" (awaiting confirmation) offer cancelling and
            // paying.
            case 0:
            case 1://待确认
                btnDetailOperationOne.setText("取消订单");
                btnDetailOperationTwo.setText("立即支付");
                tv_order_tip.setText("喜欢就别犹豫哦");
                imgOrderStatus.setImageResource(R.mipmap.tuniu_menpiao_status_daifukuan);
                break;
            case 6://已完成
                tv_order_tip.setText("订单已完成");
                btnDetailOperationOne.setText("再次预定");
                btnDetailOperationTwo.setVisibility(View.GONE);
                imgOrderStatus.setImageResource(R.mipmap.mp_img_yiqueren);
                break;
            case 7://已取消
                btnDetailOperationOne.setText("再次预定");
                btnDetailOperationTwo.setVisibility(View.GONE);
                tv_order_tip.setText("订单已取消");
                imgOrderStatus.setImageResource(R.mipmap.mp_img_yiquxiao);
                break;
        }
    }

    private void setGoodsListData(RecyclerView recyclerView, List<MyOrderItemDto> myOrderItems, String OrderId) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        OrderDetailGoodsListAdapter mAdapter = new OrderDetailGoodsListAdapter(myOrderItems, OrderId);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * 取消订单
     *
     * @param orderId
     */
    private void cancelOrder(String orderId) {
        // Cancels through cancelTourOrder, passing "dpack" as the first argument together with the
        // order id and an empty map.
        showLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        DataManager.getInstance().cancelTourOrder(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                dissLoadDialog();
                ToastUtil.showToast("取消成功");
                getOrderDetail();
            }

            @Override
            public void onError(Throwable e) {
                // The detail is reloaded on every error before the message is chosen, so the
                // screen shows the server's current status even when the cancel failed.
                getOrderDetail();
                if (ApiException.getInstance().isSuccess()) {
                    ToastUtil.showToast("取消成功");
                } else {
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                }

                dissLoadDialog();
            }
        }, "dpack", orderId, map);
    }

    /**
     * Refreshes GdBalance from BalanceDto.getMoney(); on error the previous value, 0 at first, is
     * kept.
     */
    public void getBalance() {
        DataManager.getInstance().getBalance(new DefaultSingleObserver<BalanceDto>() {
            @Override
            public void onSuccess(BalanceDto result) {
                super.onSuccess(result);
                GdBalance = result.getMoney();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }

    /**
     * 确认收货
     *
     * @param orderId
     */
    private void confirmOrder(String orderId) {
        showLoadDialog();
        DataManager.getInstance().confirmOrder(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                dissLoadDialog();
                ToastUtil.showToast("确认收货成功");
                getOrderDetail();
            }

            @Override
            public void onError(Throwable e) {
                if (ApiException.getInstance().isSuccess()) {
                    ToastUtil.showToast("确认收货成功");
                    getOrderDetail();
                } else {
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                }
                dissLoadDialog();
            }
        }, orderId);
    }


    /**
     * Builds the payment popup once and reuses it: view is inflated only on the first call, and
     * later calls just show the same window again.
     */
    public void showPopPayWindows() {
        if (view == null) {
            view = LayoutInflater.from(this).inflate(R.layout.pay_popwindow_view, null);
            TextView tvBalance=view.findViewById(R.id.tv_balance);
            // The balance text is written only when the popup is first built, so later changes to
            // GdBalance do not appear in it.
            tvBalance.setText(""+GdBalance);
            btSure = view.findViewById(R.id.bt_sure);
            iv_close = view.findViewById(R.id.iv_close);
            llBalance = view.findViewById(R.id.ll_balance);
            llZfb = view.findViewById(R.id.ll_zfb);
            llWx = view.findViewById(R.id.ll_wx);
            mcbBalance = view.findViewById(R.id.mcb_balance);
            mcbZfb = view.findViewById(R.id.mcb_zfb);
            mcbWx = view.findViewById(R.id.mcb_wx);
            // Each row records the chosen method in state (0 balance, 1 WeChat, 2 Alipay) and
            // calls setChoose with the same number, so only the matching checkbox is ticked.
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
                    // state starts at -1, so confirming before any row is tapped only shows a
                    // prompt and leaves the popup open.
                    if (state < 0) {
                        ToastUtil.showToast("请先选择支付方式");
                        return;
                    }
                    switch (state) {
                        case 0:
                        // The balance is checked before asking for the password, and again in the
                        // password callback; the second check uses the values as they stand when
                        // the password is entered.
                        if(GdBalance<Pay_total){
                            ToastUtil.showToast("余额不足");
                            return;
                        }
                        getMemberBaseInfo(new InputPwdDialog.InputPasswordListener() {
                                              @Override
                                              public void callbackPassword(String password) {
                                                  if(GdBalance<Pay_total){
                                                      ToastUtil.showToast("余额不足");
                                                      return;
                                                  }
                                                  submitWalletOrder(password);

                                              }
                                          }
                        );
                            break;
                        case 1:
                            submitWxOrder();
                            break;
                        case 2:
                            submitOrder();
                            break;
                    }
                    // Reached after any of the three methods is dispatched, so the popup closes
                    // while the request or password dialog takes over. The early returns above
                    // skip this line and leave the popup open.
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
            mWindowAddPhoto.showAtLocation(tvTitleText, Gravity.BOTTOM, 0, 0);
        } else {
            mWindowAddPhoto.showAtLocation(tvTitleText, Gravity.BOTTOM, 0, 0);
        }
    }


    /**
     * 组团游-余额支付
     */
    private void submitWalletOrder(String pwd) {
        // An empty password returns before any request is built, so nothing is sent to the server.
        if (pwd.isEmpty()) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < ruslts.size(); i++) {
            CheckOutOrderResult bean = ruslts.get(i);
            // The key is always the literal "order_no[0]", so the one entry that checkOutOrder
            // puts in ruslts becomes that single parameter.
            map.put("order_no[" + 0 + "]", bean.no);
        }
        map.put("platform", "wallet");
        map.put("scene", "balance");
        map.put("payment_password", pwd);
        DataManager.getInstance().submitWalletOrder(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                dissLoadDialog();
                Intent intent = new Intent(GenTuanYouDongTaiOrderDetailActivity.this, PaySuccessActivity.class);
                intent.putExtra("state", 1);
                intent.putExtra("orderType", "GenTuanYou");
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
                // As in the cancel handlers, an error is still handled as a payment success when
                // the ApiException singleton reports success, opening the success screen and
                // closing this page.
                if (ApiException.getInstance().isSuccess()) {
                    Intent intent = new Intent(GenTuanYouDongTaiOrderDetailActivity.this, PaySuccessActivity.class);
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
     * Shows the password dialog only when BaseApplication.isSetPay is 1. Otherwise it opens the
     * password setup screen, and the listener is never called on that path.
     */
    private void getMemberBaseInfo(final InputPwdDialog.InputPasswordListener listener) {
        if (BaseApplication.isSetPay == 1) {
            InputPwdDialog inputPwdDialog = new InputPwdDialog(this, listener);
            inputPwdDialog.show();
        } else {//未设置支付密码
            gotoActivity(SettingPasswordActivity.class);
        }
    }


    /**
     * Reloads the address list and sets addressId to the id of an entry whose is_default is "1";
     * with several such entries the last one wins.
     */
    private void getAddressListData() {
        DataManager.getInstance().getAddressesList(new DefaultSingleObserver<List<AddressDto>>() {
            @Override
            public void onSuccess(List<AddressDto> addressDtoList) {
                mAddressDatas.clear();
                mAddressDatas.addAll(addressDtoList);
                if (mAddressDatas.size() > 0) {
                    for (int i = 0; i < mAddressDatas.size(); i++) {
                        if (mAddressDatas.get(i).getIs_default().equals("1")) {
                            addressId = mAddressDatas.get(i).getId() + "";
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * The confirm button and close icon of the payment popup, bound when the popup is first built.
     */
    private Button btSure;
    private ImageView iv_close;
    /**
     * Payment method chosen in the popup, -1 until a row is tapped; it is kept across reopenings
     * because the popup view is reused.
     */
    private int state = -1;

    /**
     * 支付
     */
    private void checkOutOrder() {
        // The payment list is cleared and refilled with this order's sourceOrderId, not orderId,
        // so each submit method sends exactly this one order number.
        CheckOutOrderResult bean = new CheckOutOrderResult();
        bean.no = mMenPiaoOrderInfoEntity.sourceOrderId;
        ruslts.clear();
        ruslts.add(bean);
        showPopPayWindows();
    }

    private double total,totals;

    /**
     * 组团游-支付宝支付
     *
     */
    private void submitOrder() {
        // Requests an Alipay order string for the stored order, with platform "alipay" and scene
        // "app".
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < ruslts.size(); i++) {
            CheckOutOrderResult bean = ruslts.get(i);
            map.put("order_no[" + 0 + "]", bean.no);
        }
        map.put("platform", "alipay");
        map.put("scene", "app");
        DataManager.getInstance().submitZfbOrder(new DefaultSingleObserver<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                dissLoadDialog();
                // A null result or empty data string skips the Alipay call entirely, so nothing is
                // shown to the user.
                if (result != null && !TextUtils.isEmpty(result.getData())) {
                    PayUtils.getInstances().zfbPaySync(GenTuanYouDongTaiOrderDetailActivity.this, result.getData(), new PayResultListener() {
                        @Override
                        public void zfbPayOk(boolean b) {
                            Intent intent = new Intent(GenTuanYouDongTaiOrderDetailActivity.this, PaySuccessActivity.class);
                            // true opens the success screen with state 1 and orderType
                            // "GenTuanYou" and closes this page; false only shows a "payment
                            // cancelled" toast.
                            if (b) {
                                intent.putExtra("state", 1);
                                intent.putExtra("orderType", "GenTuanYou");
                                startActivity(intent);
                                finish();
                            } else {
                                ToastUtil.showToast("支付已取消");
                            }
                        }

                        @Override
                        public void wxPayOk(boolean b) {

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
     * 组团游-微信支付
     *
     */
    private void submitWxOrder() {
        // Requests WeChat payment parameters for the stored order, with platform "wechat" and
        // scene "app".
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < ruslts.size(); i++) {
            CheckOutOrderResult bean = ruslts.get(i);
            map.put("order_no[" + 0 + "]", bean.no);
        }
        map.put("platform", "wechat");
        map.put("scene", "app");
        DataManager.getInstance().submitWxOrder(new DefaultSingleObserver<HttpResult<WEIXINREQ>>() {
            @Override
            public void onSuccess(HttpResult<WEIXINREQ> value) {
                dissLoadDialog();
                // The returned WEIXINREQ is handed to PayUtils.WXPay; this page stays open, and
                // this method shows no success screen itself.
                PayUtils.getInstances().WXPay(GenTuanYouDongTaiOrderDetailActivity.this, value.getData());
            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
            }
        }, map);
    }

    /**
     * Keeps the three checkboxes mutually exclusive. Positions 0, 1 and 2 tick balance, WeChat and
     * Alipay, matching the values stored in state, and any other position changes nothing.
     */
    public void setChoose(int position) {
        switch (position) {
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

}
