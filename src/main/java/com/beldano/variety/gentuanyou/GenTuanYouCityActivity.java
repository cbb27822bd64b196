/*
 * Lets the user pick a departure city from a letter-indexed three-column grid built from two
 * parallel name and code lists passed in the launching intent. initData reads those extras, builds
 * the adapter and header through initAdapter, starts an asynchronous location lookup and fills
 * cList through initDatas; initListener then wires clicks, so it needs mAdapter to exist already.
 * Tapping a city writes it into the shared BaseApplication.city_id and city_name and keeps it in
 * selectCityDto, which the right title button hands back to the caller. The header row offers the
 * located city, a hot-city grid backed by hList and a search box whose submit runs filterData over
 * cList.
 */
package com.beldano.variety.gentuanyou;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.base.BaseApplication;
import com.beldano.variety.bean.AllCityDto;
import com.beldano.variety.bean.AreaDto;
import com.beldano.variety.bean.CityDto;
import com.beldano.variety.bean.HotCityDto;
import com.beldano.variety.common.utils.InputUtil;
import com.beldano.variety.common.utils.PinyinUtils;
import com.beldano.variety.common.utils.UIUtil;
import com.beldano.variety.gentuanyou.adapter.GenTuanYouContactAdapter;
import com.beldano.variety.gentuanyou.entitys.GTYDepartCity;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.jiudian.adapter.JiuDianCYBChangeCityGridViewAdapter;
import com.beldano.variety.utils.QGridView;
import com.beldano.variety.view.mainfragment.consume.EntityStoreActivity;
import com.beldano.variety.view.widgets.HorizontalDividerItemDecoration;
import com.beldano.variety.view.widgets.autoview.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import me.yokeyword.indexablerv.IndexableHeaderAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

public class GenTuanYouCityActivity extends BaseActivity {
    public static final String CURRENT_CITY = "current_city";
    private String fromStr;
    @BindView(R.id.iv_title_back)
    ImageView iv_title_back;
    /**
     * Departure cities rebuilt from the intent lists; initDatas turns them into cList.
     */
    private List<GTYDepartCity> allCityList = new ArrayList<>();
    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;
    /**
     * City last tapped in the indexed list; while it is null the right button finishes without
     * setting a result.
     */
    private CityDto selectCityDto;
    /**
     * Full list given to mAdapter; filterData searches it, and an empty search box restores it.
     */
    private List<CityDto> cList = new ArrayList<>();
    /**
     * Hot cities shared by the activity's gridview and the header grid; it starts empty and only
     * grows through getHotCityList.
     */
    private List<HotCityDto> hList = new ArrayList<>();
    @BindView(R.id.indexableLayout)
    IndexableLayout indexableLayout;
    private GenTuanYouContactAdapter mAdapter; //所有城市列表
    private BannerHeaderAdapter mBannerHeaderAdapter;
    @BindView(R.id.gridview)
    QGridView gridview;
    private JiuDianCYBChangeCityGridViewAdapter mGridViewAdapter;
    /**
     * Recreated on every header bind, unlike mGridViewAdapter, which stays attached to the
     * activity's own gridview.
     */
    private JiuDianCYBChangeCityGridViewAdapter cybChangeCityGridViewAdapter;
    private ArrayList<String> citylist;
    /**
     * Area name from the latest successful getLocation; null until that asynchronous request
     * returns.
     */
    private String cName;
    @BindView(R.id.chufa_city_num_tv)
    TextView chufa_city_num_tv;
    private ArrayList<String> cityCodelist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.gentuanyou_activity_select_city;
    }

    @Override
    public void initView() {
        // Color 0 is a fully transparent ARGB value, so the divider is a 7dp invisible gap.
        indexableLayout.setLayoutManager(new GridLayoutManager(this, 3));
        indexableLayout.getRecyclerView().addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this).color(0).size(UIUtil.dp2px(7))
                        .build());
    }

    @Override
    public void initData() {
        // Extras are optional; without them both lists stay null and the city list stays empty.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            fromStr = bundle.getString("from", "");
            citylist = bundle.getStringArrayList("citylist");
            cityCodelist = bundle.getStringArrayList("cityCodelist");
        }
        // Must run before the block below, which calls mAdapter.setDatas.
        initAdapter();
        // Only starts an asynchronous request; cName is not yet set when the following lines run.
        getLocation();
        // The lists are paired by index, so cityCodelist needs at least as many entries as
        // citylist or get(i) throws; names A and B with codes 1 and 2 build two cities, and the
        // label shows a count of 2.
        if (citylist != null && cityCodelist != null) {
            List<GTYDepartCity> dates = new ArrayList<>();
            for (int i = 0; i < citylist.size(); i++) {
                GTYDepartCity cityDto = new GTYDepartCity();
                cityDto.departCityName = citylist.get(i);
                cityDto.departCityCode = cityCodelist.get(i);
                dates.add(cityDto);
            }
            chufa_city_num_tv.setText("出发城市（" + citylist.size() + "个）");
            allCityList.addAll(dates);
            // initDatas appends to cList instead of replacing it, so a second call would add a
            // second copy of every city.
            mAdapter.setDatas(initDatas());
        }
    }

    /**
     * Uses mAdapter, so initData must already have run initAdapter, or setting the item listener
     * throws a NullPointerException.
     */
    @Override
    public void initListener() {
        bindClickEvent(iv_title_back, () -> finish());
        // Returns the chosen city as the extras id and city with RESULT_OK; with no selection the
        // activity just finishes and sets no result.
        bindClickEvent(tv_title_right, () -> {
            if (selectCityDto != null) {
                Intent intent = new Intent(this, EntityStoreActivity.class);
                intent.putExtra("id", selectCityDto.id);
                intent.putExtra("city", selectCityDto.getCityName());
                setResult(RESULT_OK, intent);
            }
            finish();
        });

        // Only entries with a non-negative originalPosition count as a selection.
        mAdapter.setOnItemContentClickListener((v, originalPosition, currentPosition, entity) -> {
            if (originalPosition >= 0) {
                // Writes the choice into shared application-wide fields; entity.id is the depart
                // city code, because initDatas copies the code into id.
                BaseApplication.city_id = entity.id;
                BaseApplication.city_name = entity.getCityName();
                String selectCity = entity.getCityName();
                // setSelectCity passes the name to the adapter, and notifyDataSetChanged rebinds
                // the rows so they reflect it.
                mAdapter.setSelectCity(selectCity);
                mAdapter.notifyDataSetChanged();
                selectCityDto = entity;
            }
        });
    }

    /**
     * Creates the city adapter, the one-row banner header and the hot-city grid; initData calls it
     * before any city data is set.
     */
    public void initAdapter() {
        mAdapter = new GenTuanYouContactAdapter(this);
        indexableLayout.setAdapter(mAdapter);
        indexableLayout.setOverlayStyle_Center();

        indexableLayout.setCompareMode(IndexableLayout.MODE_FAST);
        List<String> banners = new ArrayList<>();
        // The single empty entry gives the header exactly one content row, which
        // BannerHeaderAdapter binds.
        banners.add("");
        mBannerHeaderAdapter = new BannerHeaderAdapter("", null, banners);
        indexableLayout.addHeaderAdapter(mBannerHeaderAdapter);

        mGridViewAdapter = new JiuDianCYBChangeCityGridViewAdapter(this, hList);
        gridview.setAdapter(mGridViewAdapter);
        // A hot-city tap only updates the shared city fields and leaves selectCityDto unchanged,
        // so the right button does not return that city.
        gridview.setOnItemClickListener((parent, view, position, id) -> {
            BaseApplication.city_id = hList.get(position).getId();
            BaseApplication.city_name = hList.get(position).getName();
        });
    }


    /**
     * Maps each departure city to a CityDto whose name, code and id all come from the same entry,
     * appending to cList and returning it.
     */
    private List<CityDto> initDatas() {
        for (int i = 0; i < allCityList.size(); i++) {
            CityDto cityDto = new CityDto();
            cityDto.setCityName(allCityList.get(i).departCityName);
            cityDto.setCityCode(allCityList.get(i).departCityCode);
            cityDto.id = allCityList.get(i).departCityCode;
            cList.add(cityDto);
        }
        return cList;
    }

    /**
     * Header row that holds the located city, the re-locate action, the hot-city grid and the
     * search box.
     */
    class BannerHeaderAdapter extends IndexableHeaderAdapter {
        private static final int TYPE = 1;

        public BannerHeaderAdapter(String index, String title, List<String> datas) {
            super(index, title, datas);
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(GenTuanYouCityActivity.this).inflate(
                    R.layout.gentuanyou_item_city_header, parent, false);
            return new VH(view);
        }

        /**
         * Every bind builds a fresh grid adapter over hList and reinstalls all listeners, so the
         * header shows hList and cName as they stand at bind time.
         */
        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object entity) {
            final VH vh = (VH) holder;
            cybChangeCityGridViewAdapter =
                    new JiuDianCYBChangeCityGridViewAdapter(GenTuanYouCityActivity.this, hList);
            vh.head_home_change_city_gridview.setAdapter(cybChangeCityGridViewAdapter);
            // cName may still be null here if getLocation has not returned yet.
            vh.item_header_city_dw.setText(cName);
            vh.head_home_change_city_gridview.setOnItemClickListener(
                    (parent, view, position, id) -> {
                        BaseApplication.city_id = hList.get(position).getId();
                        BaseApplication.city_name = hList.get(position).getName();
                    });
            // getLocation returns before its request finishes, so the fields below get the cName
            // from the previous lookup, not the new one.
            vh.item_header_city_dw.setOnClickListener(view -> {
                getLocation();
                BaseApplication.city_id = BaseApplication.city_ids;
                BaseApplication.city_name = cName;
            });
            vh.tv_re_loction.setOnClickListener(view -> {
                getLocation();
                // Same timing as above: the label shows the old cName, and the new name appears
                // only when the header is bound again.
                vh.item_header_city_dw.setText(cName);
                BaseApplication.city_id = BaseApplication.city_ids;
                BaseApplication.city_name = cName;
            });

            vh.et_search_str.setOnEditorActionListener((view, actionId, event) -> {
                // Reacts to the keyboard send action or to an Enter key.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // the IME action arrives without a key event
                    if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                        // Enter produces a down event and an up event; consuming the down event
                        // here makes the search run once, on key up.
                        return true;
                    }
                    // Surrounding whitespace is trimmed, so a blank query shows the whole list.
                    String reporttext = vh.et_search_str.getText().toString().trim();
                    filterData(reporttext);
                    InputUtil.HideKeyboard(vh.et_search_str);
                    return true;
                }
                return false;
            });
            vh.et_search_str.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    // Filtering runs only on submit; typing just toggles the hint view, and
                    // clearing the box restores the full cList at once.
                    if (TextUtils.isEmpty(charSequence.toString())) {
                        vh.tv_search_contacts_view.setVisibility(View.VISIBLE);
                        mAdapter.setDatas(cList);
                    } else {
                        vh.tv_search_contacts_view.setVisibility(View.GONE);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }

        @Override
        public int getItemViewType() {
            return TYPE;
        }

        private class VH extends RecyclerView.ViewHolder {
            GridView head_home_change_city_gridview;
            TextView item_header_city_dw, tv_re_loction, tv_search_contacts_view;
            ClearEditText et_search_str;

            public VH(View itemView) {
                super(itemView);
                head_home_change_city_gridview = itemView.findViewById(R.id.item_header_city_gridview);
                item_header_city_dw = itemView.findViewById(R.id.item_header_city_dw);
                tv_re_loction = itemView.findViewById(R.id.tv_re_loction);
                tv_search_contacts_view=itemView.findViewById(R.id.tv_search_contacts_view);
                et_search_str=itemView.findViewById(R.id.et_search_str);
            }
        }
    }

    //城市
    private void getHotCityList() {
        // Appends the results to hList without clearing it, then refreshes both the header and the
        // activity grid; an error or an empty response changes nothing.
        DataManager.getInstance()
                .getHotCityList(new DefaultSingleObserver<HttpResult<List<HotCityDto>>>() {
                    @Override
                    public void onSuccess(HttpResult<List<HotCityDto>> result) {
                        if (result != null && result.getData() != null) {
                            List<HotCityDto> datas = result.getData();
                            if (datas != null) {
                                hList.addAll(datas);
                                mBannerHeaderAdapter.notifyDataSetChanged();
                                mGridViewAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Requests departure cities with an empty parameter map; errors are ignored.
     */
    private void queryDepartCityList() {
        HashMap<String, String> params = new HashMap<>();
        DataManager.getInstance()
                .queryDepartCityList(new DefaultSingleObserver<HttpResult<List<GTYDepartCity>>>() {
                    @Override
                    public void onSuccess(HttpResult<List<GTYDepartCity>> dataHttpResult) {
                        if (dataHttpResult != null) {
                            List<GTYDepartCity> data = dataHttpResult.getData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, params);
    }

    //所有城市
    private void getAllCityList() {
        DataManager.getInstance()
                .getAllCityList(new DefaultSingleObserver<HttpResult<List<AllCityDto>>>() {
                    @Override
                    public void onSuccess(HttpResult<List<AllCityDto>> result) {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Sets only cName on success and refreshes no view; on an error or empty data cName keeps its
     * previous value.
     */
    private void getLocation() {
        DataManager.getInstance()
                .getLocation(new DefaultSingleObserver<HttpResult<AreaDto>>() {
                    @Override
                    public void onSuccess(HttpResult<AreaDto> result) {
                        if (result != null && result.getData() != null) {
                            cName = result.getData().getName();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    //过滤数据
    private void filterData(String reporttext) {
        // Replaces the adapter data with the cities that match reporttext; an empty query passes
        // the cList object itself, not a copy.
        List<CityDto> filterDateList = new ArrayList<>();

        if (TextUtils.isEmpty(reporttext)) {
            filterDateList = cList;
        } else {
            filterDateList.clear();
            if (cList != null && !cList.isEmpty()) {
                Iterator<CityDto> it = cList.iterator();
                while (it.hasNext()) {
                    CityDto titleInfo = it.next();
                    // A missing name becomes "*", so indexOf and the pinyin helpers always get a
                    // non-null string.
                    String sdName = titleInfo.getCityName() == null ? "*" : titleInfo.getCityName();
                    // A city matches if its name contains the query, if its first-letter spelling
                    // starts with the query as is, lower-cased or upper-cased, or if its full
                    // pinyin in lower or upper case contains the query; the query itself is never
                    // case-folded, so if the first spelling is BJ, then bj and BJ match but Bj
                    // does not.
                    if (sdName.indexOf(reporttext.toString()) != -1
                            || PinyinUtils.getFirstSpell(sdName).startsWith(reporttext.toString())
                            || PinyinUtils.getFirstSpell(sdName).toLowerCase().startsWith(reporttext)
                            || PinyinUtils.getFirstSpell(sdName).toUpperCase().startsWith(reporttext)
                            || PinyinUtils.getPingYin(sdName).toLowerCase().contains(reporttext.toString())
                            || PinyinUtils.getPingYin(sdName).toUpperCase().contains(reporttext.toString())
                    ) {
                        filterDateList.add(titleInfo);
                    }
                }
            }
        }
        // An empty result is still handed to the adapter, which leaves the list blank.
        mAdapter.setDatas(filterDateList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
