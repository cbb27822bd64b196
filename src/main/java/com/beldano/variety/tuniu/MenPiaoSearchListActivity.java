/*
 * Shows a paged list of scenic entries loaded through DataManager.getScenicList. Each request
 * sends "key" as city plus a space plus searchKey, and "page" as mPage. city comes from the
 * "searchKey" intent extra, and searchKey comes from the search box. Page 1 replaces the adapter
 * data, later pages append to it, and a failed later page steps mPage back. Tapping a child view
 * of an item opens MenPiaoDetailActivity with that item's scenicId.
 */
package com.beldano.variety.tuniu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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

public class MenPiaoSearchListActivity extends BaseActivity {

    private MenPiaoSearchListAdapter tuijianAdapter;

    @BindView(R.id.tuijain_recy)
    RecyclerView tuijain_recy;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_title_back)
    ImageView iv_title_back;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.search_et)
    EditText search_et;

    @BindView(R.id.tv_search)
    TextView tv_search;

    /**
     * Starts at 1. Refresh and each new search reset it to 1, and load-more increments it before
     * requesting.
     */
    private int mPage = 1;
    /**
     * Empty until the user searches, so the first request's key is the city followed by a single
     * space.
     */
    private String searchKey = "";
    private String city = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tuniu_activity_remen_search_list_layout;
    }

    @Override
    public void initView() {
        iv_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // This title is replaced in initData by one prefixed with the city.
        tvTitleText.setText("热门景点");
        tuijain_recy.setLayoutManager(new LinearLayoutManager(MenPiaoSearchListActivity.this, LinearLayoutManager.VERTICAL, false));
        tuijianAdapter = new MenPiaoSearchListAdapter();
        tuijain_recy.setAdapter(tuijianAdapter);
        // Fires only for item child views that the adapter registers for clicks, not for taps on
        // the whole row.
        tuijianAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TuNiuScenicInfoEntity bean = tuijianAdapter.getItem(position);
                String scenicId = bean.scenicId;

                Intent intent = new Intent(MenPiaoSearchListActivity.this, MenPiaoDetailActivity.class);
                intent.putExtra("scenicId", scenicId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes onSuccess clear the list before adding the new rows.
                mPage = 1;
                getScenicList();

                mRefreshLayout.finishRefresh();
                mRefreshLayout.setEnableLoadMore(true);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // On failure onError decrements mPage again, so a retry requests the same page.
                mPage++;
                getScenicList();

                mRefreshLayout.finishLoadMore();
                mRefreshLayout.setEnableLoadMore(true);
            }
        });

        // The "searchKey" extra is used as the city here. The search box's term goes into
        // searchKey instead.
        city = getIntent().getStringExtra("searchKey");
        tvTitleText.setText(city + "热门景点");

        getScenicList();
    }

    @Override
    public void initListener() {
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Non-key-up Enter events are passed on unhandled, so the search runs once, on
                    // key-up.
                    if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                        return false;
                    }

                    hideKeyboard(v);

                    // A new term restarts at page 1 so its results replace the old list instead of
                    // being appended to it.
                    searchKey = search_et.getText().toString();
                    mPage = 1;

                    getScenicList();
                    return true;
                }
                return false;
            }
        });

        // The search button runs the same search as the keyboard action but leaves the keyboard
        // open.
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchKey = search_et.getText().toString();
                mPage = 1;

                getScenicList();
            }
        });

    }


    private void getScenicList() {
        // The dialog is dismissed in both onSuccess and onError.
        showLoadDialog();
        Map<String, String> map = new HashMap<>();
        // For example, city "Suzhou" and searchKey "park" send key "Suzhou park", and before any
        // search the key is "Suzhou ".
        map.put("key", city + " " + searchKey);
        Log.e("TAG", "======getScenicList=======searchKey=========" + city + " " + searchKey);
        map.put("page", "" + mPage);
        DataManager.getInstance().getScenicList(new DefaultSingleObserver<HttpResult<TuNiuScenicEntity>>() {
            @Override
            public void onSuccess(HttpResult<TuNiuScenicEntity> res) {
                super.onSuccess(res);
                dissLoadDialog();
                Log.e("TAG", "======getScenicList=======onSuccess=========");
                // A null response, null data or null rows leaves the list as it was, and only the
                // dialog is dismissed.
                if (res != null && res.getData() != null && res.getData().rows != null) {

                    TuNiuScenicEntity bean = res.getData();

                    // mPage is read when the response arrives, so it reflects the page this
                    // request asked for only if no other request changed it in between.
                    if (mPage <= 1) {
                        tuijianAdapter.getData().clear();
                        tuijianAdapter.addData(bean.rows);
                        tuijianAdapter.notifyDataSetChanged();
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.setEnableRefresh(true);
                    } else {
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.setEnableRefresh(true);
                        // Later pages are appended after the rows already shown.
                        tuijianAdapter.addData(res.getData().rows);
                        Log.e("TAG", "======getHote1SearchList=======onSuccess=====finishLoadMore====");
                    }
                }
            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the dialog is dismissed and the error message is shown as a toast.
                // A failed load-more steps mPage back so the same page is requested again.
                if (mPage > 1) {
                    mPage--;
                }
                dissLoadDialog();
                Log.e("TAG", "======getScenicList=======onError=========");
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
            }
        }, map);
    }

    public static void hideKeyboard(View view) {
        // Hides the soft keyboard attached to the given view's window.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
