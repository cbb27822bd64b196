/*
 * Builds a tabbed screen of category product lists: it fetches top-level categories, puts a "推荐"
 * entry with id "-1" in front, and creates one FightFragment per entry with that id. Two pagers
 * work together: viewPager holds blank TextView pages only so the sliding tab layout has a pager
 * to track, while viewpagerMain holds the fragments. Picking a tab moves viewpagerMain, and a page
 * change in viewpagerMain moves the tab, which keeps both in step. Nothing is built until the
 * category request succeeds with non-null data.
 */
package com.beldano.variety.view.activity.grab;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.bean.BannerDto;
import com.beldano.variety.bean.BaseDto;
import com.beldano.variety.common.utils.StatusBarUtils;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.view.activity.MessageCenterActivity;
import com.beldano.variety.view.adapter.FragmentViewPagerAdapter;
import com.beldano.variety.view.adapter.GrapProductAdapter;
import com.beldano.variety.view.fragments.FightFragment;
import com.beldano.variety.view.widgets.NoScrollViewPager;
import com.beldano.variety.view.widgets.autoview.ActionbarView;
import com.beldano.variety.view.widgets.tablayout.SlidingScaleTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FightToghterActivity extends BaseActivity {
    @BindView(R.id.custom_action_bar)
    ActionbarView customActionBar;
    @BindView(R.id.tablayout)
    SlidingScaleTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.viewpager_main)
    NoScrollViewPager viewpagerMain;
    private List<Fragment> list_productfragment;
    private FragmentViewPagerAdapter mainViewPagerAdapter;
    private int poistion;
    private boolean isFirst;
    private boolean isShow;
    private BaseDto spikeDto;
    private int state;
    private int currentPage = 1;
    private GrapProductAdapter testAdapter;
    private List<BannerDto> data = new ArrayList<>();

    @Override
    public void initView() {
        actionbar.setImgStatusBar(R.color.my_color_white);
        actionbar.setTitle("拼团商品");
        actionbar.setTitleColor(R.color.my_color_212121);
        actionbar.setRightImageAction(R.mipmap.black_message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(MessageCenterActivity.class);
            }
        });

        // Both come from the launching intent; state defaults to 0 when absent.
        spikeDto = (BaseDto) getIntent().getSerializableExtra("data");
        state = getIntent().getIntExtra("state", 0);
        // Keeps the tab highlight on the page shown in viewpagerMain.
        viewpagerMain.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tablayout.setCurrentTab(position, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        StatusBarUtils.StatusBarLightMode(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

    }

    @Override
    public void initData() {
        getHomeCategorie();
    }

    private List<String> tls = new ArrayList<>();

    /**
     * Asks for categories with parent_id 0, no_tree 1 and a promotion filter; dissLoadDialog runs
     * on both success and error.
     */
    private void getHomeCategorie() {
        Map<String, String> cmap = new HashMap<>();
        cmap.put("no_tree", "1");
        cmap.put("parent_id", "0");
        cmap.put("filter[scopeHasPromotionIn]", "2");
        DataManager.getInstance().grabCategorie(new DefaultSingleObserver<HttpResult<List<BannerDto>>>() {
            @Override
            public void onSuccess(HttpResult<List<BannerDto>> result) {
                dissLoadDialog();
                // data is cleared even when result is null, but the pagers are rebuilt only when
                // data came back.
                data.clear();
                if (result != null && result.getData() != null) {
                    // The prepended entry means data always holds at least one item, e.g. 4 server
                    // categories give 5 tabs, with "推荐" at index 0.
                    BannerDto bannerDto = new BannerDto();
                    bannerDto.title = "推荐";
                    bannerDto.id = "-1";
                    data.add(bannerDto);
                    data.addAll(result.getData());
                    tls.clear();
                    for (BannerDto dto : data) {
                        tls.add(dto.title);
                    }

                    // titles and tls keep the order of data, so tab i, fragment i and category i
                    // line up.
                    titles = tls.toArray(new String[tls.size()]);

                    initFragMents(state);
                }
            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
            }
        }, cmap);
    }

    private String[] titles;

    /**
     * Runs on each successful category response; each run builds a new fragment list and new
     * adapters.
     */
    private void initFragMents(int state) {
        list_productfragment = new ArrayList<>();
        for (BannerDto dto : data) {
            // The id is set before the fragment is handed to the pager adapter.
            FightFragment newerFragMent = new FightFragment();
            newerFragMent.setId(dto.id);
            list_productfragment.add(newerFragMent);
        }

        mainViewPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), list_productfragment);
        MyViewPagerAdapter myadapter = new MyViewPagerAdapter();
        myadapter.setCount(tls.size());
        viewPager.setAdapter(myadapter);
        // A limit of count minus one keeps every page alive, e.g. 5 tabs give a limit of 4, so
        // switching tabs keeps the fragments instead of recreating them.
        viewPager.setOffscreenPageLimit(tls.size() - 1);
        viewpagerMain.setAdapter(mainViewPagerAdapter);
        viewpagerMain.setOffscreenPageLimit(data.size() - 1);
        // The tab layout gets its labels from titles and follows viewPager, not viewpagerMain.
        tablayout.setViewPager(viewPager, titles);
        // Records the picked tab in poistion and scrolls the fragment pager to it.
        tablayout.setTabSelectionListener(new SlidingScaleTabLayout.TabSelectionListener() {
            @Override
            public void selection(int pos) {
                viewpagerMain.setCurrentItem(pos, true);
                poistion = pos;
            }
        });
        // Both pagers start on the first entry, the "推荐" tab.
        viewPager.setCurrentItem(0);
        viewpagerMain.setCurrentItem(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_grab_layout;
    }

    @Override
    public void initListener() {
    }

    /**
     * Supplies empty placeholder pages, one per title, for the pager the tab layout follows.
     */
    class MyViewPagerAdapter extends PagerAdapter {
        private int couts;

        @Override
        public int getCount() {
            return couts;
        }

        public void setCount(int count) {
            couts = count;
        }

        @Override
        public int getItemPosition(Object object) {
            return (int) ((View) object).getTag();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "标题位置" + position;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // This tag is what getItemPosition reads back.
            TextView textView = new TextView(FightToghterActivity.this);
            textView.setTag(position);
            container.addView(textView);
            return textView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
