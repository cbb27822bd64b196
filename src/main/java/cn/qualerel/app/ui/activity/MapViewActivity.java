/*
 * Shows a single order on an AMap map, together with its goods, fees, delivery details and buttons
 * to cancel or pay. The order id, mall type and status come from the launching intent; onCreate
 * binds the views, hides or shows the action buttons with empty values, then asks the server for
 * the full order. When the order arrives, the success callback sets up the map, starts continuous
 * location updates, places the user and shop markers and fills in the order views. The payment
 * buttons then choose an Alipay, WeChat or balance-password flow, and a successful payment opens
 * BuySuccessActivity. The activity lifecycle calls are forwarded to the MapView, and the location
 * client is torn down in onDestroy.
 */
package cn.qualerel.app.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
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

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.utils.overlay.MovingPointOverlay;
import com.app.smgdiancan.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalrelia.baselibrary.App;
import com.zalrelia.baselibrary.User;
import com.zalrelia.baselibrary.utils.GlideHelper;
import com.zalrelia.baselibrary.utils.PhoneUtil;
import com.zalrelia.baselibrary.utils.T;
import com.zalrelia.baselibrary.utils.ViewUtils;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the map's LocationSource, so the map hands its listener to activate and takes it back in
 * deactivate. It is also the AMapLocationListener that the AMapLocationClient created in
 * location() reports fixes to.
 */
public class MapViewActivity extends BaseActivity implements LocationSource, AMapLocationListener {

    /**
     * Intent extra key under which callers must put a Serializable MapViewIntentBean. onCreate
     * reads it without a null check, so a missing extra fails as soon as getOrderInfo reads the
     * status.
     */
    public static final String INTENT_KEY = "MapViewActivity_MapViewIntentBean";
    /**
     * 20分钟, 单位毫秒
     */
    private static final long YELLOW_DURATION_TIME = 20 * 60 * 1000;

    MapView mMapView;
    ImageView finishButton;
    FrameLayout titleLayout;
    ImageView mRefresh;
    FrameLayout payHintLayout;
    TextView tvSendType;
    TextView tvQiwangTime;
    TextView yujiTime;
    TextView tvSendAddress;
    TextView tvDiscountMoney;
    TextView tvTotalMoney;
    Button sureGet;
    Button needPay;
    Button modifInfo;
    LinearLayout timeLayout;
    LinearLayout qishouLayout;
    TextView storeName;
    View view1;
    RecyclerView recyclerView;
    View view2;
    TextView baozhuangFei;
    FrameLayout baozhuangFeiLayout;
    TextView fuwuFei;
    FrameLayout fuwuFeiLayout;
    View view3;
    TextView youhuiquan;
    FrameLayout youhuiquanLayout;
    ConstraintLayout contentRecycle;
    TextView peiSongInfo;
    View view5;
    LinearLayout peiSongLayout;
    TextView orderInfo;
    TextView orderNo;
    TextView creatTime;
    TextView payType;
    TextView orderNote;
    RelativeLayout llTuikuan;
    TextView tvTuikuan;
    Space space;
    View view;
    LinearLayout storeLayout;
    RelativeLayout priceLayout;
    LinearLayout storePhone;
    /**
     * Map controller taken from mMapView in onCreate; the order callback reads it again only if it
     * is still null.
     */
    private AMap aMap;
    private UiSettings mUiSettings;
    /**
     * Marker at the application's stored location; it is created once, together with smoothMarker,
     * when the order first loads.
     */
    private Marker marker;
    /**
     * Shop logo marker, added only after Glide has delivered the logo bitmap.
     */
    private Marker StoreMarker;
    /**
     * Acts as the once-only guard: while it is null, the order callback may add the user marker
     * and wrap it.
     */
    private MovingPointOverlay smoothMarker;
    private PayWayDialog payWayDialog;
    private MapViewIntentBean mIntentBean;
    /**
     * Order returned by orderInfo. It stays null until the request succeeds, and the
     * payment-success paths and onActivityResult read it without a null check.
     */
    private PayInfoEntity payInfoEntity;
    /**
     * Info window view, inflated once and then returned for every marker by infoWindowAdapter.
     */
    private View infoWindowLayout;
    private TextView paystatusMsg;
    private AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private LocationSource.OnLocationChangedListener mListener = null;
    /**
     * Set to false after the first successful fix, so the camera is zoomed and centred only once.
     */
    private boolean isFirstLoc = true;
    /**
     * Rider's phone number, filled only when the order includes a delivery user; while it is
     * empty, tapping qishouLayout shows an error hint instead of dialling.
     */
    private String phoneQishou;
    private String phoneShop;
    /**
     * Both callbacks return the same shared view from getInfoWindowView, so every marker's window
     * shows the same avatar and status text.
     */
    AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {
        @Override
        public View getInfoWindow(Marker marker) {
            return getInfoWindowView(marker);
        }

        @Override
        public View getInfoContents(Marker marker) {

            return getInfoWindowView(marker);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they would all return
        // null.
        setContentView(R.layout.activity_mapview);
        mMapView =  findViewById(R.id.map);
        finishButton = findViewById(R.id.finishButton);
        titleLayout = findViewById(R.id.titleLayout);
        mRefresh = findViewById(R.id.mRefresh);
        payHintLayout = findViewById(R.id.payHintLayout);
        yujiTime = findViewById(R.id.yujiTime);
        tvDiscountMoney = findViewById(R.id.tv_discountMoney);
        tvTotalMoney = findViewById(R.id.tv_totalMoney);
        sureGet = findViewById(R.id.sureGet);
        needPay = findViewById(R.id.needPay);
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
        // Must be called from onCreate so the MapView can restore its state from
        // savedInstanceState; the other lifecycle overrides further down forward the matching
        // calls.
        mMapView.onCreate(savedInstanceState);// 此方法须覆写，虚拟机需要在很多情况下保存地图绘制的当前状态。
        if (aMap == null) {
            aMap = mMapView.getMap();
        }// 初始化地图控制器对象
        mIntentBean = (MapViewIntentBean) getIntent().getSerializableExtra(INTENT_KEY);
        // Runs with empty status and message before any data arrives, so the buttons start in a
        // known state; the message is empty, so modifInfo is hidden. It runs again with real
        // values at the end of setPayOrderInfo.
        setOrderAction("", "");
        // The view fields must all be bound before this request, because its callback writes to
        // them.
        getOrderInfo();
        ViewUtils.paddingToStatusBar(finishButton);
        sureGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends a cancel request for this order's mall type and id; on success it shows a
                // toast and closes the screen.
                ApiFactory.getApiService().postOrderCancel(User.get().getLoginDto().getAccess_token(), mIntentBean.getMallType(), mIntentBean.getId())
                        .compose(SchedulersCompat.applyApiSchedulers())
                        .safeSubscribe(new LoadingViewObserver<ApiResponse>(MapViewActivity.this) {
                            @Override
                            protected void onNextInActive(ApiResponse apiResponse) {
                                T.showShort("取消成功");
                                finish();
                            }
                        });
            }
        });
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        qishouLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(phoneQishou)) {
                    // No number is known yet, for example because the order has no delivery user,
                    // so a hint is shown instead of dialling.
                    T.show(getContext(), R.string.str_hint_get_phone_error);
                } else {
                    PhoneUtil.callPhone(getContext(), phoneQishou);
                }
            }
        });
        storeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // phoneShop is only set when the order's shop data is present.
                if (TextUtils.isEmpty(phoneShop)) {
                    T.show(getContext(), R.string.str_hint_get_phone_error);
                } else {
                    PhoneUtil.callPhone(getContext(), phoneShop);
                }
            }
        });
    }

    /**
     * Fetches the order with its items, shop and address. Example: when OrderUtils.orderShipping
     * reports the status as shipping, include becomes
     * "items.product,shop,address,deliveryOrder.user", which also asks for the rider, whose phone
     * setPayOrderInfo then reads.
     */
    private void getOrderInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("use_shop_object", "1");
        String include = "items.product,shop,address" + (OrderUtils.orderShipping(mIntentBean.getStatus()) ? ",deliveryOrder.user" : "");
        params.put("include", include);
        ApiFactory.getApiService().orderInfo(User.get().getLoginDto().getAccess_token(), mIntentBean.getMallType(), mIntentBean.getId(), params)
                .compose(SchedulersCompat.applyIoSchedulers())
                .safeSubscribe(new LoadingViewObserver<ApiResponse<PayInfoEntity>>(this) {
                    @Override
                    protected void onNextInActive(ApiResponse<PayInfoEntity> payInfoEntityApiResponse) {
                        // Configures the location button and layer only if onCreate could not get
                        // the map; aMap must be non-null before the calls below.
                        if (aMap == null) {
                            aMap = mMapView.getMap();
                            UiSettings mUiSettings = aMap.getUiSettings();
                            aMap.setLocationSource(MapViewActivity.this);// 设置定位监听
                            mUiSettings.setMyLocationButtonEnabled(true);// 是否显示定位按钮
                            aMap.setMyLocationEnabled(true);// 显示定位层并且可以触发定位
                        }
                        mUiSettings = aMap.getUiSettings();
                        // Must be set before showStoreImagePoint, because
                        // StoreMarker.showInfoWindow asks this adapter for its view.
                        aMap.setInfoWindowAdapter(infoWindowAdapter);
                        aMap.setMyLocationEnabled(true);
                        mUiSettings.setScaleControlsEnabled(true);
                        // Creates and starts a new AMapLocationClient each time this callback
                        // runs; onDestroy stops only the client held in mLocationClient.
                        location();
                        if (smoothMarker == null) {
                            // No user marker is drawn if the application has no stored location
                            // yet; smoothMarker then stays null, so a later response can try
                            // again.
                            if (App.getApplication().getLocation() != null) {
                                marker = aMap.addMarker(new MarkerOptions()
                                        .position(new LatLng(App.getApplication().getLocation().getLatitude(), App.getApplication().getLocation().getLongitude()))
                                        .draggable(true)
                                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_mappoint)));
                                smoothMarker = new MovingPointOverlay(aMap, marker);
                            }
                        }
                        // Assigned before showStoreImagePoint and setPayOrderInfo because both
                        // read this field.
                        payInfoEntity = payInfoEntityApiResponse.getData();
                        showStoreImagePoint();
                        setPayOrderInfo();
                    }
                });

    }

    /**
     * Copies the order into the views and sets up the goods list. It does nothing while
     * payInfoEntity is null. getAddress() is dereferenced without a check, so an order without
     * address data would fail here.
     */
    private void setPayOrderInfo() {
        if (payInfoEntity != null) {
            baozhuangFei.setText("¥" + payInfoEntity.getPackage_price());
            fuwuFei.setText("¥" + payInfoEntity.getService_price());
            // The view named youhuiquan receives the shipping price.
            youhuiquan.setText("¥" + payInfoEntity.getShipping_price());
            tvDiscountMoney.setText(payInfoEntity.getDiscount());
            tvTotalMoney.setText(payInfoEntity.getTotal());
            tvSendType.setText(payInfoEntity.getDelivery_service_name());
            tvQiwangTime.setText(payInfoEntity.getGroup_end_time());
            // Example: for a closed order the line reads "你已取消了本次订单"; otherwise, with a group end
            // time of "12:30", it reads "预计12:30送达".
            yujiTime.setText(OrderUtils.orderClosed(payInfoEntity.getStatus()) ? "你已取消了本次订单" : "预计" + payInfoEntity.getGroup_end_time() + "送达");
            AddressEntity addressEntity = payInfoEntity.getAddress().getData();
            if (addressEntity != null) {
                tvSendAddress.setText(addressEntity.getArea() + addressEntity.getDetail());
            }
            orderNo.setText(payInfoEntity.getNo());
            creatTime.setText(payInfoEntity.getCreated_at());
            // Shows a fixed label until the user picks a payment way, when the chosen name
            // replaces it.
            payType.setText("在线支付");
            orderNote.setText(payInfoEntity.getComment());

            // A new adapter is created on each call; the second argument to notifyDataChanged is
            // passed as true.
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            RefundApplyGoodsAdapter cartGoodAdapter = new RefundApplyGoodsAdapter(getContext());
            recyclerView.setAdapter(cartGoodAdapter);
            cartGoodAdapter.notifyDataChanged(payInfoEntity.getItems().getData(), true);
            // qishouLayout is made visible in both branches; only phoneQishou differs. It is set
            // when the whole chain from delivery order to user data is present and otherwise keeps
            // its previous value.
            if (payInfoEntity.getDeliveryOrder() == null || payInfoEntity.getDeliveryOrder().getData() == null ||
                    payInfoEntity.getDeliveryOrder().getData().getUser() == null || payInfoEntity.getDeliveryOrder().getData().getUser().getData() == null) {
                qishouLayout.setVisibility(View.VISIBLE);
            } else {
                phoneQishou = payInfoEntity.getDeliveryOrder().getData().getUser().getData().getPhone();
                qishouLayout.setVisibility(View.VISIBLE);
            }
            if (payInfoEntity.getShop() != null && payInfoEntity.getShop().getData() != null) {
                phoneShop = payInfoEntity.getShop().getData().getPhone();
            }
            // Refreshes the buttons from the real status now that the order is known.
            setOrderAction(payInfoEntity.getStatus(), payInfoEntity.getStatus_msg());
        }
    }

    /**
     * Decides from the status which of the cancel and pay buttons show; space shows together with
     * needPay. modifInfo displays the status message, or "再来一单" when the order is closed, and is
     * disabled, so it is a label that cannot be tapped.
     */
    private void setOrderAction(String status, String statusMsg) {
        sureGet.setVisibility(OrderUtils.orderCancelEnable(status) ? View.VISIBLE : View.GONE);
        needPay.setVisibility(OrderUtils.orderPayEnable(status) ? View.VISIBLE : View.GONE);
        space.setVisibility(OrderUtils.orderPayEnable(status) ? View.VISIBLE : View.GONE);
        if (TextUtils.isEmpty(statusMsg)) {
            modifInfo.setVisibility(View.GONE);
        } else {
            modifInfo.setVisibility(View.VISIBLE);
        }
        modifInfo.setText(OrderUtils.orderClosed(status) ? "再来一单" : statusMsg);
        modifInfo.setEnabled(false);

        // The listener is registered again on every call, but the dialog is built only once. Its
        // positive callback reads payType's tag: "alipay" leads to payZFB, "wechat" to payWeiXin,
        // and any other tag to the balance password dialog.
        ViewUtils.setOnClickListener(needPay, v -> {
            if (payWayDialog == null) {
                payWayDialog = new PayWayDialog(this);
                payWayDialog.setOnPositiveButtonClickListener((dialog, typeName, typeTag) -> {
                    payType.setText(typeName);
                    payType.setTag(typeTag);
                    if (payType.getTag().equals("alipay")) {
                        // The order number is read back from the orderNo view, so the order must
                        // have been loaded first.
                        payZFB(orderNo.getText().toString(), null);
                    } else if (payType.getTag().equals("wechat")) {
                        payWeiXin(orderNo.getText().toString(), null);
                    } else {
                        payDialog();
                    }
                });
            }
            payWayDialog.show();
        });
    }

    /**
     * Requests an Alipay order string for one order number and passes it to PayUtils.zfbPaySync.
     * The payment_password entry is added only when it is non-null and non-empty; here it is
     * always called with null.
     */
    private void payZFB(String orderNo, String paymentPassword) {
        Log.e("TAG", "=============payZFB===============");
        Map<String, Object> params = new HashMap<>();
        List<String> list = new ArrayList<>();
        list.add(orderNo);
        // order_no is sent as a list, even though it holds a single order number.
        params.put("order_no", list);
        params.put("platform", "alipay");
        params.put("scene", "app");
        if (paymentPassword != null && !paymentPassword.isEmpty()) {
            params.put("payment_password", paymentPassword);
        }
        ApiFactory.getApiService().payZFB(User.get().getLoginDto().getAccess_token(), params)
                .compose(SchedulersCompat.applyIoSchedulers())
                .safeSubscribe(new LoadingViewObserver<ApiResponse<String>>(this) {
                    @Override
                    protected void onNextInActive(ApiResponse<String> data) {
                        Log.e("TAG", "=============payZFB=========onNextInActive======");
                        // A null response or an empty order string starts no payment, and no
                        // message is shown.
                        if (data != null && !TextUtils.isEmpty(data.getData())) {
                            PayUtils.getInstances().zfbPaySync(MapViewActivity.this, data.getData(), new PayResultListener() {

                                @Override
                                public void zfbPayOk(boolean success) {
                                    // On success it opens BuySuccessActivity with the order's mall
                                    // type, shop id, order id and amount, then finishes so that
                                    // Back does not return to the unpaid order.
                                    if (success) {
                                        //支付成功
                                        Bundle bundle = new Bundle();
                                        bundle.putString("mall_type", payInfoEntity.getType());
                                        bundle.putString("id", payInfoEntity.getShop_id());
                                        bundle.putString("orderId", payInfoEntity.getId());
                                        bundle.putString("needPayMoney", payInfoEntity.getPay_total());
                                        skipActivity(BuySuccessActivity.class, bundle);
                                        finish();
                                    } else {
                                        ToastUtils.showToast("支付已取消");
                                    }
                                }

                                @Override
                                public void wxPayOk(boolean success) {

                                }
                            });
                        }
                    }
                });
    }

    /**
     * Same request shape as payZFB with platform "wechat"; the returned WEIXINREQ goes to
     * PayUtils.WXPay, and this activity handles no WeChat result in its listener.
     */
    private void payWeiXin(String orderNo, String paymentPassword) {
        Log.e("TAG", "=============payWeiXin===============");
        Map<String, Object> params = new HashMap<>();
        List<String> list = new ArrayList<>();
        list.add(orderNo);
        params.put("order_no", list);
        params.put("platform", "wechat");
        params.put("scene", "app");
        if (paymentPassword != null && !paymentPassword.isEmpty()) {
            params.put("payment_password", paymentPassword);
        }
        ApiFactory.getApiService().payWeiXin(User.get().getLoginDto().getAccess_token(), params)
                .compose(SchedulersCompat.applyIoSchedulers())
                .safeSubscribe(new LoadingViewObserver<ApiResponse<WEIXINREQ>>(this) {
                    @Override
                    protected void onNextInActive(ApiResponse<WEIXINREQ> data) {
                        if (data != null && data.getData() != null) {
                            Log.e("TAG", "=============payWeiXin=========onNextInActive======" + data.getData().appid);
                            PayUtils.getInstances().WXPay(MapViewActivity.this, data.getData());
                        }
                    }
                });
    }


    //调用支付密码
    private void payDialog() {
        // Built on each tap of the balance option; the entered password is passed on to pay.
        PayPassDialog dialog = new PayPassDialog(this);
        dialog
                .getPayViewPass()
                .setRandomNumber(false)//设置是否需要随机键盘
                .setForgetText("")//设置'忘记密码'提示文字
                .setPayClickListener(new PayPassView.OnPayClickListener() {
                    @Override
                    public void onPassFinish(String passContent) {
                        // Sends the scene "balance", with the platform taken from payType's tag
                        // that the pay-way dialog set.
                        pay(orderNo.getText().toString(), passContent, "balance");
                    }

                    @Override
                    public void onPayClose() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onPayForget() {
                        // Closes the dialog before opening the screen where the payment password
                        // can be set.
                        dialog.dismiss();
                        showActivity(SetPayPWActivity.class);
                    }
                });
    }

    //调用支付接口
    private void pay(String orderNo, String paymentPassword, String scene) {
        Map<String, Object> params = new HashMap<>();
        List<String> list = new ArrayList<>();
        list.add(orderNo);
        params.put("order_no", list);
        params.put("platform", payType.getTag());
        params.put("scene", scene);
        if (paymentPassword != null && !paymentPassword.isEmpty()) {
            params.put("payment_password", paymentPassword);
        }
        ApiFactory.getApiService().pay(User.get().getLoginDto().getAccess_token(), params)
                .compose(SchedulersCompat.applyIoSchedulers())
                .safeSubscribe(new LoadingViewObserver<ApiResponse>(this) {
                    @Override
                    protected void onNextInActive(ApiResponse data) {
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
     * Draws the shop marker from its logo. A 100×100 ImageView shows the loaded bitmap and is
     * turned into the marker icon with BitmapDescriptorFactory.fromView. The marker is added only
     * when Glide delivers the bitmap, so a failed load leaves the shop unmarked.
     * getShop().getData() is read without a null check.
     */
    private void showStoreImagePoint() {
        String path = GlideHelper.getFullPathHttpUrl(payInfoEntity.getShop().getData().getLogo());
        ImageView imageView = new ImageView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(100, 100);
        imageView.setLayoutParams(layoutParams);
        // The launcher icon is set first, but the marker is created only after the loaded bitmap
        // replaces it.
        imageView.setImageResource(R.mipmap.ic_launcher);
        Glide.with(getContext()).asBitmap().load(path).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                imageView.setImageBitmap(resource);
                StoreMarker = aMap.addMarker(new MarkerOptions()
                        .position(new LatLng(payInfoEntity.getShop().getData().getLat(), payInfoEntity.getShop().getData().getLng()))
                        .icon(BitmapDescriptorFactory.fromView(imageView)));
                // Opening the window makes the map ask infoWindowAdapter, which returns the shared
                // avatar view.
                StoreMarker.showInfoWindow();
            }
        });
    }

    /**
     * 自定义 InfoWinfow 窗口
     */
    private View getInfoWindowView(final Marker marker) {
        // Inflation, the avatar load and the status text all happen only on the first call; later
        // calls return the same view unchanged. If payInfoEntity was still null then, the status
        // text stays empty.
        if (infoWindowLayout == null) {
            infoWindowLayout = LayoutInflater.from(this).inflate(R.layout.custom_info_window, null);
            ImageView view = infoWindowLayout.findViewById(R.id.ivAvatar);
            paystatusMsg = infoWindowLayout.findViewById(R.id.paystatusMsg);
            GlideHelper.loadImages(view, User.get().getLoginDto().getUser().getData().getAvatar(), R.mipmap.icon_ivavatar);
            if (payInfoEntity != null) {
                paystatusMsg.setText(payInfoEntity.getStatus_msg());
            }
        }
        return infoWindowLayout;
    }

    /**
     * Configures continuous high-accuracy updates every 2000 ms, with address lookup, active Wi-Fi
     * scanning and mock locations refused. Fixes arrive in onLocationChanged. Any exception is
     * only printed, leaving the map without location updates.
     */
    private void location() {
        try {
            //初始化定位
            mLocationClient = new AMapLocationClient(getApplicationContext());
            //设置定位回调监听
            mLocationClient.setLocationListener(this);
            //初始化AMapLocationClientOption对象
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置是否返回地址信息
            mLocationOption.setNeedAddress(true);
            //设置是否只定位一次
            mLocationOption.setOnceLocation(false);
            //设置是否主动扫描WIFI
            mLocationOption.setWifiActiveScan(true);
            //设置是否允许模拟位置
            mLocationOption.setMockEnable(false);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(2000);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases the client so no further fixes reach a destroyed activity; setting it
        // to null keeps a repeated teardown from touching it again.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        // Releases the map's resources; the SDK expects this alongside the activity's destroy.
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * When request code 12 returns RESULT_OK, it opens BuySuccessActivity with the same order
     * bundle as the payment paths; payInfoEntity must already be loaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12 && resultCode == RESULT_OK) {
            Bundle bundle = new Bundle();
            bundle.putString("mall_type", payInfoEntity.getType());
            bundle.putString("id", payInfoEntity.getShop_id());
            bundle.putString("orderId", payInfoEntity.getId());
            bundle.putString("needPayMoney", payInfoEntity.getPay_total());
            skipActivity(BuySuccessActivity.class, bundle);
        }
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        // Holds the listener the map supplies once its location layer is enabled; deactivate
        // clears it when the layer is switched off.
        mListener = listener;
    }

    @Override
    public void deactivate() {
        mListener = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // An error code of 0 means a successful fix; any other code is logged with its error text.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功回调信息
                aMapLocation.getLocationType();//获取当前定位结果来源
                aMapLocation.getLatitude();//获取纬度
                aMapLocation.getLongitude();//获取经度
                aMapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());
                df.format(date);//定位时间
                aMapLocation.getAddress();//地址
                aMapLocation.getCountry();//国家信息
                aMapLocation.getProvince();//省信息
                aMapLocation.getCity();//城市信息
                aMapLocation.getDistrict();//城区信息
                aMapLocation.getStreet();//街道信息
                aMapLocation.getStreetNum();//街道门牌号信息
                aMapLocation.getCityCode();//城市编码
                aMapLocation.getAdCode();//地区编码
                //如果第一次定位成功,更改地图状态,以后不再移动地图
                if (isFirstLoc) {
                    //设置缩放级别
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
                    //将地图移动到定位点
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
                    //获取定位信息
                    StringBuffer buffer = new StringBuffer();
                    // The address line joins country, province, city, province again, district,
                    // street and street number, each with "" in between.
                    buffer.append(aMapLocation.getCountry() + ""
                            + aMapLocation.getProvince() + ""
                            + aMapLocation.getCity() + ""
                            + aMapLocation.getProvince() + ""
                            + aMapLocation.getDistrict() + ""
                            + aMapLocation.getStreet() + ""
                            + aMapLocation.getStreetNum());
                    isFirstLoc = false;
                }
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }
}
