/*
 * Shows hotel orders in five tabs, each holding its own JiuDianOrderFragment. initData builds one
 * fragment per status type and hands them to a ViewPager. It then links the pager to the sliding
 * tab strip with the matching titles, and finally opens the tab asked for by the launching intent.
 */
package com.beldano.variety.jiudian;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.view.mainfragment.learn.CollectViewPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * Hotel orders in five tabs by status; the "page" extra picks the first tab shown.
 */
public class JiuDianOrderActivity extends BaseActivity {
    /**
     * titles and types pair by index: tab i shows the fragment built from types[i]. Both arrays
     * must keep the same length and order; for example, index 2 pairs 已确认 with type_delivery.
     */
    private final String[] titles = {"全部状态", "待付款", "已确认", "已完成", "已取消"};
    private final String[] types = {"type_all", "type_payment", "type_delivery", "type_receive", "type_evaluate"};

    @Override
    public int getLayoutId() {
        return R.layout.jiudian_activity_order;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title_text)).setText("酒店订单");
        findViewById(R.id.iv_title_back).setOnClickListener((View v) -> finish());
    }

    @Override
    public void initData() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (String type : types) {
            fragments.add(new JiuDianOrderFragment(type));
        }
        ViewPager viewPager = findViewById(R.id.vp_action);
        SlidingTabLayout tabLayout = findViewById(R.id.stb_tab_layout);
        // The pager gets its adapter before the tab strip is attached, so the strip can read the
        // page count when it builds its tabs.
        viewPager.setAdapter(new CollectViewPagerAdapter(getSupportFragmentManager(), fragments));
        tabLayout.setViewPager(viewPager, titles);
        // With no "page" extra the first tab (全部状态) opens. For example, page=1 opens 待付款.
        // ViewPager clamps an index past either end to the nearest valid page.
        viewPager.setCurrentItem(getIntent().getIntExtra("page", 0));
    }

    @Override
    public void initListener() {
    }
}
