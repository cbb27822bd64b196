/*
 * Lets the user pick an area: initView builds a single-column list of area names, initData fetches
 * every page of areas into it behind a loading dialog, and a tap returns the chosen area to the
 * caller and closes the screen.
 */
package com.beldano.variety.view.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.bean.AreaDto;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择地区: the server's areas, every page of them; the one tapped goes back as "areaName" and
 * "areaId".
 */
public class AreaListActivity extends BaseActivity {
    /**
     * Holds every area fetched so far, page after page, since each page is appended rather than
     * replacing the last.
     */
    private BaseQuickAdapter<AreaDto, BaseViewHolder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_start_area_list;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title_text)).setText("选择地区");
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.recy_area);
        adapter = new BaseQuickAdapter<AreaDto, BaseViewHolder>(R.layout.item_start_city) {
            @Override
            protected void convert(BaseViewHolder helper, AreaDto item) {
                helper.setText(R.id.tv_city_name, item.getName());
            }
        };
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The dialog stays up across all the page requests and is closed only when the last page
        // arrives or a request fails.
        showLoadDialog();
        getAreas(1);
    }

    /** Asks for the page of areas and, while the server has more, for the next one. */
    private void getAreas(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        DataManager.getInstance().getAllCityList(new DefaultSingleObserver<HttpResult<List<AreaDto>>>() {
            @Override
            public void onSuccess(HttpResult<List<AreaDto>> result) {
                if (result.getData() != null) {
                    // addData appends, so the areas end up in page order.
                    adapter.addData(result.getData());
                }
                // Goes on while current_page is below total_pages: with 3 pages the requests are
                // 1, 2, 3 and the third closes the dialog. Without meta or pagination, loading
                // stops after this page.
                if (result.getMeta() != null && result.getMeta().getPagination() != null
                        && result.getMeta().getPagination().getCurrent_page() < result.getMeta().getPagination().getTotal_pages()) {
                    getAreas(page + 1);
                } else {
                    dissLoadDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Areas from earlier pages stay in the list; no message is shown.
                dissLoadDialog();
            }
        }, map);
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent data = new Intent();
            // The caller reads the chosen area from the result intent as areaName and areaId.
            data.putExtra("areaName", adapter.getItem(position).getName());
            data.putExtra("areaId", adapter.getItem(position).id);
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
