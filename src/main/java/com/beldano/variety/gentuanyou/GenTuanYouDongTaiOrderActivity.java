/*
 * Shows an order-list screen with five tabs. Each tab is a GenTuanYouDongTaiOrderFragment built
 * with a type string, paged by a ViewPager under a SlidingTabLayout, and the screen opens at the
 * tab index passed in the "page" extra. initView reads that index and initData builds the pager,
 * so initView has to run first.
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

public class GenTuanYouDongTaiOrderActivity extends BaseActivity {
    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.stb_tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.vp_action)
    ViewPager mViewPager;
    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    /**
     * Tab labels, matched to the fragments in initData by position; both hold five entries and
     * must stay the same length.
     */
    private String[] titles = new String[]{"全部状态","待付款","已确认","已完成","已取消"};
    private int mCurrPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jiudian_activity_my_order_list;
    }

    @Override
    public void initView() {
        mTitleText.setText("动态订单列表");
        // Falls back to the first tab when no "page" extra is given.
        mCurrPage = getIntent().getIntExtra("page", 0);
    }

    @Override
    public void initData() {
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(new GenTuanYouDongTaiOrderFragment( "type_all"));
        list.add(new GenTuanYouDongTaiOrderFragment("type_payment"));
        list.add(new GenTuanYouDongTaiOrderFragment("type_delivery"));
        list.add(new GenTuanYouDongTaiOrderFragment("type_receive"));
        list.add(new GenTuanYouDongTaiOrderFragment( "type_evaluate"));

        // The adapter must be set before setViewPager, since the tab layout builds its tabs from
        // the pager's adapter.
        mViewPager.setAdapter(new CollectViewPagerAdapter(getSupportFragmentManager(), list));

        mTabLayout.setViewPager(mViewPager, titles);

        // ViewPager clamps an out-of-range index into 0 to 4, so a bad "page" value opens the
        // first or the last tab.
        mViewPager.setCurrentItem(mCurrPage);
    }

    @Override
    public void initListener() {
    }

    @OnClick({R.id.iv_title_back})
    public void onClick(View v) {
        // Only the back icon is wired here, and a click on it closes the activity.
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }
    }
}
