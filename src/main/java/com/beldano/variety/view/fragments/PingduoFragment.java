/*
 * Shows a two-column grid of products loaded page by page, and opens a tapped product's link in an
 * external app. SearchListData builds one shared request map from currentPage, id and
 * SearchContent. Its callbacks fill the adapter and settle the refresh layout. Pull-to-refresh and
 * search notifications reset currentPage to 1, load-more advances it, and a failed load-more steps
 * it back. A tap first checks the stored user token and may offer login before getLink fetches the
 * URL. setId must be called before initData for the category filter to be sent.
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
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.utils.InstallWeChatOrAliPay;
import com.beldano.variety.utils.ShareUtil;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.view.activity.LoginActivity;
import com.beldano.variety.view.adapter.PingduoduoProductListAdapter;
import com.beldano.variety.view.widgets.RecyclerItemDecoration;
import com.beldano.variety.view.widgets.autoview.EmptyView;
import com.beldano.variety.view.widgets.dialog.BaseDialog;
import com.beldano.variety.view.widgets.dialog.ConfirmDialog1;
import com.beldano.variety.view.widgets.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * @Description: 商品列表
 */
public class PingduoFragment extends BaseFragment implements LoadingDialog.LoadingListener, SearchNotifyListener {
    private static final String TAG = PingduoFragment.class.getSimpleName();
    @BindView(R.id.header)
    MaterialHeader header;

    private PingduoduoProductListAdapter mAdapter;
    @BindView(R.id.consume_srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.common_recycler)
    RecyclerView recySpikeCart;
    private LoadingDialog loadingDialog;

    /**
     * Category id sent as "cid"; null or "-1" leaves the filter out.
     */
    public String id;
    /**
     * Compared with the position passed to searchContent, so only the fragment whose value matches
     * reacts to a search.
     */
    public int poistion;

    private Set<ShopCartDto> selectList = new HashSet<>();
    private List<NewListItemDto> datas = new ArrayList<>();
    private int mCurrentPage = 1;
    /**
     * Sent as "per_page" with every list request.
     */
    private final static int pageSize = 20;
    /**
     * 1-based page sent as "page"; refresh and search set it to 1, load-more adds one before the
     * request, and a failed load-more takes it back.
     */
    private int currentPage = 1;
    /**
     * Created in initData, so SearchListData cannot run before initData without failing on a null
     * map.
     */
    private HashMap<String, String> mParamsMaps;
    private String SearchContent;

    public void setId(String id) {
        this.id = id;
    }

    public void setPoistion(int poistion) {
        this.poistion = poistion;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ping_layout;
    }

    @Override
    protected void initView() {
        // Kept in a field so dissLoadDialog and onLoadCompleted can cancel it later.
        loadingDialog = LoadingDialog.show(getActivity());
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCallbackListener(this);
        recySpikeCart.addItemDecoration(new RecyclerItemDecoration(10, 2));
        recySpikeCart.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        //商品列表
        mAdapter = new PingduoduoProductListAdapter();
        recySpikeCart.setAdapter(mAdapter);
        // Without a stored user token, a dialog offers login; choosing to go on without it still
        // fetches the link.
        mAdapter.setListener(dto -> {
            String user_token = ShareUtil.getInstance().get("user_token");
            if (TextUtils.isEmpty(user_token)) {
                ConfirmDialog1 dialog = new ConfirmDialog1(getActivity());
                dialog.setTitle("温馨提示");
                dialog.setMessage("你还未登录，将不能拿到返现！");
                dialog.setCancelable(true);
                dialog.setYesOnclickListener("去登录", () -> {
                    gotoActivity(LoginActivity.class);
                    dialog.dismiss();
                });
                // Declining login calls getLink anyway; since the token is empty there, no "uid"
                // is attached.
                dialog.setCancleClickListener("放弃返现", (BaseDialog.OnNoClickListener) () -> getLink(dto));
                dialog.show();
            } else {
                getLink(dto);
            }
        });
    }

    @Override
    protected void initData() {
        mParamsMaps = new HashMap<>();
        SearchListData();
    }

    /**
     * 获取商品列表
     */
    private void SearchListData() {
        showLoadDialog();
        // The same map is reused for every request, so "cid" stays in it once put; "q" is
        // removed when the search is empty.
        mParamsMaps.put("page", "" + currentPage);
        mParamsMaps.put("per_page", pageSize + "");
        // Once added, "cid" is not removed, because the map is reused.
        if (id != null && !id.equals("-1")) {
            mParamsMaps.put("cid", id);
        }
        if (TextUtil.isNotEmpty(SearchContent)) {
            mParamsMaps.put("q", SearchContent);
        } else {
            mParamsMaps.remove("q");
        }
        DataManager.getInstance().SearchPingDuoGoodsList(mParamsMaps, new DefaultSingleObserver<HttpResult<NewListItemDto>>() {
            @Override
            public void onSuccess(HttpResult<NewListItemDto> result) {
                dissLoadDialog();
                // refreshLayout is null after onDestroyView unbinds the views, so a response that
                // arrives late is dropped after the loading dialog is dismissed.
                if (refreshLayout == null) {
                    return;
                }
                // A null data object or an empty list shows the empty view; on the first page it
                // also clears the rows.
                if (result.getData() != null && result.getData().list.size() > 0) {
                    // Page 1 replaces both datas and the adapter rows; later pages append to both,
                    // so datas mirrors what the grid shows.
                    if (currentPage == 1) {
                        datas.clear();
                        datas.addAll(result.getData().list);
                        mAdapter.setNewData(result.getData().list);
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableLoadMore(true);
                    } else {
                        datas.addAll(result.getData().list);
                        mAdapter.addData(result.getData().list);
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
                    EmptyView view = new EmptyView(getActivity());
                    view.setTvEmptyTip("暂无商品数据");
                    mAdapter.setEmptyView(view);
                }
                // Runs after either branch: when the current page equals the total, for example
                // page 3 of 3, the footer switches to no-more-data and load-more stops.
                if (result.getMeta() != null && result.getMeta().getPagination() != null &&
                        result.getMeta().getPagination().getTotal_pages() == result.getMeta().getPagination().getCurrent_page()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
                if (refreshLayout == null) {
                    return;
                }
                // Stops whichever indicator started the request so the spinner does not keep
                // running; a failed load-more page is asked again next time.
                if (currentPage == 1) {
                    refreshLayout.finishRefresh();
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    refreshLayout.finishLoadMore();
                    // For example, load-more moved the page from 3 to 4 and the request failed; it
                    // goes back to 3, so the next load-more asks for 4 again.
                    currentPage--;
                    refreshLayout.setEnableRefresh(true);
                }
            }
        });
    }

    /**
     * 点击去购买
     *
     * @param dto
     */
    private void getLink(NewListItemDto dto) {
        showLoadDialog();
        // Built fresh per tap, unlike the list map, so nothing leaks from one product to the next.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", dto.id + "");
        map.put("search_id", dto.search_id);

        String user_token = ShareUtil.getInstance().get("user_token");
        // "uid" is added only when a token exists, so the link request carries the user id only
        // for logged-in users.
        if (!TextUtils.isEmpty(user_token)) {
            map.put("uid", ShareUtil.getInstance().get("user_id"));
        }

        DataManager.getInstance().getLink(map, new DefaultSingleObserver<HttpResult<NewListItemDto>>() {
            @Override
            public void onSuccess(HttpResult<NewListItemDto> result) {
                dissLoadDialog();
                // The link comes from app_url in the response data, parsed into a Uri for the view
                // intent.
                Uri uri = Uri.parse(result.getData().app_url);
                // When isPingduoduoAvilible reports the app is missing, a toast is shown and no
                // intent is started.
                if (!InstallWeChatOrAliPay.getInstance().isPingduoduoAvilible(getActivity())) {
                    ToastUtil.showToast("您还未安装拼多多客户端");
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // NEW_TASK together with SINGLE_TOP starts the target in its own task and
                    // reuses the activity if it is already on top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
            }
        });


    }

    /**
     * 下拉刷新与上拉加载更多功能事件
     *
     * @param grideIndex
     */
    private void setScrollListener(final int grideIndex) {
        // A pull-down always restarts from page 1, so the success callback replaces the list
        // instead of appending.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            currentPage = 1;
            SearchListData();
        });
        // The page is raised before the request, so SearchListData asks for the next page and the
        // callback appends.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            currentPage++;
            SearchListData();
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        // Cleared on every resume, before the base class runs.
        selectList.clear();
        super.onResume();
    }

    @Override
    protected void dissLoadDialog() {
        super.dissLoadDialog();
        if (refreshLayout != null && loadingDialog != null) {
            if (refreshLayout != null) {
                loadingDialog.cancelDialog();
            }
        }
    }

    @Override
    protected void initListener() {
        setScrollListener(20);
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release the three bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null; the callbacks check refreshLayout against that
        // null.
        unbinder.unbind();
    }

    @Override
    public void onLoadCompleted(int requestMark) {
        // Only a completion with request mark 5 cancels the dialog; any other mark leaves it as
        // is.
        if (requestMark == 5) {
            loadingDialog.cancelDialog();
        }
    }

    @Override
    public void searchContent(String searchContent, int poistion) {
        // Ignores searches meant for another position; a match stores the query and reloads from
        // page 1, so "q" is sent or removed accordingly.
        if (this.poistion == poistion) {
            SearchContent = searchContent;
            currentPage = 1;
            if (this.poistion==0){
                SearchListData();
            }else {
                SearchListData();
            }
        }
    }



}
