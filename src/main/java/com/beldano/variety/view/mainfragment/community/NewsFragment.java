/*
 * Builds a tab strip whose tabs come from the server. The pager adapter reads the shared types
 * list for its page count, tab titles and pages. initData refills that list once the categories
 * arrive, then tells the adapter to re-read it. Until then the list is empty, so no tabs or pages
 * exist. Each page is a NewsContentFragment created with its category's id.
 */
package com.beldano.variety.view.mainfragment.community;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseFragment;
import com.beldano.variety.bean.ArticleTypeBean;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * News: one tab per article category from the server, each a list of its articles.
 */
public class NewsFragment extends BaseFragment {
    TabLayout news_tab;
    ViewPager news_fragmentViewPager;
    /**
     * This list is shared by the adapter and the request callback; any change to it must be
     * followed by notifyDataSetChanged, or the pager reads a stale count.
     */
    private final List<ArticleTypeBean> types = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initView() {
        // FragmentStatePagerAdapter does not keep pages that are out of sight, and with this
        // behaviour only the visible page is resumed.
        news_fragmentViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return types.size();
            }

            @Override
            public Fragment getItem(int position) {
                return NewsContentFragment.newInstance(types.get(position).id);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return types.get(position).title;
            }
        });
        // The tabs are built from getPageTitle and follow the adapter whenever it reports a
        // change.
        news_tab.setupWithViewPager(news_fragmentViewPager);
    }

    @Override
    protected void initData() {
        DataManager.getInstance().getArticleTypes(new DefaultSingleObserver<HttpResult<List<ArticleTypeBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<ArticleTypeBean>> result) {
                // A reply with null data, or one that arrives when the pager field is null, leaves
                // the current tabs unchanged.
                if (result.getData() != null && news_fragmentViewPager != null) {
                    // Clearing first keeps a repeated load from doubling the tabs.
                    types.clear();
                    types.addAll(result.getData());
                    news_fragmentViewPager.getAdapter().notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void initListener() {
    }
}
