/*
 * Lists the signed-in user's attraction-ticket orders for one status tab and runs pay, cancel,
 * refund and delete actions on them. The tab key comes from the fragment arguments and picks the
 * order-status filter that loadData sends with the page number and any search key; setData then
 * replaces or appends adapter rows. Tapping pay fills ruslts with the order's source id and opens
 * a bottom popup where the user picks balance, WeChat or Alipay, and the matching submit method
 * turns ruslts into order_no[i] request keys. The states flag, set in onDestroy, makes several
 * callbacks stop before touching the fragment.
 */
package com.beldano.variety.tuniu.order;

import android.content.BroadcastReceiver;
import android.content.Context;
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
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beldano.variety.rong.server.broadcast.BroadcastManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;
import com.beldano.variety.base.BaseApplication;
import com.beldano.variety.base.BaseFragment;
import com.beldano.variety.bean.AddressDto;
import com.beldano.variety.bean.BalanceDto;
import com.beldano.variety.bean.CheckOutOrderResult;
import com.beldano.variety.bean.WEIXINREQ;
import com.beldano.variety.common.utils.PayUtils;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.tuniu.entitys.MenPiaoOrderInfoEntity;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.view.SettingPasswordActivity;
import com.beldano.variety.view.activity.PaySuccessActivity;
import com.beldano.variety.view.fragments.PayResultListener;
import com.beldano.variety.view.widgets.CustomDividerItemDecoration;
import com.beldano.variety.view.widgets.InputPwdDialog;
import com.beldano.variety.view.widgets.MCheckBox;
import com.beldano.variety.view.widgets.PhotoPopupWindow;
import com.beldano.variety.view.widgets.autoview.EmptyView;
import com.beldano.variety.view.widgets.dialog.BaseDialog;
import com.beldano.variety.view.widgets.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MenPiaoOrderFragment extends BaseFragment {

    /**
     * Tab key, one of type_all, type_payment, type_delivery, type_receive or type_evaluate;
     * loadData maps it to a status filter and the search broadcast compares against it.
     */
    private String type = "";


    /**
     * Stores the tab key in the argument Bundle rather than a field, so initView can read it back
     * after the framework recreates the fragment through the no-arg constructor.
     */
    public MenPiaoOrderFragment(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        setArguments(bundle);
    }

    /**
     * Required by the framework for recreation; the tab key then comes only from the saved
     * arguments.
     */
    public MenPiaoOrderFragment() {
    }

    private String currentPage = "1";
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    /**
     * One-based page sent to the server; refresh resets it to 1, load-more adds one, and a failed
     * load-more subtracts it back.
     */
    private int mPage = 1;
    private MenPiaoOrderAdapter mAdapter;


    @Override
    protected void initView() {
        // getArguments() must hold the "type" key, so every instance has to be built with the
        // one-argument constructor or be given equal arguments.
        type = getArguments().getString("type");
        initRecyclerView();
    }

    /**
     * 刷新数据
     */
    private boolean ishow;

    /**
     * The first resume only sets ishow, leaving the first load to initData and setUserVisibleHint;
     * every later resume, such as on returning from the detail or refund screen, auto-refreshes
     * the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (ishow) {
            mRefreshLayout.autoRefresh();
        } else {
            ishow = true;
        }
    }

    @Override
    protected void initData() {
        // Besides the first page, fetches addresses and the wallet balance once; GdBalance stays
        // 0.0 until getBalance answers.
        mRefreshLayout.autoRefresh();
        getAddressListData();
        getBalance();
    }

    //判断Activity显示出来的时候，去请求数据
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab becomes visible the list restarts from page 1, so switching tabs shows
        // fresh data.
        if (isVisibleToUser) {
            mPage = 1;
            loadData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tuniu_fragment_order_list;
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            // A pull-to-refresh always restarts at page 1 so setData replaces rather than appends.
            mPage = 1;
            loadData();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Incremented before the request; if it fails, onError in loadData takes it back so
            // the same page is asked for next time.
            mPage++;
            loadData();
        });

        // Every order tab receives the search broadcast and stores the key, but only the tab whose
        // key matches the broadcast's "type" extra reloads now; the others use the new key on
        // their next load.
        searchReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String com = intent.getAction();
                Log.e("TAG", "===========command==========" + com);
                if (!TextUtils.isEmpty(com)) {
                    if (com.equals("MenPiaoOrderActivity_SearchKey")) {
                        searchKey = intent.getStringExtra("searchKey");
                        String type = intent.getStringExtra("type");

                        Log.e("TAG", "" + searchKey + "=======searchKey====command=====type=====" + type);

                        // An empty or missing "type" extra never triggers a reload, though
                        // searchKey has already been replaced.
                        if (!TextUtils.isEmpty(type) && MenPiaoOrderFragment.this.type.equals(type)) {
                            mPage = 1;
                            loadData();
                        }
                    }
                }
            }
        };
        // Registers through the app's BroadcastManager for the one action checked in onReceive.
        BroadcastManager.getInstance(getActivity()).addAction("MenPiaoOrderActivity_SearchKey", searchReceiver);
    }

    @Override
    public void onDestroyView() {
        // Drops the receiver before the view is torn down and nulls it so a second call does
        // nothing.
        if (searchReceiver != null) {
            requireContext().getApplicationContext().unregisterReceiver(searchReceiver);
            searchReceiver = null;
        }
        super.onDestroyView();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new CustomDividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL, R.drawable.shape_divider_order));
        mAdapter = new MenPiaoOrderAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        // Buttons are told apart by their visible label text, not by view id, so changing a label
        // string in the adapter's layout would silently disable its action.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view instanceof TextView) {
                String type = ((TextView) view).getText().toString();
                // Stays -1 for any label not listed, so the second switch matches no case and the
                // tap is ignored.
                int index = -1;
                switch (type) {
                    case "立即支付":
                        index = 0;
                        break;
                    case "取消订单":
                        index = 1;
                        break;
                    case "退票":
                        index = 2;
                        break;
                    case "删除订单":
                        index = 3;
                        break;

                }
                switch (index) {
                    case 0:
                        // Payment uses sourceOrderId as the order number and the row's amoutPrice
                        // as the amount the balance is checked against; cancel, refund and delete
                        // use orderId instead.
                        checkOutOrder(mAdapter.getItem(position).sourceOrderId, mAdapter.getItem(position).amoutPrice + "");
                        break;
                    case 1: //取消订单
                        ConfirmDialog dialog2 = new ConfirmDialog(getActivity());
                        dialog2.setTitle("取消订单");
                        dialog2.setMessage("您确定要取消该订单吗？");
                        dialog2.setCancelable(false);
                        dialog2.setYesOnclickListener("是", () -> {
                            dialog2.dismiss();
                            // The dialog closes before the request; cancelOrder then shows its own
                            // loading dialog and refreshes the list on success.
                            cancelOrder(mAdapter.getItem(position).orderId + "");
                        });
                        dialog2.setCancleClickListener("否", (BaseDialog.OnCloseClickListener) () -> {

                        });
                        dialog2.show();
                        break;

                    case 2://退票
                        // The refund screen gets the order id and price as strings; onResume
                        // refreshes this list when the user comes back.
                        Intent intent = new Intent(getActivity(), MenPiaoTuiPiaoOrderActivity.class);
                        intent.putExtra("order_id", mAdapter.getItem(position).orderId + "");
                        intent.putExtra("price", mAdapter.getItem(position).amoutPrice + "");
                        startActivity(intent);
                        break;
                    case 3:
                        ConfirmDialog dialog3 = new ConfirmDialog(getActivity());
                        dialog3.setTitle("删除订单");
                        dialog3.setMessage("您确定要删除该订单吗？");
                        dialog3.setCancelable(false);
                        dialog3.setYesOnclickListener("是", () -> {
                            dialog3.dismiss();
                            deleteOrder(mAdapter.getItem(position).orderId + "");
                        });
                        dialog3.setCancleClickListener("否", (BaseDialog.OnCloseClickListener) () -> {

                        });
                        dialog3.show();
                        break;
                }
            } else {
                // Only taps on the row body or its background open the detail screen, which
                // receives both ids.
                if (view.getId() == R.id.item_order_content || view.getId() == R.id.ll_bg) {
                    Intent intent = new Intent(getContext(), MenPiaoOrderDetailActivity.class);
                    intent.putExtra("orderId", mAdapter.getItem(position).orderId + "");
                    intent.putExtra("sourceOrderId", mAdapter.getItem(position).sourceOrderId + "");
                    startActivity(intent);
                }
            }
        });
    }

    private void loadData() {
        int state = -1;
        HashMap<String, String> map = new HashMap<>();
        // type_all adds no status filter, so the server returns orders of every status; the other
        // four keys each send one fixed Chinese status value under filter[orderStatus].
        switch (type) {
            case "type_all":
                state = 0;
                break;
            case "type_payment":
                state = 1;
                map.put("filter[orderStatus]", "待付款");
                break;
            case "type_delivery":
                state = 2;
                map.put("filter[orderStatus]", "出票中（已确认）");
                break;
            case "type_receive":
                state = 3;
                map.put("filter[orderStatus]", "已完成");
                break;
            case "type_evaluate":
                state = 4;
                map.put("filter[orderStatus]", "已取消");
                break;
        }
        // Page and sort go into every request; the sort value is sent to the server exactly as
        // written.
        map.put("page", mPage + "");
        map.put("sort", "-orderTime");
        // A blank search key sends no scopeSearch filter, so clearing the search by broadcast
        // shows all orders of the tab again.
        if (!TextUtil.isEmpty(searchKey)) {
            map.put("filter[scopeSearch]", searchKey);
        }
        DataManager.getInstance().getMyTicketOrderList(new DefaultSingleObserver<HttpResult<List<MenPiaoOrderInfoEntity>>>() {
            @Override
            public void onSuccess(HttpResult<List<MenPiaoOrderInfoEntity>> listHttpResult) {
                // Once onDestroy has set states to 1 the response is dropped, so setData never
                // touches a destroyed fragment's views.
                if (states == 1) return;
                dissLoadDialog();
                setData(listHttpResult);
            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
                // Rolls back a failed load-more: if page 3 fails, mPage goes back to 2 and the
                // next load-more asks for page 3 again; page 1 is never lowered.
                if (mPage > 1) mPage--;
                // The error path relies on the host activity being gone or finishing instead of
                // on states.
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
            }
        }, "ticket", map);
    }


    private void setData(HttpResult<List<MenPiaoOrderInfoEntity>> listHttpResult) {
        // Page 1 replaces the rows; any later page is appended to what is shown.
        if (mPage <= 1) {
            mAdapter.getData().clear();
            mAdapter.setNewData(listHttpResult.getData());
            // An empty or null first page shows an EmptyView placeholder in place of rows.
            if (listHttpResult.getData() == null || listHttpResult.getData().size() == 0) {
                mAdapter.setEmptyView(new EmptyView(getActivity()));
            }
            mRefreshLayout.finishRefresh();
            // Load-more is re-enabled on every refresh because an earlier no-more-data state would
            // otherwise keep blocking it.
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            // Appending passes the raw page list to the adapter; refresh is switched back on in
            // case it was disabled.
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.setEnableRefresh(true);
            mAdapter.addData(listHttpResult.getData());
        }
        if (listHttpResult.getMeta() != null && listHttpResult.getMeta().getPagination() != null) {
            // When the server's current page equals its total pages, load-more is closed; for
            // example current_page 3 of total_pages 3 stops further paging, while 2 of 3 leaves it
            // open. Without pagination meta the footer stays open.
            if (listHttpResult.getMeta().getPagination().getTotal_pages() == listHttpResult.getMeta().getPagination().getCurrent_page()) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }


    private MCheckBox mcbBalance;
    private MCheckBox mcbWx;
    private MCheckBox mcbZfb;
    private LinearLayout llWx;
    private LinearLayout llBalance;
    private LinearLayout llZfb;
    private Button btSure;
    private ImageView iv_close;
    private PhotoPopupWindow mWindowAddPhoto;
    private PhotoPopupWindow mWindowpayPhoto;
    private View view;
    private View mView;
    private RecyclerView recyclerView;
    private TextView tv_title;
    private double total;
    private double totals;


    /** The price of the order being paid now; the balance is checked against it. */
    private String payPrice;

    /**
     * The price is stored in payPrice on every call, even when the popup already exists, so the
     * balance check always uses the order chosen last.
     */
    public void showPopPayWindows(String price) {
        payPrice = price;
        // The popup view and window are built on the first call and reused afterwards; the chosen
        // method in state is kept between openings, so the previous choice is still active.
        if (view == null) {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.pay_popwindow_view, null);
            btSure = view.findViewById(R.id.bt_sure);
            iv_close = view.findViewById(R.id.iv_close);
            llBalance = view.findViewById(R.id.ll_balance);
            llZfb = view.findViewById(R.id.ll_zfb);
            llWx = view.findViewById(R.id.ll_wx);
            mcbBalance = view.findViewById(R.id.mcb_balance);
            mcbZfb = view.findViewById(R.id.mcb_zfb);
            mcbWx = view.findViewById(R.id.mcb_wx);
            // Each row sets state to its method code, 0 balance, 1 WeChat, 2 Alipay, and setChoose
            // ticks only its own checkbox.
            llBalance.setOnClickListener(view -> {
                setChoose(0);
                state = 0;
            });
            llWx.setOnClickListener(view -> {
                state = 1;
                setChoose(1);
            });
            llZfb.setOnClickListener(view -> {
                state = 2;
                setChoose(2);
            });

            btSure.setOnClickListener(view -> {
                // With no method picked yet (state still -1) the user is asked to choose one first
                // and the popup stays open.
                if (state < 0) {
                    ToastUtil.showToast("请先选择支付方式");
                    return;
                }
                switch (state) {
                    case 0:      //1.余额支付
                        // Balance is compared as doubles; with GdBalance 50.0 and payPrice "80.5"
                        // the toast says the balance is too low and nothing is sent.
                        if (Double.valueOf(GdBalance) < Double.valueOf(payPrice)) {
                            ToastUtil.showToast("余额不足");
                            return;
                        }
                        // The password callback runs later, so the balance check is repeated there
                        // before submitWalletOrder is called with the entered password.
                        getMemberBaseInfo(paymentPassword -> {
                            if (Double.valueOf(GdBalance) < Double.valueOf(payPrice)) {
                                ToastUtil.showToast("余额不足");
                                return;
                            }
                            submitWalletOrder(paymentPassword);
                        });
                        break;
                    case 1:    //2.微信支付
                        submitWxOrder();
                        break;
                    case 2:  //3.支付宝支付
                        submitOrder();
                        break;
                }
                // The popup closes right after a method starts, even before the password dialog or
                // payment result appears.
                mWindowAddPhoto.dismiss();
            });
            iv_close.setOnClickListener(view -> mWindowAddPhoto.dismiss());
            mWindowAddPhoto = new PhotoPopupWindow(getActivity()).bindView(view);
            mWindowAddPhoto.showAtLocation(mRecyclerView, Gravity.BOTTOM, 0, 0);
        } else {
            mWindowAddPhoto.showAtLocation(mRecyclerView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Wallet balance from getBalance; it is read only once, in initData, and not refreshed after a
     * payment.
     */
    private double GdBalance;

    public void getBalance() {
        DataManager.getInstance()
                .getBalance(new DefaultSingleObserver<BalanceDto>() {
                    @Override
                    public void onSuccess(BalanceDto balanceDto) {
                        super.onSuccess(balanceDto);
                        // A response that arrives after onDestroy is ignored.
                        if (states == 1) return;
                        GdBalance = balanceDto.getMoney();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private int states;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Marks the fragment as destroyed so callbacks that check states return at once.
        states = 1;
    }

    private void submitWalletOrder(String paymentPassword) {
        // A null or empty password sends no request.
        if (paymentPassword == null || paymentPassword.isEmpty()) {
            return;
        }
        HashMap<String, String> listCall = new HashMap<>();
        int index = 0;
        // Each order in ruslts becomes one indexed key, order_no[0], order_no[1] and so on; from
        // checkOutOrder there is always exactly one.
        for (CheckOutOrderResult result : ruslts) {
            listCall.put("order_no[" + index + "]", result.no);
            index++;
        }
        listCall.put("platform", "wallet");
        listCall.put("scene", "balance");
        listCall.put("payment_password", paymentPassword);

        DataManager.getInstance()
                .submitWalletOrder(new DefaultSingleObserver<HttpResult<Object>>() {
                    @Override
                    public void onSuccess(HttpResult<Object> objectHttpResult) {
                        dissLoadDialog();
                        Intent intent = new Intent(getActivity(), PaySuccessActivity.class);
                        intent.putExtra("state", 1);
                        intent.putExtra("orderType", "MenPiao");
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissLoadDialog();
                        // An error that the shared ApiException instance reports as success is
                        // handled as a paid order and opens the same success screen.
                        if (ApiException.getInstance().isSuccess()) {
                            Intent intent = new Intent(getActivity(), PaySuccessActivity.class);
                            intent.putExtra("state", 1);
                            intent.putExtra("orderType", "MenPiao");
                            startActivity(intent);
                        } else {
                            ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                        }
                    }
                }, listCall);
    }

    private void getMemberBaseInfo(InputPwdDialog.InputPasswordListener inputPwdDialog) {
        // With a payment password set (isSetPay == 1) the password dialog collects it and calls
        // the listener; otherwise the user is sent to set one and the listener is never called, so
        // no payment happens.
        if (BaseApplication.isSetPay == 1) {
            InputPwdDialog inputPwDialog = new InputPwdDialog(getActivity(), inputPwdDialog);
            inputPwDialog.show();
        } else {
            gotoActivity(SettingPasswordActivity.class);
        }
    }

    private String addressId;
    private List<AddressDto> mAddressDatas = new ArrayList<>();

    /**
     * Keeps the address list and the id of the default address; if several entries have is_default
     * "1" the last one wins, and if none does addressId keeps its earlier value.
     */
    private void getAddressListData() {
        DataManager.getInstance().getAddressesList(new DefaultSingleObserver<List<AddressDto>>() {
            @Override
            public void onSuccess(List<AddressDto> addressDtos) {
                if (states == 1) return;
                mAddressDatas.clear();
                mAddressDatas.addAll(addressDtos);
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
     * ruslts is cleared first so only the tapped order is paid, never an order chosen earlier.
     */
    private void checkOutOrder(String sourceOrderId, String amount) {
        CheckOutOrderResult result = new CheckOutOrderResult();
        result.no = sourceOrderId;
        ruslts.clear();
        ruslts.add(result);

        showPopPayWindows(amount);
    }

    /**
     * Orders for the next payment request; filled by checkOutOrder and read by all three submit
     * methods.
     */
    private List<CheckOutOrderResult> ruslts = new ArrayList<>();

    private int RQ_WEIXIN_PAY = 12;
    /**
     * Chosen payment method for the popup, -1 until a row is tapped; loadData's local variable of
     * the same name hides it there.
     */
    private int state = -1;

    /**
     * Alipay: the server returns an order string that PayUtils hands to the Alipay SDK.
     */
    private void submitOrder() {
        HashMap<String, String> listCall = new HashMap<>();
        int index = 0;
        for (CheckOutOrderResult result : ruslts) {
            listCall.put("order_no[" + index + "]", result.no);
            index++;
        }
        listCall.put("platform", "alipay");
        listCall.put("scene", "app");
        DataManager.getInstance().submitZfbOrder(new DefaultSingleObserver<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> stringHttpResult) {
                dissLoadDialog();
                // A null result or empty string starts no payment and shows nothing to the user.
                if (stringHttpResult != null && !TextUtils.isEmpty(stringHttpResult.getData())) {
                    PayUtils.getInstances().zfbPaySync(getActivity(), stringHttpResult.getData(), new PayResultListener() {
                        @Override
                        public void wxPayOk(boolean pay) {

                        }

                        public void zfbPayOk(boolean pay) {
                            Intent intent = new Intent(getActivity(), PaySuccessActivity.class);
                            // On a paid result the success screen opens and the host activity
                            // finishes; otherwise a toast says the payment was cancelled.
                            if (pay) {
                                intent.putExtra("state", 1);
                                intent.putExtra("orderType", "MenPiao");
                                startActivity(intent);
                                getActivity().finish();

                            } else {
                                ToastUtil.showToast("支付已取消");
                            }
                        }
                    });
                }

            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();

            }
        }, listCall);
    }

    /**
     * WeChat: the server returns the request data that PayUtils passes to WeChat; this method does
     * not open the success screen itself.
     */
    private void submitWxOrder() {
        HashMap<String, String> listCall = new HashMap<>();
        int i = 0;
        for (CheckOutOrderResult result : ruslts) {
            listCall.put("order_no[" + i + "]", result.no);
            i++;
        }
        listCall.put("platform", "wechat");
        listCall.put("scene", "app");
        DataManager.getInstance().submitWxOrder(new DefaultSingleObserver<HttpResult<WEIXINREQ>>() {
            @Override
            public void onSuccess(HttpResult<WEIXINREQ> iweixinapireq) {
                dissLoadDialog();
                PayUtils.getInstances().WXPay(getActivity(), iweixinapireq.getData());
            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
            }
        }, listCall);


    }

    //0.余额  1.微信   2.支付宝
    public void setChoose(int index) {
        // Keeps exactly one of the three boxes ticked: 0 balance, 1 WeChat, 2 Alipay; any other
        // index changes nothing.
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

    /**
     * 取消订单
     */

    private void cancelRefuendOrder(String orderId) {
        // Cancels through the general order endpoint and, as in cancelOrder, treats an
        // ApiException success flag in onError as a completed cancel.
        showLoadDialog();
        DataManager.getInstance()
                .getOrdercancel(new DefaultSingleObserver<HttpResult<Object>>() {
                    @Override
                    public void onSuccess(HttpResult<Object> object) {
                        dissLoadDialog();
                        ToastUtil.showToast("取消成功");
                        mRefreshLayout.autoRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The shared ApiException flag decides whether an error still counts as a
                        // successful cancel; either way the loading dialog and refresh indicators
                        // are closed.
                        if (ApiException.getInstance().isSuccess()) {
                            ToastUtil.showToast("取消成功");
                            mRefreshLayout.autoRefresh();
                        } else {
                            ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                        }
                        dissLoadDialog();
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                }, orderId);
    }


    /**
     * Cancels a ticket order with an empty parameter map; success, or an error flagged as success,
     * auto-refreshes the list to show the new status.
     */
    private void cancelOrder(String orderId) {
        showLoadDialog();
        HashMap<String, String> listCall = new HashMap<>();
        DataManager.getInstance()
                .getTicketCancelOrder(new DefaultSingleObserver<HttpResult<Object>>() {
                    @Override
                    public void onSuccess(HttpResult<Object> object) {
                        dissLoadDialog();
                        ToastUtil.showToast("取消成功");
                        mRefreshLayout.autoRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (ApiException.getInstance().isSuccess()) {
                            ToastUtil.showToast("取消成功");
                            mRefreshLayout.autoRefresh();
                        } else {
                            ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                        }
                        dissLoadDialog();
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                }, orderId, listCall);
    }

    /**
     * Deletes a ticket order and refreshes the list on success or on an error the ApiException
     * flag marks as success.
     */
    private void deleteOrder(String orderId) {
        showLoadDialog();
        DataManager.getInstance()
                .deleteTicketOrder(new DefaultSingleObserver<HttpResult<Object>>() {
                    @Override
                    public void onSuccess(HttpResult<Object> object) {
                        dissLoadDialog();
                        ToastUtil.showToast("删除成功");
                        mRefreshLayout.autoRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (ApiException.getInstance().isSuccess()) {
                            ToastUtil.showToast("删除成功");
                            mRefreshLayout.autoRefresh();
                        } else {
                            ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                        }
                        dissLoadDialog();
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                }, orderId);
    }

    /**
     * 催促
     */
    private void hurryOrder(String orderId) {
        // Sends a hurry request for the order; unlike the other actions it does not refresh the
        // list.
        showLoadDialog();
        DataManager.getInstance()
                .hurryOrder(new DefaultSingleObserver<HttpResult<Object>>() {
                    @Override
                    public void onSuccess(HttpResult<Object> object) {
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
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                }, orderId);
    }

    /**
     * 确认收货
     */
    private void confirmOrder(String orderId) {
        // Confirms receipt of the order and refreshes the list, with the same success-on-error
        // rule as cancel and delete.
        showLoadDialog();
        DataManager.getInstance()
                .confirmOrder(new DefaultSingleObserver<HttpResult<Object>>() {
                    @Override
                    public void onSuccess(HttpResult<Object> object) {
                        dissLoadDialog();
                        ToastUtil.showToast("确认收货成功");
                        mRefreshLayout.autoRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (ApiException.getInstance().isSuccess()) {
                            ToastUtil.showToast("确认收货成功");
                            mRefreshLayout.autoRefresh();
                        } else {
                            ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                        }
                        dissLoadDialog();
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                }, orderId);
    }

    /**
     * Request code checked in onActivityResult; a result with it reloads the list.
     */
    private static int UPLOAD_DATA = 100;


    private String searchKey;
    private BroadcastReceiver searchReceiver;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The null check covers a result arriving when the view bindings are not set.
        if (requestCode == UPLOAD_DATA) {
            if (mRefreshLayout != null)
                mRefreshLayout.autoRefresh();
        }
    }

}
