/*
 * Shows the new-user goods in a two-column grid: initView sets the title, the back arrow and the
 * grid, and initData fetches the goods once and hands them to the shared IndexAdapter.
 */
package com.beldano.variety.view.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.bean.NewListItemDto;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.view.adapter.IndexAdapter;
import com.beldano.variety.view.widgets.autoview.MaxRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The new user's page (home menu, after login): the new-user gift goods. A tap opens the product.
 */
public class AppNewPeopleActivity extends BaseActivity {
    MaxRecyclerView entity_store_push_recy;
    ImageView ivTitleBack;
    TextView tvTitleText;
    TextView tvTitleRight;
    RelativeLayout layoutTop;
    ImageView ivBg;
    TextView tvLq;
    /**
     * Created with the activity, so initView can attach it to the list before initData fills it.
     */
    private final IndexAdapter adapter = new IndexAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_new_people;
    }

    @Override
    public void initView() {
        tvTitleText.setText("新人专享");
        ivTitleBack.setOnClickListener(v -> finish());
        entity_store_push_recy.setLayoutManager(new GridLayoutManager(this, 2));
        entity_store_push_recy.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Only page 1 is asked for, with filter[flag2] set to 1, so the grid holds at most that
        // one page of goods.
        Map<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("filter[flag2]", "1");
        DataManager.getInstance().findGoodsList(map, new DefaultSingleObserver<HttpResult<List<NewListItemDto>>>() {
            @Override
            public void onSuccess(HttpResult<List<NewListItemDto>> result) {
                // setNewData replaces whatever the adapter held with this page's list.
                adapter.setNewData(result.getData());
            }
        });
    }

    @Override
    public void initListener() {
    }
}
