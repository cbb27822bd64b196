/*
 * Builds a tab per brand, each tab showing that brand's products. initData starts loadBrands,
 * which collects every page of brands before showBrands builds the pages; each page is a list from
 * brandPage that loads its own products through ListPager. The tab row is tied to viewPager, which
 * holds only empty placeholder views, and a tab tap moves viewpagerMain, which holds the real
 * lists.
 */
package com.beldano.variety.view.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.bean.BrandInfoDto;
import com.beldano.variety.bean.CommodityDetailInfoDto;
import com.beldano.variety.common.utils.ListPager;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.view.widgets.NoScrollViewPager;
import com.beldano.variety.view.widgets.autoview.ActionbarView;
import com.beldano.variety.view.widgets.tablayout.SlidingScaleTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The mall's brands: one tab per brand, its page the brand's products (a product opens its
 * detail). As in the coupon centre, the hidden viewPager drives the tab row and viewpagerMain
 * holds the pages.
 */
public class BrandsActivity extends BaseActivity {
    @BindView(R.id.custom_action_bar)
    ActionbarView customActionBar;
    @BindView(R.id.tablayout)
    SlidingScaleTabLayout tablayout;
    @BindView(R.id.viewpager_main)
    NoScrollViewPager viewpagerMain;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_brands;
    }

    @Override
    public void initView() {
        customActionBar.setTitle("品牌");
    }

    @Override
    public void initData() {
        // Starts at page 1 with an empty list that every later page appends to.
        loadBrands(1, new ArrayList<>());
    }

    /** Asks for a page of brands, keeps them, and shows all the brands after the last page. */
    private void loadBrands(final int page, final List<BrandInfoDto> brands) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        DataManager.getInstance().getBrandList(new DefaultSingleObserver<HttpResult<List<BrandInfoDto>>>() {
            @Override
            public void onSuccess(HttpResult<List<BrandInfoDto>> result) {
                if (result.getData() != null) {
                    brands.addAll(result.getData());
                }
                // The next page is asked for only while ListPager.hasMore says so; the tabs are
                // built once, after the last page.
                if (ListPager.hasMore(result)) {
                    loadBrands(page + 1, brands);
                } else {
                    showBrands(brands);
                }
            }

            @Override
            public void onError(Throwable error) {
                // A failed page stops the loading: no tabs are built and the brands fetched so far
                // are dropped.
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(error));
            }
        }, map);
    }

    private void showBrands(final List<BrandInfoDto> brands) {
        final List<View> pages = new ArrayList<>();
        final List<View> placeholders = new ArrayList<>();
        // The three lists run in step: index i holds brand i's title, its product list and its
        // placeholder.
        String[] titles = new String[brands.size()];
        for (int i = 0; i < brands.size(); i++) {
            titles[i] = brands.get(i).name;
            pages.add(brandPage(brands.get(i).id));
            placeholders.add(new View(this));
        }
        viewpagerMain.setAdapter(new Pages(pages));
        // Keeps every page attached so none is removed from the pager: with 5 brands the limit is
        // 4. With 0 or 1 brand it stays at 1, the lowest the pager accepts.
        viewpagerMain.setOffscreenPageLimit(Math.max(1, pages.size() - 1));
        viewPager.setAdapter(new Pages(placeholders));
        // The tab row follows viewPager's count and the titles, so viewPager needs a page per
        // brand even though its pages are empty.
        tablayout.setViewPager(viewPager, titles);
        // A tap moves viewpagerMain to the same index, with a smooth scroll.
        tablayout.setTabSelectionListener(position -> viewpagerMain.setCurrentItem(position, true));
    }

    /** A list of one brand's products, page by page. */
    private View brandPage(String brandId) {
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Each brand gets its own adapter and ListPager, so lists and paging state are never
        // shared between tabs.
        final BaseQuickAdapter<CommodityDetailInfoDto, BaseViewHolder> adapter = ShopStoreDetailActivity.productAdapter();
        list.setAdapter(adapter);
        ListPager<CommodityDetailInfoDto> pages = new ListPager<>(list, adapter);
        // The brand filter stays fixed in this map; only the page entry is overwritten on each
        // request.
        Map<String, String> map = new HashMap<>();
        map.put("filter[brand_id]", brandId);
        // ListPager calls this loader for each page; the result goes back through loaded, or
        // failed on error.
        pages.start(() -> {
            map.put("page", pages.page());
            DataManager.getInstance().findGoodsList(map, new DefaultSingleObserver<HttpResult<List<CommodityDetailInfoDto>>>() {
                @Override
                public void onSuccess(HttpResult<List<CommodityDetailInfoDto>> result) {
                    pages.loaded(result);
                }

                @Override
                public void onError(Throwable error) {
                    pages.failed();
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(error));
                }
            });
        });
        return list;
    }

    @Override
    public void initListener() {
    }

    static class Pages extends PagerAdapter {
        private final List<View> views;

        Pages(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the view itself, so the key and the view are the same
            // object.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view; it stays in views and is re-added by instantiateItem,
            // keeping its loaded products.
            container.removeView((View) object);
        }
    }
}
