/*
 * Shows a category-tabbed screen whose tabs come from a server request: a local first entry with
 * id "-1", followed by the returned categories. initData sends the request; on success the
 * category list and its titles are rebuilt, and initFragMents creates one content fragment per
 * category. Two pagers are kept in step. A pager of blank pages exists only so the tab layout has
 * a ViewPager to attach to, while the no-scroll pager holds the fragments. Selecting a tab moves
 * the fragment pager, and a page change there moves the tab.
 */
package com.beldano.variety.view.activity.grab;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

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
import com.beldano.variety.view.widgets.NoScrollViewPager;
import com.beldano.variety.view.widgets.autoview.ActionbarView;
import com.beldano.variety.view.widgets.tablayout.SlidingScaleTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TuoKeXiTongActivity extends BaseActivity {
    @BindView(R.id.custom_action_bar)
    ActionbarView customActionBar;
    @BindView(R.id.tablayout)
    SlidingScaleTabLayout tablayout;
    @BindView(R.id.viewpager_main)
    NoScrollViewPager viewpagerMain;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private int currentPage = 1;
    private int poistion;
    private GrapProductAdapter testAdapter;

    private boolean isFirst;
    private boolean isShow;
    private FragmentViewPagerAdapter mainViewPagerAdapter;
    private String[] titles;
    private List<Fragment> list_productfragment;
    /**
     * Rebuilt on each successful response; each entry yields one title in tls and one fragment, so
     * data, tls and titles end up the same size.
     */
    private List<BannerDto> data = new ArrayList<>();
    private List<String> tls = new ArrayList<>();
    private int state;
    private BaseDto spikeDto;

    @Override
    public int getLayoutId() {
        return R.layout.ui_grab_layout;
    }

    @Override
    public void initView() {
        actionbar.setImgStatusBar(R.color.my_color_white);
        actionbar.setTitle("拓客系统");
        actionbar.setTitleColor(R.color.my_color_212121);
        actionbar.setRightImageAction(R.mipmap.black_message, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(MessageCenterActivity.class);
            }
        });

        // Both extras are read once here; state reaches initFragMents through the success callback
        // and defaults to 0 when absent.
        spikeDto = (BaseDto) getIntent().getSerializableExtra("data");
        state = getIntent().getIntExtra("state", 0);
        viewpagerMain.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Mirrors the fragment pager's page onto the tab layout; the tab-to-pager
                // direction is set in initFragMents.
                tablayout.setCurrentTab(i, true);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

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

    private void getHomeCategorie() {
        Map<String, String> map = new HashMap<>();
        map.put("no_tree", "1");
        map.put("parent_id", "0");

        DataManager.getInstance().grabCategorie(new DefaultSingleObserver<HttpResult<List<BannerDto>>>() {
            @Override
            public void onSuccess(HttpResult<List<BannerDto>> response) {
                // The loading dialog is dismissed on success and on error alike.
                dissLoadDialog();
                // data is cleared even when the response or its payload is null; in that case tls,
                // titles and the pagers keep their previous state and no fragments are rebuilt.
                data.clear();
                if (response != null && response.getData() != null) {
                    // The local entry always becomes the first tab; with a response of three
                    // categories, data ends with four entries and each pager gets four pages.
                    BannerDto dto = new BannerDto();
                    dto.title = "推荐";
                    dto.id = "-1";
                    data.add(dto);
                    data.addAll(response.getData());
                    tls.clear();
                    for (BannerDto str : data) {
                        tls.add(str.title);
                    }
                    // Turned into an array because the tab layout takes its titles as String[] in
                    // initFragMents.
                    titles = tls.toArray(new String[tls.size()]);
                    initFragMents(state);
                }
            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
                // Only a toast is shown; data and the pagers are left as they were.
                Toast.makeText(TuoKeXiTongActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        }, "tuoke", map);

    }

    private void initFragMents(int s) {
        // A new fragment list and new adapters are created on each call, replacing what the pagers
        // held before.
        list_productfragment = new ArrayList<>();
        for (BannerDto dto : data) {
            FightFragmentWuWei wei = new FightFragmentWuWei();
            wei.setId(dto.id);
            // Each fragment gets the same type tag used by the request and its own category id,
            // including "-1" for the first tab.
            wei.setType("tuoke");

            list_productfragment.add(wei);
        }

        mainViewPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), list_productfragment);

        MyViewPagerAdapter adapter = new MyViewPagerAdapter();
        // The count must equal the number of titles so that each tab has a page to select.
        adapter.setCount(tls.size());

        viewPager.setAdapter(adapter);
        // A limit of size minus one keeps every page alive; with four pages the limit is 3. With a
        // single page the value is 0, which ViewPager raises to its minimum of 1.
        viewPager.setOffscreenPageLimit(tls.size() - 1);
        viewpagerMain.setAdapter(mainViewPagerAdapter);
        viewpagerMain.setOffscreenPageLimit(data.size() - 1);
        tablayout.setViewPager(viewPager, titles);
        tablayout.setTabSelectionListener(new SlidingScaleTabLayout.TabSelectionListener() {
            @Override
            public void selection(int i) {
                viewpagerMain.setCurrentItem(i, true);

                // Remembers the tab index the user last chose.
                poistion = i;
            }
        });
        // Both pagers are reset to the first page together, so the tab and the content start in
        // step.
        viewPager.setCurrentItem(0);
        viewpagerMain.setCurrentItem(0);
    }

    @Override
    public void initListener() {

    }

    // Empty placeholder pages that only back the tab layout
    class MyViewPagerAdapter extends PagerAdapter {
        /**
         * Number of blank pages, set from tls before the adapter is attached to the pager.
         */
        private int couts;

        public int getCount() {
            return couts;
        }

        public void setCount(int count) {
            this.couts = count;
        }

        /**
         * Returns the index stored in the page's tag, so after a data-set change each page stays
         * at the index it was created for.
         */
        public int getItemPosition(Object object) {
            return (Integer) ((View) object).getTag();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Placeholder label; the tab layout receives the real titles array directly.
            return "标题位置" + position;
        }

        public Object instantiateItem(ViewGroup container, int position) {
            TextView view = new TextView(TuoKeXiTongActivity.this);
            // This tag is what getItemPosition reads back.
            view.setTag(position);
            container.addView(view);
            return view;
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are identified by the view itself, which is the object instantiateItem
            // returns.
            return view == object;
        }
    }

}
