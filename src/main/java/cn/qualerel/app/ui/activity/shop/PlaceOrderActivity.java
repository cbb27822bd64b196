/*
 * Builds a take-out order from a preview, collects the buyer's choices, creates the order on the
 * server and then pays for it. onCreate reads the intent extras into an OrderPreviewRequest and
 * asks the server for a preview. The preview's ShopCarEntity fills the product list, the fees, the
 * totals and a default delivery slot. Each user choice (address, tableware, delivery time,
 * remarks, coupon, group toggles) is written into the shared placeOrderRequest map. The first
 * submit tap sends that map to checkout, stores the order number and id, and pays by the payType
 * tag; later taps go straight to payment for the stored order.
 */
package cn.qualerel.app.ui.activity.shop;

import android.content.Intent;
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
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualerel.app.api.ApiFactory;
import cn.qualerel.app.api.entity.AddressEntity;
import cn.qualerel.app.api.entity.CouponsEntity;
import cn.qualerel.app.api.entity.DayTimEntity;
import cn.qualerel.app.api.entity.OrderInfoEntity;
import cn.qualerel.app.api.entity.ShopCarEntity;
import cn.qualerel.app.api.entity.ShopsEntity;
import cn.qualerel.app.api.request.OrderPreviewRequest;
import cn.qualerel.app.api.request.RowIdRequest;
import cn.qualerel.app.api.response.ApiResponse;
import cn.qualerel.app.common.utils.NumberUtils;
import cn.qualerel.app.common.utils.Utils;
import cn.qualerel.app.net.SchedulersCompat;
import cn.qualerel.app.pay.PayResultListener;
import cn.qualerel.app.pay.PayUtils;
import com.beldano.variety.bean.WEIXINREQ;
import cn.qualerel.app.ui.activity.my.CouponActivtiy;
import cn.qualerel.app.ui.activity.shop.adapter.PlaceOrderAdapter;
import cn.qualerel.app.ui.base.BaseActivity;
import cn.qualerel.app.ui.presenter.LoadingViewObserver;
import cn.qualerel.app.ui.presenter.ViewObserver;
import cn.qualerel.app.ui.widget.dialog.CanjuPopupView;
import cn.qualerel.app.ui.widget.dialog.PayWayDialog;
import cn.qualerel.app.ui.widget.dialog.SelectTimePopupView;
import cn.qualerel.app.utils.ToastUtils;

import com.app.smgdiancan.R;
import com.zalrelia.baselibrary.App;
import com.zalrelia.baselibrary.User;
import com.zalrelia.baselibrary.utils.T;
import com.zalrelia.baselibrary.utils.ViewUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlaceOrderActivity extends BaseActivity {
    ImageView backImage;
    FrameLayout titleView;
    RecyclerView recyclerView;
    TextView needPayMoney, discount;
    Button submit;
    LinearLayout bottomView;
    private AddressEntity addressEntity;
    private OrderPreviewRequest request;
    /**
     * Body sent to checkout, filled step by step with keys such as address_id, rows, is_group,
     * group_order_id, tableware_count, delivery_time_start/end, comment and user_coupon_id[shop].
     * OrderCheackOut refuses to send it until address_id, tableware_count and delivery_time_start
     * are present.
     */
    private Map placeOrderRequest;
    private RowIdRequest rowIdRequest;
    private PlaceOrderAdapter placeOrderAdapter;
    /**
     * way decides whether product rows come from the ENTITY extra; orderNo and orderId stay null
     * until checkout succeeds, and every payment call uses them.
     */
    private String mAddressID, way, mallType, orderNo, orderId;
    private RelativeLayout addressLayout, payLayout, timeLayout;
    private TextView address, nameAndPhone, sendTime, time, payType;

    TextView shopName;
    FrameLayout youhuiquanLayout;
    TextView youhuiquan;
    TextView beizhu;
    FrameLayout remarksLayout;
    FrameLayout canjuLayout;
    TextView canju;
    TextView baozhuangfei;
    TextView fuwufei;
    TextView youhuiMoney;
    private TextView needPay;

    private Switch switchButton, joinswitchButton;
    private LinearLayout joingroupOrder;
    private String grouporderid;//要加入的拼单id

    /**
     * Stays null until the preview returns, so the coupon, tableware and delivery-time click
     * handlers do nothing before then.
     */
    private ShopCarEntity shopCarEntity;
    private PayWayDialog payWayDialog;
    private View view3;
    /**
     * Becomes true once checkout succeeds; from then on submit only retries payment for the stored
     * orderNo instead of creating another order.
     */
    private boolean isCheackOrder = false;
    private double previewTotal, previewDiscount;//预览的应付与优惠，选券以此为准


    /**
     * Wires the views and listeners first, then loads the address and finally the preview, whose
     * callback fills in the data that the listeners depend on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_order);
        backImage = findViewById(R.id.backImage);
        titleView = findViewById(R.id.titleView);
        recyclerView = findViewById(R.id.recyclerView);
        needPayMoney = findViewById(R.id.needPayMoney);
        discount = findViewById(R.id.discount);
        submit = findViewById(R.id.submit);
        bottomView = findViewById(R.id.bottomView);
        ViewUtils.paddingToStatusBar(titleView);

        placeOrderRequest = new HashMap<>();
        // Bundle.getString returns null for an absent key, which hides the join-group row below;
        // getExtras itself must not be null for any of these reads.
        grouporderid = getIntent().getExtras().getString("GROUPORDERID");

        request = new OrderPreviewRequest();
        way = getIntent().getExtras().getString("WAY");
        mAddressID = getIntent().getExtras().getString("AddressID");
        mallType = getIntent().getExtras().getString("MALLTYPE");
        // way must be non-null here; product rows and the includes are set only for the SHOPCAR
        // entry, otherwise the request keeps the rows of a freshly built OrderPreviewRequest.
        if (way.equals("SHOPCAR")) {
            rowIdRequest = (RowIdRequest) getIntent().getExtras().getSerializable("ENTITY");
            request.setRows(rowIdRequest.getRows());
            request.setInclude("shop_name,freight");
        }
        request.setAddress_id(mAddressID);

        // This intent address id is only a starting value; a cached address below or a pick from
        // the address list overwrites it.
        placeOrderRequest.put("address_id", mAddressID);
        // Stores the same list reference held by the preview request, not a copy.
        placeOrderRequest.put("rows", request.getRows());


        View headerView = LayoutInflater.from(this).inflate(R.layout.place_order_title_layout, null);
        addressLayout = headerView.findViewById(R.id.addressLayout);
        switchButton = headerView.findViewById(R.id.switchButton);
        joinswitchButton = headerView.findViewById(R.id.joinswitchButton);
        view3 = headerView.findViewById(R.id.view3);
        joingroupOrder = headerView.findViewById(R.id.joingroupOrder);
        // The option to join an existing group order is offered only when a non-empty group order
        // id was passed in.
        if (grouporderid != null && !grouporderid.isEmpty()) {
            view3.setVisibility(View.VISIBLE);
            joingroupOrder.setVisibility(View.VISIBLE);
        } else {
            view3.setVisibility(View.GONE);
            joingroupOrder.setVisibility(View.GONE);
        }
        // The two switches exclude each other: checking one unchecks the other, whose own listener
        // then removes its key, so at most one of is_group and group_order_id is ever in the map.
        switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                placeOrderRequest.put("is_group", "1");
                joinswitchButton.setChecked(false);
            } else {
                placeOrderRequest.remove("is_group");
            }
        });

        joinswitchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                placeOrderRequest.put("group_order_id", grouporderid);
                switchButton.setChecked(false);
            } else {
                placeOrderRequest.remove("group_order_id");
            }
        });

        payLayout = headerView.findViewById(R.id.payLayout);
        sendTime = headerView.findViewById(R.id.sendTime);
        timeLayout = headerView.findViewById(R.id.timeLayout);
        time = headerView.findViewById(R.id.time);
        address = headerView.findViewById(R.id.address);
        nameAndPhone = headerView.findViewById(R.id.nameAndPhone);
        payType = headerView.findViewById(R.id.payType);
        // Defaults to the wallet; submit takes the password path unless the pay-way dialog changes
        // the tag to alipay or wechat, and pay() sends this tag as the platform.
        payType.setTag("wallet");
        //选择支付方式点击事件
        ViewUtils.setOnClickListener(payLayout, view -> {
            // The dialog is created once and reused, so its listener is attached only once.
            if (payWayDialog == null) {
                payWayDialog = new PayWayDialog(PlaceOrderActivity.this);
                payWayDialog.setOnPositiveButtonClickListener((dialog, payName, PayTag) -> {
                    payType.setText(payName);
                    payType.setTag(PayTag);
                    Log.e("TAG", payName + "======payName=======payWayDialog=======payTypeTag=======" + PayTag);
                });
            }
            payWayDialog.show();
        });

        //选择地址点击事件
        ViewUtils.setOnClickListener(addressLayout, view -> showActivityForResult(AddressListActivity.class, 2001));


        View headerView1 = LayoutInflater.from(this).inflate(R.layout.place_order_title_item_layout, null);
        View footView = LayoutInflater.from(this).inflate(R.layout.place_order_bottom_layout, null);
        shopName = headerView1.findViewById(R.id.shopName);
        youhuiquanLayout = footView.findViewById(R.id.youhuiquanLayout);
        youhuiquan = footView.findViewById(R.id.youhuiquan);
        beizhu = footView.findViewById(R.id.beizhu);
        remarksLayout = footView.findViewById(R.id.remarksLayout);
        canjuLayout = footView.findViewById(R.id.canjuLayout);
        canju = footView.findViewById(R.id.canju);
        baozhuangfei = footView.findViewById(R.id.baozhuangfei);
        fuwufei = footView.findViewById(R.id.fuwufei);
        youhuiMoney = footView.findViewById(R.id.youhuiMoney);
        needPay = footView.findViewById(R.id.needPay);

        //选择优惠券点击事件
        ViewUtils.setOnClickListener(youhuiquanLayout, view -> {
            // Opens the coupon list for the first shop of the preview; the pick comes back as
            // request 2004.
            if (shopCarEntity != null) {
                Bundle mBundle = new Bundle();
                mBundle.putString("ID", shopCarEntity.getShops().get(0).getShop_id());
                mBundle.putString("MALLTYPE", mallType);
                showActivityForResult(CouponActivtiy.class, mBundle, 2004);
            }
        });
        //选择餐具点击事件
        ViewUtils.setOnClickListener(canjuLayout, view -> {
            if (shopCarEntity != null) {
                new XPopup.Builder(getContext()).autoOpenSoftInput(true)
                        .asCustom(new CanjuPopupView(getContext(), shopCarEntity.getTableware_counts(), "餐具数量").setOnSelectListener((position, text) -> {
                            // The same list entry is shown in the label and stored as
                            // tableware_count, so the display and the request always match.
                            canju.setText(shopCarEntity.getTableware_counts().get(position) + "份餐具");
                            placeOrderRequest.put("tableware_count", shopCarEntity.getTableware_counts().get(position));
                        })).show();
            }
        });

        //选择送达时间点击事件
        ViewUtils.setOnClickListener(timeLayout, view -> {
            if (shopCarEntity != null) {
                new XPopup.Builder(getContext()).autoOpenSoftInput(true)
                        .asCustom(new SelectTimePopupView(getContext(), shopCarEntity.getDeveliry_times(), "选择送达时间").setOnSelectListener((position, text) -> {
                            // The picked item arrives as an Object and is cast to DayTimEntity;
                            // its start and end replace the default slot taken from the preview.
                            DayTimEntity entity = (DayTimEntity) text;
                            setArrivedTime(entity);
                            placeOrderRequest.put("delivery_time_start", entity.getStart());
                            placeOrderRequest.put("delivery_time_end", entity.getEnd());
                        })).
                                show();
            }
        });
        ViewUtils.setOnClickListener(remarksLayout, view -> {
            // Passes the current remark so the editor opens with it; the edited text returns as
            // request 2002.
            Bundle mBundle = new Bundle();
            mBundle.putString("REMARKS", beizhu.getText().toString().trim());
            showActivityForResult(OrderNotesActivity.class, mBundle, 2002);
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        placeOrderAdapter = new PlaceOrderAdapter();
        recyclerView.setAdapter(placeOrderAdapter);
        // Row order in the list: the address, payment and group header first, then the shop-name
        // header, then the products, then the fee and coupon footer.
        placeOrderAdapter.addHeaderView(headerView);
        placeOrderAdapter.addHeaderView(headerView1);
        placeOrderAdapter.addFooterView(footView);


        // A cached address (picked on the home screen) is shown and ordered to. Otherwise the
        // default address is fetched; if several are marked default, the last one wins, and only
        // the labels change (address_id is the default's already).
        if (App.getApplication().getAddressEntity() != null) {
            addressEntity = App.getApplication().getAddressEntity();
            placeOrderRequest.put("address_id", addressEntity.getId());
            address.setText(addressEntity.getArea() + addressEntity.getDetail());
            nameAndPhone.setText(Utils.hideMoreText(addressEntity.getName(), 15) + "  " + addressEntity.getMobile());
        } else {
            ApiFactory.getApiService().addressesList(User.get().getLoginDto().getAccess_token())
                    .compose(SchedulersCompat.applyApiSchedulers())
                    .safeSubscribe(new ViewObserver<ApiResponse<List<AddressEntity>>>(PlaceOrderActivity.this) {

                        @Override
                        protected void onNextInActive(ApiResponse<List<AddressEntity>> response) {
                            for (int i = 0; i < response.getData().size(); i++) {
                                if (response.getData().get(i).getIs_default().equals("1")) {
                                    addressEntity = response.getData().get(i);
                                    address.setText(addressEntity.getArea() + addressEntity.getDetail());
                                    nameAndPhone.setText(Utils.hideMoreText(addressEntity.getName(), 15) + "  " + addressEntity.getMobile());
                                }
                            }
                        }
                    });
        }

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //提交订单及支付点击事件
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the order already exists the wallet branch opens the password dialog
                // directly, while the first pass through OrderCheackOut checks the pay-password
                // flag first.
                if (isCheackOrder) {//已经下过单
                    if (payType.getTag().equals("alipay")) {//如果支付方式是支付宝
                        payZFB(orderNo, null);
                    } else if (payType.getTag().equals("wechat")) {//如果支付方式是微信
                        payWeiXin(orderNo, null);
                    } else {
                        payDialog();
                    }
                } else {
                    // Before any order exists, the tap validates the map and creates the order,
                    // which then starts payment itself.
                    OrderCheackOut();
                }
            }
        });


        // The address and rows are also sent as query parameters next to the body; rows are
        // indexed, so two rows become rows[0] and rows[1].
        Map<String, String> queryOption = new HashMap<>();
        queryOption.put("include", "shop_name,freight");
        queryOption.put("address_id", request.getAddress_id());
        if (request.getRows() != null) {
            if (request.getRows().size() > 0) {
                for (int i = 0; i < request.getRows().size(); i++) {
                    queryOption.put("rows[" + i + "]", request.getRows().get(i));
                }
            }
        }
        // The serialized request is only used for the log line below.
        String jsonObject = new Gson().toJson(request);
        Log.e("TAG", mallType + "=============orderPreview===========jsonObject=======" + jsonObject);
        Log.e("TAG", "=============orderPreview===========token=======");
        ApiFactory.getApiService().orderPreview(User.get().getLoginDto().getAccess_token(), mallType, request, queryOption)
                .compose(SchedulersCompat.applyApiSchedulers())
                .safeSubscribe(new LoadingViewObserver<ApiResponse<ShopCarEntity>>(PlaceOrderActivity.this) {

                    @Override
                    protected void onNextInActive(ApiResponse<ShopCarEntity> response) {
                        // Storing the preview here is what enables the coupon, tableware and
                        // delivery-time handlers and supplies the shop id used by the payment
                        // screens.
                        shopCarEntity = response.getData();
                        // A default slot is chosen only when day1 has at least one entry; without
                        // it no delivery_time_start is set and checkout stops until the user picks
                        // a time.
                        if (response.getData().getDeveliry_times() != null) {
                            if (response.getData().getDeveliry_times().getDay1() != null) {
                                if (response.getData().getDeveliry_times().getDay1().size() > 0) {
                                    setArrivedTime(response.getData().getDeveliry_times().getDay1().get(0));
                                    placeOrderRequest.put("delivery_time_start", response.getData().getDeveliry_times().getDay1().get(0).getStart());
                                    placeOrderRequest.put("delivery_time_end", response.getData().getDeveliry_times().getDay1().get(0).getEnd());
                                }
                            }
                        }


                        // Only the first shop of the preview is read, for the product list, the
                        // fees, the discount and the coupon lookup.
                        placeOrderAdapter.setNewData(response.getData().getShops().get(0).getProducts());
                        shopName.setText(response.getData().getShops().get(0).getShop_name());
                        baozhuangfei.setText("¥" + response.getData().getShops().get(0).getPackage_price());
                        fuwufei.setText("¥" + response.getData().getShops().get(0).getService_price());
                        youhuiMoney.setText(response.getData().getShops().get(0).getDiscount_amount());
                        // Both total labels start from the same preview total; a later coupon pick
                        // rewrites both.
                        needPay.setText(NumberUtils.keepPrecision(response.getData().getTotal(), 2) + "");
                        needPayMoney.setText(NumberUtils.keepPrecision(response.getData().getTotal(), 2) + "");
                        discount.setText("已优惠 ¥" + response.getData().getShops().get(0).getDiscount_amount());
                        // These two values are what the coupon result works from, so a second
                        // coupon pick starts again from the preview and not from the already
                        // reduced labels.
                        previewTotal = response.getData().getTotal();
                        // discount_amount arrives as a string and must parse as a number, or
                        // Double.parseDouble throws here.
                        previewDiscount = Double.parseDouble(response.getData().getShops().get(0).getDiscount_amount());
                        // The coupon lookup runs only after a preview succeeds, for the first
                        // shop.
                        getCounpon(response.getData().getShops().get(0).getShop_id());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("TAG", "=============orderPreview===========onError=======" + e.getMessage());
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Requests the first page of the user's coupons for this shop that are marked usable; its only
     * effect is a prompt hint when at least one exists, and no coupon is applied automatically.
     */
    private void getCounpon(String shopid) {
        Map<String, String> load_data = new HashMap<>();
        load_data.put("page", "1");
        load_data.put("filter[shop_id]", shopid);
        load_data.put("filter[scopeCanUse]", "1");
        load_data.put("include", "coupon.shop");
        ApiFactory.getApiService().myCoupons(User.get().getLoginDto().getAccess_token(), mallType, load_data)
                .compose(SchedulersCompat.applyIoSchedulers())
                .safeSubscribe(new ViewObserver<ApiResponse<List<CouponsEntity>>>(PlaceOrderActivity.this) {
                    @Override
                    protected void onNextInActive(ApiResponse<List<CouponsEntity>> response) {
                        if (response.getData() != null && !response.getData().isEmpty()) {
                            youhuiquan.setHint("请选择优惠券");
                        }
                    }
                });
    }


    /**
     * Checks the required keys in this order and stops at the first missing one with a toast;
     * tableware has no default, so the user must always pick it before the first checkout. The
     * order type is always take_out.
     */
    private void OrderCheackOut() {
        if (placeOrderRequest.get("address_id") == null) {
            T.showShort("请选择地址");
            return;
        }
        if (placeOrderRequest.get("tableware_count") == null) {
            T.showShort("请选择餐具数量");
            return;
        }
        if (placeOrderRequest.get("delivery_time_start") == null) {
            T.showShort("请选择送达时间");
            return;
        }
        ApiFactory.getApiService().OrderCheackOut(User.get().getLoginDto().getAccess_token(), "take_out", placeOrderRequest)
                .compose(SchedulersCompat.applyIoSchedulers())
                .safeSubscribe(new LoadingViewObserver<ApiResponse<List<OrderInfoEntity>>>(PlaceOrderActivity.this) {
                    @Override
                    protected void onNextInActive(ApiResponse<List<OrderInfoEntity>> response) {
                        // The flag is set before payment starts, so a cancelled or failed payment
                        // is retried later against this same order.
                        isCheackOrder = true;
                        // Only the first order in the response is kept for payment and the success
                        // screen.
                        orderNo = response.getData().get(0).getNo();
                        orderId = response.getData().get(0).getId();

                        if (payType.getTag().equals("alipay")) {//如果支付方式是支付宝
                            payZFB(orderNo, null);
                        } else if (payType.getTag().equals("wechat")) {//如果支付方式是微信
                            payWeiXin(orderNo, null);
                        } else {
                            // Uses the pay-password flag from the cached login data; if it is
                            // false the order still exists and only a toast is shown.
                            if (User.get().getLoginDto().getUser().getData().getWallet().getData().isPay_password()) {
                                payDialog();
                            } else {
                                T.showShort("请先设置支付密码");
                            }
                        }
                    }
                });

    }

    /**
     * Password pad with a fixed digit layout and an empty forget text; a complete entry closes it
     * and pays from the balance, while close and forget only close it.
     */
    private void payDialog() {
        PayPassDialog payPassDialog = new PayPassDialog(this);
        payPassDialog
                .getPayViewPass()
                .setRandomNumber(false)
                .setForgetText("")
                .setPayClickListener(new PayPassView.OnPayClickListener() {
                    @Override
                    public void onPassFinish(String passContent) {
                        Log.e("TAG", orderNo + "======orderNo=======payDialog=======");
                        payPassDialog.dismiss();
                        pay(orderNo, passContent, "balance");
                    }

                    @Override
                    public void onPayClose() {
                        payPassDialog.dismiss();
                    }

                    @Override
                    public void onPayForget() {
                        payPassDialog.dismiss();
                    }
                });
    }

    /**
     * Sends the order number as a one-element list, the payType tag as platform and the scene
     * passed in; the password is added only when it is non-empty. On success the shop id, order id
     * and shown amount go to the success screen.
     */
    private void pay(String orderNo, String passWord, String paytype) {
        Map<String, Object> map = new HashMap<>();
        List<String> strings = new ArrayList<>();
        strings.add(orderNo);
        map.put("order_no", strings);
        map.put("platform", payType.getTag());
        map.put("scene", paytype);
        if (passWord != null && !passWord.isEmpty()) {
            map.put("payment_password", passWord);
        }
        ApiFactory.getApiService().pay(User.get().getLoginDto().getAccess_token(), map)
                .compose(SchedulersCompat.applyIoSchedulers())
                .safeSubscribe(new LoadingViewObserver<ApiResponse>(PlaceOrderActivity.this) {
                    @Override
                    protected void onNextInActive(ApiResponse response) {

                        Bundle mBundle = new Bundle();
                        mBundle.putString("mall_type", mallType);
                        mBundle.putString("id", shopCarEntity.getShops().get(0).getShop_id());
                        mBundle.putString("orderId", orderId);
                        // The amount comes from the bottom label, so it already includes any
                        // coupon applied at request 2004.
                        mBundle.putString("needPayMoney", needPayMoney.getText().toString().trim());
                        skipActivity(BuySuccessActivity.class, mBundle);
                    }
                });
    }

    /**
     * The callers pass null as the password, so the body never carries payment_password. The
     * server's string result is handed to PayUtils; a true result opens the success screen and
     * closes this one, and a false one only shows a toast.
     */
    private void payZFB(String orderNo, String passWord) {
        Log.e("TAG", "=============payZFB===============");
        Map<String, Object> map = new HashMap<>();
        List<String> strings = new ArrayList<>();
        strings.add(orderNo);
        map.put("order_no", strings);
        map.put("platform", "alipay");
        map.put("scene", "app");
        if (passWord != null && !passWord.isEmpty()) {
            map.put("payment_password", passWord);
        }
        ApiFactory.getApiService().payZFB(User.get().getLoginDto().getAccess_token(), map)
                .compose(SchedulersCompat.applyIoSchedulers())
                .safeSubscribe(new LoadingViewObserver<ApiResponse<String>>(PlaceOrderActivity.this) {
                    @Override
                    protected void onNextInActive(ApiResponse<String> response) {
                        Log.e("TAG", "=============payZFB=========onNextInActive======");
                        // A null response or empty data string means nothing is launched and no
                        // message is shown.
                        if (response != null && !TextUtils.isEmpty(response.getData())) {
                            PayUtils.getInstances().zfbPaySync(PlaceOrderActivity.this, response.getData(), new PayResultListener() {
                                @Override
                                public void zfbPayOk(boolean success) {
                                    if (success) {
                                        Bundle mBundle = new Bundle();
                                        mBundle.putString("mall_type", mallType);
                                        mBundle.putString("id", shopCarEntity.getShops().get(0).getShop_id());
                                        mBundle.putString("orderId", orderId);
                                        mBundle.putString("needPayMoney", needPayMoney.getText().toString().trim());
                                        skipActivity(BuySuccessActivity.class, mBundle);
                                        finish();
                                    } else {
                                        ToastUtils.showToast("支付已取消");
                                    }

                                }

                                // Left empty because only the Alipay result is handled in this
                                // listener.
                                @Override
                                public void wxPayOk(boolean success) {
                                }
                            });
                        }
                    }
                });


    }

    /**
     * Fetches a WeChat pay request for the stored order and hands it to PayUtils; nothing here
     * moves to the success screen, and in this class only a RESULT_OK for request 12 does that.
     */
    private void payWeiXin(String orderNo, String passWord) {
        Log.e("TAG", "=============payWeiXin===============");
        Map<String, Object> map = new HashMap<>();
        List<String> strings = new ArrayList<>();
        strings.add(orderNo);
        map.put("order_no", strings);
        map.put("platform", "wechat");
        map.put("scene", "app");
        if (passWord != null && !passWord.isEmpty()) {
            map.put("payment_password", passWord);
        }
        ApiFactory.getApiService().payWeiXin(User.get().getLoginDto().getAccess_token(), map)
                .compose(SchedulersCompat.applyIoSchedulers())
                .safeSubscribe(new LoadingViewObserver<ApiResponse<WEIXINREQ>>(PlaceOrderActivity.this) {
                    @Override
                    protected void onNextInActive(ApiResponse<WEIXINREQ> response) {
                        if (response != null && response.getData() != null) {
                            Log.e("TAG", "=============payWeiXin=========onNextInActive======" + response.getData().appid);
                            PayUtils.getInstances().WXPay(PlaceOrderActivity.this, response.getData());
                        }
                    }
                });
    }


    /**
     * Start and end must each contain a space, since the part after the first space is shown; a
     * start ending in " 11:30" and an end ending in " 12:00" give "11:30-12:00送达" and "大约12:00送达".
     */
    private void setArrivedTime(DayTimEntity entity) {
        sendTime.setText(entity.getStart().split(" ")[1] + "-" + entity.getEnd().split(" ")[1] + "送达");
        time.setText("大约" + entity.getEnd().split(" ")[1] + "送达");
    }

    /**
     * Handles each request code on its own; only request 12 looks at resultCode, and the others
     * act whenever data is not null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2001) {
            if (data != null) {
                // The picked address replaces both the labels and address_id, overriding the
                // intent or cached address.
                addressEntity = (AddressEntity) data.getExtras().getSerializable("ENTITY");
                address.setText(addressEntity.getArea() + addressEntity.getDetail());
                nameAndPhone.setText(Utils.hideMoreText(addressEntity.getName(), 15) + "  " + addressEntity.getMobile());
                placeOrderRequest.put("address_id", addressEntity.getId());
            }

        }

        if (requestCode == 2002) {
            if (data != null) {
                // The remark is stored only after the preview has a shop, as a map from the first
                // shop's id to the trimmed text, so a later edit replaces the earlier comment.
                beizhu.setText(data.getExtras().getString("REMARKS"));
                if (shopCarEntity != null && shopCarEntity.getShops() != null) {
                    if (shopCarEntity.getShops().size() > 0) {
                        Map<String, String> objectObjectHashMap = new HashMap<>();
                        objectObjectHashMap.put(shopCarEntity.getShops().get(0).getShop_id(), beizhu.getText().toString().trim());
                        placeOrderRequest.put("comment", objectObjectHashMap);
                    }
                }
            }

        }
        // A RESULT_OK for request 12 takes the same success path as a completed Alipay payment.
        if (requestCode == 12) {
            if (resultCode == RESULT_OK) {//支付回调
                Bundle mBundle = new Bundle();
                mBundle.putString("mall_type", mallType);
                mBundle.putString("id", shopCarEntity.getShops().get(0).getShop_id());
                mBundle.putString("orderId", orderId);
                mBundle.putString("needPayMoney", needPayMoney.getText().toString().trim());
                skipActivity(BuySuccessActivity.class, mBundle);
                finish();
            }
        }
        if (requestCode == 2004) {
            if (data != null) {
                // If the previewed payable amount is below NeedMONEY, the coupon is rejected and the
                // method returns before any label or request field changes. For example, a payable
                // amount of 18.00 with NeedMONEY of 20 is rejected.
                String needmoney = data.getExtras().getString("NeedMONEY");
                if (!TextUtils.isEmpty(needmoney)) {
                    double val = Double.parseDouble(needmoney);
                    double needPayValue = previewTotal;
                    if (needPayValue < val) {
                        ToastUtils.showToast("金额不足");
                        return;
                    }
                }
                // The label shows the coupon amount, and the tag keeps the coupon id alongside the
                // view.
                youhuiquan.setText("¥" + data.getExtras().getString("COUPONMONEY").trim());
                youhuiquan.setTag(data.getExtras().getString("COUPONID"));
                // The discount shown is the preview discount plus the coupon; 3.0 plus a coupon of
                // 5 shows as 8.0, since a double is joined into the text without formatting.
                double sub1 = previewDiscount + Double.parseDouble(data.getExtras().getString("COUPONMONEY").trim());
                discount.setText("已优惠 ¥" + sub1);

                double sub2 = previewDiscount + Double.parseDouble(data.getExtras().getString("COUPONMONEY").trim());
                youhuiMoney.setText(sub2 + "");
                // The coupon amount is subtracted from the previewed amount (so picking again does
                // not subtract twice), and any result below zero is clamped to 0. For example, 10.50
                // minus a 12 coupon gives -1.5, which is shown as 0.
                double sub3 = previewTotal - Double.parseDouble(data.getExtras().getString("COUPONMONEY").trim());
                double sub4 = previewTotal - Double.parseDouble(data.getExtras().getString("COUPONMONEY").trim());
                if (sub3 < 0) {
                    sub3 = 0;
                }
                if (sub4 < 0) {
                    sub4 = 0;
                }
                needPay.setText(NumberUtils.keepPrecision(sub3, 2) + "");
                needPayMoney.setText(NumberUtils.keepPrecision(sub4, 2) + "");

                // The coupon id is stored as a one-element list under a key naming the shop from
                // SHOPID; for a shop id of 7 the key is user_coupon_id[7], so a new pick for the
                // same shop replaces the old one.
                List<String> objecttList = new ArrayList<>();
                objecttList.add(data.getExtras().getString("COUPONID"));
                placeOrderRequest.put("user_coupon_id[" + data.getExtras().getString("SHOPID") + "]", objecttList);
            }

        }

    }


}
