/*
 * Shows products in a two-column grid, loaded page by page from one of three list requests, and
 * opens a product's link in an external app when it is tapped. initData chooses the request from
 * poistion: 0 loads the general list, and any other position goes through SearchListData, which
 * searches by SearchContent or falls back to the category list for id. The refresh and load-more
 * gestures and searchContent events set or advance the shared currentPage, then call the same
 * loaders. Each loader's callbacks close the dialog, stop the spinners and undo the page step when
 * a load-more fails. poistion and id are read when loading runs, so they take effect only if they
 * are set before then.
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
import com.beldano.variety.view.adapter.SunNingProductListAdapter;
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

/*
 * 苏宁
 **/
public class SunNingFragment extends BaseFragment implements LoadingDialog.LoadingListener, SearchNotifyListener {
    private static final String TAG = TaobaoFragment.class.getSimpleName();
    @BindView(R.id.common_recycler)
    RecyclerView recySpikeCart;
    @BindView(R.id.consume_srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.header)
    MaterialHeader header;
    Unbinder unbinder;
    /**
     * Current search query; null or empty means no search, so loading goes to the general list at
     * position 0 and to the category list elsewhere.
     */
    private String SearchContent;
    private Set<ShopCartDto> selectList = new HashSet<>();
    /**
     * Copy of the rows in the adapter: cleared and refilled when page 1 loads, appended to on
     * later pages.
     */
    private List<NewListItemDto> datas = new ArrayList<>();
    private int mCurrentPage = 1;
    /**
     * 1-based page number sent by every loader. Refresh and new searches set it to 1, and
     * load-more adds 1 before the request. A failed load-more subtracts 1 again, so the next
     * gesture asks for the same page: if load-more from page 3 fails, it goes 3 to 4 and back to
     * 3.
     */
    private int currentPage = 1;
    private SunNingProductListAdapter mAdapter;
    private LoadingDialog loadingDialog;
    private HashMap<String, String> mParamsMaps;

    /**
     * Index of this list's tab; 0 selects the general list, and searchContent events are matched
     * against it.
     */
    public int poistion;
    /**
     * Category sent as "cid" by InDexData.
     */
    public String id;
    public int state;

    public void setId(String id) {
        this.id = id;
    }

    public void setPoistion(int poistion) {
        this.poistion = poistion;
    }

    @Override
    protected void initView() {
        // The loading dialog appears as soon as the view is built; dissLoadDialog or
        // onLoadCompleted closes it.
        loadingDialog = LoadingDialog.show(getActivity());
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCallbackListener(this);
        recySpikeCart.addItemDecoration(new RecyclerItemDecoration(10, 2));
        // Two columns, so each grid row holds two products.
        recySpikeCart.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mAdapter = new SunNingProductListAdapter();
        recySpikeCart.setAdapter(mAdapter);
        mAdapter.setListener(new SunNingProductListAdapter.ItemClickListener() {
            @Override
            public void itemClik(NewListItemDto dto) {
                // The user counts as logged in only when the stored "user_token" is non-empty.
                // Without it, the dialog offers login, which closes the dialog and fetches no
                // link, or going on without cashback, which still calls getLink.
                if (TextUtils.isEmpty(ShareUtil.getInstance().get("user_token"))) {
                    ConfirmDialog1 dialog1 = new ConfirmDialog1(getActivity());
                    dialog1.setTitle("温馨提示");
                    dialog1.setMessage("你还未登录，将不能拿到返现！");
                    dialog1.setCancelable(true);
                    dialog1.setYesOnclickListener("去登录", () -> {
                        gotoActivity(LoginActivity.class);
                        dialog1.dismiss();
                    });
                    dialog1.setCancleClickListener("放弃返现", (BaseDialog.OnNoClickListener) () -> {
                        getLink(dto);
                    });
                    dialog1.show();
                } else {
                    getLink(dto);
                }
            }
        });
    }

    /**
     * Sends the product URL to the link request, adding the coupon URL when non-empty and the user
     * id when logged in. On success it opens the returned URL through ACTION_VIEW. A null payload
     * or a missing app ends with a toast, and errors only close the dialog.
     */
    private void getLink(NewListItemDto dto) {
        showLoadDialog();
        HashMap<String, String> mMaps = new HashMap<>();
        // String concatenation turns a null product_url into the text "null" rather than putting a
        // null value in the map.
        mMaps.put("product_url", dto.product_url + "");
        if (TextUtil.isNotEmpty(dto.coupon_url)) {
            mMaps.put("coupon_url", dto.coupon_url);
        }
        // uid is sent only for logged-in users, using the same token test as the item click.
        if (!TextUtils.isEmpty(ShareUtil.getInstance().get("user_token"))) {
            mMaps.put("uid", ShareUtil.getInstance().get("user_id"));
        }
        DataManager.getInstance().getSunNingLink(mMaps, new DefaultSingleObserver<HttpResult<NewListItemDto>>() {
            @Override
            public void onSuccess(HttpResult<NewListItemDto> newListItemDtoHttpResult) {
                dissLoadDialog();
                if (newListItemDtoHttpResult.getData() == null) {
                    ToastUtil.showToast("获取链接失败");
                    return;
                }
                Uri uri = Uri.parse(newListItemDtoHttpResult.getData().url);
                // The app check runs before any intent is built; if it fails, only a toast is
                // shown and nothing is launched.
                if (!InstallWeChatOrAliPay.getInstance().isSunNingAvilible(getActivity())) {
                    ToastUtil.showToast("您还未安苏宁易购App");
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(newListItemDtoHttpResult.getData().url));
                // NEW_TASK starts the viewer in its own task, and SINGLE_TOP reuses a matching
                // activity already on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
            }
        });
    }

    @Override
    protected void initData() {
        mParamsMaps = new HashMap<>();
        // Position 0 loads the general list. Any other position goes through SearchListData, which
        // loads the category list when there is no query.
        if (poistion == 0) {
            taoBaoGoodsList();
        } else {
            SearchListData();
        }
    }

    //首页
    private void taoBaoGoodsList() {
        // The dialog closes in both callbacks before anything else, so it is never left open by a
        // response.
        showLoadDialog();
        HashMap<String, String> mMaps = new HashMap<>();
        mMaps.put("page", currentPage + "");
        mMaps.put("per_page", "20");
        DataManager.getInstance().sunNingGoodsList(mMaps, new DefaultSingleObserver<HttpResult<NewListItemDto>>() {
            @Override
            public void onSuccess(HttpResult<NewListItemDto> result) {
                dissLoadDialog();
                // onDestroyView unbinding sets refreshLayout to null, so a response that arrives
                // after the view is gone stops here.
                if (refreshLayout == null) {
                    return;
                }
                // A page counts only when data is present and its list is non-empty; anything else
                // takes the empty-view branch.
                if (result.getData() != null && result.getData().list.size() > 0) {
                    if (currentPage == 1) {
                        datas.clear();
                        datas.addAll(result.getData().list);
                        // Page 1 replaces the adapter's rows; later pages are appended through
                        // addData.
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
                    // An empty or missing page sets the empty view and finishes the refresh and
                    // load-more spinners.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    EmptyView emptyView = new EmptyView(getActivity());
                    emptyView.setTvEmptyTip("暂无商品数据");
                    mAdapter.setEmptyView(emptyView);
                }
                // Checked on every response, empty or not. When the current page equals the total,
                // load-more is marked as having no more data: with total 3 and current 3, the
                // footer stops offering further pages.
                if (result.getMeta() != null && result.getMeta().getPagination() != null) {
                    if (result.getMeta().getPagination().getTotal_pages() == result.getMeta().getPagination().getCurrent_page()) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
                if (refreshLayout == null) {
                    return;
                }
                // A failed page 1 only stops the refresh spinner; a failed later page also rolls
                // currentPage back.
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

    //搜索
    private void SearchListData() {
        // A non-empty SearchContent sends the query as "q". Otherwise the same currentPage is
        // passed on to InDexData, which loads the category list.
        showLoadDialog();
        HashMap<String, String> mMaps = new HashMap<>();
        if (TextUtil.isNotEmpty(SearchContent)) {
            mMaps.put("page", currentPage + "");
            mMaps.put("per_page", "20");
            mMaps.put("q", SearchContent);
            DataManager.getInstance().SearchSunNingGoodsList(mMaps, new DefaultSingleObserver<HttpResult<NewListItemDto>>() {
                @Override
                public void onSuccess(HttpResult<NewListItemDto> result) {
                    dissLoadDialog();
                    if (refreshLayout == null) {
                        return;
                    }
                    if (result.getData() != null && result.getData().list.size() > 0) {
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
                        // An empty first page of results clears the rows of any earlier query, so
                        // they do not stay next to the empty view.
                        if (currentPage == 1) {
                            datas.clear();
                            mAdapter.setNewData(new ArrayList<>());
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        EmptyView emptyView = new EmptyView(getActivity());
                        emptyView.setTvEmptyTip("暂无商品数据");
                        mAdapter.setEmptyView(emptyView);
                    }
                    if (result.getMeta() != null && result.getMeta().getPagination() != null) {
                        if (result.getMeta().getPagination().getTotal_pages() == result.getMeta().getPagination().getCurrent_page()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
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
        } else {
            InDexData();
        }
    }

    //首页分类
    private void InDexData() {
        showLoadDialog();
        HashMap<String, String> mMaps = new HashMap<>();
        mMaps.put("page", currentPage + "");
        mMaps.put("per_page", "20");
        // If setId was never called, id is null and HashMap stores the null value.
        mMaps.put("cid", id);
        DataManager.getInstance().SunNingIndexGoodsList(mMaps, new DefaultSingleObserver<HttpResult<NewListItemDto>>() {
            @Override
            public void onSuccess(HttpResult<NewListItemDto> result) {
                dissLoadDialog();
                if (refreshLayout == null) {
                    return;
                }
                if (result.getData() != null && result.getData().list.size() > 0) {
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
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    EmptyView emptyView = new EmptyView(getActivity());
                    emptyView.setTvEmptyTip("暂无商品数据");
                    mAdapter.setEmptyView(emptyView);
                }
                if (result.getMeta() != null && result.getMeta().getPagination() != null) {
                    if (result.getMeta().getPagination().getTotal_pages() == result.getMeta().getPagination().getCurrent_page()) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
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
     * pageSize is not read. Both gestures go on with the list shown: the general list, or the
     * search while one is shown.
     */
    private void setScrollListener(int pageSize) {
        // Refresh restarts at page 1 with the loader that matches the current tab and query.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            currentPage = 1;
            // The general list is used only at position 0 with no query; every other case goes to
            // SearchListData, which picks search or category itself.
            if (poistion == 0 && TextUtil.isEmpty(SearchContent)) {
                taoBaoGoodsList();
            } else {
                SearchListData();
            }
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the request; the loaders' error callbacks lower it again
            // on failure.
            currentPage += 1;
            if (poistion == 0 && TextUtil.isEmpty(SearchContent)) {
                taoBaoGoodsList();
            } else {
                SearchListData();
            }
        });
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

    @Override
    protected void dissLoadDialog() {
        super.dissLoadDialog();
        if (refreshLayout != null && loadingDialog != null && refreshLayout != null) {
            loadingDialog.cancelDialog();
        }
    }

    @Override
    protected void initListener() {
        // The argument matches the per_page of 20 that each loader sends.
        setScrollListener(20);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super.onCreateView fills the @BindView fields from the inflated view; the
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_suning_layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, which the loaders' refreshLayout checks rely on.
        unbinder.unbind();
    }

    @Override
    public void onLoadCompleted(int status) {
        // Status 5 cancels the loading dialog; other statuses are ignored.
        if (status == 5) {
            loadingDialog.cancelDialog();
        }
    }

    @Override
    public void searchContent(String content, int poistio) {
        // Events carry a tab position, and only the fragment whose poistion matches reacts. It
        // stores the query and restarts at page 1. At position 0 an empty query returns to the
        // general list; elsewhere SearchListData falls back to the category list.
        if (poistion == poistio) {
            SearchContent = content;
            currentPage = 1;
            if (poistion == 0) {
                if (TextUtil.isNotEmpty(content)) {
                    SearchListData();
                } else {
                    taoBaoGoodsList();
                }
            } else {
                SearchListData();
            }
        }
    }
}
