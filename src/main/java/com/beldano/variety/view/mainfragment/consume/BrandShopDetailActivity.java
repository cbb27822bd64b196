/*
 * Shows a brand's page from the id extra. Two requests run independently on that id. One fetches
 * the brand and fills the title bar and header (logo, name, description). The other pages through
 * the brand's products via ListPager, using a filter map shared across loads. The rows reuse
 * ShopStoreDetailActivity's product adapter. A failed brand request only shows a toast; the
 * product list still loads.
 */
package com.beldano.variety.view.mainfragment.consume;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.bean.BrandInfoDto;
import com.beldano.variety.bean.CommodityDetailInfoDto;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.common.utils.ListPager;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.view.activity.ShopStoreDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A brand's page, by the id extra: the brand (logo, name, description) and its products, page by page. */
public class BrandShopDetailActivity extends BaseActivity {
    /**
     * Read in initView and used by both requests, so initView must run before initData.
     */
    private String brandId;
    private BaseQuickAdapter<CommodityDetailInfoDto, BaseViewHolder> adapter;
    private ListPager<CommodityDetailInfoDto> pages;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ss_list;
    }

    @Override
    public void initView() {
        brandId = getIntent().getStringExtra("id");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Rows look the same as on the shop page because the adapter comes from
        // ShopStoreDetailActivity.
        adapter = ShopStoreDetailActivity.productAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        pages = new ListPager<>(recyclerView, adapter);
    }

    @Override
    public void initData() {
        DataManager.getInstance().getBrandDetail(new DefaultSingleObserver<HttpResult<BrandInfoDto>>() {
            @Override
            public void onSuccess(HttpResult<BrandInfoDto> result) {
                BrandInfoDto brand = result.getData();
                // The brand name appears both in the title bar and in the header.
                actionbar.setTitle(brand.name);
                ((TextView) findViewById(R.id.tv_ss_name)).setText(brand.name);
                ((TextView) findViewById(R.id.tv_ss_desc)).setText(brand.description);
                GlideUtils.getInstances().loadNormalImg(BrandShopDetailActivity.this, (ImageView) findViewById(R.id.iv_ss_logo), brand.logo);
            }

            @Override
            public void onError(Throwable error) {
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(error));
            }
        }, brandId);
        // Built once: the brand filter stays fixed and only "page" is rewritten on each load.
        Map<String, String> map = new HashMap<>();
        map.put("filter[brand_id]", brandId);
        pages.start(() -> {
            // The page number is read from the pager each time the loader runs.
            map.put("page", pages.page());
            DataManager.getInstance().findGoodsList(map, new DefaultSingleObserver<HttpResult<List<CommodityDetailInfoDto>>>() {
                @Override
                public void onSuccess(HttpResult<List<CommodityDetailInfoDto>> result) {
                    pages.loaded(result);
                }

                @Override
                public void onError(Throwable error) {
                    // The pager is told about the failure before the toast shows the error
                    // message.
                    pages.failed();
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(error));
                }
            });
        });
    }

    @Override
    public void initListener() {
    }
}
