/*
 * Shows the detail screen for one booking order, read from the server by the "orderId" extra, and
 * lets the user act on it according to its status. initData fetches the order and the wallet
 * balance; getOrderDetail stores the result in mMenPiaoOrderInfoEntity and setViewData fills the
 * views and relabels the two bottom buttons. Button presses go to doButton, which dispatches on
 * the button's text, so the labels set in setViewData and the cases in doButton must match
 * exactly. "立即支付" (pay now) opens a bottom popup where the payment method chosen in state is sent
 * with sourceOrderId through one of three submit methods.
 */
package com.beldano.variety.tuniu.order;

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
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.common.utils.PayUtils;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.rong.chat.ConversationActivity;
import com.beldano.variety.tuniu.TuNiuActivity;
import com.beldano.variety.tuniu.adapter.TuNiuMenPiaoChuYouRenAdapter;
import com.beldano.variety.tuniu.entitys.MenPiaoOrderInfoEntity;
import com.beldano.variety.utils.TextUtil;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Views are injected by ButterKnife, and the layout comes from getLayoutId.
 */
public class MenPiaoOrderDetailActivity extends BaseActivity {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;

    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;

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
    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rl_bg)
    RelativeLayout rl_bg;
    @BindView(R.id.rl_coupon1)
    RelativeLayout rlCoupon1;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.rl_coupon2)
    RelativeLayout rlCoupon2;
    @BindView(R.id.recy_my_order)
    RecyclerView recyMyOrder;
    @BindView(R.id.ll_detail_money)
    LinearLayout llDetailMoney;
    @BindView(R.id.tv_detail_express_money)
    TextView tvDetailExpressMoney;
    @BindView(R.id.tv_detail_pay_money)
    TextView tvDetailPayMoney;
    @BindView(R.id.ll_detail_bottom)
    RelativeLayout llDetailBottom;
    @BindView(R.id.btn_detail_operation_one)
    TextView btnDetailOperationOne;
    @BindView(R.id.btn_detail_operation_two)
    TextView btnDetailOperationTwo;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_detail_number)
    TextView tvDetailNumber;
    @BindView(R.id.tv_detail_price)
    TextView tvDetailPrice;
    @BindView(R.id.tv_detail_creat_time)
    TextView tvDetailCreatTime;
    @BindView(R.id.tv_detail_shipped_time)
    TextView tvDetailShippedTime;


    @BindView(R.id.tv_chat)
    TextView tv_chat;

    @BindView(R.id.menpiao_image_img)
    ImageView menpiao_image_img;

    @BindView(R.id.menpiao_title_tv)
    TextView menpiao_title_tv;
    @BindView(R.id.menpiao_price_tv)
    TextView menpiao_price_tv;
    @BindView(R.id.goumai_num_tv)
    TextView goumai_num_tv;
    @BindView(R.id.youxiaoqi_tv)
    TextView youxiaoqi_tv;

    @BindView(R.id.chuyou_riqi_tv)
    TextView chuyou_riqi_tv;
    @BindView(R.id.qupiao_dizhi_tv)
    TextView qupiao_dizhi_tv;

    @BindView(R.id.qupiaoren_name_tv)
    TextView qupiaoren_name_tv;
    @BindView(R.id.qupiaoren_lianxi_dianhua_tv)
    TextView qupiaoren_lianxi_dianhua_tv;
    @BindView(R.id.qupiaoren_zhengjian_haoma_rl)
    RelativeLayout qupiaoren_zhengjian_haoma_rl;
    @BindView(R.id.qupiaoren_zhengjian_haoma_tv)
    TextView qupiaoren_zhengjian_haoma_tv;

    @BindView(R.id.chuyouren_ll)
    LinearLayout chuyouren_ll;

    @BindView(R.id.dingdan_num_tv)
    TextView dingdan_num_tv;
    @BindView(R.id.xiadan_time_tv)
    TextView xiadan_time_tv;
    @BindView(R.id.price_tv)
    TextView price_tv;

    /**
     * The "id" extra, passed on unchanged as the "id" entry of the chat screen's bundle.
     */
    String id = "";
    //进入这个界面的类型
    String type = "";
    //订单类型
    private int states;

    /**
     * Server order id, used to load, cancel, delete and refund this order; it comes from the
     * "orderId" extra in initData.
     */
    private String orderId = "";

    /**
     * Order number sent as "order_no[0]" by every payment request, through the single
     * CheckOutOrderResult built in checkOutOrder.
     */
    private String sourceOrderId = "";

    /**
     * Lists the tourists of the order; setViewData fills it only when touristList is non-empty.
     */
    private TuNiuMenPiaoChuYouRenAdapter mAdapter;

    /**
     * The last order loaded; it stays null until a detail request succeeds with data, and a later
     * empty response keeps the previous value.
     */
    private MenPiaoOrderInfoEntity mMenPiaoOrderInfoEntity;

    /**
     * Request code that, in onActivityResult, reloads the order detail.
     */
    private static int UPLOAD_DATA = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.tuniu_ui_my_order_detail_layout;
    }

    @Override
    public void initListener() {

        // The back arrow just closes this screen.
        bindClickEvent(ivTitleBack, () -> {
            finish();
        });

        // Both bottom buttons pass their current label to doButton, because setViewData reuses the
        // same two buttons for different actions.
        bindClickEvent(btnDetailOperationOne, () -> {
            String str = btnDetailOperationOne.getText().toString();
            doButton(str);
        });

        // chatState is set to 1 before opening ConversationActivity with title, id, target_id and
        // content in the bundle.
        tv_chat.setOnClickListener(view -> {
            BaseApplication.chatState=1;
            Bundle b=new Bundle();
            b.putString("title",shop_name);
            b.putString("id",id);
            b.putString("target_id",shop_id);
            b.putString("content",content);
            gotoActivity(ConversationActivity.class,true,b);
        });
        bindClickEvent(btnDetailOperationTwo, () -> {
            String str = btnDetailOperationTwo.getText().toString();
            doButton(str);
        });
    }

    /**
     * Chooses the action by exact label text; a label matching no case does nothing. The labels
     * come from setViewData: "取消订单" and "立即支付" for unpaid orders, "退票" for confirmed or finished
     * ones, and "删除订单" for cancelled ones.
     */
    private void doButton(String str) {
        switch (str) {
            case "退票":
                // Opens the refund screen with the order id and the order's amoutPrice as strings;
                // the "退票" label is only set after an order has loaded, so mMenPiaoOrderInfoEntity
                // is non-null here.
                Intent intent = new Intent(MenPiaoOrderDetailActivity.this,
                        MenPiaoTuiPiaoOrderActivity.class);
                intent.putExtra("order_id", "" + orderId);
                intent.putExtra("price", "" + mMenPiaoOrderInfoEntity.amoutPrice);
                startActivity(intent);
                break;
            case "取消订单":
                // Cancelling needs confirmation; the dialog cannot be closed by back or by tapping
                // outside, so the user must pick "是" or "否".
                ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.setTitle("取消订单");
                dialog.setMessage("您确定要取消该订单吗？");
                dialog.setCancelable(false);
                // Dismissing before cancelOrder runs keeps the confirm dialog from staying up
                // behind the loading dialog.
                dialog.setYesOnclickListener("是", () -> {
                    dialog.dismiss();
                    cancelOrder(""+orderId);
                });
                // "否" only closes the dialog; the order is left as it is.
                dialog.setCancleClickListener("否", (BaseDialog.OnCloseClickListener) () -> {

                });
                dialog.show();
                break;
            case "删除订单":
                // Deleting uses the same confirm pattern as cancelling, and on success deleteOrder
                // closes this screen.
                ConfirmDialog dialog2 = new ConfirmDialog(this);
                dialog2.setTitle("删除订单");
                dialog2.setMessage("您确定要删除该订单吗？");
                dialog2.setCancelable(false);
                dialog2.setYesOnclickListener("是", () -> {
                    dialog2.dismiss();
                    deleteOrder(""+orderId);
                });
                dialog2.setCancleClickListener("否", (BaseDialog.OnCloseClickListener) () -> {

                });
                dialog2.show();

                break;
            case "再来一单":
                // finish() only marks the activity as finishing, so the gotoActivity call after it
                // still runs and opens the list screen.
                finish();
                gotoActivity(TuNiuActivity.class,true,new Bundle());
                break;
            case "立即支付":
                // checkOutOrder prepares the order number to pay and then shows the payment popup.
                checkOutOrder();
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes are checked separately, so a result for either one is handled on its
        // own.
        if (requestCode == UPLOAD_DATA) {
            getOrderDetail();
        }
        // Only the request code is checked, not resultCode or data: any return with RQ_WEIXIN_PAY
        // (12) shows "支付成功", opens PaySuccessActivity with state 1 and orderType "MenPiao", and
        // closes this screen.
        if (requestCode == RQ_WEIXIN_PAY) {
            ToastUtil.showToast("支付成功");
            final Intent intent = new Intent(MenPiaoOrderDetailActivity.this, PaySuccessActivity.class);
            intent.putExtra("state", 1);
            intent.putExtra("orderType", "MenPiao");
            startActivity(intent);
            finish();
        }
    }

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


    /**
     * The address list is reloaded on every resume, so addressId follows any change made on
     * another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getAddressListData();
    }

    /**
     * Sets the title, reads the id, intent_type and type extras, and attaches the tourist adapter
     * to a vertical list before any data arrives.
     */
    @Override
    public void initView() {
        tvTitleText.setText("订单详情");

        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        type = intent.getStringExtra("intent_type");
        states = intent.getIntExtra("type", 0);

        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new TuNiuMenPiaoChuYouRenAdapter();
        recyclerview.setAdapter(mAdapter);

    }

    /**
     * orderId must be read before getOrderDetail, which sends it. The balance is fetched once
     * here, so GdBalance keeps the value from when the screen opened.
     */
    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("orderId");
        sourceOrderId = getIntent().getStringExtra("sourceOrderId");
        getOrderDetail();
        getBalance();
    }


    /**
     * Asks the server to embed the scenic and product records ("include" = "scenic,product");
     * setViewData reads scenic.data and product.data, so both must be requested.
     */
    private void getOrderDetail() {
        Map<String,String> map = new HashMap<>();
        map.put("include","scenic,product");
        DataManager.getInstance().getMyTicketOrderDetail(new DefaultSingleObserver<HttpResult<MenPiaoOrderInfoEntity>>() {
            @Override
            public void onSuccess(HttpResult<MenPiaoOrderInfoEntity> result) {
                super.onSuccess(result);
                dissLoadDialog();
                Log.e("TAG","======getMyTicketOrderDetail=======onSuccess=========");
                // An empty response leaves the screen and the stored order as they were.
                if (result == null || result.getData() == null) {
                    return;
                }
                mMenPiaoOrderInfoEntity = result.getData();
                setViewData();
            }

            // On failure the server's error message is shown as a toast, and the previous order
            // data stays on screen.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                Log.e("TAG","======getMyTicketOrderDetail=======onError=========");
            }
        }, orderId,map);
    }

    /**
     * Does nothing until an order has loaded. orderStatus must not be null, since a switch on a
     * null String throws NullPointerException; a status matching no case keeps whatever buttons
     * and tip were shown before.
     */
    private void setViewData() {
        if (mMenPiaoOrderInfoEntity == null) {
            return;
        }
        tvOrderStatus.setText(mMenPiaoOrderInfoEntity.orderStatus);
        switch (mMenPiaoOrderInfoEntity.orderStatus) {
            // Unpaid and unconfirmed orders both get cancel plus pay; every other handled status
            // hides the second button.
            case "待确认":
            case "待付款":
                btnDetailOperationOne.setVisibility(View.VISIBLE);
                btnDetailOperationTwo.setVisibility(View.VISIBLE);
                btnDetailOperationOne.setText("取消订单");
                btnDetailOperationTwo.setText("立即支付");
                imgOrderStatus.setImageResource(R.mipmap.tuniu_menpiao_status_daifukuan);
                tvOrderTip.setText("喜欢就别犹豫哦");
                break;
            case "已确认":
            case "出票中（已确认）":
                btnDetailOperationOne.setVisibility(View.VISIBLE);
                btnDetailOperationTwo.setVisibility(View.GONE);
                btnDetailOperationOne.setText("退票");
                imgOrderStatus.setImageResource(R.mipmap.tuniu_menpiao_status_wancheng);
                tvOrderTip.setText("你已购买成功，祝你游玩愉快！");

                break;
            case "已完成":
                btnDetailOperationOne.setVisibility(View.VISIBLE);
                btnDetailOperationTwo.setVisibility(View.GONE);
                btnDetailOperationOne.setText("退票");
                imgOrderStatus.setImageResource(R.mipmap.tuniu_menpiao_status_wancheng);
                tvOrderTip.setText("你已购买成功，祝你游玩愉快！");

                break;
            case "已取消":
                btnDetailOperationOne.setVisibility(View.VISIBLE);
                btnDetailOperationTwo.setVisibility(View.GONE);
                btnDetailOperationOne.setText("删除订单");
                imgOrderStatus.setImageResource(R.mipmap.tuniu_menpiao_status_quxiao);
                tvOrderTip.setText("你已取消订单");
                break;
        }

        // scenic.data and product.data (below) are only present because getOrderDetail asks for
        // them with "include".
        GlideUtils.getInstances().loadNormalImg(this,menpiao_image_img,mMenPiaoOrderInfoEntity.scenic.data.defaultPic);

        menpiao_title_tv.setText(mMenPiaoOrderInfoEntity.productName);
        menpiao_price_tv.setText("" + mMenPiaoOrderInfoEntity.amoutPrice);
        // bookNumber is shown with the "张" suffix, so a value of 2 displays as "2张".
        goumai_num_tv.setText(mMenPiaoOrderInfoEntity.bookNumber + "张");
        // The same planDate string is parsed for the weekday and for the date, and the two are
        // joined with two spaces.
        String week = DateUtil.getWeek(DateUtil.strToData(mMenPiaoOrderInfoEntity.planDate).getTime());
        chuyou_riqi_tv.setText(DateUtil.getYearMonthDate(DateUtil.strToData(mMenPiaoOrderInfoEntity.planDate).getTime()) + "  " + week);
        qupiao_dizhi_tv.setText(mMenPiaoOrderInfoEntity.product.data.smsMessage);
        qupiaoren_name_tv.setText(mMenPiaoOrderInfoEntity.contact.contactName);
        qupiaoren_lianxi_dianhua_tv.setText(mMenPiaoOrderInfoEntity.contact.contactTel);
        // The ID number row is hidden when psptId is empty and filled in otherwise.
        if (TextUtil.isEmpty(mMenPiaoOrderInfoEntity.contact.psptId)) {
            qupiaoren_zhengjian_haoma_rl.setVisibility(View.GONE);
        } else {
            qupiaoren_zhengjian_haoma_tv.setText(mMenPiaoOrderInfoEntity.contact.psptId);
        }

        // With a null or empty tourist list the whole tourist section is hidden and the adapter
        // keeps its old data.
        if (mMenPiaoOrderInfoEntity.touristList != null && mMenPiaoOrderInfoEntity.touristList.size() > 0) {
            mAdapter.setNewData(mMenPiaoOrderInfoEntity.touristList);
        } else {
            chuyouren_ll.setVisibility(View.GONE);
        }

        dingdan_num_tv.setText(mMenPiaoOrderInfoEntity.orderId);
        xiadan_time_tv.setText(mMenPiaoOrderInfoEntity.orderTime);
        // Pay_total is what the balance check in the payment popup compares against; before the
        // first load it is 0. For an amoutPrice of 88.5, price_tv shows "¥88.5".
        Pay_total = mMenPiaoOrderInfoEntity.amoutPrice;
        price_tv.setText("¥"+Pay_total);
    }

    private void setGoodsListData(RecyclerView view, List<MyOrderItemDto> list, String shopName) {
        view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        OrderDetailGoodsListAdapter mAdapter = new OrderDetailGoodsListAdapter(list,shopName);
        view.setAdapter(mAdapter);
    }

    /*取消订单*/
    private void cancelOrder(String orderId) {
        showLoadDialog();
        HashMap<String, String> params = new HashMap<>();
        DataManager.getInstance().getTicketCancelOrder(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                dissLoadDialog();
                ToastUtil.showToast("取消成功");
                getOrderDetail();
            }

            @Override
            public void onError(Throwable e) {
                // The detail is reloaded on every error, before the outcome is known. When
                // ApiException.getInstance().isSuccess() is true, the error is reported to the
                // user as a successful cancel.
                getOrderDetail();
                if (ApiException.getInstance().isSuccess()) {
                    ToastUtil.showToast("取消成功");
                } else {
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                }
                dissLoadDialog();
            }
        }, orderId, params);
    }

    /*删除订单*/
    private void deleteOrder(String orderId) {
        showLoadDialog();
        DataManager.getInstance().deleteTicketOrder(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                dissLoadDialog();
                ToastUtil.showToast("删除成功");
                finish();
            }

            @Override
            public void onError(Throwable e) {
                if (ApiException.getInstance().isSuccess()) {
                    ToastUtil.showToast("删除成功");
                    finish();
                } else {
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                }
                dissLoadDialog();
            }
        },orderId);
    }

    /*催促*/
    private void hurryOrder(String orderId) {
        showLoadDialog();
        DataManager.getInstance().hurryOrder(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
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
        },orderId);
    }

    /**
     * Views of the payment popup, looked up once when showPopPayWindows first inflates it, and
     * null before that.
     */
    private LinearLayout llBalance;
    private LinearLayout llZfb;
    private LinearLayout llWx;
    private MCheckBox mcbBalance;
    private MCheckBox mcbZfb;
    private MCheckBox mcbWx;
    private Button btSure;

    private ImageView iv_close;
    private View mView;
    private PhotoPopupWindow mWindowAddPhoto;

    private PhotoPopupWindow mWindowpayPhoto;
    private RecyclerView recyclerView;
    /**
     * Amount to pay, copied from amoutPrice in setViewData and checked against GdBalance before a
     * balance payment.
     */
    private double Pay_total;
    private String shop_id;

    private String shop_name;
    private String content;
    private TextView tv_title;

    /**
     * Wallet balance from getBalance. It stays 0 if that request fails, so a balance payment then
     * ends in "余额不足" whenever Pay_total is above 0.
     */
    private double GdBalance = 0;
    private double total;
    private double totals;
    private List<AddressDto> mAddressDatas = new ArrayList<>();
    /**
     * Orders to pay. checkOutOrder clears the list and adds exactly one entry, the one holding
     * sourceOrderId.
     */
    private List<CheckOutOrderResult> ruslts = new ArrayList<>();
    MyOrderDto mmyOrderDto;
    private View view;

    /*余额*/
    public void getBalance() {
        DataManager.getInstance().getBalance(new DefaultSingleObserver<BalanceDto>() {
            @Override
            public void onSuccess(BalanceDto o) {
                super.onSuccess(o);
                GdBalance = o.getMoney();
                Log.e("TAG", "========getBalance=========onSuccess======="+GdBalance);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("TAG", "========getBalance=========onError=======");
            }
        });
    }

    /*确认（收货）订单*/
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
        },orderId);
    }

    /**
     * Replaces mAddressDatas with the server list and sets addressId to the id of the entry whose
     * is_default is "1"; if several are marked, the last one wins, and if none is, addressId keeps
     * its earlier value.
     */
    private void getAddressListData() {
        DataManager.getInstance().getAddressesList(new DefaultSingleObserver<List<AddressDto>>() {
            @Override
            public void onSuccess(List<AddressDto> addressDtos) {
                mAddressDatas.clear();
                mAddressDatas.addAll(addressDtos);
                if (mAddressDatas.size() > 0) {
                    for (int i = 0; i < mAddressDatas.size(); i++) {
                        if (mAddressDatas.get(i).getIs_default().equals("1")) {
                            addressId = "" + mAddressDatas.get(i).getId();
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
     * A fresh list holding only sourceOrderId makes sure each payment attempt sends this order and
     * no earlier one.
     */
    private void checkOutOrder() {
        CheckOutOrderResult bean = new CheckOutOrderResult();
        bean.no = sourceOrderId;
        ruslts.clear();
        ruslts.add(bean);
        showPopPayWindows();
    }

    /**
     * The popup view is inflated and wired only once; later calls just show the same window again.
     * So tv_balance keeps the GdBalance of the first opening, and the last chosen method in state
     * is kept between openings.
     */
    public void showPopPayWindows() {



        if(view==null){
            view = LayoutInflater.from(this).inflate(R.layout.pay_popwindow_view, null);

            TextView tv_balance=(TextView) view.findViewById(R.id.tv_balance);
            tv_balance.setText(""+GdBalance);


            btSure = (Button) view.findViewById(R.id.bt_sure);
            iv_close = (ImageView) view.findViewById(R.id.iv_close);
            llBalance = (LinearLayout) view.findViewById(R.id.ll_balance);
            llZfb = (LinearLayout) view.findViewById(R.id.ll_zfb);
            llWx = (LinearLayout) view.findViewById(R.id.ll_wx);
            mcbBalance = (MCheckBox) view.findViewById(R.id.mcb_balance);
            mcbZfb = (MCheckBox) view.findViewById(R.id.mcb_zfb);
            mcbWx = (MCheckBox) view.findViewById(R.id.mcb_wx);

            // Each row stores its method code in state and checks only its own box: 0 balance, 1
            // "wechat", 2 "alipay".
            llBalance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setChoose(0);
                    state = 0;
                }
            });
            llWx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    state = 1;
                    setChoose(1);
                }
            });
            llZfb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    state = 2;
                    setChoose(2);
                }
            });
            btSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // state starts at -1, so confirming before choosing a method only shows a
                    // toast and keeps the popup open.
                    if (state < 0) {
                        ToastUtil.showToast("请先选择支付方式");
                        return;
                    }


                    switch (state) {
                        case 0://余额支付
                            // The balance is checked before asking for the password. With
                            // GdBalance 50 and Pay_total 80 the toast shows and the return skips
                            // dismiss, so the popup stays open. The callback checks again before
                            // submitting.
                            if (GdBalance < Pay_total) {
                                ToastUtil.showToast("余额不足");
                                return;
                            }
                            getMemberBaseInfo(new InputPwdDialog.InputPasswordListener() {
                                @Override
                                public void callbackPassword(String pwd) {
                                    if (GdBalance < Pay_total) {
                                        ToastUtil.showToast("余额不足");
                                        return;
                                    }
                                    submitWalletOrder(pwd);
                                }
                            });
                            break;
                        case 1://微信支付
                            submitWxOrder();
                            break;
                        case 2://支付宝
                            submitOrder();
                            break;
                    }
                    // The popup is closed once a payment path has started; the password dialog or
                    // the pay step then runs without it.
                    mWindowAddPhoto.dismiss();
                }
            });
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mWindowAddPhoto.dismiss();
                }
            });

            // The window is anchored to the title text and placed at the bottom of the screen.
            mWindowAddPhoto = new PhotoPopupWindow(this).bindView(view);
            mWindowAddPhoto.showAtLocation(tvTitleText, Gravity.BOTTOM, 0, 0);

        }else{
            mWindowAddPhoto.showAtLocation(tvTitleText, Gravity.BOTTOM, 0, 0);
        }

    }

    /**
     * An empty password submits nothing. Each loop pass writes the same "order_no[0]" key, so only
     * the last entry is sent; with the one entry from checkOutOrder, that is sourceOrderId.
     */
    private void submitWalletOrder(String mPsw) {
        if (mPsw.isEmpty()) return;
        HashMap<String, String> params = new HashMap<>();
        for (CheckOutOrderResult result : ruslts) {
            params.put("order_no[0]", result.no);
        }
        params.put("platform", "wallet");
        params.put("scene", "balance");
        params.put("payment_password", mPsw);

        // Success and an error for which ApiException reports success both open PaySuccessActivity
        // with state 1 and orderType "MenPiao" and close this screen; any other error shows the
        // server message.
        DataManager.getInstance().submitWalletOrder(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                dissLoadDialog();
                Intent intent = new Intent(MenPiaoOrderDetailActivity.this, PaySuccessActivity.class);
                intent.putExtra("state", 1);
                intent.putExtra("orderType", "MenPiao");
                startActivity(intent);
                finish();

            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
                if (ApiException.getInstance().isSuccess()) {
                    Intent intent = new Intent(MenPiaoOrderDetailActivity.this, PaySuccessActivity.class);
                    intent.putExtra("state", 1);
                    intent.putExtra("orderType", "MenPiao");
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                }

            }
        }, params);
    }

    /**
     * With isSetPay equal to 1, the password dialog is shown and hands the typed password to the
     * listener. Otherwise the user goes to SettingPasswordActivity, and this payment is not
     * resumed afterwards.
     */
    private void getMemberBaseInfo(InputPwdDialog.InputPasswordListener listener) {
        if (BaseApplication.isSetPay == 1) {
            new InputPwdDialog(this, listener).show();
        } else {
            gotoActivity(SettingPasswordActivity.class);
        }
    }

    /**
     * Requests the "alipay" payment string for the order and passes it to PayUtils.zfbPaySync; an
     * empty or missing string ends the flow silently.
     */
    private void submitOrder() {
        HashMap<String, String> params = new HashMap<>();
        for (CheckOutOrderResult result : ruslts) {
            params.put("order_no[0]", result.no);
        }
        params.put("platform", "alipay");
        params.put("scene", "app");

        DataManager.getInstance().submitZfbOrder(new DefaultSingleObserver<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                dissLoadDialog();
                if (result != null && !TextUtils.isEmpty(result.getData())) {

                    PayUtils.getInstances().zfbPaySync(MenPiaoOrderDetailActivity.this, result.getData(), new PayResultListener() {
                        @Override
                        public void zfbPayOk(boolean isOk) {
                            final Intent intent = new Intent(MenPiaoOrderDetailActivity.this, PaySuccessActivity.class);
                            if (isOk) {
                                intent.putExtra("state", 1);
                                intent.putExtra("orderType", "MenPiao");
                                startActivity(intent);
                                finish();
                            } else {
                                ToastUtil.showToast("支付已取消");
                            }
                        }

                        @Override
                        public void wxPayOk(boolean isOk) {
                        }
                    });
                }
            }

            // A failed request only hides the loading dialog; no message is shown.
            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
            }
        }, params);
    }

    /**
     * Request code that onActivityResult treats as a finished "wechat" payment.
     */
    private int RQ_WEIXIN_PAY = 12;
    /**
     * Requests the "wechat" payment parameters for the order and hands result.getData() to
     * PayUtils.WXPay; this screen reacts to the outcome only through onActivityResult with
     * RQ_WEIXIN_PAY.
     */
    private void submitWxOrder() {
        HashMap<String, String> params = new HashMap<>();
        for (CheckOutOrderResult result : ruslts) {
            params.put("order_no[0]", result.no);
        }
        params.put("platform", "wechat");
        params.put("scene", "app");
        DataManager.getInstance().submitWxOrder(new DefaultSingleObserver<HttpResult<WEIXINREQ>>() {

            @Override
            public void onSuccess(HttpResult<WEIXINREQ> result) {
                dissLoadDialog();
                PayUtils.getInstances().WXPay(MenPiaoOrderDetailActivity.this, result.getData());
            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
            }
        }, params);

    }

    /**
     * Id of the default address, set by getAddressListData.
     */
    private String addressId;
    /**
     * Chosen payment method: -1 for none yet, then 0 balance, 1 "wechat", 2 "alipay", matching the
     * cases in the confirm handler.
     */
    private int state = -1;

    /**
     * Checks exactly one of the three boxes for codes 0 to 2 and leaves them unchanged for any
     * other value. It must only run after the popup has been inflated, because the MCheckBox
     * fields are null before that.
     */
    public void setChoose(int msg) {
        switch (msg) {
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
