/*
 * Shows the order list as five tabbed pages, one GenTuanYouOrderFragment per status key, held in a
 * ViewPager under a SlidingTabLayout. initView sets the title and reads the starting tab from the
 * "page" intent extra. initData builds the pages and then selects that tab, so it depends on
 * initView having run first. The right-hand title text opens GenTuanYouDongTaiOrderActivity, and
 * the back icon closes this screen.
 */
package com.beldano.variety.gentuanyou;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.view.mainfragment.learn.CollectViewPagerAdapter;

import java.util.ArrayList;

public class GenTuanYouOrderActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.stb_tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.vp_action)
    ViewPager mViewPager;

    /**
     * Index of the tab shown first; it is 0 when the intent has no "page" extra.
     */
    private int mCurrPage;
    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;

    /**
     * Tab labels, matched by position to the five fragments added in initData; the array and the
     * list must stay the same length and in the same order.
     */
    private String[] titles = {"全部状态", "待付款", "已确认", "已完成", "已取消"};

    @Override
    public int getLayoutId() {
        return R.layout.jiudian_activity_my_order_list;
    }

    @Override
    public void initView() {
        mTitleText.setText("订单列表");
        mCurrPage = getIntent().getIntExtra("page", 0);
    }

    @Override
    public void initData() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();

        // Fragment order sets tab order, so each status key sits at the index of its label in
        // titles.
        fragmentList.add(new GenTuanYouOrderFragment("type_all"));
        fragmentList.add(new GenTuanYouOrderFragment("type_payment"));
        fragmentList.add(new GenTuanYouOrderFragment("type_delivery"));
        fragmentList.add(new GenTuanYouOrderFragment("type_receive"));
        fragmentList.add(new GenTuanYouOrderFragment("type_evaluate"));

        mViewPager.setAdapter(new CollectViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        mTabLayout.setViewPager(mViewPager, titles);
        // Selecting the page after the adapter is attached is needed, since ViewPager can only
        // select among pages it already has; an out-of-range index is clamped by ViewPager.
        mViewPager.setCurrentItem(mCurrPage);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and wires onClick; until it returns, those
        // fields are null.
        ButterKnife.bind(this);

    }

    @Override
    public void initListener() {
        // the package (hotel) orders of the tours open from this list's title bar
        TextView packageOrders = findViewById(R.id.tv_title_right);
        packageOrders.setText("动态订单");
        packageOrders.setOnClickListener(v -> gotoActivity(GenTuanYouDongTaiOrderActivity.class));
    }

    /**
     * Only the back icon is bound here; the right-hand title text gets its listener in
     * initListener instead.
     */
    @OnClick({R.id.iv_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }
    }
}
