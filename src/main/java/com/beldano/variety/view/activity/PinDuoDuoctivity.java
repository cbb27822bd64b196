/*
 * Shows a searchable category screen: it loads categories from the server, prepends a fixed "推荐"
 * entry and builds one PingduoFragment per category in a paging container driven by a tab strip.
 * The tab strip is bound to a second pager whose pages are blank TextViews, which only give the
 * tabs a pager to follow. Tab selections and page swipes keep the two pagers in step and record
 * the current index in poistion. Search input goes to the fragment at that index through
 * SearchNotifyListener, so a search made before the categories arrive reaches no fragment.
 */
package com.beldano.variety.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.bean.BannerDto;
import com.beldano.variety.bean.BaseDto;
import com.beldano.variety.common.utils.StatusBarUtils;
import com.beldano.variety.eventbus.SearchNotifyListener;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.view.adapter.FragmentViewPagerAdapter;
import com.beldano.variety.view.adapter.TestAdapter;
import com.beldano.variety.view.fragments.PingduoFragment;
import com.beldano.variety.view.widgets.NoScrollViewPager;
import com.beldano.variety.view.widgets.autoview.ClearEditText;
import com.beldano.variety.view.widgets.tablayout.SlidingScaleTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *拼多多页面
 *
 */

public class PinDuoDuoctivity extends BaseActivity{
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.viewpager_main)
    NoScrollViewPager viewpagerMain;
    private FragmentViewPagerAdapter mainViewPagerAdapter;
    /**
     * Category entries in tab order; once loaded, index 0 is the prepended recommendation entry.
     */
    private List<BannerDto> data = new ArrayList<>();
    private String[] titles;
    /**
     * Tab titles kept parallel to data; their count also sizes the tab pager.
     */
    private List<String> tls = new ArrayList<>();
    /**
     * Fragments in page order, used to pick the search receiver by index.
     */
    private List<PingduoFragment> listListener = new ArrayList<>();
    private List<Fragment> list_productfragment;
    @BindView(R.id.tablayout)
    SlidingScaleTabLayout tablayout;
    /**
     * Index of the page now shown, updated from both page swipes and tab taps; it selects which
     * fragment receives searches.
     */
    private int poistion ;
    private BaseDto spikeDto;
    private int state;
    @BindView(R.id.iv_labe)
    ImageView ivLabe;
    @BindView(R.id.actionbar_back)
    ImageView actionbarBack;
    @BindView(R.id.titlelayout)
    LinearLayout titlelayout;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    private String searchKey;
    private boolean isFirst;
    private boolean isShow;
    private int currentPage = 1;
    private SearchNotifyListener mListener;
    private TestAdapter testAdapter;

    @Override
    public void initListener() {
        actionbarBack.setOnClickListener(view -> finish());
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the text sends an empty key at once, so the current fragment is told to
                // drop its search without the user pressing the action key.
                if(TextUtil.isEmpty(s.toString())){
                    searchKey="";
                    // The bounds check yields null while the list is still empty, so no call is
                    // made before the fragments exist.
                    mListener = poistion < listListener.size() ? listListener.get(poistion) : null;
                    if (mListener != null) {
                        mListener.searchContent(searchKey, poistion);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Any editor action submits the current text, whatever its action id; returning true
        // consumes the event.
        etSearch.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (TextUtil.isNotEmpty(etSearch.getText().toString())) {
                searchKey = etSearch.getText().toString();
            } else {
                searchKey = "";
            }
            mListener = poistion < listListener.size() ? listListener.get(poistion) : null;
            if (mListener != null) {
                mListener.searchContent(searchKey, poistion);
            }
            return true;
        });
    }

    @Override
    public void initView() {
        // A missing "data" extra gives null and a missing "state" extra gives 0.
        spikeDto = (BaseDto) getIntent().getSerializableExtra("data");
        state  = getIntent().getIntExtra("state",0);
        // Swipes on the content pager move the tab strip and record the index; tab taps do the
        // reverse in initFragMents.
        viewpagerMain.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tablayout.setCurrentTab(position, true);
                poistion = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        StatusBarUtils.StatusBarLightMode(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        SetpaddingToStatusBar(titlelayout);


    }

    @Override
    public void initData() {


        getHomeCategorie();


    }

    private void getHomeCategorie() {
        // The body of onError is empty, so a failed load creates no tabs or pages.
        DataManager.getInstance().pingduoCategorie(new DefaultSingleObserver<HttpResult<List<BannerDto>>>() {

            @Override
            public void onSuccess(HttpResult<List<BannerDto>> result) {
                dissLoadDialog();
                data.clear();
                // A null result or null data leaves data empty after the clear and builds no
                // pages.
                if(result!=null&&result.getData()!=null){
                    BannerDto bean=new BannerDto();
                    // The fixed first entry uses id "-1", which its fragment receives through
                    // setId.
                    bean.title="推荐";
                    bean.id="-1";
                    data.add(bean);
                    tls.add("推荐");
                    for (BannerDto data1 : result.getData()) {
                        // Server items carry name and cid; copying them into title and id lets the
                        // fixed entry and server entries be read the same way. With two
                        // categories, for example, the titles become 推荐 and the two names: three
                        // tabs and three pages.
                        data1.title=data1.name;
                        data1.id=data1.cid;
                        tls.add(data1.name);
                        data.add(data1);
                    }
                    // Built after all items are added, so titles matches tls in order.
                    titles = tls.toArray(new String[tls.size()]);
                    initFragMents(state);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    private void initFragMents(int state) {

        list_productfragment = new ArrayList<>();
        // This local poistion shadows the field and only numbers the fragments 0, 1, 2 in order.
        int poistion = 0;
        for (BannerDto bean : data) {
            PingduoFragment productfragment = new PingduoFragment();
            productfragment.setId(bean.id);
            productfragment.setPoistion(poistion);
            listListener.add(productfragment);
            list_productfragment.add(productfragment);
            poistion++;
        }
        mainViewPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), list_productfragment);
        MyViewPagerAdapter pagerAdapter = new MyViewPagerAdapter();
        pagerAdapter.setCount(tls.size());
        viewPager.setAdapter(pagerAdapter);
        // An offscreen limit of size minus one keeps every page alive; with three entries the
        // limit is 2. With a single entry it becomes 0, which ViewPager raises to its minimum of
        // 1.
        viewPager.setOffscreenPageLimit(tls.size() - 1);
        viewpagerMain.setAdapter(mainViewPagerAdapter);
        viewpagerMain.setOffscreenPageLimit(data.size() - 1);
        // The tab strip is attached to the blank-page pager, not the fragment pager, and gets its
        // labels from titles.
        tablayout.setViewPager(viewPager, titles);
        tablayout.setTabSelectionListener(position -> {
            viewpagerMain.setCurrentItem(position, true);
            this.poistion = position;
        });
        // Both pagers start at the first page, the recommendation entry.
        viewPager.setCurrentItem(0);
        viewpagerMain.setCurrentItem(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields annotated with BindView stay null until this call.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_pingduo_layout;
    }

    /**
     * Pager adapter for the tab strip only: each page is a blank TextView tagged with its index,
     * and its count is set from outside before the adapter is attached.
     */
    class MyViewPagerAdapter extends PagerAdapter {
        //动态控制数量
        private int couts;

        public void setCount(int couts) {
            this.couts = couts;
        }

        @Override
        public int getCount() {
            return couts;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returns the index stored as the tag in instantiateItem, so on a data change each
            // page keeps its position.
            return (int) ((View)object).getTag();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "标题位置" + position;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            //动态创建View
            TextView textView = new TextView(PinDuoDuoctivity.this);
            textView.setTag(position);
            container.addView(textView);
            return textView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view instantiateItem returned, matching the identity check in
            // isViewFromObject.
            container.removeView((View) object);
        }
    }
}
