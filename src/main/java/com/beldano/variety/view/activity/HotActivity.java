package com.beldano.variety.view.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.bean.NewListItemDto;
import com.beldano.variety.http.DefaultSingleObserver;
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
    }

    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "1");
        if (sort() != null) {
            map.put("sort", sort());
        }
        DataManager.getInstance().findGoodsList(map, new DefaultSingleObserver<HttpResult<List<NewListItemDto>>>() {
            @Override
            public void onSuccess(HttpResult<List<NewListItemDto>> result) {
                adapter.setNewData(result.getData());
            }
        });
    }

    @Override
    public void initListener() {
    }

    protected String title() {
        return "热卖";
    }

    /** The server's sort of the goods; null keeps its own order. */
    protected String sort() {
        return "-sales_count";
    }
}
