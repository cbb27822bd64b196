/*
 * Lets the user pick a hotel destination either from a two-level category list or from a keyword
 * search, and returns the choice as an activity result with code 2222. The left list (rvOne)
 * decides which group of entries the right list (rvTwo) shows, drawing on fields filled by network
 * callbacks: lists, mDto1 and mListCategorys. Typing a keyword and tapping search, or pressing the
 * keyboard's search key, queries the destination-search endpoint and shows the matches in rv_top.
 * Tapping a match returns its name plus city details, while tapping a category entry returns only
 * its title.
 */
package com.beldano.variety.jiudian;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.bean.BaseDto2;
import com.beldano.variety.bean.StoreCategoryDto;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.common.utils.UIUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.error.ErrorUtil;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.jiudian.adapter.JiuDianClassifyOneAdapter;
import com.beldano.variety.jiudian.adapter.JiuDianClassifySearchAdapter;
import com.beldano.variety.jiudian.adapter.JiuDianClassifyTwoAdapter;
import com.beldano.variety.jiudian.entitys.HotelDestinationEntity;
import com.beldano.variety.utils.ShareUtil;
import com.beldano.variety.view.activity.LoginActivity;
import com.beldano.variety.view.widgets.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JiuDianSearchActivity extends BaseActivity {

    private JiuDianClassifyOneAdapter mClassifyOneAdapter;
    private JiuDianClassifyTwoAdapter mClassifyTwoAdapter;

    @BindView(R.id.rv_one)
    RecyclerView rvOne;

    private List<BaseDto2> mDto1;
    private List<BaseDto2> mDto2;

    /**
     * Entries shown on the right when the left list's first row is selected.
     */
    private List<BaseDto2> lists= new ArrayList<>();

    @BindView(R.id.rv_two)
    RecyclerView rvTwo;

    @BindView(R.id.rv_top)
    RecyclerView rv_top;

    private JiuDianClassifySearchAdapter mClassifySearchAdapter;

    /**
     * Server categories in server order; left-list row n maps to index n - 2 here.
     */
    private List<StoreCategoryDto> mListCategorys;

    /**
     * Left-list contents: two fixed entries followed by the server categories, which is why the
     * row-to-category offset is 2.
     */
    private List<StoreCategoryDto> allData = new ArrayList<>();

    @BindView(R.id.search_top_et)
    EditText search_top_et;

    @BindView(R.id.tv_search)
    TextView tv_search;

    @Override
    public int getLayoutId() {
        return R.layout.jiudian_activity_search;
    }

    @Override
    public void initView() {
        mClassifyOneAdapter = new JiuDianClassifyOneAdapter();
        rvOne.setLayoutManager(new LinearLayoutManager(this));
        rvOne.setAdapter(mClassifyOneAdapter);
        rvOne.setSelected(true);
        mClassifyTwoAdapter = new JiuDianClassifyTwoAdapter(this);
        rvTwo.setLayoutManager(new LinearLayoutManager(this));
        rvTwo.setAdapter(mClassifyTwoAdapter);
        rvTwo.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).
                color(Color.parseColor("#eeeeee")).
                size(UIUtil.dp2px(1)).
                build());

        mClassifyTwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tapped entry's title is returned; unlike a search match, no city code
                // or names are added, so the caller gets a different set of extras under the same
                // result code.
                String selectAddress = mClassifyTwoAdapter.getItem(position).title;
                Intent intent = new Intent();
                intent.putExtra("selectAddress", selectAddress);
                setResult(2222, intent);
                finish();
            }
        });

        rvOne.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // selctedPos is the highlighted row. Notifying both the old and the new position
                // redraws just those two rows, so the highlight moves. Tapping the row that is
                // already selected does nothing.
                int i = mClassifyOneAdapter.selctedPos;
                mClassifyOneAdapter.selctedPos = position;
                if (position != i) {
                    mClassifyOneAdapter.notifyItemChanged(i);
                    mClassifyOneAdapter.notifyItemChanged(position);
                    // Rows 0 and 1 are the two fixed entries, backed by lists and mDto1. Any later
                    // row p shows the children of mListCategorys at p - 2; for example, row 4
                    // shows the third server category.
                    if(position==0) {
                        mClassifyTwoAdapter.setNewData(lists);
                    }else if (position == 1){
                        mClassifyTwoAdapter.setNewData(mDto1);
                    } else {
                        StoreCategoryDto dto = mListCategorys.get(position - 2);
                        mClassifyTwoAdapter.setNewData(dto.children.data);
                    }
                }

            }
        });
    }

    @OnClick({R.id.iv_title_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_search:
                // The button and the keyboard's search action run the same three steps: hide the
                // keyboard, reveal the result list, and query with the current text, which is sent
                // even when empty.
                hideKeyboard(view);
                rv_top.setVisibility(View.VISIBLE);
                getHotelDestinationSearch(search_top_et.getText().toString());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Returning true consumes only the search action. Any other editor action returns false,
        // so its default handling still applies.
        search_top_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(v);
                    rv_top.setVisibility(View.VISIBLE);
                    getHotelDestinationSearch(search_top_et.getText().toString());
                    return true;
                }
                return false;
            }
        });
        mClassifySearchAdapter = new JiuDianClassifySearchAdapter();
        rv_top.setLayoutManager(new LinearLayoutManager(this));
        rv_top.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).
                color(Color.parseColor("#eeeeee")).
                size(UIUtil.dp2px(1)).
                build());
        rv_top.setAdapter(mClassifySearchAdapter);

        mClassifySearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // cityCode is concatenated with an empty string to make a String extra. Each
                // getItem call reads the same tapped row.
                String selectAddress = mClassifySearchAdapter.getItem(position).displayName;
                Intent intent = new Intent();
                intent.putExtra("selectAddress", selectAddress);
                intent.putExtra("cityCode", mClassifySearchAdapter.getItem(position).cityCode+"");
                intent.putExtra("cityName", mClassifySearchAdapter.getItem(position).cityName);
                intent.putExtra("chineseName", mClassifySearchAdapter.getItem(position).chineseName);
                setResult(2222, intent);
                finish();
            }
        });

    }

    /**
     * 我们产品分类
     */
    private void findStoreCategory() {
        //请求我们产品分类list
        DataManager.getInstance().findStoreCategory(new DefaultSingleObserver<HttpResult<List<StoreCategoryDto>>>() {
            @Override
            public void onSuccess(HttpResult<List<StoreCategoryDto>> baseDto) {
                mListCategorys = baseDto.getData();
                List<StoreCategoryDto> dto= baseDto.getData();
                StoreCategoryDto dto1= new StoreCategoryDto();
                dto1.title="为你推荐";
                dto1.setId(-1L);
                StoreCategoryDto dto2= new StoreCategoryDto();
                dto2.title="品牌馆";
                dto2.setId(-2L);

                allData.add(dto1);
                allData.add(dto2);
                allData.addAll(dto);
                mClassifyOneAdapter.setNewData(allData);

                if (mListCategorys.size() > 0) {
                    StoreCategoryDto dto3 = mListCategorys.get(0);
                    mClassifyTwoAdapter.setNewData(dto3.children.data);
                }
            }

            @Override
            public void onError(Throwable e) {
                String msg = ErrorUtil.getInstance().getErrorMessage(e);
                if (msg != null && msg.equals("appUserKey过期")) {
                    ToastUtil.showToast("appUserKey已过期，请重新登录");
                    ShareUtil.getInstance().cleanUserInfo();
                    gotoActivity(LoginActivity.class, true, null);
                }
            }
        });

    }

    private void findOneCategory() {
        Map<String, String> params = new HashMap<>();
        params.put("no_tree", "1");
        params.put("include", "mallBrands");
        params.put("filter[scopeHasMallBrands]", "1");
        //请求我们产品分类list
        DataManager.getInstance().findOtherCategory(new DefaultSingleObserver<HttpResult<List<BaseDto2>>>() {
            @Override
            public void onSuccess(HttpResult<List<BaseDto2>> baseDto) {
                mDto1 = baseDto.getData();
            }

            @Override
            public void onError(Throwable e) {
                String msg = ErrorUtil.getInstance().getErrorMessage(e);
                if (msg != null && msg.equals("appUserKey过期")) {
                    ToastUtil.showToast("appUserKey已过期，请重新登录");
                    ShareUtil.getInstance().cleanUserInfo();
                    gotoActivity(LoginActivity.class, true, null);
                }
            }
        }, params);
    }

    private void findTwoCategory() {
        Map<String, String> params = new HashMap<>();
        params.put("no_tree", "1");
        params.put("filter[is_recommend]", "1");
        //请求我们产品分类list
        DataManager.getInstance().findOtherCategory(new DefaultSingleObserver<HttpResult<List<BaseDto2>>>() {
            @Override
            public void onSuccess(HttpResult<List<BaseDto2>> baseDto) {
                mDto2 = baseDto.getData();
                BaseDto2 dto  = new BaseDto2(); dto.title="常用分类";
                List<BaseDto2> lists1= new ArrayList<>(); lists1.addAll(mDto2);
                BaseDto2 dto2 = new BaseDto2();
                dto2.data=lists1;
                dto.children=dto2;
                lists.add(dto);
            }

            @Override
            public void onError(Throwable e) {
                String msg = ErrorUtil.getInstance().getErrorMessage(e);
                if (msg != null && msg.equals("appUserKey过期")) {
                    ToastUtil.showToast("appUserKey已过期，请重新登录");
                    ShareUtil.getInstance().cleanUserInfo();
                    gotoActivity(LoginActivity.class, true, null);
                }
            }
        }, params);
    }

    /**
     * Static so any view can use it; the view supplies only the context and the window token whose
     * keyboard should close. Flag 0 adds neither of the conditional hide restrictions.
     */
    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
    }

    private void getHotelDestinationSearch(String address) {
        // The loading dialog opened here is closed in both the success and the error callback.
        showLoadDialog();
        Map<String, String> params = new HashMap<>();
        // The typed text travels in the single "key" parameter.
        params.put("key", address);

        DataManager.getInstance().getHotelDestinationSearch(new DefaultSingleObserver<HttpResult<List<HotelDestinationEntity>>>() {
            @Override
            public void onSuccess(HttpResult<List<HotelDestinationEntity>> listHttpResult) {
                super.onSuccess(listHttpResult);
                dissLoadDialog();
                Log.e("TAG", "======getHote1DestinationSearch=======onSuccess=========");

                // A null result or a null data list leaves the previous matches on screen
                // unchanged.
                if (listHttpResult != null && listHttpResult.getData() != null) {

                    // a new search replaces the results of the previous one
                    mClassifySearchAdapter.setNewData(listHttpResult.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
                // The toast shows the message derived from the exception; earlier matches stay
                // visible.
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                Log.e("TAG", "======getHote1DestinationSearch=======onError=========");
            }
        }, params);
    }
}
