/*
 * Loads one hotel order from the server by the id passed in the launching intent, shows its hotel,
 * stay, guest, price and invoice details, and drives two bottom buttons whose labels encode what a
 * click does. dealView maps the order status text to a code and sets the button labels;
 * initListener then dispatches on the current label, so any new action needs both a label in
 * dealView and a matching case in the switches. Paying builds a one-entry order-number list, opens
 * a bottom popup to pick balance, WeChat or Alipay, and sends that list to the chosen payment
 * call. The wallet balance from getBalance and the loaded order entity are shared fields that the
 * popup and the click handlers read later. initView must fill id before initData runs, because
 * getOrderDetail sends that id.
 */
package com.beldano.variety.jiudian;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.beldano.variety.bean.CouponCodeInfo;
import com.beldano.variety.bean.MyOrderDto;
import com.beldano.variety.bean.MyOrderItemDto;
import com.beldano.variety.bean.WEIXINREQ;
import com.beldano.variety.common.utils.DateUtil;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.common.utils.PayUtils;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.jiudian.entitys.HotelOrderInfoEntity;
import com.beldano.variety.utils.DateUtils;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.view.SettingPasswordActivity;
import com.beldano.variety.view.activity.MyOrderEvaluateListActivity;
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
import com.beldano.variety.view.widgets.dialog.CouponCodeDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotelOrderDetailActivity extends BaseActivity {

    /**
     * Wires the back arrow and the two action buttons. Neither button keeps its own state: each
     * click reads the button's text and switches on it, so a label that no case lists does
     * nothing.
     */
    @Override
    public void initListener() {
        bindClickEvent(ivTitleBack, () -> finish());

        bindClickEvent(btnDetailOperationOne, () -> {
            // The case strings must match the labels that dealView sets exactly, character for
            // character, or the click falls through with no effect.
            String content = btnDetailOperationOne.getText().toString();
            switch (content) {
                case "取消订单":
                    // Cancelling needs the loaded order's orderId, so this returns when no detail
                    // has loaded yet; the dialog only calls cancelOrder after the user confirms
                    // with the yes button.
                    if (mHotelOrderInfoEntity == null) return;
                    ConfirmDialog dialog = new ConfirmDialog(HotelOrderDetailActivity.this);
                    dialog.setTitle("取消订单");
                    dialog.setMessage("您确定要取消该订单吗？");
                    dialog.setCancelable(false);
                    dialog.setYesOnclickListener("是", () -> {
                        dialog.dismiss();
                        cancelOrder(mHotelOrderInfoEntity.orderId);
                    });
                    // The no button gets an empty listener, so choosing it runs nothing here.
                    dialog.setCancleClickListener("否", (BaseDialog.OnCloseClickListener) () -> {});
                    dialog.show();
                    break;
                case "联系客服":
                    // ACTION_DIAL opens the dialer with the hotel's phone number filled in and
                    // does not place the call. dealView sets this label only after it has stored
                    // the entity.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + mHotelOrderInfoEntity.hotelInfo.hotelTel));
                    startActivity(intent);
                    break;
                case "取消退款":
                    // Cancels an existing refund request by the id of the refund record attached
                    // to mmyOrderDto.
                    cancelRefuendOrder(mmyOrderDto.getRefundInfo().getData().getId());
                    break;
                case "申请退款":
                    if (mmyOrderDto==null){
                        return;
                    }
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("id", mmyOrderDto.getId());
                    bundle3.putString("type", mmyOrderDto.getType());
                    // Cover, price or score, title and quantity come only from the first item, and
                    // only when the item list exists and is non-empty; otherwise the refund screen
                    // gets just the order id and type.
                    if (!(mmyOrderDto == null || mmyOrderDto.getItems() == null || mmyOrderDto.getItems().getData() == null || mmyOrderDto.getItems().getData().size() <= 0)) {
                        MyOrderItemDto itemDto = mmyOrderDto.getItems().getData().get(0);
                        if (itemDto.getProduct().getData().getCover()!=null) {
                            bundle3.putString("cover",  itemDto.getProduct().getData().getCover());
                        }
                        // 区分标品和积分
                        if ("ax".equals(mmyOrderDto.getType())) {
                            // For type "ax" the item's score is sent and isFlag2 is true; for any
                            // other type the price is sent and isFlag2 is false.
                            bundle3.putString("score", itemDto.getScore());
                            bundle3.putBoolean("isFlag2", true);
                        } else {
                            bundle3.putString("price", itemDto.getPrice());
                            bundle3.putBoolean("isFlag2", false);
                        }
                        bundle3.putString("title", itemDto.getTitle());
                        bundle3.putString("num", itemDto.getQty());
                    }
                    // Started with request code UPLOAD_DATA, so onActivityResult reloads the order
                    // detail when the refund screen returns.
                    gotoActivity(MyOrderReturnActivity.class, false, bundle3,UPLOAD_DATA);
                    break;
                case "查看物流":
                    if (mmyOrderDto == null) return;
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mmyOrderDto.getId());
                    // Only the first shipment's express number is passed separately, and only when
                    // it is not empty; the whole shipments object goes under "data" as a
                    // Serializable.
                    if (TextUtil.isNotEmpty(mmyOrderDto.shipments.data.get(0).express_no)){
                        bundle.putString("express_no",mmyOrderDto.shipments.data.get(0).express_no);
                    }
                    bundle.putSerializable("data", mmyOrderDto.shipments);
                    gotoActivity(MyOrderLogisticsActivity.class, false, bundle);
                    break;
                case "再次预定":
                    // Closes this detail screen and opens the hotel main screen so the user can
                    // book again.
                    finish();
                    gotoActivity(JiuDianMainActivity.class, true, new Bundle());
                    break;
            }
        });


        // The second button follows the same label-dispatch rule; dealView hides it for every
        // status except awaiting payment.
        bindClickEvent(btnDetailOperationTwo, () -> {
            String str = btnDetailOperationTwo.getText().toString();
            switch (str) {
                case "立即支付":
                    if (mHotelOrderInfoEntity == null) return;
                    // Payment starts from the loaded entity, so the null check above keeps
                    // checkOutOrder from reading a missing order.
                    checkOutOrder();
                    break;
                case "催发货":
                    if (mmyOrderDto == null) return;
                    hurryOrder(mmyOrderDto.getId());
                    break;
                case "确认收货":
                    if (mmyOrderDto == null) return;
                    confirmOrder(mmyOrderDto.getId());
                    break;
                case "联系客服":
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + mHotelOrderInfoEntity.hotelInfo.hotelTel));
                    startActivity(intent);
                    break;
                case "查看兑换券":
                    // Shows the code from the first item's voucher in a dialog; nothing opens when
                    // the item list is empty.
                    if (mmyOrderDto.getItems() != null && mmyOrderDto.getItems().getData().size() > 0) {
                        MyOrderItemDto orderItemDto = mmyOrderDto.getItems().getData().get(0);
                        CouponCodeInfo couponCodeInfo = orderItemDto.getVcode().getData();
                        new CouponCodeDialog(this, couponCodeInfo.getCode()).show();
                    }
                    break;
                case "去评价":
                    if (mmyOrderDto == null) return;
                    Bundle bundleE = new Bundle();
                    bundleE.putString("id", mmyOrderDto.getId());
                    gotoActivity(MyOrderEvaluateListActivity.class, false, bundleE);
                    break;
                case "取消退款":
                    cancelRefuendOrder(mmyOrderDto.getRefundInfo().getData().getId());
                    break;

            }
        });
    }

    /**
     * Cancels a refund through getOrdercancel with a loading dialog, then reloads the detail so
     * the buttons reflect the new state.
     */
    private void cancelRefuendOrder(String id) {
        showLoadDialog();
        DataManager.getInstance().getOrdercancel(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> t) {
                dissLoadDialog();
                ToastUtil.showToast("取消成功");
                getOrderDetail();
            }

            @Override
            public void onError(Throwable throwable) {
                // onError still counts the call as a success when ApiException's shared instance
                // reports success, showing the same toast and reloading; otherwise it shows the
                // error message. The loading dialog is closed on both paths.
                if (ApiException.getInstance().isSuccess()) {
                    ToastUtil.showToast("取消成功");
                    getOrderDetail();
                } else {
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(throwable));
                }
                dissLoadDialog();
            }
        }, id);
    }

    /**
     * Request code for the refund screen, matched in onActivityResult to trigger a reload.
     */
    private static int UPLOAD_DATA = 100;
    private RecyclerView recyclerView;
    private double total;
    private double totals;
    private String content;
    private String shop_id;
    private String shop_name;
    private View mView;

    @Override
    public int getLayoutId() {
        return R.layout.jiudian_my_order_detail_layout;
    }

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;

    @BindView(R.id.rl_adress)
    RelativeLayout rl_adress;

    @BindView(R.id.rl_bg)
    RelativeLayout rl_bg;


    @BindView(R.id.tv_tab1)
    TextView tvTab1;

    @BindView(R.id.tv_tab2)
    TextView tvTab2;

    @BindView(R.id.img_order_status)
    ImageView imgOrderStatus;

    @BindView(R.id.tv_order_tip)
    TextView tv_order_tip;

    @BindView(R.id.tv_order_status)
    TextView tv_order_status;


    @BindView(R.id.btn_detail_operation_one)
    TextView btnDetailOperationOne;


    @BindView(R.id.btn_detail_operation_two)
    TextView btnDetailOperationTwo;


    @BindView(R.id.ll_detail_bottom)
    RelativeLayout llDetailBottom;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;


    @BindView(R.id.recy_my_order)
    RecyclerView recyMyOrder;

    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;


    @BindView(R.id.ll_detail_money)
    LinearLayout llDetailMoney;

    @BindView(R.id.tv_title2)
    TextView tvTitle2;


    @BindView(R.id.img_item_address)
    ImageView imgItemAddress;
    @BindView(R.id.tv_myorder_consignee)
    TextView tvMyorderConsignee;
    @BindView(R.id.tv_myorder_phone)
    TextView tvMyorderPhone;
    @BindView(R.id.tv_myorder_address)
    TextView tvMyorderAddress;

    @BindView(R.id.tv_detail_creat_time)
    TextView tvDetailCreatTime;

    @BindView(R.id.tv_detail_express_money)
    TextView tvDetailExpressMoney;

    @BindView(R.id.tv_detail_pay_money)
    TextView tvDetailPayMoney;

    @BindView(R.id.tv_detail_shipped_time)
    TextView tvDetailShippedTime;

    @BindView(R.id.tv_detail_price)
    TextView tvDetailPrice;

    @BindView(R.id.tv_detail_number)
    TextView tvDetailNumber;

    /**
     * Order id from the "OrderId" extra; every getOrderDetail call sends it.
     */
    String id = "";
    String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views; they stay null until this runs.
        ButterKnife.bind(this);
    }

    /**
     * Refilled from the server on each onResume; getAddressListData clears it first, so entries
     * never pile up.
     */
    private List<AddressDto> mAddressDatas = new ArrayList<>();

    /**
     * Order numbers to pay. checkOutOrder fills it, and each submit method sends its entries as
     * order_no parameters.
     */
    private List<CheckOutOrderResult> ruslts = new ArrayList<>();

    @Override
    public void initView() {
        tvTitleText.setText("订单详情");
        Intent intent = getIntent();
        id = intent.getStringExtra("OrderId");
        type = intent.getStringExtra("intent_type");
        // "type" is read as an int, defaulting to 0 when the extra is missing.
        states = intent.getIntExtra("type", 0);

        Log.e("TAG", "=============OrderId===========" + id);
    }

    /**
     * Request code matched in onActivityResult, where a result with this code is treated as a
     * completed payment.
     */
    private int RQ_WEIXIN_PAY = 12;

    @Override
    public void initData() {
        // The detail and balance requests run on their own; neither waits for the other.
        getOrderDetail();
        getBalance();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The refund screen may have changed the order, so the detail is fetched again.
        if (requestCode == UPLOAD_DATA) {
            getOrderDetail();
        }
        // This branch ignores resultCode: any result with this request code shows the success
        // toast, opens PaySuccessActivity with state 1 and type "JiuDian", and closes this screen.
        if (requestCode == RQ_WEIXIN_PAY) {
            ToastUtil.showToast("支付成功");
            Intent intent = new Intent(this, PaySuccessActivity.class);
            intent.putExtra("state", 1);
            intent.putExtra("orderType","JiuDian");
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the default address id is refreshed after the user returns from
        // any other screen.
        getAddressListData();

    }

    private void getOrderDetail() {
        Map<String, String> map = new HashMap<>();
        // Asks the server to include the room, rate plan and invoice relations, which dealView and
        // setFaPiaoData read as entity.room, entity.ratePlan and entity.invoice.
        map.put("include", "room,ratePlan,invoice");
        map.put("is_get_area", "1");
        DataManager.getInstance().getMyHotelOrdersDetail(new DefaultSingleObserver<HttpResult<HotelOrderInfoEntity>>() {
            @Override
            public void onSuccess(HttpResult<HotelOrderInfoEntity> entity) {
                dealView(entity.getData());
                Log.e("TAG", "======getOrderDetail=======onSuccess=========");
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                Log.e("TAG", "======getOrderDetail=======onError=========" + ApiException.getHttpExceptionMessage(throwable));
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(throwable));
                // A failed load closes the screen, because every action here depends on the loaded
                // order.
                finish();
            }
        }, id, map);
    }

    @BindView(R.id.jiudian_img)
    ImageView jiudian_img;
    @BindView(R.id.jiudian_name_tv)
    TextView jiudian_name_tv;
    @BindView(R.id.jiudian_type_tv)
    TextView jiudian_type_tv;
    @BindView(R.id.fangjian_num_tv)
    TextView fangjian_num_tv;
    @BindView(R.id.ruzhushijian_tv)
    TextView ruzhushijian_tv;
    @BindView(R.id.lidianshijian_tv)
    TextView lidianshijian_tv;
    @BindView(R.id.gongjiwan_tv)
    TextView gongjiwan_tv;
    @BindView(R.id.yuding_num_tv)
    TextView yuding_num_tv;

    @BindView(R.id.ruzhuren_tag_tv)
    TextView ruzhuren_tag_tv;

    @BindView(R.id.ruzhuren_tv)
    TextView ruzhuren_tv;


    @BindView(R.id.lianxiren_tv)
    TextView lianxiren_tv;

    @BindView(R.id.lianxi_dianhua_tv)
    TextView lianxi_dianhua_tv;
    @BindView(R.id.dingdan_no_tv)
    TextView dingdan_no_tv;
    @BindView(R.id.xiadan_time_tv)
    TextView xiadan_time_tv;

    @BindView(R.id.price_tv)
    TextView price_tv;
    @BindView(R.id.jiudan_price_tv)
    TextView jiudan_price_tv;

    @BindView(R.id.rl_coupon1)
    RelativeLayout rlCoupon1;
    @BindView(R.id.rl_coupon2)
    RelativeLayout rlCoupon2;

    /**
     * The last loaded order. It is null until the first successful getOrderDetail, and the click
     * handlers and payment flow read it.
     */
    private HotelOrderInfoEntity mHotelOrderInfoEntity;

    /**
     * Fills the order views from the server entity and sets the action buttons from its status
     * text; a null entity leaves the views as they are.
     */
    private void dealView(HotelOrderInfoEntity entity) {
        if (entity != null) {
            mHotelOrderInfoEntity = entity;
            tvTitleText.setText(entity.orderStatus);
            tv_order_status.setText(entity.orderStatus);
            jiudian_name_tv.setText(entity.hotelInfo.hotelName);
            jiudian_type_tv.setText(entity.hotelInfo.breakfastDesc + " " + entity.hotelInfo.roomType);
            fangjian_num_tv.setText("×" + entity.numberofRooms);
            ruzhushijian_tv.setText("入住：" + entity.checkin);
            lidianshijian_tv.setText("离店：" + entity.checkout);
            // Both dates are parsed as yyyy-MM-dd, and the night count shown is whatever
            // DateUtil.calculateDay returns for the pair.
            Date date1 = DateUtils.parseDate(entity.checkin, "yyyy-MM-dd");
            Date date2 = DateUtils.parseDate(entity.checkout, "yyyy-MM-dd");
            gongjiwan_tv.setText("共" + DateUtil.calculateDay(date1, date2) + "晚");
            yuding_num_tv.setText(entity.numberofRooms + "间");
            lianxiren_tv.setText(entity.contactInfo.contactName);
            lianxi_dianhua_tv.setText(entity.contactInfo.contactPhone);
            dingdan_no_tv.setText(entity.sourceOrderId);
            xiadan_time_tv.setText(entity.orderTime);
            price_tv.setText(entity.totalPrice);
            // The average nightly price is shown only when the rate plan relation came back;
            // otherwise the view keeps its earlier text.
            if (entity.ratePlan != null && entity.ratePlan.data != null)
            jiudan_price_tv.setText(entity.ratePlan.data.averagePrice + "");

            // Only the first room picture is loaded.
            if (entity.room != null && entity.room.data != null && entity.room.data.pictures!=null &&entity.room.data.pictures.size()>0){
                Log.e("TAG","========jiudian_img=============="+entity.room.data.pictures.get(0).path);
                GlideUtils.getInstances()
                        .loadNormalImg(this, jiudian_img, entity.room.data.pictures.get(0).path);
            }
            List<HotelOrderInfoEntity.TouristInfo> touristInfos = entity.tourists;
            if (touristInfos != null && touristInfos.size() > 0) {
                String arg1 = "";
                String arg2 = "";
                // Builds two columns that line up row by row: numbered labels in arg1 and guest
                // names in arg2, with a newline after every row except the last. For two guests A
                // and B this gives "入住人1\n入住人2" and "A\nB".
                for (int i = 0; i < touristInfos.size();i ++){
                    if (i == touristInfos.size()-1) {
                        arg1+="入住人"+(i+1);
                        arg2+=touristInfos.get(i).name;
                    } else {
                        arg1+="入住人"+(i+1)+"\n";
                        arg2+=touristInfos.get(i).name+"\n";
                    }
                }
                ruzhuren_tag_tv.setText(arg1);
                ruzhuren_tv.setText(arg2);
            }
            int orderStatus;
            // Turns the status text into a code. The numbers do not follow the order of the cases
            // (confirmed is 1, cancelled 6), and unknown text gives -1, which matches no case
            // below and leaves the buttons unchanged.
            switch (entity.orderStatus) {
                case "待付款":
                    orderStatus = 0;
                    break;
                case "确认中":
                    orderStatus = 2;
                    break;
                case "酒店确认中":
                    orderStatus = 3;
                    break;
                case "已确认":
                    orderStatus = 1;
                    break;
                case "确认失败":
                    orderStatus = 4;
                    break;
                case "已取消":
                    orderStatus = 6;
                    break;
                case "已完成":
                    orderStatus = 5;
                    break;
                default:
                    orderStatus = -1;
                    break;
            }
            // Code 0 (awaiting payment) offers cancel and pay now; codes 1 to 4 offer only contact
            // support; code 5 (completed) and 6 (cancelled) offer book again.
            switch (orderStatus) {
                case 0:
                    btnDetailOperationOne.setText("取消订单");
                    btnDetailOperationTwo.setText("立即支付");
                    tv_order_tip.setText("喜欢就别犹豫哦");
                    imgOrderStatus.setImageResource(R.mipmap.tuniu_menpiao_status_daifukuan);
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                    btnDetailOperationOne.setText("联系客服");
                    // Nothing in this class makes the second button visible again once it is
                    // hidden here.
                    btnDetailOperationTwo.setVisibility(View.GONE);
                    imgOrderStatus.setImageResource(R.mipmap.mp_img_yiqueren);
                    tv_order_tip.setText(entity.orderStatus);
                    break;
                case 5:
                    tv_order_tip.setText("订单已完成");
                    btnDetailOperationOne.setText("再次预定");
                    btnDetailOperationTwo.setVisibility(View.GONE);
                    imgOrderStatus.setImageResource(R.mipmap.mp_img_yiqueren);
                    break;
                case 6:
                    btnDetailOperationOne.setText("再次预定");
                    btnDetailOperationTwo.setVisibility(View.GONE);
                    tv_order_tip.setText("订单已取消");
                    imgOrderStatus.setImageResource(R.mipmap.mp_img_yiquxiao);
                    break;
            }
        }
        // Runs even when entity is null; setFaPiaoData returns early in that case.
        setFaPiaoData(entity);
    }

    @BindView(R.id.fapiao_info_ll)
    LinearLayout fapiao_info_ll;
    @BindView(R.id.fapiao_info_tag_tv)
    TextView fapiao_info_tag_tv;


    @BindView(R.id.taidou_leixing_tv)
    TextView taidou_leixing_tv;
    @BindView(R.id.fapiao_taitou_et)
    EditText fapiao_taitou_et;
    @BindView(R.id.shibiehao_tv)
    EditText shibiehao_tv;
    @BindView(R.id.fapiaojine_tv)
    TextView fapiaojine_tv;
    @BindView(R.id.fapiao_leixing_tv)
    TextView fapiao_leixing_tv;
    @BindView(R.id.shoujianren_et)
    EditText shoujianren_et;
    @BindView(R.id.shouji_phone_tv)
    EditText shouji_phone_tv;
    @BindView(R.id.fapiao_diqu_tv)
    TextView fapiao_diqu_tv;
    @BindView(R.id.fapiao_address_tv)
    EditText fapiao_address_tv;
    @BindView(R.id.youbian_et)
    EditText youbian_et;

    /**
     * Shows the invoice block only when the order has invoice data; a missing entity, relation or
     * data returns before any view changes, leaving the layout's default visibility.
     */
    private void setFaPiaoData(HotelOrderInfoEntity entity) {
        if (entity == null || entity.invoice == null || entity.invoice.data == null) {
            return;
        }
        HotelOrderInfoEntity.InvoiceInfo data = entity.invoice.data;
        if (data != null) {
            fapiao_info_ll.setVisibility(View.VISIBLE);
            fapiao_info_tag_tv.setVisibility(View.GONE);
            int invoice_type = data.invoice_type;
            // Invoice title type: 0 shows personal; every other value shows company.
            taidou_leixing_tv.setText(invoice_type == 0 ? "个人" : "企业");
            fapiao_taitou_et.setText(data.look_up);
            shibiehao_tv.setText(data.identification);
            fapiaojine_tv.setText("¥" + data.price);
            // The content label is also chosen from invoice_type: 0 gives travel expenses, 1
            // booking room fee, 2 booking accommodation fee, and any other value leaves the view
            // unchanged.
            int reserve_invoice_content = data.invoice_type;
            if (reserve_invoice_content == 0) {
                fapiao_leixing_tv.setText("旅游费用");
            } else if (reserve_invoice_content == 1) {
                fapiao_leixing_tv.setText("代订房费");
            } else if (reserve_invoice_content == 2) {
                fapiao_leixing_tv.setText("代订住宿费");
            }
            shoujianren_et.setText(data.name);
            shouji_phone_tv.setText(data.mobile);
            fapiao_diqu_tv.setText(data.area_name);
            fapiao_address_tv.setText(data.address);
            youbian_et.setText(data.zip_code);
        } else {
            fapiao_info_ll.setVisibility(View.GONE);
            fapiao_info_tag_tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows order items in a vertical list whose adapter is given the order type.
     */
    private void setGoodsListData(RecyclerView mRecycleView, List<MyOrderItemDto> dtos, String orderType) {
        mRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        OrderDetailGoodsListAdapter adapter = new OrderDetailGoodsListAdapter(dtos, orderType);
        mRecycleView.setAdapter(adapter);
    }

    /**
     * Cancels the hotel order by id with an empty parameter map, showing a loading dialog while it
     * runs.
     */
    private void cancelOrder(String id) {
        showLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        DataManager.getInstance().getHotelCancelOrderById(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> t) {
                dissLoadDialog();
                ToastUtil.showToast("取消成功");
                getOrderDetail();
            }

            @Override
            public void onError(Throwable throwable) {
                // Unlike the other handlers, the error path reloads the detail before checking the
                // outcome, so the screen refreshes whether or not the cancel took effect.
                getOrderDetail();
                if (ApiException.getInstance().isSuccess()) {
                    ToastUtil.showToast("取消成功");
                } else {
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(throwable));
                }
                dissLoadDialog();
            }
        }, id, map);
    }

    /**
     * Sends a hurry-shipment request; no reload follows, because the order state is not expected
     * to change.
     */
    private void hurryOrder(String id) {
        showLoadDialog();
        DataManager.getInstance().hurryOrder(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> t) {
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
        }, id);
    }

    /**
     * Wallet balance. It is 0 until getBalance succeeds, so an early payment attempt by balance
     * fails the sufficiency check.
     */
    private double GdBalance;

    /**
     * Fetches the wallet balance once, from initData; errors leave GdBalance unchanged.
     */
    public void getBalance() {
        DataManager.getInstance().getBalance(new DefaultSingleObserver<BalanceDto>() {

            @Override
            public void onSuccess(BalanceDto value) {
                super.onSuccess(value);
                GdBalance = value.getMoney();

            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

    /**
     * Confirms receipt and reloads the detail on success, or when the error path's shared
     * ApiException reports success.
     */
    private void confirmOrder(String id) {
        showLoadDialog();
        DataManager.getInstance().confirmOrder(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> t) {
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
        }, id);
    }

    /**
     * Chosen payment method: -1 means none, 0 balance, 1 WeChat, 2 Alipay. Nothing resets it, so
     * the popup keeps the last choice when it is opened again.
     */
    private int state = -1;


    private TextView tv_title;
    private LinearLayout llBalance, llZfb, llWx;
    private ImageView iv_close;
    private MCheckBox mcbBalance, mcbZfb, mcbWx;
    private Button btSure;
    private PhotoPopupWindow mWindowAddPhoto, mWindowpayPhoto;
    private View view;
    private int states;


    /**
     * Inflates and wires the payment popup on the first call only; later calls show the same popup
     * again. The balance text is written only at that first inflation, so a later balance change
     * is not shown.
     */
    public void showPopPayWindows() {

        if (view == null) {
            view = LayoutInflater.from(this).inflate(R.layout.pay_popwindow_view, null);
            TextView tv_balance = ((TextView) view.findViewById(R.id.tv_balance));
            tv_balance.setText(""+GdBalance);
            btSure = (Button) view.findViewById(R.id.bt_sure);
            iv_close = ((ImageView) view.findViewById(R.id.iv_close));
            llBalance = (LinearLayout) view.findViewById(R.id.ll_balance);
            llZfb = (LinearLayout) view.findViewById(R.id.ll_zfb);
            llWx = (LinearLayout) view.findViewById(R.id.ll_wx);
            mcbBalance = (MCheckBox) view.findViewById(R.id.mcb_balance);
            mcbZfb = (MCheckBox) view.findViewById(R.id.mcb_zfb);
            mcbWx = (MCheckBox) view.findViewById(R.id.mcb_wx);

            llBalance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    state = 0;
                    // Each row click records the method in state and checks only that method's box
                    // through setChoose.
                    setChoose(state);
                }
            });
            llWx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    state = 1;
                    setChoose(state);

                }
            });
            llZfb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    state = 2;
                    setChoose(state);

                }
            });

            btSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming does nothing until a method has been picked.
                    if (state < 0) {
                        ToastUtil.showToast("请先选择支付方式");
                        return;
                    } else {
                        switch (state) {
                            case 0:
                                // Both values are compared as doubles, so totalPrice must be a
                                // numeric string. With a balance of 80.0 and a total of "120.50",
                                // 80.0 < 120.5 and the user sees the insufficient-balance toast.
                                if (Double.valueOf(GdBalance)<Double.valueOf(mHotelOrderInfoEntity.totalPrice)){
                                    ToastUtil.showToast("余额不足");
                                    return;
                                }else {
                                    // Asks for the payment password, or sends the user to set one
                                    // if none is set; the wallet order is submitted only from the
                                    // password callback.
                                    getMemberBaseInfo(new InputPwdDialog.InputPasswordListener() {
                                        @Override
                                        public void callbackPassword(String result) {
                                            // The balance is checked again when the password
                                            // arrives, because it is read from the shared field at
                                            // that moment.
                                            if (Double.valueOf(GdBalance)<Double.valueOf(mHotelOrderInfoEntity.totalPrice)){
                                                ToastUtil.showToast("余额不足");
                                            }else {
                                                // 钱包支付
                                                submitWalletOrder(result);
                                            }
                                        }
                                    });
                                }
                                break;
                            case 1:
                                submitWxOrder();
                                break;
                            case 2:
                                submitOrder();
                                break;
                        }
                    }
                    // The popup closes after the balance, WeChat or Alipay path starts; the early
                    // returns for no method or low balance leave it open.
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
            // The popup is anchored to the bottom of the window through the title view.
            mWindowAddPhoto.showAtLocation(tvTitleText, Gravity.BOTTOM, 0, 0);

        } else {
            mWindowAddPhoto.showAtLocation(tvTitleText, Gravity.BOTTOM, 0, 0);

        }


    }

    /**
     * Pays the listed orders from the wallet with the given password; an empty password sends
     * nothing. Success, or an error that the shared ApiException reports as success, opens
     * PaySuccessActivity with state 1 and type "JiuDian" and closes this screen.
     */
    private void submitWalletOrder(String payPwd) {
        if (payPwd.isEmpty()) return;
        HashMap<String, String> m = new HashMap<>();
        int i = 0;
        // checkOutOrder puts exactly one entry in ruslts, and it is sent as order_no[0].
        for (CheckOutOrderResult r : ruslts) {
            m.put("order_no[" + i + "]", r.no);
        }
        m.put("platform", "wallet");
        m.put("scene", "balance");
        m.put("payment_password", payPwd);
        DataManager.getInstance().submitWalletOrder(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> stringHttpResult) {
                dissLoadDialog();
                Intent intent = new Intent(HotelOrderDetailActivity.this, PaySuccessActivity.class);
                intent.putExtra("state", 1);
                intent.putExtra("orderType","JiuDian");
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(Throwable throwable) {
                dissLoadDialog();
                if (ApiException.getInstance().isSuccess()) {
                    Intent intent = new Intent(HotelOrderDetailActivity.this, PaySuccessActivity.class);
                    intent.putExtra("state", 1);
                    intent.putExtra("orderType","JiuDian");
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(throwable));
                }
            }
        }, m);
    }

    /**
     * BaseApplication.isSetPay equal to 1 means a payment password exists, so the password dialog
     * is shown; any other value opens the password setup screen instead.
     */
    private void getMemberBaseInfo(InputPwdDialog.InputPasswordListener listener) {
        if (BaseApplication.isSetPay == 1) {
            new InputPwdDialog(this, listener).show();
        } else {
            gotoActivity(SettingPasswordActivity.class);
        }
    }

    private String addressId;

    /**
     * Reloads the address list and keeps the id of the address whose is_default is "1". When
     * several match, the last one wins; an empty list leaves the earlier addressId in place.
     */
    private void getAddressListData() {
        DataManager.getInstance().getAddressesList(new DefaultSingleObserver<List<AddressDto>>() {

            @Override
            public void onSuccess(List<AddressDto> value) {
                mAddressDatas.clear();
                mAddressDatas.addAll(value);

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
     * The order's sourceOrderId becomes the single payment order number. Clearing first means
     * repeated taps on pay now never send duplicate numbers.
     */
    private void checkOutOrder() {
        CheckOutOrderResult result = new CheckOutOrderResult();
        result.no = mHotelOrderInfoEntity.sourceOrderId;
        ruslts.clear();
        ruslts.add(result);
        showPopPayWindows();
    }

    /**
     * Requests an Alipay order string for the listed orders and hands it to PayUtils. An empty or
     * missing string ends the flow silently; the callback opens the success screen when the
     * payment is confirmed and shows a cancelled toast otherwise.
     */
    private void submitOrder() {
        HashMap<String, String> m = new HashMap<>();
        int i = 0;
        for (CheckOutOrderResult r : ruslts) {
            m.put("order_no[" + i + "]", r.no);
        }
        m.put("platform", "alipay");
        m.put("scene", "app");

        DataManager.getInstance().submitZfbOrder(new DefaultSingleObserver<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> stringHttpResult) {
                dissLoadDialog();
                String payUrl = stringHttpResult == null ? "" : stringHttpResult.getData();
                if (!TextUtils.isEmpty(payUrl)) {
                    PayUtils.getInstances().zfbPaySync(HotelOrderDetailActivity.this, payUrl, new PayResultListener() {
                        @Override
                        public void zfbPayOk(boolean isOK) {
                            Intent intent = new Intent(HotelOrderDetailActivity.this, PaySuccessActivity.class);
                            if (isOK) {
                                intent.putExtra("state", 1);
                                intent.putExtra("orderType","JiuDian");
                                startActivity(intent);
                                finish();
                            } else {
                                ToastUtil.showToast("支付已取消");
                            }
                        }

                        @Override
                        public void wxPayOk(boolean isOK) {

                        }
                    });
                }
            }

            @Override
            public void onError(Throwable throwable) {
                dissLoadDialog();
            }
        }, m);

    }

    /**
     * Requests WeChat payment parameters for the listed orders and passes them to PayUtils.WXPay;
     * this method does not handle the payment's outcome.
     */
    private void submitWxOrder() {
        HashMap<String, String> m = new HashMap<>();
        int i = 0;
        for (CheckOutOrderResult r : ruslts) {
            m.put("order_no[" + i + "]", r.no);
        }
        m.put("platform", "wechat");
        m.put("scene", "app");

        DataManager.getInstance().submitWxOrder(new DefaultSingleObserver<HttpResult<WEIXINREQ>>() {
            @Override
            public void onSuccess(HttpResult<WEIXINREQ> stringHttpResult) {
                dissLoadDialog();
                PayUtils.getInstances().WXPay(HotelOrderDetailActivity.this, stringHttpResult.getData());
            }

            @Override
            public void onError(Throwable throwable) {
                dissLoadDialog();
            }
        }, m);

    }

    /**
     * Keeps the three checkboxes exclusive for the chosen method. Note the order: 1 checks WeChat
     * and 2 checks Alipay, matching the row listeners. Any other value changes nothing.
     */
    public void setChoose(int state) {
        switch (state) {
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
     * Read by the refund, logistics, shipment, receipt, voucher and review actions; several of
     * them return early when it is null.
     */
    MyOrderDto mmyOrderDto;


}
