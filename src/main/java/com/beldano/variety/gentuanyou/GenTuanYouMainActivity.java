/*
 * Browses tour products through a three-level category chain and a separate paged product list.
 * The chain starts in secondCategory, whose first row feeds destCategory, whose first row feeds
 * destGroupCategory. Each step stores the chosen id in a field. Tapping a tab or a row in the
 * first list restarts the chain from that level. Tapping a group opens GenTuanYouListActivity with
 * all the stored ids. The product list pages by mPage and keyword through the refresh layout, and
 * its request carries only the keyword, the page and fixed flags, not the category ids.
 */
package com.beldano.variety.gentuanyou;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.common.utils.UIUtil;
import com.beldano.variety.gentuanyou.adapter.GenTuanYuanOneAdapter;
import com.beldano.variety.gentuanyou.adapter.GenTuanYuanTabAdapter;
import com.beldano.variety.gentuanyou.adapter.GenTuanYuanTwoAdapter;
import com.beldano.variety.gentuanyou.adapter.GenTuanYuanTypeAdapter;
import com.beldano.variety.gentuanyou.entitys.GTYDestCategoryInfo;
import com.beldano.variety.gentuanyou.entitys.GTYDestGroupCategoryInfo;
import com.beldano.variety.gentuanyou.entitys.GTYProductInfo;
import com.beldano.variety.gentuanyou.entitys.GTYSecondCategoryInfo;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.view.widgets.HorizontalDividerItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each load method shows the loading dialog before its request and dismisses it in both onSuccess
 * and onError, except the product list, which ends the refresh layout's animations instead.
 */
public class GenTuanYouMainActivity extends BaseActivity {
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.recyclerview_type)
    RecyclerView recyclerview_type;
    @BindView(R.id.recyclerview_tab)
    RecyclerView recyclerview_tab;

    /**
     * Grid of destination groups, the third level. Its rows are replaced by destGroupCategory, and
     * tapping one opens the filtered list screen.
     */
    private GenTuanYuanTypeAdapter mHotelListTypeAdapter;
    /**
     * Horizontal tabs of second categories, the first level. Its selctedPos marks the highlighted
     * tab.
     */
    private GenTuanYuanTabAdapter mGenTuanYuanTabAdapter;
    /**
     * Vertical list of destination classes, the second level. Its selctedPos marks the highlighted
     * row.
     */
    private GenTuanYuanOneAdapter mHotelFilterOneAdapter;

    @BindView(R.id.rv_one)
    RecyclerView rvOne;

    @BindView(R.id.rv_two)
    RecyclerView rvTwo;

    /**
     * Product list filled by getToursProductList. Page 1 replaces its rows and later pages append
     * to them.
     */
    private GenTuanYuanTwoAdapter mHotelFilterTwoAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * One-based page index. onRefresh resets it to 1, onLoadMore increments it, and a failed page
     * above 1 steps it back.
     */
    private int mPage = 1;
    /**
     * Search text sent as filter[productName]. It is only replaced by a non-empty entry, so once
     * set it stays in effect.
     */
    private String keyword = "";
    @BindView(R.id.main_radiogroup)
    RadioGroup main_radiogroup;

    @BindView(R.id.main_radiobutton_gentuan)
    RadioButton main_radiobutton_gentuan;
    @BindView(R.id.main_radiobutton_zizhu)
    RadioButton main_radiobutton_zizhu;
    @BindView(R.id.search_top_et)
    EditText search_top_et;

    @BindView(R.id.order_list_tv)
    ImageView order_list_tv;
    @BindView(R.id.tv_search)
    TextView tv_search;


    /**
     * productTypeId of the selected tab. It is sent to destGroupCategory as classBrandId and
     * passed on as secondCategoryId.
     */
    private String secondCategoryId = "";
    private String destCategoryId = "";
    private String destGroupCategoryID = "";
    /**
     * "1" or "2" depending on the checked radio button. It is sent as productTypeId when loading
     * the tabs.
     */
    private String gentuanyou_type = "1";

    /**
     * Stays empty in this class but is still forwarded in the bundle to the list screen.
     */
    private String product_type_id = "";


    @Override
    public int getLayoutId() {
        return R.layout.gentuanyou_main_activity_layout;
    }

    @Override
    public void initView() {
        // Three columns for the destination group grid.
        GridLayoutManager mHotelListTypeAdaptergridLayoutManager = new GridLayoutManager(this, 3);
        recyclerview_type.setLayoutManager(mHotelListTypeAdaptergridLayoutManager);
        mHotelListTypeAdapter = new GenTuanYuanTypeAdapter();
        recyclerview_type.setAdapter(mHotelListTypeAdapter);

        mHotelListTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped group's id at click time, overriding the default first-row id
                // that destGroupCategory stored.
                destGroupCategoryID = mHotelListTypeAdapter.getData().get(position).destGroupId;
                // The list screen receives all three category levels plus the radio type, so it
                // can repeat the same filter.
                Bundle bundle = new Bundle();
                bundle.putString("secondCategoryId", secondCategoryId);
                bundle.putString("destCategoryId", destCategoryId);
                bundle.putString("destGroupCategoryID", destGroupCategoryID);
                bundle.putString("gentuanyou_type", gentuanyou_type);
                bundle.putString("product_type_id", product_type_id);
                bundle.putString("destGroupName", mHotelListTypeAdapter.getData().get(position).destGroupName);
                gotoActivity(GenTuanYouListActivity.class, false, bundle);
            }
        });

        initRecyclerView();
    }

    /**
     * Wires the tab strip, the destination class list and the product list. initView calls it
     * after the group grid is set up.
     */
    private void initRecyclerView() {
        mGenTuanYuanTabAdapter = new GenTuanYuanTabAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview_tab.setLayoutManager(linearLayoutManager);
        recyclerview_tab.setAdapter(mGenTuanYuanTabAdapter);
        // Row clicks on these two lists use item touch listeners rather than adapter listeners,
        // and selection is tracked by hand through selctedPos.
        recyclerview_tab.setSelected(true);
        recyclerview_tab.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Swaps the highlight by refreshing only the old and new positions. For example,
                // with selctedPos 0 and a tap on 2, items 0 and 2 rebind and the classes for tab 2
                // load. Tapping 2 again does nothing, so the same tab never reloads.
                int i = mGenTuanYuanTabAdapter.selctedPos;
                mGenTuanYuanTabAdapter.selctedPos = position;
                if (position != i) {
                    mGenTuanYuanTabAdapter.notifyItemChanged(i);
                    mGenTuanYuanTabAdapter.notifyItemChanged(position);

                    // Stored before destCategory runs, because that chain later passes
                    // secondCategoryId to destGroupCategory.
                    secondCategoryId = mGenTuanYuanTabAdapter.getData().get(position).productTypeId;
                    destCategory(mGenTuanYuanTabAdapter.getData().get(position).productTypeId);

                }
            }

        });

        mHotelFilterOneAdapter = new GenTuanYuanOneAdapter();
        rvOne.setLayoutManager(new LinearLayoutManager(this));
        rvOne.setAdapter(mHotelFilterOneAdapter);
        rvOne.setSelected(true);
        rvOne.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same highlight swap as the tabs. A new row reloads only the group grid, using
                // the tab id already stored and this row's destClassId.
                int i = mHotelFilterOneAdapter.selctedPos;
                mHotelFilterOneAdapter.selctedPos = position;
                if (position != i) {
                    mHotelFilterOneAdapter.notifyItemChanged(i);
                    mHotelFilterOneAdapter.notifyItemChanged(position);
                    destCategoryId = mHotelFilterOneAdapter.getData().get(position).destClassId;
                    destGroupCategory(secondCategoryId, destCategoryId);

                }
            }
        });
        mHotelFilterTwoAdapter = new GenTuanYuanTwoAdapter(this);
        mLinearLayoutManager = new LinearLayoutManager(this);
        rvTwo.setLayoutManager(mLinearLayoutManager);
        rvTwo.setAdapter(mHotelFilterTwoAdapter);

        // White 15dp gaps between product cards.
        rvTwo.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#ffffff"))
                .size(UIUtil.dp2px(15)).build());

        mHotelFilterTwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards the position against the adapter's count before reading the item.
                if (position < mHotelFilterTwoAdapter.getItemCount()) {
                    Bundle bundle = new Bundle();
                    // Concatenating with "" turns productId into the string the detail screen
                    // reads.
                    bundle.putString("product_id", mHotelFilterTwoAdapter.getItem(position).productId + "");
                    bundle.putInt("isSupportMultipleJourney", mHotelFilterTwoAdapter.getItem(position).isSupportMultipleJourney);
                    gotoActivity(GenTuanYouDetailActivity.class, false, bundle);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Pull-to-refresh always restarts from page 1, so onSuccess clears the list instead of
        // appending.
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                getToursProductList();
            }
        });

        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before the request. onError undoes this if the page fails.
                mPage++;
                getToursProductList();
            }
        });
        // Starts the category chain and the product list in parallel. The two do not wait on each
        // other.
        secondCategory();
        // autoRefresh drives the refresh animation and fires onRefresh above, which performs the
        // first page load.
        refreshlayout.autoRefresh();

    }

    @Override
    public void initListener() {

        search_top_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only editor action id 3 is handled here. Any other action returns false so the
                // default handling proceeds.
                if (actionId == 3) {
                    hideKeyboard(v);
                    // Blank text is ignored, leaving the previous keyword and list untouched.
                    // Resetting mPage here matches what onRefresh does when autoRefresh triggers
                    // it.
                    if (!TextUtil.isEmpty(search_top_et.getText().toString())) {
                        keyword = search_top_et.getText().toString();
                        mPage = 1;
                        refreshlayout.autoRefresh();
                    }
                    return true;
                }
                return false;
            }
        });


        // Same search path as the keyboard action, but without hiding the keyboard.
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtil.isEmpty(search_top_et.getText().toString())) {
                    keyword = search_top_et.getText().toString();
                    mPage = 1;
                    refreshlayout.autoRefresh();
                }
            }
        });

        main_radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves gentuanyou_type unchanged, yet the tabs are still
                // reloaded below.
                switch (checkedId) {
                    case R.id.main_radiobutton_gentuan:
                        gentuanyou_type = "1";
                        break;
                    case R.id.main_radiobutton_zizhu:
                        gentuanyou_type = "2";
                        break;
                }
                // Reloading the tabs cascades into new destination classes and groups. The product
                // list is not reloaded.
                secondCategory();
            }
        });
    }

    /**
     * Shared handler for the header views. Both order entries open the same order screen.
     */
    @OnClick({R.id.top_shoucang_ll, R.id.order_list_tv,
            R.id.order_list_right_ll, R.id.iv_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_shoucang_ll:
                gotoActivity(GenTuanYouShouCangListActivity.class);
                break;
            case R.id.order_list_tv:
            case R.id.order_list_right_ll:
                gotoActivity(GenTuanYouOrderActivity.class);
                break;
            case R.id.iv_title_back:
                finish();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }


    /**
     * Loads the tab strip for the current radio type. On success it replaces the tabs and cascades
     * into the first tab's destination classes.
     */
    private void secondCategory() {
        showLoadDialog();
        Map<String, String> params = new HashMap<>();
        params.put("productTypeId", gentuanyou_type);
        DataManager.getInstance()
                .secondCategory(new DefaultSingleObserver<HttpResult<GTYSecondCategoryInfo>>() {

                    @Override
                    public void onSuccess(HttpResult<GTYSecondCategoryInfo> value) {
                        super.onSuccess(value);
                        dissLoadDialog();
                        Log.e("TAG","===查询二级品类接口===secondCategory=======onSuccess=========");
                        if (value != null && value.getData() != null && value.getData().rows != null) {
                            // Clearing before setNewData replaces the tabs instead of adding to
                            // them. If rows is empty, the tabs end up empty while the class list
                            // and group grid keep their old rows and the ids keep their old
                            // values.
                            mGenTuanYuanTabAdapter.getData().clear();
                            mGenTuanYuanTabAdapter.setNewData(value.getData().rows);
                            if (value.getData().rows.size() > 0) {
                                // The first row is treated as selected by default. It is stored
                                // before destCategory so the later group lookup sends it as
                                // classBrandId.
                                secondCategoryId = value.getData().rows.get(0).productTypeId;
                                destCategory(value.getData().rows.get(0).productTypeId);
                            }
                        }

                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dissLoadDialog();
                        Log.e("TAG","===查询二级品类接口===secondCategory=======onError=========");
                        // A failure leaves the tabs as they were, so a radio switch that fails
                        // keeps showing the previous type's tabs.
                        ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));

                    }
                }, params);
    }


    /**
     * Loads destination classes for one tab. The tab id goes to DataManager as a separate
     * argument, and the params map is sent empty.
     */
    private void destCategory(String productTypeId) {
        showLoadDialog();
        HashMap<String, String> params = new HashMap<>();
        DataManager.getInstance()
                .destCategory(new DefaultSingleObserver<HttpResult<GTYDestCategoryInfo>>() {

                    @Override
                    public void onSuccess(HttpResult<GTYDestCategoryInfo> value) {
                        super.onSuccess(value);
                        dissLoadDialog();
                    Log.e("TAG","===查询目的地大类接口===secondCategory=======onSuccess=========");
                        if (value != null && value.getData() != null && value.getData().rows != null) {
                            mHotelFilterOneAdapter.getData().clear();
                            mHotelFilterOneAdapter.setNewData(value.getData().rows);
                            if (value.getData().rows.size() > 0) {
                                // Defaults to the first class and immediately loads its groups,
                                // completing the chain. With no rows the class list is emptied and
                                // the grid keeps its previous groups.
                                destCategoryId = value.getData().rows.get(0).destClassId;
                                destGroupCategory(secondCategoryId, destCategoryId);
                            }
                        }

                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dissLoadDialog();
                        Log.e("TAG","===查询目的地大类接口===secondCategory=======onError=========");
                        ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));

                    }
                }, productTypeId, params);
    }

    /**
     * Loads destination groups for one tab and class pair. This is the last step of the chain and
     * starts no further request.
     */
    private void destGroupCategory(String classBrandId, String destClassId) {
        showLoadDialog();
        Map<String, String> params = new HashMap<>();
        params.put("classBrandId", classBrandId);
        params.put("destClassId", destClassId);
        DataManager.getInstance()
                .destGroupCategory(new DefaultSingleObserver<HttpResult<GTYDestGroupCategoryInfo>>() {

                    @Override
                    public void onSuccess(HttpResult<GTYDestGroupCategoryInfo> value) {
                        super.onSuccess(value);
                        dissLoadDialog();
                        Log.e("TAG","====查询目的地分组接口==destGroupCategory=======onSuccess=========");
                        if (value != null && value.getData() != null && value.getData().rows != null) {
                            mHotelListTypeAdapter.getData().clear();
                            mHotelListTypeAdapter.setNewData(value.getData().rows);

                            if (value.getData().rows.size() > 0) {
                                // Stores the first group's id as a default, though the grid's
                                // click handler replaces it with the tapped group's id before it
                                // is passed on.
                                destGroupCategoryID = value.getData().rows.get(0).destGroupId;
                            }
                        }

                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dissLoadDialog();
                        Log.e("TAG","===查询目的地分组接口===destGroupCategory=======onError=========");
                        ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));

                    }
                }, params);
    }

    /**
     * Requests one page of products. It always sends the recommend, buy-count and low-price flags
     * set to "1", and adds the name filter only when a keyword exists.
     */
    private void getToursProductList() {
        Map params = new HashMap<>();
        Log.e("TAG",secondCategoryId+"=======secondCategoryId======getToursProductList======destCategoryId========"+destCategoryId);

        if (!TextUtil.isEmpty(keyword)) {
            params.put("filter[productName]", keyword);
        }
        params.put("is_buy_count", "1");
        params.put("is_low_price", "1");
        params.put("filter[is_recommend]", "1");
        params.put("page", mPage+"");

        DataManager.getInstance()
                .getToursProduct(new DefaultSingleObserver<HttpResult<List<GTYProductInfo>>>() {

                    @Override
                    public void onSuccess(HttpResult<List<GTYProductInfo>> value) {
                        super.onSuccess(value);
                        // Both finish calls are made whether the request was a refresh or a
                        // load-more, so whichever animation is running stops.
                        refreshlayout.finishRefresh();
                        refreshlayout.finishLoadMore();
                        refreshlayout.setEnableRefresh(true);
                        Log.e("TAG","======getToursProductList=======onSuccess=========");
                        if (value != null && value.getData() != null) {
                            // Page 1 replaces the list and later pages append. An empty later page
                            // appends nothing and leaves load-more enabled.
                            if (mPage <= 1) {
                                mHotelFilterTwoAdapter.getData().clear();
                                mHotelFilterTwoAdapter.addData(value.getData());
                            } else {
                                mHotelFilterTwoAdapter.addData(value.getData());
                                Log.e("TAG","======getHote1SearchList=======onSuccess=====finishLoadMore====");
                            }

                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("TAG","======getToursProductList=======onError=========");
                        // Rolls back the increment from onLoadMore so the next attempt asks for
                        // the same page. For example, a failed page 3 returns mPage to 2, and the
                        // next load-more requests 3 again. A failed refresh stays at 1.
                        if (mPage > 1) {
                            mPage--;
                        }
                        refreshlayout.finishRefresh();
                        refreshlayout.finishLoadMore();
                        refreshlayout.setEnableRefresh(true);
                        ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));

                    }
                }, params);

    }

    /**
     * 收起键盘
     */
    public static void hideKeyboard(View view) {
        // Uses the view's own window token, so any view in the same window can be passed. Flags
        // are 0.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
