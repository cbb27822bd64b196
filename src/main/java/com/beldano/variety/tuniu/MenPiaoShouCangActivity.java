/*
 * Shows a paged list loaded through DataManager.getCollectionListMenPiao and filtered by a search
 * key, with the first key taken from the launching intent's "searchKey" extra. Pull-to-refresh,
 * load-more and the keyboard search action all reload through getCollectData, using the shared
 * mPage and searchKey fields. Page 1 replaces the list, later pages append, and a failed load
 * steps mPage back. An item child click opens MenPiaoOrderYuDingActivity with that row's
 * productId, and the clear icon empties the search field.
 */
package com.beldano.variety.tuniu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.tuniu.adapter.MenPiaoShouCangAdapter;
import com.beldano.variety.tuniu.entitys.MenPiaoInfoEntity;
import com.beldano.variety.tuniu.order.MenPiaoOrderYuDingActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 门票收藏列表界面
public class MenPiaoShouCangActivity extends BaseActivity {

    @BindView(R.id.iv_title_back)
    ImageView iv_title_back;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;

    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tuijain_recy)
    RecyclerView tuijain_recy;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search_clear_img)
    ImageView search_clear_img;
    /**
     * Holds MenPiaoInfoEntity rows; getCollectData replaces them for page 1 and appends to them
     * otherwise.
     */
    private MenPiaoShouCangAdapter tuijianAdapter;
    /**
     * One-based page sent as "page". It is reset to 1 by refresh and search and incremented by
     * load-more.
     */
    private int mPage = 1;
    /**
     * Overwritten in initData by the intent extra, which is null when absent. It is sent as "key"
     * on every request.
     */
    private String searchKey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; the @OnClick handler is connected in the same step.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        iv_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitleText.setText("门票收藏");

        tuijain_recy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        tuijianAdapter = new MenPiaoShouCangAdapter();
        tuijain_recy.setAdapter(tuijianAdapter);
        tuijianAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast matches the element type getCollectData adds to the adapter.
                MenPiaoInfoEntity tuNiuProductEntity = (MenPiaoInfoEntity) tuijianAdapter.getItem(position);
                String productId = tuNiuProductEntity.productId;
                Intent intent = new Intent(MenPiaoShouCangActivity.this, MenPiaoOrderYuDingActivity.class);
                // The booking screen receives the product under the "productId" key.
                intent.putExtra("productId", productId);

                Log.e("TAG","============productId=========="+productId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page 1 makes the result replace the list.
                mPage = 1;
                getCollectData();
                mRefreshLayout.finishRefresh();
                mRefreshLayout.setEnableLoadMore(true);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request; onError steps it back if the load fails.
                mPage++;
                getCollectData();
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.setEnableLoadMore(true);

            }
        });

        // getStringExtra returns null if the intent has no "searchKey" extra.
        searchKey = getIntent().getStringExtra("searchKey");

        // First load, using page 1 and the key from the intent.
        getCollectData();
    }

    @Override
    public void initListener() {
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 3 is EditorInfo.IME_ACTION_SEARCH. The typed text becomes the key, the list
                // reloads from the first page, and returning true consumes the action.
                if (actionId == 3) {
                    hideKeyboard(v);
                    searchKey = search_et.getText().toString();
                    mPage = 1;
                    getCollectData();
                    return true;
                }
                return false;
            }
        });

    }

    private void getCollectData() {
        showLoadDialog();
        Map<String, String> map = new HashMap<>();
        // A fixed "object" value goes with page and key on every request.
        map.put("object", "Modules\\Difeng\\Entities\\DifengProduct");
        map.put("page", mPage + "");
        map.put("key", searchKey);
        DataManager.getInstance().getCollectionListMenPiao(new DefaultSingleObserver<HttpResult<List<MenPiaoInfoEntity>>>() {
            @Override
            public void onSuccess(HttpResult<List<MenPiaoInfoEntity>> result) {
                dissLoadDialog();
                Log.e("TAG","==========getCollectData=========onSuccess========");
                // The returned list is handed to the adapter as-is in both branches.
                List<MenPiaoInfoEntity> tuNiuProductEntities = result.getData();
                // mPage <= 1 replaces the contents. Clearing getData() directly needs the
                // notifyDataSetChanged that follows.
                if (mPage <= 1) {
                    tuijianAdapter.getData().clear();
                    tuijianAdapter.addData(tuNiuProductEntities);
                    tuijianAdapter.notifyDataSetChanged();
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.setEnableRefresh(true);
                } else {
                    mRefreshLayout.finishLoadMore();
                    mRefreshLayout.setEnableRefresh(true);
                    // Later pages are appended below the rows already loaded.
                    tuijianAdapter.addData(tuNiuProductEntities);
                    Log.e("TAG", "======getHote1SearchList=======onSuccess=====finishLoadMore====");
                }

            }

            @Override
            public void onError(Throwable e) {
                Log.e("TAG","==========getCollectData=========onSuccess========");
                dissLoadDialog();
                // The error path ends both the refresh and the load-more indicator, since it does
                // not track which gesture started the request.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.setEnableRefresh(true);
                mRefreshLayout.finishLoadMore();
                // Stepping back above page 1 means the next load-more asks for the failed page
                // again, e.g. a failed page 3 leaves mPage at 2.
                if (mPage > 1) {
                    mPage--;
                }

                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
            }
        }, map);

    }

    @OnClick({R.id.search_clear_img})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.search_clear_img:
                search_et.setText("");
                search_clear_img.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Hides the soft keyboard using the given view's window token.
     */
    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tuniu_activity_shoucang_list_layout;
    }
}
