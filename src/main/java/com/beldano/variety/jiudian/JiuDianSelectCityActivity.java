/*
 * Lets the user pick a city for hotel search. initData reads the "from" extra, installs the city
 * list adapter and a single header row, then starts two independent requests. The location request
 * fills cName. The city request fills cList with every city and hList with the first eight, in
 * response order. Each response refreshes the header, which is rebound to show whatever has
 * arrived. The header row holds the hot-city grid, the located-city label and the search box.
 * Every way of picking goes through select, which returns a result to the caller and finishes.
 */
package com.beldano.variety.jiudian;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.base.BaseApplication;
import com.beldano.variety.bean.AreaDto;
import com.beldano.variety.bean.CityDto;
import com.beldano.variety.bean.HotCityDto;
import com.beldano.variety.common.utils.InputUtil;
import com.beldano.variety.common.utils.PinyinUtils;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.jiudian.adapter.JiuDianCYBChangeCityGridViewAdapter;
import com.beldano.variety.jiudian.adapter.JiuDianContactAdapter;
import com.beldano.variety.jiudian.entitys.HotelJingWaiCityEntity;
import com.beldano.variety.view.mainfragment.consume.EntityStoreActivity;
import com.beldano.variety.view.widgets.autoview.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.indexablerv.IndexableHeaderAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

/**
 * Domestic city picker: the hotel cities A–Z with the located city and the hot cities (the eight
 * with the most hotels) in the header and a filter by
 * name or pinyin. With "from" = "entityStores" the chosen city goes back as "id" (its city code)
 * and "city".
 */
public class JiuDianSelectCityActivity extends BaseActivity {
    private IndexableLayout indexableLayout;
    private JiuDianContactAdapter mAdapter;
    private HeaderAdapter mHeaderAdapter;
    /**
     * The full, unfiltered city list. Filtering always starts from this list, so an empty query
     * brings back every city.
     */
    private final List<CityDto> cList = new ArrayList<>();
    /**
     * Holds at most eight entries. The header's grid and its click handler both index into this
     * same list.
     */
    private final List<HotCityDto> hList = new ArrayList<>();
    /**
     * fromStr is null when the intent has no extras. cName stays null until the location request
     * succeeds.
     */
    private String fromStr, cName;

    @Override
    public int getLayoutId() {
        return R.layout.jiudian_activity_select_city_jingwai;
    }

    @Override
    public void initView() {
        indexableLayout = findViewById(R.id.indexableLayout);
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromStr = bundle.getString("from");
        }
        mAdapter = new JiuDianContactAdapter(this);
        indexableLayout.setAdapter(mAdapter);
        indexableLayout.setOverlayStyle_Center();
        indexableLayout.setCompareMode(IndexableLayout.MODE_FAST);
        List<String> hotItems = new ArrayList<>();
        // One item, so the header adapter produces exactly one header row. The item's content is
        // never read, because binding ignores the entity.
        hotItems.add("");
        mHeaderAdapter = new HeaderAdapter(hotItems);
        indexableLayout.addHeaderAdapter(mHeaderAdapter);
        // The two requests are not chained and may finish in either order. Each one refreshes the
        // header independently.
        getLocation();
        getHotelCityList();
    }

    @Override
    public void initListener() {
        ImageView back = findViewById(R.id.iv_title_back);
        bindClickEvent(back, this::finish);
        mAdapter.setOnItemContentClickListener((v, originalPosition, currentPosition, entity) -> {
            // Only a non-negative currentPosition leads to a selection; a negative one is ignored.
            if (currentPosition >= 0) {
                select(entity.id, entity.getCityName());
            }
        });
    }

    private void select(String id, String city) {
        // For "entityStore" the screen closes without calling setResult, so the caller receives
        // RESULT_CANCELED and no city.
        if ("entityStore".equals(fromStr)) {
            finish();
            return;
        }
        Intent intent = new Intent(this, EntityStoreActivity.class);
        // Only "entityStores" adds the city code as "id". Any other value, including null, returns
        // the city name alone.
        if ("entityStores".equals(fromStr)) {
            intent.putExtra("id", id);
        }
        intent.putExtra("city", city);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void getHotelCityList() {
        showLoadDialog();
        Map<String, String> params = new HashMap<>();
        // The whole list is requested as one page of up to 1000, ordered by hotel count
        // descending. That order is what makes the first eight cities in the loop the hot cities.
        params.put("per_page", "1000");
        params.put("sort", "-hotelCount");
        DataManager.getInstance().getHotelCityList(new DefaultSingleObserver<HttpResult<List<HotelJingWaiCityEntity.HotelJingWaiCityInfoEntity>>>() {
            @Override
            public void onSuccess(HttpResult<List<HotelJingWaiCityEntity.HotelJingWaiCityInfoEntity>> result) {
                dissLoadDialog();
                // The dialog is dismissed before this check, so a null result still clears it and
                // leaves both lists empty.
                if (result == null || result.getData() == null) {
                    return;
                }
                for (HotelJingWaiCityEntity.HotelJingWaiCityInfoEntity city : result.getData()) {
                    CityDto c = new CityDto();
                    c.setCityName(city.cityName);
                    c.setCityCode(city.cityCode);
                    // select receives entity.id from the list, so id has to carry the city code
                    // for the "id" extra to be filled.
                    c.id = city.cityCode;
                    cList.add(c);
                    // Only the first eight cities in response order are copied into hList; later
                    // cities go to cList alone.
                    if (hList.size() < 8) {
                        HotCityDto h = new HotCityDto();
                        h.setId(city.cityCode);
                        h.setName(city.cityName);
                        hList.add(h);
                    }
                }
                // setDatas runs once, after the loop, so the list is built in a single pass. The
                // header refresh then rebuilds the grid with the filled hList.
                mAdapter.setDatas(cList);
                mHeaderAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
                // On failure the lists stay empty and only the header's located-city row can still
                // be used.
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
            }
        }, params);
    }

    /** The located city, shown in the header's 当前定位 row. */
    private void getLocation() {
        DataManager.getInstance().getLocation(new DefaultSingleObserver<HttpResult<AreaDto>>() {
            @Override
            public void onSuccess(HttpResult<AreaDto> result) {
                if (result != null && result.getData() != null) {
                    cName = result.getData().getName();
                    // The header is rebound so the located-city label picks up the name.
                    mHeaderAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /** Cities whose name holds the text, or whose pinyin or initials start with it. */
    private void filterData(String text) {
        if (TextUtils.isEmpty(text)) {
            mAdapter.setDatas(cList);
            return;
        }
        // The lowercased text is used only for the two pinyin tests. The name test uses the text
        // as typed, so entering 北 matches every name containing 北.
        String lower = text.toLowerCase();
        List<CityDto> filtered = new ArrayList<>();
        for (CityDto c : cList) {
            // A null name is treated as empty so the pinyin helpers always get a string. Such a
            // city never matches non-empty text through its name.
            String name = c.getCityName() == null ? "" : c.getCityName();
            if (name.contains(text) || PinyinUtils.getPingYin(name).startsWith(lower)
                    || PinyinUtils.getFirstSpell(name).startsWith(lower)) {
                filtered.add(c);
            }
        }
        mAdapter.setDatas(filtered);
    }

    class HeaderAdapter extends IndexableHeaderAdapter {

        HeaderAdapter(List datas) {
            super("", null, datas);
        }

        @Override
        public int getItemViewType() {
            // A fixed view type keeps this header row apart from the city rows in the shared
            // RecyclerView.
            return 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(JiuDianSelectCityActivity.this).inflate(R.layout.jiudian_item_city_header, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object entity) {
            // Every bind creates a fresh grid adapter and fresh listeners. This is what lets a
            // notifyDataSetChanged after either response show the current hList and cName.
            GridView grid = holder.itemView.findViewById(R.id.item_header_city_gridview);
            TextView label = holder.itemView.findViewById(R.id.tv_search_contacts_view);
            TextView located = holder.itemView.findViewById(R.id.item_header_city_dw);
            ClearEditText search = holder.itemView.findViewById(R.id.et_search_str);
            grid.setAdapter(new JiuDianCYBChangeCityGridViewAdapter(JiuDianSelectCityActivity.this, hList));
            grid.setOnItemClickListener((parent, view, position, id) ->
                    select(hList.get(position).getId(), hList.get(position).getName()));
            label.setText("热门城市");
            located.setText(cName);
            located.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(cName)) {
                    // The located city is returned with BaseApplication.city_ids as its id, not a
                    // code from the location response. While cName is empty, tapping the label
                    // does nothing.
                    select(BaseApplication.city_ids, cName);
                }
            });
            search.setOnEditorActionListener((v, actionId, event) -> {
                // Filtering runs only when the keyboard's search or send action is pressed, not on
                // each keystroke. Returning true consumes the action; any other action is left to
                // the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND) {
                    filterData(search.getText().toString().trim());
                    InputUtil.HideKeyboard(search);
                    return true;
                }
                return false;
            });
        }
    }
}
