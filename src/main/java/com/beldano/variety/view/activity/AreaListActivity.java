package com.beldano.variety.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.beldano.variety.bean.AreaDto;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks an area from the server's list and returns its "areaName" and "areaId".
 */
public class AreaListActivity extends Activity {
    private final List<AreaDto> areas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent data = new Intent();
            data.putExtra("areaName", areas.get(position).getName());
            data.putExtra("areaId", areas.get(position).id);
            setResult(RESULT_OK, data);
            finish();
        });
        setContentView(list);
        DataManager.getInstance().getAllCityList(new DefaultSingleObserver<HttpResult<List<AreaDto>>>() {
            @Override
            public void onSuccess(HttpResult<List<AreaDto>> result) {
                if (result != null && result.getData() != null) {
                    areas.addAll(result.getData());
                    for (AreaDto area : result.getData()) {
                        adapter.add(area.getName());
                    }
                }
            }
        });
    }
}
