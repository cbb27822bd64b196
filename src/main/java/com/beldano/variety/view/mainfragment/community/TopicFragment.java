/*
 * Puts two fixed tabs over TopicContentFragment pages, "最新" sorted by creation time and "热门"
 * sorted by like count. Tab i takes its title from titles[i] and its sort from sorts[i].
 */
package com.beldano.variety.view.mainfragment.community;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * Topics: the newest posts and the most liked ones, one tab each.
 */
public class TopicFragment extends BaseFragment {
    TabLayout topic_tab;
    ViewPager topic_fragmentViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic;
    }

    @Override
    protected void initView() {
        // The two arrays are parallel, and getCount uses titles.length, so a new tab needs an
        // entry in both.
        final String[] titles = {"最新", "热门"};
        final String[] sorts = {"-created_at", "-like_count"};
        // FragmentPagerAdapter keeps both pages alive, and only the current one is resumed.
        // Switching tabs therefore resumes the page, and its onResume reloads it.
        topic_fragmentViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public Fragment getItem(int position) {
                return TopicContentFragment.newInstance(sorts[position]);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        topic_tab.setupWithViewPager(topic_fragmentViewPager);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}
