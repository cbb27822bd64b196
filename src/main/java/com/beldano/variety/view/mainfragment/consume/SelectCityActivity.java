/*
 * Shows a picker of cities fetched from the server and records the tapped one as the app-wide
 * current city. initView builds the title bar and an empty adapter, initData requests the list and
 * fills that adapter, and initListener attaches the tap handler to the same adapter. Both later
 * steps therefore need initView to have run first. A tap writes the static
 * BaseApplication.city_name and city_id, then returns RESULT_OK so the caller can read them.
 */
package com.beldano.variety.view.mainfragment.consume;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.base.BaseApplication;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.utils.ShareUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The city picker of the home page (extra from): the server's cities; the one tapped becomes
 * BaseApplication.city_name / city_id (the home page shows and stores it on its return).
 */
public class SelectCityActivity extends BaseActivity {
    /**
     * Each row is the raw server map, and only its "name" and "id" keys are read.
     */
    private BaseQuickAdapter<Map<String, Object>, BaseViewHolder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title_text)).setText("选择城市");
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_current_city)).setText("当前：" + ShareUtil.getInstance().get("city_name"));
        RecyclerView list = findViewById(R.id.recy_city);
        adapter = new BaseQuickAdapter<Map<String, Object>, BaseViewHolder>(R.layout.item_start_city) {
            @Override
            protected void convert(BaseViewHolder helper, Map<String, Object> item) {
                helper.setText(R.id.tv_city_name, String.valueOf(item.get("name")));
            }
        };
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Query parameters are sent as strings. Only this one request is made, so no entries
        // beyond the page that per_page allows are ever fetched.
        Map<String, String> map = new HashMap<>();
        map.put("level", "2");
        map.put("per_page", "100");
        DataManager.getInstance().getAllCityList(new DefaultSingleObserver<HttpResult<List<Map<String, Object>>>>() {
            @Override
            public void onSuccess(HttpResult<List<Map<String, Object>>> result) {
                // A missing data list becomes an empty list, so the adapter is never handed null.
                // Only onSuccess is overridden here, so a failed request leaves the list as it
                // was.
                adapter.setNewData(result.getData() == null ? new ArrayList<>() : result.getData());
            }
        }, map);
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener((a, view, position) -> {
            Map<String, Object> city = adapter.getItem(position);
            Object id = city.get("id");
            BaseApplication.city_name = String.valueOf(city.get("name"));
            // A Number id, e.g. 12.0, becomes "12" through longValue, dropping any fraction.
            // Anything else, null included, is written as String.valueOf gives it, so a null id
            // becomes "null".
            BaseApplication.city_id = id instanceof Number ? String.valueOf(((Number) id).longValue()) : String.valueOf(id);
            // RESULT_OK tells the caller a city was chosen. Leaving through back or the title
            // arrow sets no result and leaves the static fields unchanged.
            setResult(RESULT_OK);
            finish();
        });
    }
}
