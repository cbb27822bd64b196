/*
 * Runs one order search for the keyword passed in the CONTENT extra and shows the matches.
 * onCreate sets the layout and the status bar style, binds the list and the content holder, and
 * then calls initView. initView reads the keyword, attaches a SearchOrderAdapter and calls search
 * once. The result either switches the holder to its empty state or fills the adapter.
 */
package cn.qualerel.app.ui.activity.order;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualerel.app.api.ApiFactory;
import cn.qualerel.app.api.entity.AllOrderEntity;
import cn.qualerel.app.api.response.ApiResponse;
import cn.qualerel.app.net.SchedulersCompat;
import cn.qualerel.app.ui.activity.order.adapter.SearchOrderAdapter;
import cn.qualerel.app.ui.base.AppBarActivity2;
import cn.qualerel.app.ui.presenter.ViewObserver;
import cn.qualerel.app.ui.widget.ContentViewHolder;

import com.app.smgdiancan.R;
import com.zalrelia.baselibrary.User;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  搜索订单界面
 * */
public class SearchOrderActivity extends AppBarActivity2{
    RecyclerView recyclerView;
    ContentViewHolder contentView;
    private SearchOrderAdapter searchOrderAdapter;
    /**
     * Search keyword, read once in initView and not changed afterwards.
     */
    private String content;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchorder);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.color_fa4632)     //沉浸式状态栏颜色设置
                .init();
        recyclerView = findViewById(R.id.recyclerView);
        contentView = findViewById(R.id.contentView);
        setTitle("订单搜索");
        initView();
    }

    private void initView(){
        // The launching intent must carry extras that hold a CONTENT string.
        content = getIntent().getExtras().getString("CONTENT");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchOrderAdapter = new SearchOrderAdapter();
        // The adapter is attached before the request starts, so results can go straight into it
        // when they arrive.
        recyclerView.setAdapter(searchOrderAdapter);
        search(content);
    }


    private void search(String content){
        Map<String, String> map = new HashMap<>();
        // Asks the server to include each order's shop and items in the response, next to the
        // keyword filter.
        map.put("include", "shop,items");
        map.put("filter[scopeSearch]", content);
        ApiFactory.getApiService().order(User.get().getLoginDto().getAccess_token(),  "take_out", map)
                .compose(SchedulersCompat.applyIoSchedulers())
                .safeSubscribe(new ViewObserver<ApiResponse<List<AllOrderEntity>>>(this) {
                    @Override
                    protected void onNextInActive(ApiResponse<List<AllOrderEntity>> response) {
                        // On an empty result the adapter is left as it is and only the empty state
                        // shows; any other result replaces all rows at once.
                        if(response.getData().isEmpty()){
                           contentView.showEmpty();
                        }else{
                            contentView.showContent();
                            searchOrderAdapter.setNewData(response.getData());
                        }
                    }
                });
    }

}
