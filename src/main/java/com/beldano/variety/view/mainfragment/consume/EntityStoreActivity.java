/*
 * Lists sellers page by page in a RecyclerView that reuses the generic list layout with its header
 * hidden. initView builds the row adapter and the ListPager over it. initData builds the request
 * once and gives ListPager a loader that stamps the current page into it and feeds the result or
 * the failure back. Tapping a row opens ShopStoreDetailActivity for that seller's id.
 */
package com.beldano.variety.view.mainfragment.consume;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.bean.SellerDto;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 附近商家: the shops, nearest first when a location is known; a shop opens its page. */
public class EntityStoreActivity extends BaseActivity {
    private BaseQuickAdapter<SellerDto, BaseViewHolder> adapter;
    private ListPager<SellerDto> pages;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ss_list;
    }

    @Override
    public void initView() {
        actionbar.setTitle("附近商家");
        // The shared layout's header has no use on this page, so it is hidden.
        findViewById(R.id.ll_ss_head).setVisibility(android.view.View.GONE);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = new BaseQuickAdapter<SellerDto, BaseViewHolder>(R.layout.item_ss_row, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, SellerDto shop) {
                helper.setText(R.id.tv_ss_title, shop.shop_name)
                        .setText(R.id.tv_ss_sub, shop.address)
                        .setText(R.id.tv_ss_price, shop.open_times == null ? "" : shop.open_times);
                GlideUtils.getInstances().loadNormalImg(mContext, helper.getView(R.id.iv_ss_cover), shop.logo);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent(this, ShopStoreDetailActivity.class);
            // The tapped row's seller id is passed as the shop_detail_id extra.
            intent.putExtra("shop_detail_id", adapter.getItem(position).id);
            startActivity(intent);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        pages = new ListPager<>(recyclerView, adapter);
    }

    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        String lat = com.beldano.variety.utils.ShareUtil.getInstance().get("lat");
        String lng = com.beldano.variety.utils.ShareUtil.getInstance().get("lng");
        // Location is sent only when both coordinates are stored; with either missing, the list is
        // asked without lat, lng or sort, in whatever order the server returns.
        if (lat != null && lng != null) {
            map.put("lat", lat);
            map.put("lng", lng);
            map.put("sort", "distance");
        }
        // The same map serves every page, and each load overwrites only page, so the location and
        // sort set above stay for all pages.
        pages.start(() -> {
            map.put("page", pages.page());
            DataManager.getInstance().getSellerList(new DefaultSingleObserver<HttpResult<List<SellerDto>>>() {
                @Override
                public void onSuccess(HttpResult<List<SellerDto>> result) {
                    pages.loaded(result);
                }

                @Override
                public void onError(Throwable error) {
                    // The pager is told of the failure so it can leave its loading state, and then
                    // the server's or network's message is shown.
                    pages.failed();
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(error));
                }
            }, map);
        });
    }

    @Override
    public void initListener() {
    }
}
