/*
 * Shows a two-column grid of goods paged by ListPager: initView sets the title from title() and
 * the grid, and initData gives ListPager a loader that asks findGoodsList for each page with the
 * order from sort(). Subclasses change only title() and sort().
 */
package com.beldano.variety.view.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.bean.NewListItemDto;
import com.beldano.variety.common.utils.ListPager;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.view.adapter.IndexAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The hot tile of the home page: the mall's goods, best sellers first. A tap opens the product.
 * The other goods tiles are this list with their own title and order.
 */
public class HotActivity extends BaseActivity {
    private final IndexAdapter adapter = new IndexAdapter();
    /**
     * Set in initView; initData uses it, so it stays null until initView runs.
     */
    private ListPager<NewListItemDto> pages;

    @Override
    public int getLayoutId() {
        return R.layout.activity_start_goods_list;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title_text)).setText(title());
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        list.setAdapter(adapter);
        pages = new ListPager<>(list, adapter);
    }

    @Override
    public void initData() {
        // One map serves every page: sort is set once, and page is overwritten before each
        // request.
        Map<String, String> map = new HashMap<>();
        if (sort() != null) {
            map.put("sort", sort());
        }
        pages.start(() -> {
            map.put("page", pages.page());
            DataManager.getInstance().findGoodsList(map, new DefaultSingleObserver<HttpResult<List<NewListItemDto>>>() {
                @Override
                public void onSuccess(HttpResult<List<NewListItemDto>> result) {
                    pages.loaded(result);
                }

                @Override
                public void onError(Throwable error) {
                    // failed() tells ListPager the page did not load; the error text is toasted.
                    pages.failed();
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(error));
                }
            });
        });
    }

    @Override
    public void initListener() {
    }

    /**
     * Title shown in the bar; overridden by subclasses.
     */
    protected String title() {
        return "热卖";
    }

    /** The server's sort of the goods; null keeps its own order. */
    protected String sort() {
        // Sent as the sort parameter; ConturyActivity returns null, which leaves it out of the
        // request.
        return "-sales_count";
    }
}
