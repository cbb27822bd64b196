/*
 * Pages through posts in the order given by the sort argument. load(false) fetches page 1 and
 * replaces the list; load(true) fetches the next page and appends to it. The first data load, pull
 * to refresh, scrolling for more and returning to the screen all go through load. The page field
 * records the last page that answered, so a failed load-more asks for the same page again. After
 * each answer, the refresh layout is told to stop, and load-more is closed once page reaches the
 * server's total page count.
 */
package com.beldano.variety.view.mainfragment.community;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseFragment;
import com.beldano.variety.bean.TopicDto;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A paged list of posts in the order of the argument sort; pull to refresh, scroll for more.
 */
public class TopicContentFragment extends BaseFragment {
    RefreshLayout topic_refreshLayout;
    RecyclerView recycle_topic;
    private BaseQuickAdapter<TopicDto, BaseViewHolder> adapter;
    /**
     * Holds the last page the server answered, and changes only in onSuccess.
     */
    private int page = 1;

    /**
     * The sort is stored in the arguments; TopicFragment passes "-created_at" or "-like_count".
     */
    public static TopicContentFragment newInstance(String sort) {
        TopicContentFragment fragment = new TopicContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("sort", sort);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic_content;
    }

    @Override
    protected void initView() {
        adapter = new BaseQuickAdapter<TopicDto, BaseViewHolder>(R.layout.item_start_topic) {
            @Override
            protected void convert(BaseViewHolder helper, TopicDto item) {
                helper.setText(R.id.tv_topic_user, item.user_name)
                        .setText(R.id.tv_topic_content, item.content)
                        .setText(R.id.tv_topic_tags, item.tags == null ? "" : "#" + TextUtils.join(" #", item.tags))
                        .setText(R.id.tv_topic_time, item.created_at);
            }
        };
        recycle_topic.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycle_topic.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        load(false);
    }

    @Override
    protected void initListener() {
        topic_refreshLayout.setOnRefreshListener(layout -> load(false));
        topic_refreshLayout.setOnLoadMoreListener(layout -> load(true));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A refresh runs only when the list already has rows, so a screen that has shown nothing
        // yet is left to initData.
        if (adapter.getItemCount() > 0) {
            load(false);
        }
    }

    private void load(final boolean more) {
        // If the last page loaded was 3, load-more asks for 4, while a refresh always asks for 1.
        final int asked = more ? page + 1 : 1;
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(asked));
        // Without arguments, the list falls back to the newest-first sort.
        map.put("sort", getArguments() == null ? "-created_at" : getArguments().getString("sort"));
        DataManager.getInstance().getTopics(new DefaultSingleObserver<HttpResult<List<TopicDto>>>() {
            @Override
            public void onSuccess(HttpResult<List<TopicDto>> result) {
                // Both the replace and append paths take the asked page as the new current page.
                page = asked;
                if (more) {
                    // An empty answer to a load-more appends nothing, but page still advances.
                    if (result.getData() != null) {
                        adapter.addData(result.getData());
                    }
                } else {
                    adapter.setNewData(result.getData());
                }
                // Both gestures end in every success case, whichever one started the request.
                topic_refreshLayout.finishRefresh();
                // With total_pages 4 and page 4, load-more is closed with "no more data"; if the
                // meta or pagination is missing, load-more stays open.
                if (result.getMeta() != null && result.getMeta().getPagination() != null
                        && page >= result.getMeta().getPagination().getTotal_pages()) {
                    topic_refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    topic_refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The observer's default error handling runs first, then both spinners stop, since
                // either gesture may have made the request.
                super.onError(e);
                topic_refreshLayout.finishRefresh();
                topic_refreshLayout.finishLoadMore();
            }
        }, map);
    }
}
