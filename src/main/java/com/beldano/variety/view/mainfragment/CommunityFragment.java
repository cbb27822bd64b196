/*
 * A two-page pager, news and topics, is driven only by the header's radio buttons, because the
 * pager's own scrolling is set off. Page 0 is news and page 1 is topics. The publish button checks
 * the login state before it opens the editor.
 */
package com.beldano.variety.view.mainfragment;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseFragment;
import com.beldano.variety.utils.ShareUtil;
import com.beldano.variety.view.activity.LoginActivity;
import com.beldano.variety.view.mainfragment.community.NewsFragment;
import com.beldano.variety.view.mainfragment.community.TopicFragment;
import com.beldano.variety.view.mainfragment.community.TopicPublishActivity;
import com.beldano.variety.view.widgets.autoview.AutoViewPager;

/**
 * The community tab: news or topics (the header's two buttons switch the pager), and the publish
 * button, which opens the post editor (login first).
 */
public class CommunityFragment extends BaseFragment {
    RadioGroup community_header;
    RadioButton community_btn_news;
    RadioButton community_btn_topic;
    AutoViewPager community_viewpager;
    ImageView community_btn_publish;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    protected void initView() {
        // Both pages are created once here and handed out by position, so getItem always returns
        // the same two instances.
        final Fragment[] pages = {new NewsFragment(), new TopicFragment()};
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed. The
        // other page stays at most started.
        community_viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }
        });
        community_viewpager.setScanScroll(false);
        // Starts with the news button checked, matching page 0.
        community_btn_news.setChecked(true);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // Any checked id other than the topic button maps to page 0. false switches pages without
        // the scroll animation.
        community_header.setOnCheckedChangeListener((group, checkedId) ->
                community_viewpager.setCurrentItem(checkedId == R.id.community_btn_topic ? 1 : 0, false));
        community_btn_publish.setOnClickListener(v -> {
            if (!ShareUtil.getInstance().isLogin()) {
                gotoActivity(LoginActivity.class);
            } else {
                gotoActivity(TopicPublishActivity.class);
            }
        });
    }
}
