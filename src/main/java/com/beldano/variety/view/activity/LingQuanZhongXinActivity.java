/*
 * Shows a coupon center screen with a top banner loaded from the server and a row of category
 * tabs, each backed by its own LingQuanZhongXinFragment. initData starts two independent requests.
 * The banner request fills the BGABanner and maps taps to product or shop pages. The category
 * request fills data, tls and titles, then calls initFragMents to build the pages. Two pagers stay
 * in step: viewPager holds blank pages only so the tab layout has something to attach to, while
 * viewpagerMain holds the fragments. Tab taps move viewpagerMain, and its page changes move the
 * tab highlight.
 */
package com.beldano.variety.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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

import cn.bingoogolapple.bgabanner.BGABanner;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.bean.AreaDto;
import com.beldano.variety.bean.BannerInfoDto;
import com.beldano.variety.bean.BannerItemDto;
import com.beldano.variety.bean.Param;
import com.beldano.variety.common.utils.StatusBarUtils;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.utils.GlideHelper;
import com.beldano.variety.view.adapter.FragmentViewPagerAdapter;
import com.beldano.variety.view.mainfragment.consume.BrandShopDetailActivity;
import com.beldano.variety.view.mainfragment.consume.CommodityDetailActivity;
import com.beldano.variety.view.widgets.NoScrollViewPager;
import com.beldano.variety.view.widgets.autoview.ActionbarView;
import com.beldano.variety.view.widgets.tablayout.MySlidingScaleTabLayout;

import java.util.ArrayList;
import java.util.List;

public class LingQuanZhongXinActivity extends BaseActivity {

    @BindView(R.id.custom_action_bar)
    ActionbarView customActionBar;
    @BindView(R.id.viewpager_main)
    NoScrollViewPager viewpagerMain;
    @BindView(R.id.tablayout)
    MySlidingScaleTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.bannerll)
    LinearLayout bannerll;


    private FragmentViewPagerAdapter mainViewPagerAdapter;
    private List<Fragment> list_productfragment;
    /**
     * Holds the categories in tab order, with the local "推荐" entry first. tls and titles hold
     * their titles at the same indexes, so index i in all three lists and in the fragment list
     * names the same tab.
     */
    private List<AreaDto> data = new ArrayList<>();
    private List<String> tls = new ArrayList<>();
    private String[] titles;
    private int state;

    @Override
    public int getLayoutId() {
        return R.layout.ui_lingquan_zhongxin_layout;
    }

    @Override
    public void initView() {

        actionbar.setImgStatusBar(R.color.my_color_white);
        actionbar.setTitle("领券中心");
        actionbar.setTitleColor(R.color.my_color_212121);

        actionbar.setRightImageAction(R.mipmap.black_message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(MessageCenterActivity.class);
            }
        });
        actionbar.hideRightImageRight();

        // Gives the starting tab index from the "state" extra, defaulting to 0; it is used only
        // once the categories arrive.
        state = getIntent().getIntExtra("state", 0);

        // Page changes on the fragment pager update the tab highlight. The reverse direction is
        // set up in initFragMents, so both stay on the same index.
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

        LinearLayoutManager LinearLayoutManager = new LinearLayoutManager(this);
        LinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    }

    @Override
    public void initData() {
        getInducts();
        getTopBanner();
    }

    private void getTopBanner() {
        DataManager.getInstance().getBannerList(new DefaultSingleObserver<HttpResult<BannerInfoDto>>() {
            @Override
            public void onSuccess(HttpResult<BannerInfoDto> result) {
                if (result == null) return;
                if (result.getData() == null) return;
                //banner
                List<String> hintList = new ArrayList<>();
                List<String> imagesList = new ArrayList<>();
                // Adds one image URL and one empty hint per banner item, so both lists keep the
                // same length and the same positions as getCoupon_center_top().
                for (BannerItemDto bean : result.getData().getCoupon_center_top()) {
                    String img_url = "";
                    // Paths that contain "http" are used as given; any other path is appended to
                    // the fixed uploads prefix.
                    if (bean.getPath().contains("http")) {
                        img_url = bean.getPath();
                    } else {
                        img_url = "https://img.example/uploads/" + bean.getPath();
                    }
                    imagesList.add(img_url);
                    hintList.add("");
                }
                banner.setAdapter((banner, view, model, position) -> GlideHelper.loadImage((ImageView) view, model, R.mipmap.img_default_three, R.mipmap.img_default_three, 20));
                banner.setData(imagesList, hintList);
                banner.setDelegate((banner, itemView, model, position) -> {
                    // Looks up the tapped item by its banner position in the same list the images
                    // came from. "product_default" opens the product page with the value as
                    // product_id, "seller_default" opens the shop page with it as id, and any
                    // other type does nothing.
                    if (result.getData().getCoupon_center_top().get(position).getClick_event_type().equals("product_default")) {
                        Log.e("TAG", "==========HeardDefault==========product_default==222222===");
                        Bundle extras = new Bundle();
                        extras.putString("from", "default");
                        extras.putString("product_id", result.getData().getCoupon_center_top().get(position).getClick_event_value());
                        extras.putString("mall_type", "default");
                        Intent intent = new Intent(LingQuanZhongXinActivity.this, CommodityDetailActivity.class);
                        intent.putExtras(extras);
                        startActivity(intent);
                    } else if (result.getData().getCoupon_center_top().get(position).getClick_event_type().equals("seller_default")) {
                        Intent intent = new Intent(LingQuanZhongXinActivity.this, BrandShopDetailActivity.class);
                        intent.putExtra("id", result.getData().getCoupon_center_top().get(position).getClick_event_value());
                        startActivity(intent);
                    }

                });

            }

            @Override
            public void onError(Throwable th) {


            }
        }, "coupon_center_top");
    }

    /**
     * Must run after data, tls and titles are filled. It builds one fragment per category and
     * passes each its id ("-1" for the recommend tab), then attaches both pagers and the tab
     * layout and opens the tab at position.
     */
    private void initFragMents(int position) {
        list_productfragment = new ArrayList<>();

        for (AreaDto bean : data) {
            LingQuanZhongXinFragment fragment = new LingQuanZhongXinFragment();
            fragment.setId(bean.id);
            fragment.setType("default");
            list_productfragment.add(fragment);
        }

        mainViewPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), list_productfragment);

        LingQuanZhongXinActivity.MyViewPagerAdapter pagerAdapter = new LingQuanZhongXinActivity.MyViewPagerAdapter();
        pagerAdapter.setCount(tls.size());
        viewPager.setAdapter(pagerAdapter);
        // Keeps every page alive: with four tabs the limit is 3, so no page is destroyed when
        // moving between tabs.
        viewPager.setOffscreenPageLimit(tls.size() - 1);
        viewpagerMain.setAdapter(mainViewPagerAdapter);
        viewpagerMain.setOffscreenPageLimit(data.size() - 1);
        // The tabs attach to the blank pager using the titles array, so titles has the same length
        // as the pager count set from tls.
        tablayout.setViewPager(viewPager, titles);
        tablayout.setTabSelectionListener(new MySlidingScaleTabLayout.TabSelectionListener() {
            @Override
            public void selection(int postion) {
                viewpagerMain.setCurrentItem(postion, true);
            }
        });
        // Both pagers are set to the same position so the tab row and the fragment shown agree.
        viewPager.setCurrentItem(position);
        viewpagerMain.setCurrentItem(position);
    }

    public void getInducts() {
        DataManager.getInstance().getInducts(new DefaultSingleObserver<Param>() {
            @Override
            public void onSuccess(Param result) {
                // data is emptied before the null check, so a response with no data leaves the
                // list empty while tls, titles and the pagers keep their old contents.
                data.clear();
                if (null == result || null == result.data) {
                    return;
                }

                // A local "推荐" tab with id "-1" is placed before the server's categories; for
                // example, three categories from the server give four tabs.
                AreaDto bean1 = new AreaDto();
                bean1.title = "推荐";
                bean1.id = "-1";
                data.add(bean1);
                data.addAll(result.data);
                tls.clear();
                for (AreaDto bean : data) {
                    tls.add(bean.title);
                }
                titles = tls.toArray(new String[tls.size()]);
                initFragMents(state);
            }

            @Override
            public void onError(Throwable th) {
                // A toast with the error message appears only when ApiException's isSuccess
                // reports false.
                if (!ApiException.getInstance().isSuccess()) {
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(th));
                }
            }
        });

    }

    @Override
    public void initListener() {

    }

    /**
     * A pager of empty TextViews whose count is set from tls.size(). It lets the tab layout track
     * a ViewPager while the fragments live in viewpagerMain.
     */
    class MyViewPagerAdapter extends PagerAdapter {

        private int couts;

        public int getCount() {
            return couts;
        }

        public void setCount(int couts) {
            this.couts = couts;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returns the tag stored in instantiateItem, which is the page's own position, so each
            // page keeps its place when the data set changes.
            return (int) ((View) object).getTag();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "标题位置" + position;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TextView textView = new TextView(LingQuanZhongXinActivity.this);
            textView.setTag(position);
            container.addView(textView);
            return textView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
