/*
 * Shows one tab of the user's hotel orders as a paged, pull-to-refresh list and lets the user act
 * on each row. The type passed to the constructor is read in initView, and loadData turns it into
 * an order-status filter. loadData fetches the page held in mPage, and setData either replaces or
 * appends rows, stopping load-more once the current page equals the total pages. Tapping "立即支付"
 * puts the order number in ruslts and opens a payment popup; the chosen method then posts ruslts
 * to the wallet, WeChat or Alipay endpoint. The states flag, set in onDestroy, makes the list,
 * balance and address callbacks drop responses that arrive late.
 */
package com.beldano.variety.jiudian;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.beldano.variety.jiudian.adapter.JiuDianOrderAdapter;
import com.beldano.variety.jiudian.entitys.HotelOrderInfoEntity;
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

/**
 * The lint check is silenced because this fragment is built with its list type as a constructor
 * argument, which that constructor keeps in the arguments.
 */
@SuppressLint("ValidFragment")
public class JiuDianOrderFragment extends BaseFragment {
    /**
     * Filled by the generated binding class; it stays null outside the bound view lifetime.
     */
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;//下拉管理类
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;//列表
    /**
     * Tab key from the arguments. "type_all" and any unknown value load orders of every status.
     */
    private String type = "";
    private JiuDianOrderAdapter mAdapter;//订单Adapter
    private String currentPage = "1";
    /**
     * One-based page sent as the page parameter. It is reset to 1 on refresh and when the tab
     * becomes visible, raised before each load-more, and lowered again when a request fails, so
     * the next load-more asks for the same page.
     */
    private int mPage = 1;//页码


    /**
     * Keeps the type in the arguments Bundle, which Android saves and restores when it rebuilds
     * the fragment through the no-argument constructor.
     */
    public JiuDianOrderFragment(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        setArguments(bundle);
    }

    /**
     * Used when the framework re-creates the fragment; the restored arguments still hold the type.
     */
    public JiuDianOrderFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.jiudian_fragment_order_list;
    }

    @Override
    protected void initView() {
        // Needs arguments from the one-argument constructor or from a restore, because
        // getArguments() is dereferenced directly.
        type = getArguments().getString("type");
        initRecyclerView();//初始化列表
    }

    /**
     * False until the first onResume. The first resume only sets it, and every later resume, such
     * as coming back from the detail or payment screens, reloads the list.
     */
    private boolean ishow;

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
        // autoRefresh fires the refresh listener set in initListener, which resets mPage to 1 and
        // calls loadData.
        mRefreshLayout.autoRefresh();
        getAddressListData();
        getBalance();
    }


    /**
     * Called when this tab's visibility changes inside a pager. Becoming visible always reloads
     * from the first page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            mPage = 1;
            // 用户可见 网络请求
            loadData();
        }
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            loadData();
        });
        // mPage is raised before the request. onError lowers it again, so a failed page 3 load
        // leaves mPage at 2.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPage++;
            loadData();
        });
    }


    /**
     * 初始化RecyclerView
     * 1、设置RecyclerView分割线样式
     * 2、设置Adapter
     * 3、Adapter点击事件
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new CustomDividerItemDecoration(getActivity(),
                1, R.drawable.shape_divider_order));
        mAdapter = new JiuDianOrderAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        // Buttons are told apart by their visible text. A label changed in the adapter or layout
        // must also change here, or its action stops working.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //根据订单状态设置对应的控件的点击事件
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                String content = textView.getText().toString();
                switch (content) {
                    case "立即支付"://立即支付
                        // Pays with the row's sourceOrderId rather than orderId. totalPrice is
                        // later parsed as a double for the balance check.
                        checkOutOrder(mAdapter.getItem(position).sourceOrderId, mAdapter.getItem(position).totalPrice);
                        break;
                    case "取消订单"://取消订单
                        final ConfirmDialog dialog = new ConfirmDialog(getActivity());
                        dialog.setTitle("取消订单");
                        dialog.setMessage("您确定要取消该订单吗？");
                        dialog.setCancelable(false);
                        // Cancels only after the user confirms. The numeric orderId is turned into
                        // a string for the request.
                        dialog.setYesOnclickListener("是", () -> {
                            dialog.dismiss();
                            cancelOrder(mAdapter.getItem(position).orderId + "");
                        });
                        dialog.setCancleClickListener("否", (BaseDialog.OnCloseClickListener) () -> {
                        });
                        dialog.show();
                        break;
                    case "再次预定":
                        getActivity().finish();
                        gotoActivity(JiuDianMainActivity.class, true, new Bundle());
                        break;
                    case "联系客服":
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // ACTION_DIAL only opens the dialer with the hotel's number filled in; it
                        // does not place the call.
                        Uri data = Uri.parse("tel:" + mAdapter.getItem(position).hotelInfo.hotelTel);
                        intent.setData(data);
                        startActivity(intent);
                        break;
                }
            } else if (view.getId() == R.id.item_order_content) {
                Intent intent = new Intent(getContext(), HotelOrderDetailActivity.class);
                intent.putExtra("OrderId", mAdapter.getItem(position).orderId + "");
                startActivity(intent);
            }
        });


    }

    /**
     * 网络请求，订单列表
     */
    private void loadData() {
        // Two steps build the filter: the tab key becomes an index, and the index becomes a
        // status. For example, "type_payment" gives 1, which sends filter[orderStatus]=待付款, while
        // "type_all" gives 0 and sends no filter.
        HashMap<String, String> params = new HashMap<>();
        int currentTab = -1;
        switch (type) {
            case "type_all":
                currentTab = 0;
                break;
            case "type_payment":
                currentTab = 1;
                break;
            case "type_delivery":
                currentTab = 2;
                break;
            case "type_receive":
                currentTab = 3;
                break;
            case "type_evaluate":
                currentTab = 4;
                break;
        }
        // Index 0, and -1 for unknown keys, match no case and add no status filter.
        switch (currentTab) {
            case 1:
                params.put("filter[orderStatus]", "待付款");
                break;
            case 2:
                params.put("filter[orderStatus]", "已确认");
                break;
            case 3:
                params.put("filter[orderStatus]", "已完成");
                break;
            case 4:
                params.put("filter[orderStatus]", "已取消");
                break;
        }
        params.put("page", mPage + "");
        // Asks for hotel data together with each order, alongside the page number.
        params.put("include", "hotel");
        DataManager.getInstance().getHotelMyOrders(new DefaultSingleObserver<HttpResult<List<HotelOrderInfoEntity>>>() {
            @Override
            public void onSuccess(HttpResult<List<HotelOrderInfoEntity>> result) {
                // Drops the response once onDestroy has run, so the list views are not touched
                // after teardown.
                if (states == 1) {
                    return;
                }
                dissLoadDialog();
                setData(result);
            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
                if (mPage > 1) mPage--;
                // Views are only touched while the host activity is alive. The page counter is
                // rolled back before this check either way.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
            }
        }, params);
    }

    /**
     * 设置数据
     */
    private void setData(HttpResult<List<HotelOrderInfoEntity>> result) {
        // Page 1 replaces the rows and shows an EmptyView when nothing came back, then turns
        // load-more back on. Later pages append and end the load-more spinner.
        if (mPage <= 1) {
            mAdapter.setNewData(result.getData());
            if (result.getData() == null || result.getData().size() == 0) {
                mAdapter.setEmptyView(new EmptyView(getActivity()));
            }
            mRefreshLayout.finishRefresh();
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.setEnableRefresh(true);
            mAdapter.addData(result.getData());
        }
        // Load-more is closed only when pagination metadata exists and total_pages equals
        // current_page. For example, total 3 and current 3 shows the no-more-data state, while
        // missing meta leaves load-more open.
        if (result.getMeta() == null || result.getMeta().getPagination() == null ||
                result.getMeta().getPagination().getTotal_pages() != result.getMeta().getPagination().getCurrent_page()) {
            return;
        }
        mRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    private View mView;
    private PhotoPopupWindow mWindowAddPhoto;
    private PhotoPopupWindow mWindowpayPhoto;
    private LinearLayout llWx;

    /**
     * The popup view and its listeners are built only on the first call and cached in view; later
     * calls just show the same window again. The chosen method in state and the check boxes keep
     * the last choice between showings.
     */
    public void showPopPayWindows(String price) {
        if (view == null) {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.pay_popwindow_view, null);
            btSure = view.findViewById(R.id.bt_sure);
            iv_close = view.findViewById(R.id.iv_close);
            llBalance = view.findViewById(R.id.ll_balance);
            llZfb = view.findViewById(R.id.ll_zfb);
            llWx = view.findViewById(R.id.ll_wx);//微信


            mcbBalance = view.findViewById(R.id.mcb_balance);
            mcbZfb = view.findViewById(R.id.mcb_zfb);
            mcbWx = view.findViewById(R.id.mcb_wx);

            // Each row records the method in state (0 balance, 1 WeChat, 2 Alipay) and checks the
            // matching box through setChoose.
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
            btSure.setOnClickListener(v -> {
                // state is -1 until a row is tapped, so confirming first only shows a toast and
                // leaves the popup open.
                if (state < 0) {
                    ToastUtil.showToast("请先选择支付方式");
                    return;
                }
                switch (state) {
                    case 0: //余额支付
                        // The price string must parse as a number. For example, with GdBalance
                        // 50.0 and price "68.00" the user sees "余额不足", and the early return keeps
                        // the popup open.
                        if (Double.valueOf(GdBalance) < Double.valueOf(price)) {
                            ToastUtil.showToast("余额不足");
                            return;
                        } else {
                            // getMemberBaseInfo either shows a password dialog whose listener
                            // receives the password, or sends the user to set one. The balance is
                            // checked again before submitting the wallet payment.
                            getMemberBaseInfo(pwdStr -> {
                                if (Double.valueOf(GdBalance) < Double.valueOf(price)) {
                                    ToastUtil.showToast("余额不足");
                                    return;
                                }
                                submitWalletOrder(pwdStr);
                            });
                        }
                        break;
                    case 1: //微信支付
                        submitWxOrder();
                        break;
                    case 2: //支付宝支付
                        submitOrder();
                        break;
                }
                // Closes the popup once a method has been started; for balance this happens right
                // after the password dialog or settings screen opens.
                mWindowAddPhoto.dismiss();
            });
            iv_close.setOnClickListener(v -> mWindowAddPhoto.dismiss());
            // The popup is anchored to the bottom of the window by way of the recycler view.
            mWindowAddPhoto = new PhotoPopupWindow(getActivity()).bindView(view);
            mWindowAddPhoto.showAtLocation(mRecyclerView, Gravity.BOTTOM, 0, 0);
        } else {
            mWindowAddPhoto.showAtLocation(mRecyclerView, Gravity.BOTTOM, 0, 0);
        }

    }

    /**
     * Stores the wallet money in GdBalance. Until this succeeds GdBalance stays 0.0, so any
     * positive price fails the balance check.
     */
    public void getBalance() {
        DataManager.getInstance().getBalance(new DefaultSingleObserver<BalanceDto>() {
            @Override
            public void onSuccess(BalanceDto balanceDto) {
                super.onSuccess(balanceDto);
                if (states == 1) {
                    return;
                }
                GdBalance = balanceDto.getMoney();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 0 while the fragment lives and 1 after onDestroy. Only the list, balance and address success
     * callbacks check it.
     */
    private int states;

    @Override
    public void onDestroy() {
        super.onDestroy();
        states = 1;
    }

    /**
     * Does nothing for a null or empty password. The request sends each order number from ruslts,
     * the wallet platform and the password.
     */
    private void submitWalletOrder(String password) {
        if (password == null || password.isEmpty()) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        int i = 0;
        // Indexes each order number from 0. For example, one order "A1" gives order_no[0]=A1.
        for (CheckOutOrderResult result : ruslts) {
            params.put("order_no[" + i + "]", result.no);
            i++;
        }
        params.put("platform", "wallet");
        params.put("scene", "balance");
        params.put("payment_password", password);
        DataManager.getInstance().submitWalletOrder(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                dissLoadDialog();
                Intent intent = new Intent(getActivity(), PaySuccessActivity.class);
                intent.putExtra("orderType", "JiuDian");
                intent.putExtra("state", 1);
                startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
                // An error whose shared ApiException state reports success is handled like a paid
                // order and opens the success screen.
                if (ApiException.getInstance().isSuccess()) {
                    Intent intent = new Intent(getActivity(), PaySuccessActivity.class);
                    intent.putExtra("orderType", "JiuDian");
                    intent.putExtra("state", 1);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                }
            }
        }, params);
    }


    /**
     * BaseApplication.isSetPay equal to 1 means a payment password exists. Any other value opens
     * SettingPasswordActivity, and the payment does not go on from there.
     */
    private void getMemberBaseInfo(InputPwdDialog.InputPasswordListener listener) {
        if (BaseApplication.isSetPay == 1) {
            InputPwdDialog dialog = new InputPwdDialog(getActivity(), listener);
            dialog.show();
        } else {
            gotoActivity(SettingPasswordActivity.class);
        }

    }

    private String addressId;
    private List<AddressDto> mAddressDatas = new ArrayList<>();

    /**
     * Replaces mAddressDatas with the server list and keeps the id of the default entry. If more
     * than one is marked "1", the last one wins. Errors are ignored.
     */
    private void getAddressListData() {
        DataManager.getInstance().getAddressesList(new DefaultSingleObserver<List<AddressDto>>() {
            @Override
            public void onSuccess(List<AddressDto> addressDtos) {
                if (states == 1) {
                    return;
                }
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
     * Order numbers to be paid by the popup. checkOutOrder refills it with exactly one entry
     * before each popup.
     */
    private List<CheckOutOrderResult> ruslts = new ArrayList<>();

    /**
     * Clears earlier orders first, so a payment never carries numbers from an earlier row.
     */
    private void checkOutOrder(String orderId, String price) {
        CheckOutOrderResult entity = new CheckOutOrderResult();
        entity.no = orderId;
        ruslts.clear();
        ruslts.add(entity);
        showPopPayWindows(price);
    }


    private int RQ_WEIXIN_PAY = 12;

    /**
     * 订单结算信息提交
     */
    // 三方支付提交
    private void submitOrder() {
        HashMap<String, String> params = new HashMap<>();
        int i = 0;
        for (CheckOutOrderResult result : ruslts) {
            params.put("order_no[" + i + "]", result.no);
            i++;
        }
        params.put("platform", "alipay");
        params.put("scene", "app");
        DataManager.getInstance().submitZfbOrder(new DefaultSingleObserver<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                dissLoadDialog();
                if (result != null && !TextUtils.isEmpty(result.getData())) {
                    // When the Alipay result comes back, success opens the success screen and
                    // finishes the host activity, and a failure shows "支付已取消".
                    PayUtils.getInstances().zfbPaySync(getActivity(), result.getData(), new PayResultListener() {
                        @Override
                        public void zfbPayOk(boolean payState) {
                            Intent intent = new Intent(getActivity(), PaySuccessActivity.class);
                            if (payState) {
                                intent.putExtra("state", 1);
                                intent.putExtra("orderType", "JiuDian");
                                startActivity(intent);
                                getActivity().finish();
                            } else {
                                ToastUtil.showToast("支付已取消");
                            }
                        }

                        @Override
                        public void wxPayOk(boolean payState) {

                        }
                    });

                }
            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
            }
        }, params);
    }

    /**
     * WeChat payment. The returned request data goes to PayUtils.WXPay, and this fragment shows no
     * success screen of its own for this path.
     */
    private void submitWxOrder() {
        HashMap<String, String> params = new HashMap<>();
        int i = 0;
        for (CheckOutOrderResult result : ruslts) {
            params.put("order_no[" + i + "]", result.no);
            i++;
        }
        params.put("platform", "wechat");
        params.put("scene", "app");
        DataManager.getInstance().submitWxOrder(new DefaultSingleObserver<HttpResult<WEIXINREQ>>() {
            @Override
            public void onSuccess(HttpResult<WEIXINREQ> result) {
                dissLoadDialog();
                PayUtils.getInstances().WXPay(getActivity(), result.getData());
            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
            }
        }, params);
    }


    /**
     * Cached popup content; null until the first showPopPayWindows call builds it.
     */
    private View view;
    private LinearLayout llBalance;
    private LinearLayout llZfb;
    private ImageView iv_close;
    private Button btSure;

    /**
     * Chosen payment method, or -1 while none has been picked.
     */
    private int state = -1;
    private TextView tv_title;

    private MCheckBox mcbBalance;
    private MCheckBox mcbZfb;
    private MCheckBox mcbWx;

    private double totals;
    private double total;
    /**
     * Wallet balance compared with the order price. It stays 0.0 until getBalance succeeds.
     */
    private double GdBalance;


    /**
     * Checks exactly one of the three boxes (0 balance, 1 WeChat, 2 Alipay); any other value
     * leaves them unchanged.
     */
    public void setChoose(int num) {
        switch (num) {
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
            default:
                break;
        }


    }

    /**
     * @param orderId 取消退款 的订单ID
     */
    private void cancelRefuendOrder(String orderId) {
        showLoadDialog();
        DataManager.getInstance().getOrdercancel(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> objectHttpResult) {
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
        }, orderId);
    }

    /**
     * 取消订单
     *
     * @param orderId 订单ID
     */
    private void cancelOrder(String orderId) {
        // Cancels by order id with no extra fields. Success, or an error whose shared ApiException
        // reports success, shows a toast and reloads page 1 through autoRefresh.
        showLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        DataManager.getInstance().getHotelCancelOrderById(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> objectHttpResult) {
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
                // Always clears the loading dialog and the refresh spinners, whichever branch ran.
                dissLoadDialog();
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        }, orderId, map);
    }


    /**
     * 催促发货
     *
     * @param orderId
     */
    private void hurryOrder(String orderId) {
        showLoadDialog();
        DataManager.getInstance().hurryOrder(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> objectHttpResult) {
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
     *
     * @param orderId
     */
    private void confirmOrder(String orderId) {
        showLoadDialog();
        DataManager.getInstance().confirmOrder(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> objectHttpResult) {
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

    private static int UPLOAD_DATA = 100;

    /**
     * Reloads the list only for request code UPLOAD_DATA (100). The null check covers a result
     * that arrives while the views are unbound.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UPLOAD_DATA) {
            if (mRefreshLayout != null) {
                mRefreshLayout.autoRefresh();
            }
        }
    }
}
