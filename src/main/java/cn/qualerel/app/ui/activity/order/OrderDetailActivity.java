/*
 * Shows one order's details and lets the user cancel it, phone the shop or rider, and pay for it.
 * onCreate binds the views, reads a MapViewIntentBean from the launching intent, sets placeholder
 * actions and starts getOrderInfo. The loaded PayInfoEntity is kept in payInfoEntity and drives
 * setPayOrderInfo, which fills the text, the goods list and the two phone fields, then resets the
 * buttons by order status. Payment starts from needPay: a pay-way dialog stores the chosen
 * platform as the payType tag, and one of three request paths sends the order number read back
 * from the orderNo view; successful payments open BuySuccessActivity with a bundle built from
 * payInfoEntity.
 */
package cn.qualerel.app.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualerel.app.api.ApiFactory;
import cn.qualerel.app.api.entity.AddressEntity;
import cn.qualerel.app.api.entity.MapViewIntentBean;
import cn.qualerel.app.api.entity.PayInfoEntity;
import cn.qualerel.app.api.response.ApiResponse;
import cn.qualerel.app.net.SchedulersCompat;
import cn.qualerel.app.pay.PayResultListener;
import cn.qualerel.app.pay.PayUtils;
import com.beldano.variety.bean.WEIXINREQ;
import cn.qualerel.app.ui.activity.my.SetPayPWActivity;
import cn.qualerel.app.ui.activity.shop.BuySuccessActivity;
import cn.qualerel.app.ui.activity.shop.adapter.RefundApplyGoodsAdapter;
import cn.qualerel.app.ui.base.BaseActivity;
import cn.qualerel.app.ui.presenter.LoadingViewObserver;
import cn.qualerel.app.ui.widget.dialog.PayWayDialog;
import cn.qualerel.app.utils.OrderUtils;
import cn.qualerel.app.utils.ToastUtils;

import com.app.smgdiancan.R;
import com.zalrelia.baselibrary.User;
import com.zalrelia.baselibrary.utils.GlideHelper;
import com.zalrelia.baselibrary.utils.PhoneUtil;
import com.zalrelia.baselibrary.utils.T;
import com.zalrelia.baselibrary.utils.ViewUtils;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDetailActivity extends BaseActivity {

    ImageView finishButton;
    TextView creatTime;
    TextView orderNo;
    ConstraintLayout contentRecycle;
    RecyclerView recyclerView;
    View view5;
    RelativeLayout llTuikuan;
    View view3;
    LinearLayout qishouLayout;
    FrameLayout youhuiquanLayout;
    LinearLayout storeLayout;
    LinearLayout storePhone;
    View view1;
    View view2;
    TextView orderNote;
    View view;
    LinearLayout peiSongLayout;
    TextView youhuiquan;
    TextView storeName;
    LinearLayout timeLayout;
    TextView peiSongInfo;
    TextView yujiTime;
    TextView tvTotalMoney;
    TextView orderInfo;
    TextView tvDiscountMoney;
    TextView tvQiwangTime;
    /**
     * Besides showing the pay method, its tag holds the platform string chosen in the pay-way
     * dialog, which pay() later sends as "platform".
     */
    TextView payType;
    FrameLayout baozhuangFeiLayout;
    Button sureGet;
    TextView tvTuikuan;
    Space space;
    RelativeLayout priceLayout;
    TextView fuwuFei;
    TextView baozhuangFei;
    FrameLayout fuwuFeiLayout;
    TextView tvSendType;

    TextView tvSendAddress;
    /**
     * Extra key under which the caller must put a serializable MapViewIntentBean; onCreate casts
     * it without a null check, so every request here depends on it being present.
     */
    public static final String INTENT_KEY = "MapViewActivity_MapViewIntentBean";

    /**
     * Supplies the mall type, order id and initial status for the info and cancel requests.
     */
    private MapViewIntentBean mIntentBean;
    TextView order_status_tv;
    /**
     * Used only as a status label: setOrderAction always disables it.
     */
    Button modifInfo;
    Button needPay;
    /**
     * Created lazily on the first needPay click and reused afterwards, so its positive-button
     * listener is registered once.
     */
    private PayWayDialog payWayDialog;
    FrameLayout payHintLayout;
    /**
     * Null until getOrderInfo succeeds; the payment success paths and onActivityResult read it
     * without a null check.
     */
    private PayInfoEntity payInfoEntity;

    /**
     * Rider phone, set only when the full deliveryOrder.user chain is present in the response;
     * empty or null makes the rider row show an error hint instead of dialing.
     */
    private String phoneQishou;
    /**
     * Shop phone, set from the shop data once loaded; until then a tap on the store row shows the
     * error hint.
     */
    private String phoneShop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, otherwise each lookup returns
        // null.
        setContentView(R.layout.order_detail_activity);

        finishButton = findViewById(R.id.finishButton);
        payHintLayout = findViewById(R.id.payHintLayout);
        yujiTime = findViewById(R.id.yujiTime);
        tvDiscountMoney = findViewById(R.id.tv_discountMoney);
        tvTotalMoney = findViewById(R.id.tv_totalMoney);
        sureGet = findViewById(R.id.sureGet);
        needPay = findViewById(R.id.needPay);
        order_status_tv = findViewById(R.id.order_status_tv);
        modifInfo = findViewById(R.id.modifInfo);
        timeLayout = findViewById(R.id.timeLayout);
        qishouLayout = findViewById(R.id.qishouLayout);
        storeName = findViewById(R.id.storeName);
        view1 = findViewById(R.id.view1);
        recyclerView = findViewById(R.id.recyclerView);
        view2 = findViewById(R.id.view2);
        baozhuangFei = findViewById(R.id.baozhuangFei);
        baozhuangFeiLayout = findViewById(R.id.baozhuangFeiLayout);
        fuwuFei = findViewById(R.id.fuwuFei);
        fuwuFeiLayout = findViewById(R.id.fuwuFeiLayout);
        view3 = findViewById(R.id.view3);
        youhuiquan = findViewById(R.id.youhuiquan);
        tvSendType = findViewById(R.id.tv_sendType);
        tvQiwangTime = findViewById(R.id.tv_qiwangTime);
        tvSendAddress = findViewById(R.id.tv_sendAddress);
        youhuiquanLayout = findViewById(R.id.youhuiquanLayout);
        contentRecycle = findViewById(R.id.contentRecycle);
        peiSongInfo = findViewById(R.id.peiSongInfo);
        view5 = findViewById(R.id.view5);
        peiSongLayout = findViewById(R.id.peiSongLayout);
        orderInfo = findViewById(R.id.orderInfo);
        orderNo = findViewById(R.id.orderNo);
        creatTime = findViewById(R.id.creatTime);
        payType = findViewById(R.id.payType);
        orderNote = findViewById(R.id.orderNote);
        llTuikuan = findViewById(R.id.ll_tuikuan);
        tvTuikuan = findViewById(R.id.tv_tuikuan);
        space = findViewById(R.id.space);
        view = findViewById(R.id.view);
        storeLayout = findViewById(R.id.storeLayout);
        storePhone = findViewById(R.id.storePhone);
        priceLayout = findViewById(R.id.priceLayout);
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Cancels the order with the access token, mall type and id from the intent bean; on
        // success a short toast is shown and this screen closes, so the caller sees the list it
        // came from.
        sureGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //取消订单
                ApiFactory.getApiService()
                        .postOrderCancel(User.get().getLoginDto().getAccess_token(),
                                mIntentBean.getMallType(),
                                mIntentBean.getId())
                        .compose(SchedulersCompat.applyApiSchedulers())
                        .safeSubscribe(new LoadingViewObserver<ApiResponse>(OrderDetailActivity.this) {
                            @Override
                            protected void onNextInActive(ApiResponse apiResponse) {
                                T.showShort("取消成功");
                                OrderDetailActivity.this.finish();
                            }
                        });
            }
        });

        // Rider and store rows read the phone fields at click time, so they start dialing only
        // after setPayOrderInfo has filled them.
        qishouLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(phoneQishou)) {
                    T.show(getContext(), R.string.str_hint_get_phone_error);
                } else {
                    PhoneUtil.callPhone(OrderDetailActivity.this.getContext(), phoneQishou);
                }
            }
        });

        storeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(phoneShop)) {
                    T.show(getContext(), R.string.str_hint_get_phone_error);
                } else {
                    PhoneUtil.callPhone(OrderDetailActivity.this.getContext(), phoneShop);
                }
            }
        });

        // Read after the listeners are set but before any request, because both getOrderInfo and
        // the cancel click use it.
        mIntentBean = (MapViewIntentBean) getIntent().getSerializableExtra(INTENT_KEY);
        // Applies the placeholder state before data arrives: an empty message hides modifInfo, and
        // the other buttons take whatever OrderUtils reports for an empty status.
        setOrderAction("", "");
        // Loads the order asynchronously; setPayOrderInfo replaces the placeholder actions once
        // the response comes back.
        getOrderInfo();
    }

    /**
     * Maps a status code to the banner text; a null, empty or unlisted status returns "", which
     * setPayOrderInfo turns into a hidden banner.
     */
    public static String showBtn_RefundApply(String status) {
        if (TextUtils.isEmpty(status)) {
            return "";
        }
        String btnText = "";
        switch (status) {
            case "created":
                btnText = "等待支付";
                break;
            case "paid":
                btnText = "等待商家接单";
                break;
            case "confirmed":
                btnText = "商家已接单";
                break;
            case "cancelled":
                btnText = "订单已取消";
                break;
            case "shipping":
                btnText = "骑手正在赶往商家";
                break;
            // Both "shipped" and "completed" fall through to the same completed text.
            case "shipped":
            case "completed":
                btnText = "订单已完成";
                break;
            case "closed":
                btnText = "订单已关闭";
                break;
        }
        return btnText;
    }

    /**
     * Builds the query for the order-info request: "use_shop_object" is always "1", and "include"
     * lists the related objects to embed.
     */
    private void getOrderInfo() {
        Map<String, String> map = new HashMap();
        map.put("use_shop_object", "1");
        String append = "items.product,shop,address";
        // The rider user is requested only for a shipping status, e.g. the include value becomes
        // "items.product,shop,address,deliveryOrder.user"; for other statuses the rider phone
        // stays unset.
        if (OrderUtils.orderShipping(mIntentBean.getStatus())) {
            append = append + ",deliveryOrder.user";
        }
        map.put("include", append);
        ApiFactory.getApiService()
                .orderInfo(User.get().getLoginDto().getAccess_token(),
                        mIntentBean.getMallType(),
                        mIntentBean.getId(), map)
                .compose(SchedulersCompat.applyIoSchedulers())
                .safeSubscribe(new LoadingViewObserver<ApiResponse<PayInfoEntity>>(this) {
                    @Override
                    protected void onNextInActive(ApiResponse<PayInfoEntity> data) {
                        // Stores the response before both follow-up calls, since each reads
                        // payInfoEntity rather than taking it as a parameter.
                        payInfoEntity = data.getData();
                        showStoreImagePoint();
                        setPayOrderInfo();
                    }
                });
    }

    private void showStoreImagePoint() {

        if (payInfoEntity != null
                && payInfoEntity.getShop() != null
                && payInfoEntity.getShop().getData() != null) {
            GlideHelper.getFullPathHttpUrl(payInfoEntity.getShop().getData().getLogo());
        }
        ImageView storeImage = new ImageView(this);

        storeImage.setLayoutParams(new LinearLayout.LayoutParams(100, 100));
        storeImage.setImageResource(R.mipmap.ic_launcher);
    }


    /**
     * Fills every field from payInfoEntity and then replaces the placeholder actions from
     * onCreate. The shop and address are null-checked, but the items are dereferenced directly.
     */
    private void setPayOrderInfo() {
        if (payInfoEntity != null) {

            // Fees get a "¥" prefix here, while discount and total are shown exactly as the server
            // sends them; e.g. a package price of "2.00" shows as "¥2.00".
            baozhuangFei.setText("¥" + payInfoEntity.getPackage_price());
            fuwuFei.setText("¥" + payInfoEntity.getService_price());
            youhuiquan.setText("¥" + payInfoEntity.getShipping_price());
            tvDiscountMoney.setText(payInfoEntity.getDiscount());
            tvTotalMoney.setText(payInfoEntity.getTotal());
            tvSendType.setText(payInfoEntity.getDelivery_service_name());
            tvQiwangTime.setText(payInfoEntity.getGroup_end_time());

            if (payInfoEntity.getShop() != null
                    && payInfoEntity.getShop().getData() != null
                    && ! TextUtils.isEmpty(payInfoEntity.getShop().getData().getShop_name())) {
                storeName.setText(payInfoEntity.getShop().getData().getShop_name());
            }

            // A closed order shows a cancelled message; otherwise the group end time is wrapped as
            // the expected delivery time, e.g. "预计12:30送达".
            String timeMsg = OrderUtils.orderClosed(payInfoEntity.getStatus())
                    ? "你已取消了本次订单" : "预计" + payInfoEntity.getGroup_end_time() + "送达";
            yujiTime.setText(timeMsg);

            // The address wrapper and its data are both optional; without them the send address
            // keeps its layout text.
            AddressEntity addressEntity = payInfoEntity.getAddress() != null
                    ? payInfoEntity.getAddress().getData() : null;
            if (addressEntity != null) {
                // Area and detail are joined with no separator, e.g. area "A区" and detail "1号"
                // give "A区1号".
                String detail = addressEntity.getArea() + addressEntity.getDetail();
                tvSendAddress.setText(detail);
            }

            // The pay paths later read this view's text as the order number, so payment before
            // this line runs would send the layout's placeholder text.
            orderNo.setText(payInfoEntity.getNo());
            creatTime.setText(payInfoEntity.getCreated_at());
            payType.setText("在线支付");
            orderNote.setText(payInfoEntity.getComment());

            // A new layout manager and adapter are set on each call, so a repeated load replaces
            // the list rather than appending to it.
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            RefundApplyGoodsAdapter sampleAdapter = new RefundApplyGoodsAdapter(getContext());
            recyclerView.setAdapter(sampleAdapter);
            sampleAdapter.notifyDataChanged(payInfoEntity.getItems().getData(), true);

            // Each level of the nested delivery data is checked because it is included only for
            // shipping orders.
            if (payInfoEntity.getDeliveryOrder() != null
                    && payInfoEntity.getDeliveryOrder().getData() != null
                    && payInfoEntity.getDeliveryOrder().getData().getUser() != null
                    && payInfoEntity.getDeliveryOrder().getData().getUser().getData() != null) {
                phoneQishou = payInfoEntity.getDeliveryOrder().getData().getUser().getData().getPhone();
            }
            if (payInfoEntity.getShop() != null
                    && payInfoEntity.getShop().getData() != null) {
                phoneShop = payInfoEntity.getShop().getData().getPhone();
            }

            // Runs after all fields are filled so the buttons reflect the loaded status and server
            // message instead of the placeholders.
            setOrderAction(payInfoEntity.getStatus(), payInfoEntity.getStatus_msg());

            // Despite its name, the result is the status banner text; an empty result hides the
            // banner, and nothing here makes it visible again.
            String refundStatusText = showBtn_RefundApply(payInfoEntity.getStatus());
            if (TextUtils.isEmpty(refundStatusText)) {
                order_status_tv.setVisibility(View.GONE);
            } else {
                order_status_tv.setText(refundStatusText);
            }

        }
    }

    /**
     * Sets which action buttons show for a status: cancel and pay follow OrderUtils, and the pay
     * spacer follows the pay button so the layout gap disappears with it.
     */
    private void setOrderAction(String status, String statusMsg) {
        sureGet.setVisibility(OrderUtils.orderCancelEnable(status) ? View.VISIBLE : View.GONE);
        needPay.setVisibility(OrderUtils.orderPayEnable(status) ? View.VISIBLE : View.GONE);
        space.setVisibility(OrderUtils.orderPayEnable(status) ? View.VISIBLE : View.GONE);
        // The message label appears only when the server sends a message; a closed order with no
        // message stays hidden even though its text is set below.
        if (TextUtils.isEmpty(statusMsg)) {
            modifInfo.setVisibility(View.GONE);
        } else {
            modifInfo.setVisibility(View.VISIBLE);
        }

        // Closed orders get the "再来一单" text in place of the server message.
        modifInfo.setText(OrderUtils.orderClosed(status) ? "再来一单" : statusMsg);
        modifInfo.setEnabled(false);

        // Re-registered on every call; the lambda reads no status, so the last registration
        // behaves the same as the first.
        ViewUtils.setOnClickListener(needPay, (view) -> {
            if (payWayDialog == null) {
                payWayDialog = new PayWayDialog(this);
                // The dialog reports a display name and a tag; the tag picks the payment path and
                // is kept on payType for pay().
                payWayDialog.setOnPositiveButtonClickListener((dialog, strName, strTag) -> {
                    this.payType.setText(strName);
                    this.payType.setTag(strTag);
                    // "alipay" and "wechat" go straight to their SDK paths with no password; any
                    // other tag goes through the password dialog and the balance path.
                    if (this.payType.getTag().equals("alipay")) {
                        payZFB(this.orderNo.getText().toString(), null);
                    } else if (this.payType.getTag().equals("wechat")) {
                        payWeiXin(this.orderNo.getText().toString(), null);
                    } else {
                        payDialog();
                    }
                });
            }
            payWayDialog.show();
        });
    }

    /**
     * Asks for the payment password, then sends it with scene "balance" to pay(), which reads the
     * platform from the payType tag.
     */
    private void payDialog() {
        PayPassDialog dialog = new PayPassDialog(this);
        PayPassView payPassView = dialog.getPayViewPass();
        // Numbers are not shuffled and the forget text is blanked; the forget callback still opens
        // SetPayPWActivity.
        payPassView.setRandomNumber(false).setForgetText("").setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                dialog.dismiss();
                // The dialog is dismissed before the request so its loading view is not covered.
                pay(OrderDetailActivity.this.orderNo.getText().toString(), passContent, "balance");
            }

            @Override
            public void onPayClose() {
                dialog.dismiss();
            }

            @Override
            public void onPayForget() {
                dialog.dismiss();
                showActivity(SetPayPWActivity.class);
            }
        });
    }


    /**
     * Requests a signed payment string for one order and hands it to the payment SDK; the order
     * number is sent as a one-element list under "order_no".
     */
    private void payZFB(String orderNo, String password) {
        Log.e("TAG", "=============payZFB===============");
        Map<String, Object> map = new HashMap<String, Object>();
        List<String> orders = new ArrayList<>();
        orders.add(orderNo);
        map.put("order_no", orders);
        map.put("platform", "alipay");
        map.put("scene", "app");
        // A null or empty password leaves "payment_password" out of the request; both callers here
        // pass null.
        if (password != null && !password.isEmpty()) {
            map.put("payment_password", password);
        }
        ApiFactory.getApiService()
                .payZFB(User.get().getLoginDto().getAccess_token(), map)
                .compose(SchedulersCompat.applyIoSchedulers())
                .safeSubscribe(new LoadingViewObserver<ApiResponse<String>>(this) {
                    @Override
                    protected void onNextInActive(ApiResponse<String> data) {
                        Log.e("TAG", "=============payZFB=========onNextInActive======");
                        // An empty payment string ends the flow silently, with no toast and no SDK
                        // call.
                        if (data != null && !TextUtils.isEmpty(data.getData())) {
                            PayUtils.getInstances().zfbPaySync(OrderDetailActivity.this, data.getData(), new PayResultListener() {
                                @Override
                                public void wxPayOk(boolean paySuccess) {

                                }

                                @Override
                                public void zfbPayOk(boolean paySuccess) {
                                    // Success builds the same four-key bundle as pay() and
                                    // onActivityResult, all taken from payInfoEntity.
                                    if (paySuccess) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("mall_type", payInfoEntity.getType());
                                        bundle.putString("id", payInfoEntity.getShop_id());
                                        bundle.putString("orderId", payInfoEntity.getId());
                                        bundle.putString("needPayMoney", payInfoEntity.getPay_total());
                                        skipActivity(BuySuccessActivity.class, bundle);
                                    } else {
                                        // Any non-success from the SDK is reported as a cancelled
                                        // payment.
                                        ToastUtils.showToast("支付已取消");
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Same request shape as payZFB with "wechat" as platform; the response is a WEIXINREQ that is
     * passed to the payment SDK.
     */
    private void payWeiXin(String orderNo, String password) {
        Log.e("TAG", "=============payWeiXin===============");
        Map<String, Object> map = new HashMap<String, Object>();
        List<String> orders = new ArrayList<>();
        orders.add(orderNo);
        map.put("order_no", orders);
        map.put("platform", "wechat");
        map.put("scene", "app");
        if (password != null && !password.isEmpty()) {
            map.put("payment_password", password);
        }
        ApiFactory.getApiService()
                .payWeiXin(User.get().getLoginDto().getAccess_token(), map)
                .compose(SchedulersCompat.applyIoSchedulers())
                .safeSubscribe(new LoadingViewObserver<ApiResponse<WEIXINREQ>>(this) {
                    @Override
                    protected void onNextInActive(ApiResponse<WEIXINREQ> data) {
                        // Logs the returned app id, or null when the response or its data is
                        // missing.
                        Log.e("TAG", "=============payWeiXin=========onNextInActive======"
                                + (data != null && data.getData() != null ? data.getData().appid : null));
                        // A missing response or payload stops here before the SDK is called.
                        if (data == null || data.getData() == null) {
                            return;
                        }

                        // No result listener is given here, so success handling for this path is
                        // not in this method.
                        PayUtils.getInstances().WXPay(OrderDetailActivity.this, data.getData());

                    }
                });

    }

    /**
     * Used for balance payment: the platform comes from the payType tag set by the pay-way dialog,
     * and scene comes from the caller.
     */
    private void pay(String orderNo, String password, String scene) {
        Map<String, Object> map = new HashMap<String, Object>();
        List<String> orders = new ArrayList<>();
        orders.add(orderNo);
        map.put("order_no", orders);
        map.put("platform", payType.getTag());
        // payDialog passes "balance", unlike the "app" scene sent by the other two paths.
        map.put("scene", scene);
        if (password != null && !password.isEmpty()) {
            map.put("payment_password", password);
        }
        ApiFactory.getApiService()
                .pay(User.get().getLoginDto().getAccess_token(), map)
                .compose(SchedulersCompat.applyIoSchedulers())
                .safeSubscribe(new LoadingViewObserver<ApiResponse>(this) {
                    @Override
                    protected void onNextInActive(ApiResponse data) {
                        // The server's response body is not inspected; reaching onNextInActive is
                        // treated as a successful payment.
                        Bundle bundle = new Bundle();
                        bundle.putString("mall_type", payInfoEntity.getType());
                        bundle.putString("id", payInfoEntity.getShop_id());
                        bundle.putString("orderId", payInfoEntity.getId());
                        bundle.putString("needPayMoney", payInfoEntity.getPay_total());
                        skipActivity(BuySuccessActivity.class, bundle);
                    }
                });
    }


    /**
     * On a result for request code 0x0C with RESULT_OK, opens the success screen with the same
     * bundle as the other success paths; other results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x0C) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = new Bundle();
                bundle.putString("mall_type", payInfoEntity.getType());
                bundle.putString("id", payInfoEntity.getShop_id());
                bundle.putString("orderId", payInfoEntity.getId());
                bundle.putString("needPayMoney", payInfoEntity.getPay_total());
                skipActivity(BuySuccessActivity.class, bundle);
            }

        }
    }
}
