/*
 * Shows one group-tour order and lets the user cancel it, pay for it, or book again.
 * getOrderDetail fetches the order by the id passed in the intent, together with an optional
 * bundled package order (dpackOrder). dealView then fills the screen, adds the package price to
 * Pay_total, numbers the tourists and sets the labels of the bottom buttons from the order status
 * text. The two bottom buttons pick their action from their current label, so the labels set in
 * dealView decide what a tap does. Paying runs in this order: checkOutOrder fills ruslts with the
 * order numbers, showPopPayWindows lets the user pick a method, and one of the submit methods
 * sends those numbers. The balance path compares GdBalance with Pay_total.
 */
package com.beldano.variety.gentuanyou;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.beldano.variety.gentuanyou.adapter.GTYChuYouRenAdapter;
import com.beldano.variety.gentuanyou.entitys.GTYDongTaiOrderInfo;
import com.beldano.variety.gentuanyou.entitys.GTYToursOrderInfo;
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
import java.util.Map;

/**
 * mAdapter is created in initView and used by dealView, so initView must have run before any order
 * detail response reaches dealView.
 */
public class GenTuanYouOrderDetailActivity extends BaseActivity {

    /**
     * These views are injected when ButterKnife.bind(this) runs in onCreate, so they are null
     * before that call.
     */
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.img_order_status)
    ImageView imgOrderStatus;
    @BindView(R.id.tv_order_tip)
    TextView tv_order_tip;
    @BindView(R.id.tv_order_status)
    TextView tv_order_status;
    @BindView(R.id.productname_title_tv)
    TextView productname_title_tv;
    @BindView(R.id.shangche_address_tv)
    TextView shangche_address_tv;
    @BindView(R.id.price_tv)
    TextView price_tv;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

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

    /**
     * The text of these two views is set in dealView and read back by the click listeners in
     * initListener. A label string changed in one place must be changed in the other, or the tap
     * silently does nothing.
     */
    @BindView(R.id.btn_detail_operation_one)
    TextView btnDetailOperationOne;
    @BindView(R.id.btn_detail_operation_two)
    TextView btnDetailOperationTwo;

    /**
     * The jiudian_* views show the bundled package order and are filled only by setJiuDianView.
     * When the order has no dpackOrder they keep their layout defaults.
     */
    @BindView(R.id.jiudian_chanpin_name_tv)
    TextView jiudian_chanpin_name_tv;
    @BindView(R.id.jiudian_price_tv)
    TextView jiudian_price_tv;
    @BindView(R.id.jiudian_id_tv)
    TextView jiudian_id_tv;
    @BindView(R.id.jiudian_chufa_city_tv)
    TextView jiudian_chufa_city_tv;
    @BindView(R.id.jiudian_mudedi_tv)
    TextView jiudian_mudedi_tv;
    @BindView(R.id.jiudian_chufariqi_tv)
    TextView jiudian_chufariqi_tv;
    @BindView(R.id.jiudian_fanchengriqi_tv)
    TextView jiudian_fanchengriqi_tv;
    @BindView(R.id.jiudian_chuyou_renshu_tv)
    TextView jiudian_chuyou_renshu_tv;
    @BindView(R.id.jiudian_shangche_num_tv)
    TextView jiudian_shangche_num_tv;


    @BindView(R.id.danfang_cha_tv)
    TextView danfang_cha_tv;
    @BindView(R.id.jiudian_danfang_cha_tv)
    TextView jiudian_danfang_cha_tv;
    /**
     * Request code for the refund screen. Any result that comes back with this code makes
     * onActivityResult reload the order, whatever resultCode is.
     */
    private static int UPLOAD_DATA = 100;
    /**
     * Read from the "OrderId" extra in initView and sent as the id to orderToursDetail. It becomes
     * null if the extra is missing.
     */
    String OrderId = "";
    String type = "";
    /**
     * Amount that the balance payment is checked against. dealView sets it to the main price plus
     * the package price, for example "1200.00" plus 300.0 gives 1500.0.
     */
    private double Pay_total;
    /**
     * The last successfully loaded order. It stays null until the first response, and the cancel
     * and pay handlers return early while it is null.
     */
    private GTYToursOrderInfo mMenPiaoOrderInfoEntity;

    @Override
    public int getLayoutId() {
        return R.layout.gentuanyou_my_order_detail_layout;
    }

    @Override
    public void initListener() {
        // The back arrow closes the screen. The DoubleClickListener wrapper is used for every
        // button here so that repeated taps are filtered.
        bindClickEvent(ivTitleBack, new BaseActivity.DoubleClickListener() {
            @Override
            public void onNoDoubleClick() {
                finish();
            }
        });

        //底部按钮一事件
        bindClickEvent(btnDetailOperationOne, new BaseActivity.DoubleClickListener() {
            @Override
            public void onNoDoubleClick() {
                // The action comes from the visible label, not from a stored state. A label that
                // is not listed leaves operationCode at -1, and neither switch branch runs.
                String leftButton = btnDetailOperationOne.getText().toString();
                int operationCode = -1;
                switch (leftButton) {
                    case "取消订单":
                        operationCode = 0;
                        break;
                    case "联系客服":
                        operationCode = 1;
                        break;
                    case "取消退款":
                        operationCode = 2;
                        break;
                    case "申请退款":
                        operationCode = 3;
                        break;
                    case "查看物流":
                        operationCode = 4;
                        break;
                    case "再次预定":
                        operationCode = 5;
                        break;
                }

                switch (operationCode) {
                    case 0://取消订单
                        if (mMenPiaoOrderInfoEntity == null) return;
                        ConfirmDialog dialog = new ConfirmDialog(GenTuanYouOrderDetailActivity.this);
                        dialog.setTitle("取消订单");
                        dialog.setMessage("您确定要取消该订单吗？");
                        dialog.setCancelable(false);
                        // The dialog is dismissed before the request starts. The argument is the
                        // order's orderId, while payment uses sourceOrderId instead.
                        dialog.setYesOnclickListener("是", () -> {
                            dialog.dismiss();
                            cancelOrder(mMenPiaoOrderInfoEntity.orderId);
                        });
                        // The "否" handler does nothing by itself.
                        dialog.setCancleClickListener("否", (BaseDialog.OnCloseClickListener) () -> {
                        });
                        dialog.show();

                        break;
                    case 1://联系客服
                        break;
                    case 2://取消退款
                        cancelRefuendOrder(mmyOrderDto.getRefundInfo().getData().getId());
                        break;
                    case 3://申请退款
                        // The refund and logistics actions read mmyOrderDto, not
                        // mMenPiaoOrderInfoEntity, and return when it is null.
                        if (mmyOrderDto == null) return;

                        Bundle bundle = new Bundle();
                        bundle.putString("id", mmyOrderDto.getId());
                        bundle.putString("type", mmyOrderDto.getType());

                        // Only the first item is described to the refund screen. For type "ax" its
                        // score is sent with isFlag2 true; for any other type its price is sent
                        // with isFlag2 false, so the screen knows which value it got.
                        if (mmyOrderDto.getItems() != null && mmyOrderDto.getItems().getData() != null && mmyOrderDto.getItems().getData().size() > 0) {
                            MyOrderItemDto myOrderItemDto = mmyOrderDto.getItems().getData().get(0);
                            if (myOrderItemDto.getProduct().getData().getCover() != null) {
                                bundle.putString("cover", myOrderItemDto.getProduct().getData().getCover());
                            }
                            if ("ax".equals(mmyOrderDto.getType())) {
                                bundle.putString("score", myOrderItemDto.getScore());
                                bundle.putBoolean("isFlag2", true);
                            } else {
                                bundle.putString("price", myOrderItemDto.getPrice());
                                bundle.putBoolean("isFlag2", false);
                            }
                            bundle.putString("title", myOrderItemDto.getTitle());
                            bundle.putString("num", myOrderItemDto.getQty());
                        }

                        // Started with UPLOAD_DATA so that onActivityResult reloads this order
                        // when the refund screen returns.
                        gotoActivity(MyOrderReturnActivity.class, false, bundle, UPLOAD_DATA);
                        break;
                    case 4://查看物流
                        if (mmyOrderDto == null) return;
                        Bundle bundleWL = new Bundle();
                        bundleWL.putString("id", mmyOrderDto.getId());
                        // Reads data.get(0), so at least one shipment entry is expected.
                        // express_no is added only when it is non-empty, but the whole shipments
                        // object is always passed as "data".
                        if (TextUtil.isNotEmpty(mmyOrderDto.shipments.data.get(0).express_no)) {
                            bundleWL.putString("express_no", mmyOrderDto.shipments.data.get(0).express_no);
                        }
                        bundleWL.putSerializable("data", mmyOrderDto.shipments);
                        gotoActivity(MyOrderLogisticsActivity.class, false, bundleWL);
                        break;
                    case 5://再次预定
                        // This screen is finished before the tour main screen is opened with an
                        // empty bundle.
                        finish();
                        gotoActivity(GenTuanYouMainActivity.class, true, new Bundle());
                        break;
                }
            }
        });

        //底部按钮二事件
        bindClickEvent(btnDetailOperationTwo, new BaseActivity.DoubleClickListener() {
            @Override
            public void onNoDoubleClick() {
                // Only the "立即支付" label maps to an action. dealView hides this button for
                // completed and cancelled orders.
                String rightButton = btnDetailOperationTwo.getText().toString();
                int operationCode = -1;
                switch (rightButton) {
                    case "立即支付":
                        operationCode = 0;
                        break;
                }

                switch (operationCode) {
                    case 0://立即支付
                        if (mMenPiaoOrderInfoEntity == null) return;
                        // checkOutOrder has to run before the popup, because the submit methods
                        // send whatever ruslts holds at that moment.
                        checkOutOrder();
                        break;
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode and data are not inspected here. Only the request code decides what happens.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UPLOAD_DATA) {
            getOrderDetail();
        }
        // Coming back with RQ_WEIXIN_PAY is treated as a payment: it shows a toast, opens
        // PaySuccessActivity with state 1 and orderType "GenTuanYou", and closes this screen.
        if (requestCode == RQ_WEIXIN_PAY) {
            ToastUtil.showToast("支付成功");
            Intent intent = new Intent(this, PaySuccessActivity.class);
            intent.putExtra("orderType", "GenTuanYou");
            intent.putExtra("state", 1);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Cancels a refund by its refund record id and reloads the order afterwards. An error is still
     * reported as a successful cancel when ApiException.getInstance().isSuccess() is true, so that
     * shared ApiException state decides which toast appears.
     */
    private void cancelRefuendOrder(String id) {
        showLoadDialog();
        DataManager.getInstance().getOrdercancel(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override

            public void onSuccess(HttpResult<Object> cityDtoHttpResult) {
                dissLoadDialog();
                ToastUtil.showToast("取消成功");
                getOrderDetail();
            }

            @Override
            public void onError(Throwable e) {
                if (ApiException.getInstance().isSuccess()) {
                    ToastUtil.showToast("取消成功");
                    getOrderDetail();
                } else {
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                }
                dissLoadDialog();
            }
        }, id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the address list each time the screen comes to the foreground. The only result
        // kept from it is addressId.
        getAddressListData();
    }

    @Override
    public void initView() {

        tvTitleText.setText("订单详情");
        Intent intent = getIntent();
        OrderId = intent.getStringExtra("OrderId");
        type = intent.getStringExtra("intent_type");
        states = intent.getIntExtra("type",0);
        Log.e("TAG", "=============OrderId===========" + OrderId);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new GTYChuYouRenAdapter();
        recyclerview.setAdapter(mAdapter);


    }

    @Override
    public void initData() {
        getOrderDetail();
        getBalance();
    }

    /**
     * Sending include=dpackOrder asks for the bundled package order to be embedded. dealView,
     * setJiuDianView and checkOutOrder read that package as dpackOrder.data.
     */
    private void getOrderDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("include", "dpackOrder");
        DataManager.getInstance().orderToursDetail(new DefaultSingleObserver<HttpResult<GTYToursOrderInfo>>() {
            @Override

            public void onSuccess(HttpResult<GTYToursOrderInfo> cityDtoHttpResult) {
                dealView(cityDtoHttpResult.getData());
                Log.e("TAG", "======getOrderDetail=======onSuccess=========");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("TAG", "======getOrderDetail=======onError=========" + ApiException.getHttpExceptionMessage(e));
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                // Any load failure closes the screen. This includes the reloads that run after a
                // cancel, a refund cancel or a confirm.
                finish();
            }
        }, OrderId, map);
    }

    /**
     * Renders one loaded order and stores it as mMenPiaoOrderInfoEntity. A null data argument
     * changes nothing, not even the stored order.
     */
    private void dealView(GTYToursOrderInfo data) {
        if (data != null) {
            mMenPiaoOrderInfoEntity = data;
            // The prefix gets its own colour span. "【跟团游】" has 5 characters, so the span covers 0
            // to 5 and the product name after it keeps the default colour.
            String tuniu_menpiao = "【跟团游】";
            SpannableString spannableString = new SpannableString(tuniu_menpiao+data.productName);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.my_color_4cbfa7));
            spannableString.setSpan(colorSpan, 0, tuniu_menpiao.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            productname_title_tv.setText(spannableString);

            List<GTYToursOrderInfo.OrderOtherInfo> orderOtherInfo = data.orderOtherInfo;
            // Only the first orderOtherInfo entry is used. An empty pickUpInfo leaves the view's
            // current text as it is.
            if (orderOtherInfo != null && orderOtherInfo.size() > 0) {
                String pickUpInfo = orderOtherInfo.get(0).pickUpInfo;
                if (!TextUtil.isEmpty(pickUpInfo)) {
                    shangche_address_tv.setText(pickUpInfo);
                }
            }

            // The page title is replaced by the status text, which overwrites the "订单详情" set in
            // initView.
            tvTitleText.setText(data.orderStatus);
            tv_order_status.setText(data.orderStatus);
            chanpin_id_tv.setText("" + mMenPiaoOrderInfoEntity.productId);


            chufa_city_tv.setText(mMenPiaoOrderInfoEntity.startCityName);
            mudedi_tv.setText(mMenPiaoOrderInfoEntity.desCityName);
            chufariqi_tv.setText(mMenPiaoOrderInfoEntity.departureTime);
            fanchengriqi_tv.setText(mMenPiaoOrderInfoEntity.returnTime);

            // The child count is added only when it is positive. 2 adults and 0 children show
            // "2成人", while 2 adults and 1 child show "2成人，1儿童".
            chuyou_renshu_tv.setText(mMenPiaoOrderInfoEntity.adultCount+"成人");
            if (mMenPiaoOrderInfoEntity.childCount > 0){
                chuyou_renshu_tv.setText(mMenPiaoOrderInfoEntity.adultCount+"成人，"+mMenPiaoOrderInfoEntity.childCount+"儿童");
            }


            qupiaoren_name_tv.setText(mMenPiaoOrderInfoEntity.contactName);
            qupiaoren_lianxi_dianhua_tv.setText(mMenPiaoOrderInfoEntity.contactFixPhone);
            qupiaoren_youxiang_tv.setText(mMenPiaoOrderInfoEntity.contactMail);
            // amoutPrice must be numeric text, because Double.parseDouble throws on null or
            // non-numeric input. This line also resets Pay_total, so repeated loads do not add up.
            Pay_total = Double.parseDouble(mMenPiaoOrderInfoEntity.amoutPrice);
            price_tv.setText(mMenPiaoOrderInfoEntity.amoutPrice);


            setJiuDianView();

            // The package amount is already a number and is added to the parsed main price. The
            // text then becomes a double printed by string concatenation, so "1200.00" plus 300.0
            // shows "1500.0" instead of the raw string shown when there is no package.
            if (mMenPiaoOrderInfoEntity.dpackOrder != null && mMenPiaoOrderInfoEntity.dpackOrder.data != null){
                Pay_total += (mMenPiaoOrderInfoEntity.dpackOrder.data.orderInfo.amoutPrice);
                price_tv.setText(""+Pay_total);
            }

            // Tourists with personType 0 and all other tourists are numbered separately, each
            // count starting at 1. Types [0,1,0,1] get the indexes 1,1,2,2. The adapter's list is
            // cleared and refilled every time.
            if (mMenPiaoOrderInfoEntity.tourists != null) {
                List<GTYToursOrderInfo.TouristsInfo> list = new ArrayList<>();
                int count = 1;
                int count2 = 1;
                for (int i=0 ;i < mMenPiaoOrderInfoEntity.tourists.size(); i++){
                    GTYToursOrderInfo.TouristsInfo touristsInfo = mMenPiaoOrderInfoEntity.tourists.get(i);
                    if (touristsInfo.personType == 0){
                        touristsInfo.index = count;
                        count++;
                    }else {
                        touristsInfo.index = count2;
                        count2++;
                    }
                    list.add(touristsInfo);
                }

                mAdapter.getData().clear();
                mAdapter.addData(list);
                mAdapter.notifyDataSetChanged();
            }

            // Maps the server's status text to a local code. Text that is not listed leaves -1,
            // and then the switch below changes nothing.
            int orderStatus = -1;
            switch (data.orderStatus) {
                case "待确认":
                    orderStatus = 1;
                    break;
                case "已确认":
                    orderStatus = 2;
                    break;
                case "确认中":
                    orderStatus = 3;
                    break;
                case "已支付":
                    orderStatus = 4;
                    break;
                case "酒店确认中":
                    orderStatus = 5;
                    break;
                case "确认失败":
                    orderStatus = 6;
                    break;
                case "已完成":
                    orderStatus = 7;
                    break;
                case "待付款":
                    orderStatus = 0;
                    break;
                case "已取消":
                    orderStatus = 8;
                    break;
            }
            // Codes 0 and 1 offer cancel and pay. Codes 7 and 8 offer "再次预定" and hide the second
            // button. Codes 2 to 6 leave the buttons, tip and image as they already were.
            switch (orderStatus) {
                case 1://待确认
                case 0://待付款
                    btnDetailOperationOne.setText("取消订单");
                    btnDetailOperationTwo.setText("立即支付");

                    tv_order_tip.setText("喜欢就别犹豫哦");
                    imgOrderStatus.setImageResource(R.mipmap.tuniu_menpiao_status_daifukuan);
                    break;
                case 2://已确认
                    break;
                case 3://确认中
                    break;
                case 4://已支付
                    break;
                case 5://酒店确认中
                    break;
                case 6://确认失败
                    break;
                case 7://已完成
                    tv_order_tip.setText("订单已完成");
                    btnDetailOperationOne.setText("再次预定");
                    btnDetailOperationTwo.setVisibility(View.GONE);
                    imgOrderStatus.setImageResource(R.mipmap.mp_img_yiqueren);
                    break;
                case 8://已取消
                    btnDetailOperationOne.setText("再次预定");
                    btnDetailOperationTwo.setVisibility(View.GONE);

                    tv_order_tip.setText("订单已取消");
                    imgOrderStatus.setImageResource(R.mipmap.mp_img_yiquxiao);
                    break;
            }
        }

    }

    /**
     * Fills the package section from dpackOrder.data and returns silently at the first missing
     * level. When data is present, its orderInfo is expected to be non-null, because it is read
     * without a check.
     */
    private void setJiuDianView() {
        if(this.mMenPiaoOrderInfoEntity == null){
            return;
        }
        if (mMenPiaoOrderInfoEntity.dpackOrder == null){
            return;
        }
        GTYDongTaiOrderInfo info = mMenPiaoOrderInfoEntity.dpackOrder.data;

        if (info == null){
            return;
        }

        jiudian_chanpin_name_tv.setText(info.distributeProductName);
        // Unlike price_tv, this price gets a "¥" prefix.
        jiudian_price_tv.setText("¥"+info.orderInfo.amoutPrice);
        jiudian_id_tv.setText(""+info.distributeProductId);
        jiudian_chufa_city_tv.setText(info.orderInfo.startCityName);
        jiudian_mudedi_tv.setText(info.orderInfo.desCityName);
        jiudian_chufariqi_tv.setText(info.orderInfo.departureTime);
        jiudian_fanchengriqi_tv.setText(info.orderInfo.returnTime);

        // Both counts are always printed here, so 0 children shows as "，0儿童", unlike the main
        // section.
        jiudian_chuyou_renshu_tv.setText(info.orderInfo.adultCount+"成人，"+info.orderInfo.childCount+"儿童");

        // nums is shown with the unit "间".
        jiudian_shangche_num_tv.setText(info.orderInfo.nums+"间");
    }

    private GTYChuYouRenAdapter mAdapter;

    /**
     * Gives the given RecyclerView a new vertical LinearLayoutManager and a new
     * OrderDetailGoodsListAdapter built from the items and type passed in.
     */
    private void setGoodsListData(RecyclerView carRecyclerView, List<MyOrderItemDto> items, String type) {
        carRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        carRecyclerView.setAdapter(new OrderDetailGoodsListAdapter(items, type));
    }

    /**
     * 取消订单
     */
    private void cancelOrder(String productId) {
        // Cancels with order type "tours" and an empty parameter map. The value passed in is the
        // order's orderId, whatever the parameter is called.
        showLoadDialog();
        HashMap<String, String> hashMap = new HashMap<>();
        DataManager.getInstance().cancelTourOrder(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override

            public void onSuccess(HttpResult<Object> cityDtoHttpResult) {
                dissLoadDialog();
                ToastUtil.showToast("取消成功");
                getOrderDetail();
            }

            @Override
            public void onError(Throwable e) {
                // The order is reloaded before the outcome is checked, so the screen shows the
                // server's state whether the cancel succeeded or not. A success reported by
                // ApiException is toasted as "取消成功".
                getOrderDetail();
                if (ApiException.getInstance().isSuccess()) {
                    ToastUtil.showToast("取消成功");
                } else {
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                }
                dissLoadDialog();
            }
        }, "tours", productId, hashMap);
    }


    /**
     * 催促
     */
    private void hurryOrder(String productId) {
        // Sends a hurry request for the given id and only shows a toast. Unlike the other actions,
        // it does not reload the order.
        showLoadDialog();
        DataManager.getInstance().hurryOrder(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override

            public void onSuccess(HttpResult<Object> cityDtoHttpResult) {
                dissLoadDialog();
                ToastUtil.showToast("催促中");
            }

            @Override
            public void onError(Throwable e) {
                if (ApiException.getInstance().isSuccess()) {
                    ToastUtil.showToast("催促中");
                } else {
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                }
                dissLoadDialog();
            }
        }, productId);
    }


    /**
     * Stores the returned money in GdBalance. On error the previous value stays, which is 0.0
     * before any success.
     */
    public void getBalance() {
        DataManager.getInstance().getBalance(new DefaultSingleObserver<BalanceDto>() {
            @Override
            public void onSuccess(BalanceDto rankDtoResponse) {
                super.onSuccess(rankDtoResponse);
                GdBalance = rankDtoResponse.getMoney();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }


    private void confirmOrder(String productId) {
        // Confirms receipt for the given id and reloads the order on success. As elsewhere, an
        // error that ApiException reports as success is treated the same way.
        showLoadDialog();
        DataManager.getInstance().confirmOrder(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override

            public void onSuccess(HttpResult<Object> cityDtoHttpResult) {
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
        }, productId);
    }

    private PhotoPopupWindow mWindowpayPhoto;
    private View view;
    private Button btSure;
    private ImageView iv_close;
    private LinearLayout llBalance;
    private MCheckBox mcbBalance;
    private MCheckBox mcbZfb;
    private MCheckBox mcbWx;
    private LinearLayout llWx;
    private LinearLayout llZfb;
    /**
     * Wallet balance used both for the insufficient-funds checks and for the popup's balance
     * label.
     */
    private double GdBalance;
    private RecyclerView recyclerView;
    private View mView;
    private TextView tv_title;
    private PhotoPopupWindow mWindowAddPhoto;
    /**
     * Refilled on every onResume. addressId is taken from an entry whose is_default is "1".
     */
    private List<AddressDto> mAddressDatas = new ArrayList<>();
    private String addressId;
    private double totals;
    /**
     * Order numbers to pay, rebuilt by each checkOutOrder. Entry i is sent as "order_no[i]" by all
     * three submit methods.
     */
    private List<CheckOutOrderResult> ruslts = new ArrayList<>();
    private int states;
    /**
     * General order model read by the refund, refund-cancel and logistics actions.
     */
    MyOrderDto mmyOrderDto;
    /**
     * Request code checked in onActivityResult to open the success screen after a WeChat payment.
     */
    private int RQ_WEIXIN_PAY = 12;//微信支付

    private double total;
    /**
     * Payment method picked in the popup: -1 for none, 0 for balance, 1 for wechat, 2 for alipay.
     * It is never reset, so a reopened popup keeps the last choice.
     */
    private int state = -1;

    // 支付弹框
    public void showPopPayWindows() {
        // The popup view is built and wired only on the first call, and later calls just show the
        // cached window again. As a result, tv_balance shows GdBalance as it was at the first
        // opening.
        if (view == null) {
            view = LayoutInflater.from(this).inflate(R.layout.pay_popwindow_view, null);

            TextView tv_balance = view.findViewById(R.id.tv_balance);
            tv_balance.setText(GdBalance + "");

            btSure = view.findViewById(R.id.bt_sure);
            iv_close = view.findViewById(R.id.iv_close);
            llBalance = view.findViewById(R.id.ll_balance);
            llZfb = view.findViewById(R.id.ll_zfb);
            llWx = view.findViewById(R.id.ll_wx);

            mcbBalance = view.findViewById(R.id.mcb_balance);
            mcbZfb = view.findViewById(R.id.mcb_zfb);
            mcbWx = view.findViewById(R.id.mcb_wx);
            // Each row records the method in state and calls setChoose, so exactly one check box
            // shows as ticked.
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
                    // Tapping confirm without picking a row only shows a toast and leaves the
                    // popup open.
                    if (state < 0) {
                        ToastUtil.showToast("请先选择支付方式");
                        return;
                    }
                    switch (state) {
                        case 0:
                            // The balance is checked before the password prompt and again inside
                            // the callback, because the callback runs later, after the user has
                            // typed the password.
                            if (Double.valueOf(GdBalance) < Pay_total) {
                                ToastUtil.showToast("余额不足");
                                return;
                            }
                            // When no payment password has been set, getMemberBaseInfo opens the
                            // password setup screen instead. In that case the callback, and so the
                            // payment, never runs.
                            getMemberBaseInfo(new InputPwdDialog.InputPasswordListener() {
                                @Override
                                public void callbackPassword(String password) {
                                    if (Double.valueOf(GdBalance) < Pay_total) {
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
                    // The popup is dismissed right after the method is dispatched, before the
                    // password entry or the network call finishes.
                    mWindowAddPhoto.dismiss();

                }
            });
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mWindowAddPhoto.dismiss();
                }
            });
            // The window is created here and kept in mWindowAddPhoto for later showings. It is
            // anchored at the bottom of the window that holds tvTitleText.
            mWindowAddPhoto = new PhotoPopupWindow(this).bindView(view);
            mWindowAddPhoto.showAtLocation(tvTitleText, Gravity.BOTTOM, 0, 0);
        } else {
            mWindowAddPhoto.showAtLocation(tvTitleText, Gravity.BOTTOM, 0, 0);
        }


    }

    /**
     * An empty password returns without a request. Otherwise it sends every ruslts entry as
     * order_no[i] with the wallet platform, the balance scene and the password. Success opens
     * PaySuccessActivity with state 1 and closes this screen.
     */
    private void submitWalletOrder(String password) {
        if (password.isEmpty()) {
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        for (int i = 0; i < ruslts.size(); i++) {
            CheckOutOrderResult dto = ruslts.get(i);
            hashMap.put("order_no[" + i + "]", dto.no);
        }
        hashMap.put("platform", "wallet");
        hashMap.put("scene", "balance");
        hashMap.put("payment_password", password);
        DataManager.getInstance().submitWalletOrder(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> stringHttpResult) {
                dissLoadDialog();
                Intent intent = new Intent(GenTuanYouOrderDetailActivity.this, PaySuccessActivity.class);
                intent.putExtra("orderType", "GenTuanYou");
                intent.putExtra("state", 1);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
                // An error is still treated as a completed payment when ApiException reports
                // success. Otherwise only the error message is shown.
                if (ApiException.getInstance().isSuccess()) {
                    Intent intent = new Intent(GenTuanYouOrderDetailActivity.this, PaySuccessActivity.class);
                    intent.putExtra("orderType", "GenTuanYou");
                    intent.putExtra("state", 1);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                }
            }
        }, hashMap);
    }

    /**
     * Shows the password dialog only when BaseApplication.isSetPay is 1. Otherwise it opens
     * SettingPasswordActivity and the listener is not called here.
     */
    private void getMemberBaseInfo(InputPwdDialog.InputPasswordListener inputPasswordListener) {
        if (BaseApplication.isSetPay == 1) {
            InputPwdDialog inputPwdDialog = new InputPwdDialog(this, inputPasswordListener);
            inputPwdDialog.show();
        } else {
            gotoActivity(SettingPasswordActivity.class);
        }

    }

    private void getAddressListData() {
        DataManager.getInstance().getAddressesList(new DefaultSingleObserver<List<AddressDto>>() {
            @Override
            public void onSuccess(List<AddressDto> listHttpResult) {
                // The list is replaced, not merged. getIs_default must be non-null, because equals
                // is called on it.
                mAddressDatas.clear();
                mAddressDatas.addAll(listHttpResult);
                if (mAddressDatas.size() > 0) {
                    for (int i = 0; i < mAddressDatas.size(); i++) {
                        if (mAddressDatas.get(i).getIs_default().equals("1")) {
                            // There is no break, so if several entries are marked "1" the last one
                            // wins. When none is marked, addressId keeps its earlier value.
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
     * Collects the numbers to pay, with the main order's sourceOrderId first and the package's
     * sourceOrderId second when a package exists. For "T1" and "P1" this gives order_no[0]=T1 and
     * order_no[1]=P1, and then the popup opens.
     */
    private void checkOutOrder() {
        CheckOutOrderResult dto = new CheckOutOrderResult();
        dto.no = mMenPiaoOrderInfoEntity.sourceOrderId;
        // Clearing first makes sure that repeated taps on pay do not send the same numbers twice.
        ruslts.clear();
        ruslts.add(dto);

        double pay_total = Double.parseDouble(mMenPiaoOrderInfoEntity.amoutPrice);

        if (mMenPiaoOrderInfoEntity.dpackOrder != null && mMenPiaoOrderInfoEntity.dpackOrder.data != null){
            CheckOutOrderResult dto2 = new CheckOutOrderResult();
            dto2.no = mMenPiaoOrderInfoEntity.dpackOrder.data.sourceOrderId;
            ruslts.add(dto2);
            pay_total += (mMenPiaoOrderInfoEntity.dpackOrder.data.orderInfo.amoutPrice);
        }

        showPopPayWindows();
    }


    //-----------------------支付宝支付---------------------//
    private void submitOrder() {
        // Sends the order numbers with the alipay platform and the app scene. The response data is
        // the string handed to PayUtils.zfbPaySync, and when it is empty nothing further happens.
        HashMap<String, String> hashMap = new HashMap<>();
        for (int i = 0; i < ruslts.size(); i++) {
            CheckOutOrderResult dto = ruslts.get(i);
            hashMap.put("order_no[" + i + "]", dto.no);
        }
        hashMap.put("platform", "alipay");
        hashMap.put("scene", "app");
        DataManager.getInstance().submitZfbOrder(new DefaultSingleObserver<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> data) {
                dissLoadDialog();
                if (data != null && !TextUtils.isEmpty(data.getData())) {
                    PayUtils.getInstances().zfbPaySync(GenTuanYouOrderDetailActivity.this, data.getData(), new PayResultListener() {
                        @Override
                        public void zfbPayOk(boolean isTrue) {
                            Intent intent = new Intent(GenTuanYouOrderDetailActivity.this, PaySuccessActivity.class);
                            // A true result opens PaySuccessActivity with state 1 and closes this
                            // screen. A false result only shows "支付已取消" and leaves the order on
                            // screen unchanged.
                            if (isTrue) {
                                intent.putExtra("state", 1);
                                intent.putExtra("orderType", "GenTuanYou");
                                startActivity(intent);
                                finish();
                            } else {
                                ToastUtil.showToast("支付已取消");
                            }
                        }

                        @Override
                        public void wxPayOk(boolean isTrue) {

                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures only close the loading dialog and show no message to the user.
                dissLoadDialog();
            }
        }, hashMap);
    }

    private void submitWxOrder() {
        // Sends the order numbers with the wechat platform and hands the returned WEIXINREQ to
        // PayUtils.WXPay. This method opens no success screen itself; onActivityResult does that
        // for RQ_WEIXIN_PAY.
        HashMap<String, String> hashMap = new HashMap<>();
        for (int i = 0; i < ruslts.size(); i++) {
            CheckOutOrderResult dto = ruslts.get(i);
            hashMap.put("order_no[" + i + "]", dto.no);
        }
        hashMap.put("platform", "wechat");
        hashMap.put("scene", "app");
        DataManager.getInstance().submitWxOrder(new DefaultSingleObserver<HttpResult<WEIXINREQ>>() {
            @Override
            public void onSuccess(HttpResult<WEIXINREQ> cityDtoHttpResult) {
                dissLoadDialog();
                PayUtils.getInstances().WXPay(GenTuanYouOrderDetailActivity.this, cityDtoHttpResult.getData());

            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
            }
        }, hashMap);
    }


    /**
     * Ticks the box for index 0 (balance), 1 (wx) or 2 (zfb) and unticks the other two. Any other
     * index changes nothing. The popup must already be built, because the check box fields are set
     * only in showPopPayWindows.
     */
    public void setChoose(int index) {
        switch (index) {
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens right after super.onCreate, so the @BindView fields are set only from
        // this point on.
        ButterKnife.bind(this);
    }
}
