/*
 * Shows one article category as a paged list. initView builds the row adapter and wraps the
 * RecyclerView and adapter in a ListPager. initData then gives the pager a loader that requests
 * articles filtered by the type_id argument and sorted newest first. Each time the loader runs, it
 * copies pages.page() into a query map it shares across runs, and it reports the answer back
 * through pages.loaded or pages.failed. initView must run before initData, because pages is
 * created there.
 */
package com.beldano.variety.view.mainfragment.community;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseFragment;
import com.beldano.variety.bean.ArticleDto;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.common.utils.ListPager;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.view.widgets.autoview.NoScrollListView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The articles of one category (argument type_id), newest first, page by page.
 */
public class NewsContentFragment extends BaseFragment {
    /**
     * Only this list shows data; initView hides the two NoScrollListView fields.
     */
    RecyclerView community_news_recycle_one;
    NoScrollListView community_news_recycle_two;
    NoScrollListView community_news_recycle_three;
    private BaseQuickAdapter<ArticleDto, BaseViewHolder> adapter;
    private ListPager<ArticleDto> pages;

    /**
     * The category id is kept in the fragment arguments, which Android restores when the fragment
     * is recreated, rather than in a field.
     */
    public static NewsContentFragment newInstance(String typeId) {
        NewsContentFragment fragment = new NewsContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type_id", typeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_content;
    }

    @Override
    protected void initView() {
        // The layout carries three lists, but only community_news_recycle_one is filled, so the
        // other two are taken out of the layout.
        community_news_recycle_two.setVisibility(View.GONE);
        community_news_recycle_three.setVisibility(View.GONE);
        adapter = new BaseQuickAdapter<ArticleDto, BaseViewHolder>(R.layout.item_start_article) {
            @Override
            protected void convert(BaseViewHolder helper, ArticleDto item) {
                // Each row shows the title and the raw created_at string as sent by the server,
                // with no date formatting.
                helper.setText(R.id.tv_article_title, item.title)
                        .setText(R.id.tv_article_time, item.created_at);
                GlideUtils.getInstances().loadNormalImg(mContext, helper.getView(R.id.iv_article_cover), item.cover);
            }
        };
        community_news_recycle_one.setLayoutManager(new LinearLayoutManager(getActivity()));
        community_news_recycle_one.setAdapter(adapter);
        // The pager needs both the list and its adapter; initData calls pages.start on it, so this
        // line must run first.
        pages = new ListPager<>(community_news_recycle_one, adapter);
    }

    @Override
    protected void initData() {
        // The map is built once and captured by the loader, so the filter and sort stay fixed and
        // only "page" is overwritten on each run.
        Map<String, String> map = new HashMap<>();
        // Without arguments, the filter is still sent, with an empty value, rather than left out.
        map.put("filter[type_id]", getArguments() == null ? "" : getArguments().getString("type_id"));
        map.put("sort", "-created_at");
        pages.start(() -> {
            map.put("page", pages.page());
            DataManager.getInstance().getArticles(new DefaultSingleObserver<HttpResult<List<ArticleDto>>>() {
                @Override
                public void onSuccess(HttpResult<List<ArticleDto>> result) {
                    // The whole HttpResult goes to the pager, not just the list.
                    pages.loaded(result);
                }

                @Override
                public void onError(Throwable error) {
                    // The pager is told about the failure before the toast shows the message taken
                    // from the error.
                    pages.failed();
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(error));
                }
            }, map);
        });
    }

    @Override
    protected void initListener() {
    }
}
