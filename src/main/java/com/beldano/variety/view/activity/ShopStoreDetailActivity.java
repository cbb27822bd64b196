/*
 * Shows a shop and a paged list of its products. initData asks for the shop details and,
 * separately, for page 1 of the goods filtered by shop id; the two answers fill different views
 * and may arrive in either order. loadProducts(int) keeps the page field at the last page that
 * loaded. While the server reports more pages, it installs a more-listener that asks for page + 1.
 * A pull calls the no-argument overload to start again at page 1. productAdapter is public and
 * static, so it needs no instance of this activity.
 */
package com.beldano.variety.view.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.bean.CommodityDetailInfoDto;
import com.beldano.variety.bean.SellerDto;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.common.utils.ListPager;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.view.mainfragment.consume.CommodityDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A shop's page, by the shop_detail_id extra: the shop (logo, name, address) and its mall
 * products, page by page as the list is scrolled; pull to refresh; a product opens its detail.
 */
public class ShopStoreDetailActivity extends BaseActivity {
    @BindView(R.id.super_recycle_view)
    SuperRecyclerView mSuperRecyclerView;
    @BindView(R.id.iv_game)
    ImageView iv_game;

    /**
     * Read from the shop_detail_id extra; used both for the shop request and as filter[shop_id]
     * for the goods.
     */
    private String shopId;
    /**
     * The last page that loaded. It changes only on success, so after a failed page the next
     * scroll asks for that same page again.
     */
    private int page = 1;
    private BaseQuickAdapter<CommodityDetailInfoDto, BaseViewHolder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_store_detail;
    }

    @Override
    public void initView() {
        shopId = getIntent().getStringExtra("shop_detail_id");
        adapter = productAdapter();
        mSuperRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSuperRecyclerView.setAdapter(adapter);
    }

    /** Rows of mall products (cover, title, price) that open the product's detail. */
    public static BaseQuickAdapter<CommodityDetailInfoDto, BaseViewHolder> productAdapter() {
        // Rows reuse item_ss_row, with the title, the sales count in the sub line, and the price.
        BaseQuickAdapter<CommodityDetailInfoDto, BaseViewHolder> adapter =
                new BaseQuickAdapter<CommodityDetailInfoDto, BaseViewHolder>(R.layout.item_ss_row, new ArrayList<>()) {
                    @Override
                    protected void convert(BaseViewHolder helper, CommodityDetailInfoDto item) {
                        helper.setText(R.id.tv_ss_title, item.getTitle())
                                .setText(R.id.tv_ss_sub, "销量 " + item.getSales_count())
                                .setText(R.id.tv_ss_price, "¥" + item.getPrice());
                        // mContext is the adapter's own context, since this static method has no
                        // activity to use.
                        GlideUtils.getInstances().loadNormalImg(mContext, helper.getView(R.id.iv_ss_cover), item.getCover());
                    }
                };
        // The listener uses the clicked view's context, so the adapter works in any screen that
        // hosts it.
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent(view.getContext(), CommodityDetailActivity.class);
            // Products reached from a shop always open as the default mall: from and mall_type are
            // both default.
            intent.putExtra("from", "default");
            // The adapter handed to the listener gives back its item as Object, hence the cast.
            intent.putExtra("product_id", ((CommodityDetailInfoDto) a.getItem(position)).getId());
            intent.putExtra("mall_type", "default");
            view.getContext().startActivity(intent);
        });
        return adapter;
    }

    @Override
    public void initData() {
        DataManager.getInstance().getShopDetail(new DefaultSingleObserver<HttpResult<SellerDto>>() {
            @Override
            public void onSuccess(HttpResult<SellerDto> result) {
                SellerDto shop = result.getData();
                // The shop name serves as both the screen title and the header name.
                actionbar.setTitle(shop.shop_name);
                ((TextView) findViewById(R.id.tv_ss_name)).setText(shop.shop_name);
                ((TextView) findViewById(R.id.tv_ss_desc)).setText(shop.address);
                GlideUtils.getInstances().loadNormalImg(ShopStoreDetailActivity.this, iv_game, shop.logo);
            }

            @Override
            public void onError(Throwable error) {
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(error));
            }
        }, shopId);
        // The goods request starts right after the shop request, without waiting for it to finish.
        loadProducts();
    }

    /** Page 1 again, as on start and on a pull. */
    private void loadProducts() {
        // A no-argument overload, so the refresh listener can take it as a method reference.
        loadProducts(1);
    }

    /** A page of the shop's goods; while more follow, a scroll to the end asks for the next one. */
    private void loadProducts(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("filter[shop_id]", shopId);
        // Pages count from 1; for example, once page 2 has loaded, the next scroll asks for page
        // 3.
        map.put("page", String.valueOf(page));
        DataManager.getInstance().findGoodsList(map, new DefaultSingleObserver<HttpResult<List<CommodityDetailInfoDto>>>() {
            @Override
            public void onSuccess(HttpResult<List<CommodityDetailInfoDto>> result) {
                // Both the pull spinner and the load-more footer are hidden, since either one may
                // have started this call.
                mSuperRecyclerView.setRefreshing(false);
                mSuperRecyclerView.hideMoreProgress();
                // The page is recorded only after its data has arrived.
                ShopStoreDetailActivity.this.page = page;
                if (page == 1) {
                    // Page 1 replaces the rows, so a pull starts the list over; later pages are
                    // appended.
                    adapter.setNewData(result.getData());
                } else {
                    adapter.addData(result.getData());
                }
                // While ListPager.hasMore says more pages exist, the more-listener is installed
                // again; otherwise it is removed, so scrolling to the end stops asking.
                if (ListPager.hasMore(result)) {
                    mSuperRecyclerView.setupMoreListener((overallItemsCount, itemsBeforeMore, maxLastVisiblePosition) -> {
                        mSuperRecyclerView.showMoreProgress();
                        // Reads the field when the scroll happens, so it asks for the page after
                        // the last one that loaded.
                        loadProducts(ShopStoreDetailActivity.this.page + 1);
                    }, 1);
                } else {
                    mSuperRecyclerView.removeMoreListener();
                }
            }

            @Override
            public void onError(Throwable error) {
                mSuperRecyclerView.setRefreshing(false);
                mSuperRecyclerView.hideMoreProgress();
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(error));
            }
        });
    }

    @Override
    public void initListener() {
        // A pull calls loadProducts() and so goes back to page 1; the shop header is not reloaded.
        mSuperRecyclerView.setRefreshListener(this::loadProducts);
    }
}
