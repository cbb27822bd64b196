/*
 * Shows a search screen whose results sit in a list that can be refreshed by swiping. onCreate
 * binds the views, then initView attaches the search field's editor listener. initData then
 * connects a ShopSearchAdapter to an MVCSwipeRefreshHelper that wraps the SwipeRefreshLayout, and
 * starts the first refresh. onDestroy releases the helper.
 */
package cn.qualerel.app.ui.activity.shop;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.qualerel.app.ui.activity.shop.adapter.ShopSearchAdapter;
import cn.qualerel.app.ui.base.BaseActivity;
import cn.qualerel.app.ui.widget.MVCSwipeRefreshHelper;

import com.app.smgdiancan.R;

public class ShopSearchActivity extends BaseActivity {
    private MVCSwipeRefreshHelper mvcHelper;
    ImageView backImage;
    TextView title;
    EditText search;
    LinearLayout titleLayout;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;

    private ShopSearchAdapter shopSearchAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the views are looked up.
        setContentView(R.layout.activity_search);
        backImage = (ImageView) findViewById(R.id.backImage);
        title = (TextView) findViewById(R.id.title);
        search = (EditText) findViewById(R.id.search);
        titleLayout = (LinearLayout) findViewById(R.id.titleLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);
        initView();
        View headerView = LayoutInflater.from(this).inflate(R.layout.banner_selecter_item_layout, null);
        initData();
    }

    protected void initData() {
        shopSearchAdapter = new ShopSearchAdapter();
        // Registers an empty child-click handler, so taps on result item children do nothing.
        shopSearchAdapter.setOnItemChildClickListener((adapter, view, position) -> {});
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The helper drives the SwipeRefreshLayout. It needs the adapter before refresh is called
        // to load the first data.
        mvcHelper = new MVCSwipeRefreshHelper<>(swipeRefresh);
        mvcHelper.setAdapter(shopSearchAdapter);
        mvcHelper.refresh();
    }

    private void initView() {
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Returning false means the editor action is not consumed, so the keyboard's
                // default handling still runs.
                return false;
            }
        });
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against destroying a helper that was never created.
        if (mvcHelper != null)
            mvcHelper.destory();
    }


}
