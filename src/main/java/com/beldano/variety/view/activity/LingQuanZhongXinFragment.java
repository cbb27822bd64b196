/*
 * Shows a paged list of claimable shop coupons in a pull-to-refresh RecyclerView, filtered by the
 * shop category id given through setId. initData builds the shared query map and loads page 1.
 * Refresh resets currentPage to 1 and load-more raises it, and each response either replaces the
 * adapter's data (page 1) or appends to it. Tapping a coupon's claim area posts a claim and then
 * reloads page 1, while tapping its card opens the shop detail screen. A loading dialog is shown
 * around each request, and list callbacks stop early once ButterKnife has cleared the views.
 */
package com.beldano.variety.view.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;
import com.beldano.variety.base.BaseFragment;
import com.beldano.variety.bean.CouponLingQuanInfoBean;
import com.beldano.variety.bean.ShopCartDto;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.view.activity.grab.FightFragmentWuWei;
import com.beldano.variety.view.widgets.autoview.EmptyView;
import com.beldano.variety.view.widgets.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LingQuanZhongXinFragment extends BaseFragment  implements LoadingDialog.LoadingListener {

    private static final String TAG = FightFragmentWuWei.class.getSimpleName();
    Unbinder unbinder;
    @BindView(R.id.common_recycler)
    RecyclerView recySpikeCart;
    @BindView(R.id.consume_srl)
    SmartRefreshLayout refreshLayout;

    private LoadingDialog loadingDialog;
    private HashMap<String, String> mParamsMaps;
    private boolean isFist;
    private Set<ShopCartDto> selectList = new HashSet<>();

    @BindView(R.id.header)
    MaterialHeader header;

    private LingQuanZhongXinAdapter mAdapter;


    public int state;

    /**
     * setId must run before initData, because getProductListData calls equals on id and a null id
     * would throw.
     */
    public String id;
    /**
     * Passed unchanged to the list request; the claim request always sends "default" instead.
     */
    public String type="default";


    public void setId(String id){
        this.id=id;
    }







    public void setType(String type){
        this.type=type;
    }


    /**
     * This list is handed to the adapter at construction; later loads replace or extend the
     * adapter's data through setNewData and addData.
     */
    private List<CouponLingQuanInfoBean> data = new ArrayList<>();



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_grabs_layout;
    }

    @Override
    protected void initView() {

        // The dialog is created and shown here, before the first request, and dissLoadDialog
        // cancels it when each request ends.
        loadingDialog = LoadingDialog.show(getActivity());
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCallbackListener(this);


        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recySpikeCart.setLayoutManager(manager);

        mAdapter = new LingQuanZhongXinAdapter(data,getActivity());
        recySpikeCart.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("TAG","==========onItemChildClick==========position====="+position);
                // The item is read from the adapter's current data, so the position matches the
                // row on screen after pages are replaced or appended.
                CouponLingQuanInfoBean item = (CouponLingQuanInfoBean) adapter.getData().get(position);
                if(view.getId()==R.id.lingqu_ll){
                    // -1 means unlimited; otherwise the user may claim until the limit is reached
                    boolean limitHit = item.limit == -1 || (item.limit > 0 && ((item.userCoupons==null||item.userCoupons.data==null || item.limit > item.userCoupons.data.size())));
                    // True means another claim is allowed. With limit 3 and 2 entries in
                    // userCoupons.data, 3 > 2, so the claim is posted. With 3 entries, or with
                    // limit 0, the already-claimed toast shows. Missing userCoupons data counts as
                    // no claims yet.
                    if(limitHit){
                        postLingQuanCoupons(item.id);
                    }else{
                        ToastUtil.showToast("已领取");
                    }
                }else if(view.getId()==com.beldano.variety.R.id.card_1){
                    // The coupon's shop_id is passed under the key shop_detail_id to the shop
                    // detail screen.
                    Bundle bundle = new Bundle();
                    bundle.putString("shop_detail_id",item.shop_id);
                    gotoActivity(ShopStoreDetailActivity.class,false,bundle);

                }
            }
        });


    }

    @Override
    protected void initData() {
        // The map is created once and reused by every list request, so keys put earlier stay in it
        // for later pages.
        mParamsMaps = new HashMap<>();
        getProductListData();
    }
    private int mCurrentPage = 1;
    /**
     * The page to request next: refresh sets it to 1, load-more raises it before the request, and
     * a failed load-more lowers it again.
     */
    private int currentPage = 1;

    /**
     * Mirrors every loaded item; it is cleared on page 1 and appended to on later pages.
     */
    private List<CouponLingQuanInfoBean> datas = new ArrayList<>();



    private void getProductListData() {
        showLoadDialog();

        // Only page changes between calls. userCoupons is included because the claim check reads
        // item.userCoupons.
        mParamsMaps.put("page", currentPage + "");
        mParamsMaps.put("append_for_product",  "1");
        mParamsMaps.put("include",  "shop,userCoupons,rules");
        mParamsMaps.put("filter[shop_id]",  "!0");
        Log.e("TAG","==========getShopLingquanZhongXinCoupons========="+"id"+"========"+id);
        // An id of "-1" leaves out the category filter, so coupons from all categories load.
        if(!id.equals("-1")){
            mParamsMaps.put("filter[shop_category_id]",id+"");
        }


        DataManager.getInstance().getShopLingquanZhongXinCoupons(new DefaultSingleObserver<HttpResult<List<CouponLingQuanInfoBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<CouponLingQuanInfoBean>> result) {

                dissLoadDialog();
                Log.e("TAG","==========getShopLingquanZhongXinCoupons========="+"onSuccess"+"========"+id);
                // After onDestroyView, unbinding nulls refreshLayout, so a late response is
                // dropped here.
                if (refreshLayout == null) {
                    return;
                }
                if (result.getData()!= null && result.getData().size() > 0) {
                    // Page 1 replaces the list and re-enables load-more; a later page appends and
                    // ends the load-more animation.
                    if (currentPage == 1) {

                        datas.clear();
                        datas.addAll(result.getData());
                        mAdapter.setNewData(result.getData());
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableLoadMore(true);
                    } else {
                        datas.addAll(result.getData());
                        mAdapter.addData(result.getData());
                        refreshLayout.finishLoadMore();
                        refreshLayout.setEnableRefresh(true);
                    }
                } else {
                    // An empty page 1 clears the list so the empty view can show; an empty later
                    // page keeps the items already loaded.
                    if (currentPage == 1) {
                        datas.clear();
                        mAdapter.setNewData(new ArrayList<>());
                    }
                    EmptyView emptyView = new EmptyView(getActivity());
                    emptyView.setTvEmptyTip("暂无商品数据");
                    mAdapter.setEmptyView(emptyView);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    refreshLayout.setEnableRefresh(true);
                }
                // When the server reports, for example, page 3 of 3, load-more ends with the
                // no-more-data footer and stops asking for pages.
                if (result.getMeta() != null &&
                        result.getMeta().getPagination() != null &&
                        result.getMeta().getPagination().getTotal_pages() == result.getMeta().getPagination().getCurrent_page()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
                Log.e("TAG","==========getShopLingquanZhongXinCoupons========="+"onError"+"========"+e.getMessage());
                if (refreshLayout == null) {
                    return;
                }
                if (currentPage == 1) {
                    refreshLayout.finishRefresh();
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    // Lowering the page lets the next pull retry it: a failed load of page 3 sets
                    // currentPage back to 2, and the next load-more asks for 3 again.
                    currentPage--;
                    refreshLayout.finishLoadMore();
                    refreshLayout.setEnableRefresh(true);
                }
            }
        }, type, mParamsMaps);
    }


    private void setScrollListener(int pageSize) {

        // Refresh always restarts from page 1, while load-more raises the page before requesting
        // it.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            currentPage =1;
            getProductListData();
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            currentPage ++;
            getProductListData();

        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        if (!isFist){
            isFist=true;
        }
        super.onResume();
    }




    @Override
    protected void dissLoadDialog() {
        super.dissLoadDialog();
        // The dialog is cancelled only while views are still bound, with refreshLayout serving as
        // the marker.
        if(refreshLayout!=null){
            if(loadingDialog!=null){
                if( refreshLayout!=null){
                    loadingDialog.cancelDialog();
                }
            }
        }
    }


    @Override
    protected void initListener() {
        setScrollListener(20);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // onDestroyView later calls this unbinder to null the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onLoadCompleted(int code) {

        // Only code 5 cancels the dialog; any other code is ignored.
        if (code == 5) {

            loadingDialog.cancelDialog();

        }
    }


    private void postLingQuanCoupons(String coupon_id) {

        showLoadDialog();

        DataManager.getInstance().postLingQuanCoupons(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                Log.e("TAG","===============领取成功======onSuccess=======");
                ToastUtil.showToast("领取成功");
                // The list reloads from page 1, so each coupon's userCoupons, and with it the
                // claim check, reflects the new claim.
                currentPage=1;
                getProductListData();
                dissLoadDialog();

            }

            @Override
            public void onError(Throwable e) {

                Log.e("TAG","===============领取成功======onError=======");


                // The error path still counts as a successful claim when the shared ApiException
                // instance reports success, and then it reloads page 1 just as onSuccess does.
                if (!ApiException.getInstance().isSuccess()) {
                    Log.e("TAG","===============领取成功======onError====11111111===");
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                } else {
                    ToastUtil.showToast("领取成功");
                    currentPage=1;
                    getProductListData();
                }
                dissLoadDialog();
            }
        }, "default", coupon_id);

    }


}
