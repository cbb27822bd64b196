/*
 * Shows Taobao products in a two-column grid, loaded page by page through DataManager from either
 * the general list or the search list. Which list is used depends on poistion and the search text.
 * Pull-to-refresh sets currentPage to 1 and load-more adds one, then both go through load(). The
 * response handlers replace the items on page 1, append them on later pages, and roll the counter
 * back when a load-more request fails. Tapping a product checks the login token and tbk_id before
 * handing the link to the Taobao app. A missing tbk_id opens an authorization dialog, and a
 * TaoBaoAuthEvent from the EventBus later sets tbk_id and closes that dialog.
 */
package com.beldano.variety.view.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldano.variety.R;
import com.beldano.variety.base.BaseFragment;
import com.beldano.variety.bean.NewListItemDto;
import com.beldano.variety.bean.ShopCartDto;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.eventbus.SearchNotifyListener;
import com.beldano.variety.eventbus.TaoBaoAuthEvent;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.utils.InstallWeChatOrAliPay;
import com.beldano.variety.utils.ShareUtil;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.view.WebVieTaobaoivity;
import com.beldano.variety.view.activity.LoginActivity;
import com.beldano.variety.view.adapter.TaoBaoProductListAdapter;
import com.beldano.variety.view.widgets.RecyclerItemDecoration;
import com.beldano.variety.view.widgets.TaoBaoAuthDialog;
import com.beldano.variety.view.widgets.autoview.EmptyView;
import com.beldano.variety.view.widgets.dialog.BaseDialog;
import com.beldano.variety.view.widgets.dialog.ConfirmDialog1;
import com.beldano.variety.view.widgets.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 淘宝fragment
 */
public class TaobaoFragment extends BaseFragment implements LoadingDialog.LoadingListener , SearchNotifyListener {

    private static final String TAG = TaobaoFragment.class.getSimpleName();


    @BindView(R.id.common_recycler)
    RecyclerView recySpikeCart;

    @BindView(R.id.consume_srl)
    SmartRefreshLayout refreshLayout;//实现上拉加载更多的 SmartRefreshLayout;

    @BindView(R.id.header)
    MaterialHeader header;//实现上拉加载更多的 SmartRefreshLayout 下拉头部视图

    Unbinder unbinder;

    private Set<ShopCartDto> selectList = new HashSet<>();

    private TaoBaoProductListAdapter mAdapter;

    private LoadingDialog loadingDialog;
    public int state;

    /**
     * A value of 0 starts with the general list; any other value always uses the search endpoint.
     * searchContent only reacts when its position equals this value.
     */
    public int poistion; //首页 类型

    private String SearchContent; //搜索关键字
    /**
     * Sent as the cat parameter of every search request.
     */
    public  String  id ; //type
    /**
     * When this is null or empty, openTaoBao with needCheck shows the authorization dialog instead
     * of opening the link. It is filled by setTbk_id or by the TaoBaoAuthEvent handler.
     */
    private String tbk_id ;


    /**
     * Created in initData and reused by every request, so keys put by earlier calls stay in the
     * map; the general list drops the search text (q).
     */
    private HashMap<String, String> mParamsMaps; //存储请求新参数的map

    /**
     * Has the same effect as setId.
     */
    public  void set(String id){
        this.id = id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPoistion(int  poistion) {
        this.poistion = poistion;
    }


    public void setTbk_id(String tbk_id) {
        this.tbk_id = tbk_id;
    }



    /**
     * Kept in step with the adapter: it is cleared and refilled on page 1 and appended to on later
     * pages.
     */
    private List<NewListItemDto> datas = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_taobo_layout;
    }


    /**
     * Registers with the EventBus here, and onDestroyView unregisters, so the two calls must stay
     * paired. The loading dialog is shown now and cancelled by the first response.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        loadingDialog = LoadingDialog.show(getActivity());
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCallbackListener(this);

        recySpikeCart.addItemDecoration(new RecyclerItemDecoration(10, 2));
        recySpikeCart.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mAdapter = new TaoBaoProductListAdapter();
        recySpikeCart.setAdapter(mAdapter);
        // Without a user_token the user can go to login or give up cashback. Giving up opens the
        // link with needCheck false, so the tbk_id check is skipped.
        mAdapter.setListener(tmallUrl -> {
            if (TextUtils.isEmpty(ShareUtil.getInstance().get("user_token"))) {
                ConfirmDialog1 dialog = new ConfirmDialog1(getActivity());
                dialog.setTitle("温馨提示");
                dialog.setMessage("你还未登录，将不能拿到返现！");
                dialog.setCancelable(true);
                dialog.setYesOnclickListener("去登录", () -> {
                    gotoActivity(LoginActivity.class);
                    dialog.dismiss();
                });
                dialog.setCancleClickListener("放弃返现", (BaseDialog.OnNoClickListener) () -> {
                    openTaoBao(tmallUrl, false);
                });
                dialog.show();
            } else {
                openTaoBao(tmallUrl, true);
            }
        });
    }

    /**
     * needCheck is true only for logged-in users. The link is handed to the Taobao app by putting
     * the taobao: scheme in front of it, so a tmallUrl value X becomes taobao:X. If the app is not
     * installed, only a toast is shown.
     */
    private void openTaoBao(String tmallUrl, boolean needCheck) {
        if (needCheck) {
            if (tbk_id == null || tbk_id.isEmpty()) {
                showTaoBaoAuthDialog();
                return;
            }
        }
        Uri uri = Uri.parse(tmallUrl);
        if (InstallWeChatOrAliPay.getInstance().isTaoBaoAvilible(getActivity())) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("taobao:" + tmallUrl));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else {
            ToastUtil.showToast("您还未安装淘宝客户端");
        }
    }

    /**
     * Runs on the main thread because it dismisses a dialog. Any TaoBaoAuthEvent sets tbk_id to a
     * fixed non-empty value, which lets openTaoBao pass its check afterwards.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaoBaoAuthEvent event) {
        setTbk_id("11111");
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * Created on first use and reused after that; the EventBus handler dismisses it when
     * authorization arrives.
     */
    TaoBaoAuthDialog dialog;

    public void showTaoBaoAuthDialog() {
        if (dialog == null) {
            // The dialog's action starts the web activity with request code 10.
            dialog = new TaoBaoAuthDialog(getActivity(), dialog -> {
                startActivityForResult(new Intent(getActivity(), WebVieTaobaoivity.class), 10);
            });
        }
        dialog.show();
    }

    /**
     * Creates the shared parameter map, so it must run before any request is made. poistion is
     * read here once to choose the first request.
     */
    @Override
    protected void initData() {
        mParamsMaps = new HashMap<>();
        if(poistion==0){
            taoBaoGoodsList();
        }else{
            SearchListData();
        }

    }

    //获取淘宝商品 数据
    private void taoBaoGoodsList() {
        showLoadDialog();
        // Removes any keyword left by SearchListData, since both loaders use the same map.
        mParamsMaps.remove("q");
        mParamsMaps.put("page", "" + currentPage);//当前页码
        mParamsMaps.put("per_page", "" + 20);
        DataManager.getInstance().taoBaoGoodsList(mParamsMaps, new DefaultSingleObserver<HttpResult<NewListItemDto>>() {
            @Override
            public void onSuccess(HttpResult<NewListItemDto> httpResult) {
                dissLoadDialog();
                // The views may have been unbound while the request was running; refreshLayout is
                // then null and the result is dropped.
                if (refreshLayout == null) {
                    return;
                }

                // A null data object and an empty list both lead to the else branch.
                if (httpResult.getData() != null &&
                httpResult.getData().list.size() > 0) {
                    if (currentPage == 1) {
                        datas.clear();
                        datas.addAll(httpResult.getData().list);
                        mAdapter.setNewData(httpResult.getData().list);
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableLoadMore(true);
                    } else {
                        datas.addAll(httpResult.getData().list);
                        mAdapter.addData(httpResult.getData().list);
                        refreshLayout.finishLoadMore();
                        refreshLayout.setEnableRefresh(true);
                    }
                } else {
                    // Both indicators are stopped because the response does not tell which gesture
                    // started it. Unlike SearchListData, an empty first page here leaves the
                    // previous items in the adapter.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    /* 显示EmptyView */
                    EmptyView emptyView = new EmptyView(getActivity());
                    emptyView.setTvEmptyTip("暂无商品数据");
                    mAdapter.setEmptyView(emptyView);
                }
                // When the server reports the current page equal to total_pages, for example page
                // 3 of 3, load-more is closed with the no-more-data state. This check also runs
                // after an empty response.
                if(httpResult.getMeta()!=null &&   httpResult.getMeta().getPagination()!=null  && httpResult.getMeta().getPagination().getTotal_pages()==httpResult.getMeta().getPagination().getCurrent_page() ){
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }

            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
                if (refreshLayout == null) {
                    return;
                }
                // On failure only the indicator for the attempted page is stopped, and a failed
                // load-more page is asked again next time.
                if (currentPage == 1) {
                    refreshLayout.finishRefresh();
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    refreshLayout.finishLoadMore();
                    currentPage -= 1;
                    refreshLayout.setEnableRefresh(true);
                }
            }
        });
    }

    //首页搜索
    private void SearchListData(){
        showLoadDialog();
        mParamsMaps.put("page",""+currentPage);//当前页码
        mParamsMaps.put("per_page",""+20);
        mParamsMaps.put("cat",id);
        if(TextUtil.isNotEmpty(SearchContent)){
            mParamsMaps.put("q",SearchContent);
        }else{
            mParamsMaps.remove("q");
        }
        DataManager.getInstance().SearchtaoBaoGoodsList(mParamsMaps,
                new DefaultSingleObserver<HttpResult<NewListItemDto>>() {
                    @Override
                    public void onSuccess(HttpResult<NewListItemDto> httpResult) {
                        dissLoadDialog();
                        if (refreshLayout == null) {
                            return;
                        }

                        // Same page handling as taoBaoGoodsList, except that an empty first page
                        // of a search clears the list.
                        if (httpResult.getData() != null
                                && httpResult.getData().list.size() > 0) {
                            if (currentPage == 1) {
                                datas.clear();
                                datas.addAll(httpResult.getData().list);
                                mAdapter.setNewData(httpResult.getData().list);
                                refreshLayout.finishRefresh();
                                refreshLayout.setEnableLoadMore(true);
                            } else {
                                datas.addAll(httpResult.getData().list);
                                mAdapter.addData(httpResult.getData().list);
                                refreshLayout.finishLoadMore();
                                refreshLayout.setEnableRefresh(true);
                            }
                        } else {
                            if (currentPage == 1) {
                                datas.clear();
                                mAdapter.setNewData(new ArrayList<>());
                            }
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            /* 显示EmptyView */
                            EmptyView emptyView = new EmptyView(getActivity());
                            emptyView.setTvEmptyTip("暂无商品数据");
                            mAdapter.setEmptyView(emptyView);
                        }
                        if(httpResult.getMeta()!=null &&   httpResult.getMeta().getPagination()!=null  && httpResult.getMeta().getPagination().getTotal_pages()==httpResult.getMeta().getPagination().getCurrent_page() ){
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        dissLoadDialog();
                        if (refreshLayout == null) {
                            return;
                        }
                        if (currentPage == 1) {
                            refreshLayout.finishRefresh();
                            refreshLayout.setEnableLoadMore(true);
                        } else {
                            refreshLayout.finishLoadMore();
                            currentPage -= 1;
                            refreshLayout.setEnableRefresh(true);
                        }
                    }
                });
    }


    /**
     * A 1-based page number shared by both loaders. For example, after page 2 has loaded,
     * load-more makes it 3; a failure sets it back to 2, so the next load-more asks for 3 again.
     */
    private int currentPage = 1;

    /**
     * Both listeners go through load(), so refresh and load-more follow the current search state
     * rather than the choice made in initData.
     */
    private void setScrollListener(int curGoodsSize) {


        refreshLayout.setOnRefreshListener(refreshlayout -> {
            currentPage = 1;
            load();
        });

        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            currentPage += 1;
            load();
        });
    }

    /** The general list, or the search list while a search (or a category page) is shown. */
    private void load() {
        if (poistion == 0 && TextUtil.isEmpty(SearchContent)) {
            taoBaoGoodsList();
        } else {
            SearchListData();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        selectList.clear();
        super.onResume();
    }

    /**
     * Also cancels the dialog created in initView, but only while the views are still bound
     * (refreshLayout is not null).
     */
    @Override
    protected void dissLoadDialog() {
        super.dissLoadDialog();
        if (refreshLayout != null) {
            if (loadingDialog != null && refreshLayout != null) {
                loadingDialog.cancelDialog();
            }
        }
    }

    @Override
    protected void initListener() {
        setScrollListener(20);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * After unbind the bound views are null, which is what the response callbacks check for.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Callback from LoadingDialog; only a result of 5 cancels the dialog, and other values are
     * ignored.
     */
    @Override
    public void onLoadCompleted(int result) {
        if (result == 5) {
            loadingDialog.cancelDialog();
        }
    }

    /**
     * Notifications for another position are ignored. On position 0 an empty search falls back to
     * the general list, while other positions always query the search endpoint with their
     * category. Either way, paging restarts at page 1.
     */
    @Override
    public void searchContent(String search, int postion) {
        if(this.poistion == postion){
            SearchContent = search;
            currentPage = 1;

            if(this.poistion==0){
                if(TextUtil.isNotEmpty(search)){
                    SearchListData();
                }else{
                    taoBaoGoodsList();
                }
            }else {
                SearchListData();
            }

        }

    }

}
