/*
 * Shows the user's full order list in a swipe-to-refresh RecyclerView, fed by AllOrderDataSource
 * through MVCSwipeRefreshHelper. Row taps open either the map or the detail screen, and child
 * buttons start payment, open the refund pages or open the shop's commodity list. Payment runs
 * from showPayDialog into the wallet path (payDialog, then pay) or into payZFB or payWeiXin. Each
 * request sends the order number as a one-element order_no list together with platform and scene,
 * authorised by the logged-in user's access token. mvcHelper is created in initData, which
 * onInflateView calls, and onResume, onActivityResult and the payment callbacks all dereference
 * it.
 */
package cn.qualerel.app.ui.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.qualerel.app.api.ApiFactory;
import cn.qualerel.app.api.entity.MapViewIntentBean;
import cn.qualerel.app.api.entity.OrderAllDataEntity;
import cn.qualerel.app.api.response.ApiResponse;
import cn.qualerel.app.net.SchedulersCompat;
import cn.qualerel.app.pay.PayResultListener;
import cn.qualerel.app.pay.PayUtils;
import com.beldano.variety.bean.WEIXINREQ;
import cn.qualerel.app.ui.activity.MapViewActivity;
import cn.qualerel.app.ui.activity.my.SetPayPWActivity;
import cn.qualerel.app.ui.activity.order.adapter.AllOrderAdapter;
import cn.qualerel.app.ui.activity.order.datasoures.AllOrderDataSource;
import cn.qualerel.app.ui.activity.shop.CommodityListActivity;
import cn.qualerel.app.ui.activity.shop.RefundApplyActivity;
import cn.qualerel.app.ui.base.BaseFragment;
import cn.qualerel.app.ui.presenter.LoadingViewObserver;
import cn.qualerel.app.ui.widget.MVCSwipeRefreshHelper;
import cn.qualerel.app.ui.widget.dialog.PayWayDialog;
import cn.qualerel.app.utils.OrderUtils;
import cn.qualerel.app.utils.ToastUtils;

import com.app.smgdiancan.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrelia.baselibrary.User;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllOrderFragment extends BaseFragment {
    private AllOrderAdapter allOrderAdapter;
    /**
     * Owns the swipe layout and the loading of pages into the adapter; refresh() on it is how
     * every path here reloads the list after a change.
     */
    private MVCSwipeRefreshHelper mvcHelper;
    /**
     * Created lazily on the first payment tap and then reused for later taps.
     */
    private PayWayDialog payWayDialog;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeLayout;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_allorder;
    }

    @Override
    public void onInflateView(View view) {
        super.onInflateView(view);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeLayout);
        // Needs the two views looked up just above, because initData uses both of them.
        initData();
    }

    protected void initData() {
        allOrderAdapter = new AllOrderAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mvcHelper = new MVCSwipeRefreshHelper<List<OrderAllDataEntity>>(swipeLayout);
        mvcHelper.setDataSource(new AllOrderDataSource());
        mvcHelper.setAdapter(allOrderAdapter);
        // The same adapter instance goes to both the helper and the RecyclerView, so data the
        // helper loads is what the list displays.
        recyclerView.setAdapter(allOrderAdapter);
        allOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The order status decides where a tap goes. When OrderUtils.showBtn_RefundApply
                // is true for it, MapViewActivity opens; otherwise OrderDetailActivity opens. Both
                // screens receive the same MapViewIntentBean of type, id and status under the same
                // key.
                if (OrderUtils.showBtn_RefundApply(allOrderAdapter.getData().get(position).getStatus())) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("MapViewActivity_MapViewIntentBean",
                            new MapViewIntentBean(allOrderAdapter.getData().get(position).getType(),
                                    allOrderAdapter.getData().get(position).getId(),
                                    allOrderAdapter.getData().get(position).getStatus()));
                    showActivity(MapViewActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("MapViewActivity_MapViewIntentBean",
                            new MapViewIntentBean(allOrderAdapter.getData().get(position).getType(),
                                    allOrderAdapter.getData().get(position).getId(),
                                    allOrderAdapter.getData().get(position).getStatus()));
                    showActivity(OrderDetailActivity.class, bundle);
                }
            }
        });
        allOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatches on the id of the tapped child view; ids not listed here, and the
                // three grouped no-op cases, do nothing.
                switch (view.getId()) {
                    case R.id.needPay:
                        // 显示支付框
                        showPayDialog(allOrderAdapter.getData().get(position).getNo());
                        break;

                    // These three buttons are recognised but have no action here.
                    case R.id.sureGet:
                    case R.id.lianxiOnline:
                    case R.id.pingjia:
                        break;
                    // This case and refundApply both open RefundApplyActivity with the order's
                    // type and id. They differ only in the Apply flag, which is true here and
                    // false for refundApply.
                    case R.id.tiokuanDetail:
                        Bundle bundle = new Bundle();
                        bundle.putString("mall_type", allOrderAdapter.getData().get(position).getType());
                        bundle.putString("RefundApplyActivity_orderID", allOrderAdapter.getData().get(position).getId());
                        bundle.putBoolean("RefundApplyActivity_orderID_Apply", true);
                        showActivity(RefundApplyActivity.class, bundle);
                        break;
                    case R.id.buyMore:
                        Bundle bundle3 = new Bundle();
                        // The commodity list receives the order's shop id under the key "ID".
                        bundle3.putString("ID", allOrderAdapter.getData().get(position).getShop_id());
                        showActivity(CommodityListActivity.class, bundle3);
                        break;
                    case R.id.refundApply:
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("mall_type", allOrderAdapter.getData().get(position).getType());
                        bundle2.putString("RefundApplyActivity_orderID", allOrderAdapter.getData().get(position).getId());
                        bundle2.putBoolean("RefundApplyActivity_orderID_Apply", false);
                        showActivity(RefundApplyActivity.class, bundle2);
                        break;
                }
            }
        });
    }

    private void showPayDialog(String orderNo) {
        // The dialog is created on the first call only; its listener is set on every call, so it
        // pays the order whose button was tapped.
        if (payWayDialog == null) {
            payWayDialog = new PayWayDialog(getActivity());
        }
            payWayDialog.setOnPositiveButtonClickListener((view, pay_way, reqCode) -> {
                Log.e("TAG", "===========showPayDialog=======payName===" + pay_way);
                // 选择的支付方式
                if (pay_way.equals("余额")) {
                    payDialog(orderNo, pay_way);
                } else if (pay_way.equals("支付宝")) {
                    payZFB(orderNo, null);
                } else if (pay_way.equals("微信")) {
                    payWeiXin(orderNo, null);
                }
            });
        payWayDialog.show();
    }


    /**
     * 支付宝正式支付
     *
     * @param orderNo
     * @param payment_password
     */
    private void payZFB(String orderNo, String payment_password) {
        Log.e("TAG", "=============payZFB===============");
        Map<String, Object> postData = new HashMap<>();
        // The API takes a list of order numbers; this screen always sends exactly one.
        List<String> order_no = new ArrayList<>();
        order_no.add(orderNo);
        postData.put("order_no", order_no);
        postData.put("platform", "alipay");
        postData.put("scene", "app");
        // The password is only sent when non-empty; the only caller here passes null, so the
        // Alipay request never includes it.
        if (payment_password != null && !payment_password.isEmpty()) {
            postData.put("payment_password", payment_password);
        }
        // The request runs through the IO scheduler transform, and the observer is tied to this
        // fragment for its loading view.
        ApiFactory.getApiService().payZFB(User.get().getLoginDto().getAccess_token(), postData)
                .compose(SchedulersCompat.applyIoSchedulers())
                .safeSubscribe(new LoadingViewObserver<ApiResponse<String>>(this) {
                    @Override
                    protected void onNextInActive(ApiResponse<String> stringApiResponse) {
                        Log.e("TAG", "=============payZFB=========onNextInActive======");
                        // The SDK is only started when the response carries a non-empty string,
                        // which is handed unchanged to zfbPaySync. An empty or null response ends
                        // here with no message to the user.
                        if (stringApiResponse != null && !TextUtils.isEmpty(stringApiResponse.getData())) {
                            PayUtils.getInstances().zfbPaySync(getActivity(), stringApiResponse.getData(), new PayResultListener() {
                                @Override
                                public void wxPayOk(boolean bool) {
                                }

                                @Override
                                public void zfbPayOk(boolean bool) {
                                    if (bool) {
                                        ToastUtils.showToast("支付成功");
                                        // Reloads the list after a successful payment so the paid
                                        // order shows its new status.
                                        mvcHelper.refresh();
                                    } else {
                                        ToastUtils.showToast("支付已取消");
                                    }
                                }
                            });
                        }
                    }
                });
    }


    /**
     * 微信正式支付
     *
     * @param orderNo
     * @param payment_password
     */
    private void payWeiXin(String orderNo, String payment_password) {
        Log.e("TAG", "=============payWeiXin===============");
        Map<String, Object> postData = new HashMap<>();
        List<String> order_no = new ArrayList<>();
        order_no.add(orderNo);
        postData.put("order_no", order_no);
        postData.put("platform", "wechat");
        postData.put("scene", "app");
        if (payment_password != null && !payment_password.isEmpty()) {
            postData.put("payment_password", payment_password);
        }
        ApiFactory.getApiService().payWeiXin(User.get().getLoginDto().getAccess_token(), postData)
                .compose(SchedulersCompat.applyIoSchedulers())
                .safeSubscribe(new LoadingViewObserver<ApiResponse<WEIXINREQ>>(this) {
                    @Override
                    protected void onNextInActive(ApiResponse<WEIXINREQ> weixinreqApiResponse) {
                        Log.e("TAG", "=============payWeiXin=========onNextInActive======"
                                + (weixinreqApiResponse != null && weixinreqApiResponse.getData() != null
                                ? weixinreqApiResponse.getData().appid : null));
                        // The WEIXINREQ payload goes to PayUtils.WXPay only when present. This
                        // method does not refresh the list itself, so the list updates on the next
                        // onResume.
                        if (weixinreqApiResponse != null && weixinreqApiResponse.getData() != null) {
                            PayUtils.getInstances().WXPay(getActivity(), weixinreqApiResponse.getData());
                        }
                    }
                });
    }


    /**
     * 显示余额支付口令框
     *
     * @param orderNo
     * @param pay_way
     */
    private void payDialog(String orderNo, String pay_way) {

        // A new password dialog is built on every call rather than reused like payWayDialog.
        final PayPassDialog payPassDialog = new PayPassDialog(getActivity());
        PayPassView payPassView = payPassDialog.getPayViewPass();
        payPassView.setRandomNumber(false)
                .setForgetText("")
                .setPayClickListener(new PayPassView.OnPayClickListener() {
                    @Override
                    public void onPassFinish(String passContent) {
                        // 发起余额支付
                        payPassDialog.dismiss();
                        // The wallet path sends platform "wallet" with scene "balance", unlike the
                        // card-style paths, which send scene "app".
                        pay(orderNo, passContent, "balance");
                    }

                    @Override
                    public void onPayClose() {
                        payPassDialog.dismiss();
                    }

                    @Override
                    public void onPayForget() {
                        payPassDialog.dismiss();
                        // 跳转到修改支付密码
                        showActivity(SetPayPWActivity.class);
                    }
                });
    }

    /**
     * 钱包余额支付
     */
    private void pay(String orderNo, String passContent, String scene) {
        List<String> list = new ArrayList<>();
        list.add(orderNo);
        Map<String, Object> postData = new HashMap<>();
        postData.put("order_no", list);
        postData.put("platform", "wallet");
        postData.put("scene", scene);
        // An empty entry means no payment_password field is sent at all.
        if (passContent != null && !passContent.isEmpty()) {
            postData.put("payment_password", passContent);
        }
        ApiFactory.getApiService().pay(User.get().getLoginDto().getAccess_token(), postData)
                .compose(SchedulersCompat.applyIoSchedulers())
                .safeSubscribe(new LoadingViewObserver<ApiResponse>(this) {
                    @Override
                    protected void onNextInActive(ApiResponse apiResponse) {
                        // Refreshes on any delivered response without checking its content, so the
                        // list is reloaded whether or not the server accepted the payment.
                        mvcHelper.refresh();
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code 12 and RESULT_OK must match. MyOrderActivity forwards results with
        // this code to this method.
        if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            Log.e("TAG", "==========AllOrderFragment=========onActivityResult======");
            mvcHelper.refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, so returning from the detail, refund or payment
        // screens shows current data.
        mvcHelper.refresh();
    }
}
