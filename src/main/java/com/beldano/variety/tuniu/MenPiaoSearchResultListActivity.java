/*
 * Shows a paged list of scenic entries for a search key, with the first key taken from the
 * launching intent's "searchKey" extra. Every load goes through getScenicList, which reads the
 * shared searchKey and mPage fields: the initial load, pull-to-refresh, load-more, the keyboard
 * search action and the search button. A first-page result replaces the adapter contents and any
 * later page is appended. A failed load steps mPage back so the same page is asked for again. An
 * item child click opens MenPiaoDetailActivity with that row's scenicId.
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
import com.beldano.variety.tuniu.adapter.MenPiaoSearchListAdapter;
import com.beldano.variety.tuniu.entitys.TuNiuScenicEntity;
import com.beldano.variety.tuniu.entitys.TuNiuScenicInfoEntity;

import java.util.HashMap;
import java.util.Map;

// 门票搜索结果界面
public class MenPiaoSearchResultListActivity extends BaseActivity {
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
    @BindView(R.id.tv_search)
    TextView tv_search;
    /**
     * Holds the rows shown in the list; getScenicList clears it for page 1 and appends to it for
     * later pages.
     */
    private MenPiaoSearchListAdapter tuijianAdapter;
    /**
     * One-based page number sent as "page". Refresh and new searches reset it to 1, and load-more
     * increments it before the request.
     */
    private int mPage = 1;
    /**
     * Replaced in initData by the intent extra, which is null if the extra is absent; that null
     * then goes into the request map as the "key" value.
     */
    private String searchKey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's views; the listeners and adapter setup
        // below use those fields.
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
        tvTitleText.setText("搜索");

        tuijain_recy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        tuijianAdapter = new MenPiaoSearchListAdapter();
        tuijain_recy.setAdapter(tuijianAdapter);
        tuijianAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data, which only ever receives the rows list from
                // getScenicList, so the cast matches what was added.
                TuNiuScenicInfoEntity scenicInfoEntity = (TuNiuScenicInfoEntity) tuijianAdapter.getItem(position);
                String scenicId = scenicInfoEntity.scenicId;
                Intent intent = new Intent(MenPiaoSearchResultListActivity.this, MenPiaoDetailActivity.class);
                // The detail screen receives the id under the "scenicId" key.
                intent.putExtra("scenicId",scenicId);
                startActivity(intent);

            }
        });


    }

    @Override
    public void initData() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes onSuccess take the replace branch instead of appending.
                mPage = 1;
                getScenicList();
                mRefreshLayout.finishRefresh();
                mRefreshLayout.setEnableLoadMore(true);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request; if it fails, onError undoes it, e.g. page 2 goes
                // to 3, the load fails, and mPage is back at 2 for the next try.
                mPage++;
                getScenicList();
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.setEnableLoadMore(true);

            }
        });

        // getStringExtra returns null when the launching intent carries no "searchKey".
        searchKey=getIntent().getStringExtra("searchKey");

        // First load, using page 1 and the key from the intent.
        getScenicList();

    }

    @Override
    public void initListener() {
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 3 is EditorInfo.IME_ACTION_SEARCH; returning false for any other action leaves
                // it to the default handling.
                if (actionId == 3) {
                    hideKeyboard(v);
                    // The typed text becomes the key, and the page resets so the new results
                    // replace the old ones.
                    searchKey=search_et.getText().toString();
                    mPage = 1;
                    getScenicList();
                    return true;
                }
                return false;
            }
        });

        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same reload as the keyboard search action, but the keyboard is left open.
                searchKey=search_et.getText().toString();
                mPage = 1;
                getScenicList();
            }
        });
    }

    private void getScenicList() {
        // A loading dialog is shown for each request; both onSuccess and onError dismiss it.
        showLoadDialog();
        Map<String, String> map = new HashMap<>();
        map.put("key", searchKey);
        // The page goes into the map as a decimal string, e.g. 2 becomes "2".
        map.put("page", mPage + "");
        DataManager.getInstance().getScenicList(new DefaultSingleObserver<HttpResult<TuNiuScenicEntity>>() {
            @Override
            public void onSuccess(HttpResult<TuNiuScenicEntity> result) {
                super.onSuccess(result);
                dissLoadDialog();
                Log.e("TAG","======getScenicList=======onSuccess=========");
                // If the result, its data or its rows are null, the list is left unchanged and the
                // page number keeps its advanced value.
                if (result != null && result.getData()!= null && result.getData().rows!=null) {
                    TuNiuScenicEntity scenicEntity = result.getData();
                    // mPage <= 1 selects the replace branch. Clearing getData() directly bypasses
                    // adapter notifications, so notifyDataSetChanged redraws the list.
                    if(mPage<=1){
                        tuijianAdapter.getData().clear();
                        tuijianAdapter.addData(scenicEntity.rows);
                        tuijianAdapter.notifyDataSetChanged();
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.setEnableRefresh(true);
                    }else{
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.setEnableRefresh(true);
                        // Later pages are appended after the rows already shown.
                        tuijianAdapter.addData(result.getData().rows);
                        Log.e("TAG","======getHote1SearchList=======onSuccess=====finishLoadMore====");
                    }

                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
                Log.e("TAG","======getScenicList=======onError=========");
                // Rolls back only above page 1, so mPage never drops below 1.
                if (mPage > 1) {
                    mPage--;
                }
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
            }
        },map);

    }

    /**
     * Hides the soft keyboard using the window token of whatever view is passed in; it needs no
     * activity state, so it is static.
     */
    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tuniu_activity_remen_search_list_layout;
    }
}
