/*
 * Hosts the cart page, a LearnFragment, as the only page of an AutoViewPager. The adapter reports
 * a single page and returns the same fragment instance created in initView. setScanScroll(false)
 * is then applied to the pager. The status bar is switched to light mode before the pager is
 * built.
 */
package com.beldano.variety.view.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.common.utils.StatusBarUtils;
import com.beldano.variety.view.mainfragment.LearnFragment;
import com.beldano.variety.view.widgets.autoview.AutoViewPager;

/**
 * The mall cart as a screen of its own: the cart page (LearnFragment) in a pager that does not
 * scroll, as BaseSelectActivity shows it. The callers' live and authorId extras are not read.
 */
public class ShopCarActivity extends BaseActivity {
    @BindView(R.id.main_viewpager)
    AutoViewPager mViewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_car;
    }

    @Override
    public void initView() {
        StatusBarUtils.StatusBarLightMode(this);
        // Created once here, so every getItem call returns this instance and never builds a second
        // copy.
        final LearnFragment fragment = new LearnFragment();
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public Fragment getItem(int position) {
                return fragment;
            }
        });
        mViewPager.setScanScroll(false);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }
}
