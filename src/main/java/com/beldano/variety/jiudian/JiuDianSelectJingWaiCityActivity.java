/*
 * Lets the user pick an overseas hotel city from an A-Z indexed list, a hot-city grid, the located
 * city or a text search, and hands the choice back to the calling screen. initData reads the
 * "from" extra, builds the indexed list with a single header row, and starts two requests: one
 * stores the located city name in cName, the other fills hList and cList from one response. The
 * header row's listeners and the list's item listener all branch on fromStr, either just finishing
 * or setting an Intent result with "city" and sometimes "id" before finishing. cList is the full
 * city list that search filters and later restores.
 */
package com.beldano.variety.jiudian;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.jiudian.adapter.JiuDianCYBChangeCityGridViewAdapter;
import com.beldano.variety.jiudian.adapter.JiuDianContactAdapter;
import com.beldano.variety.jiudian.entitys.HotelJingWaiCityEntity;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.view.mainfragment.consume.EntityStoreActivity;
import com.beldano.variety.view.widgets.autoview.ClearEditText;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableHeaderAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

public class JiuDianSelectJingWaiCityActivity extends BaseActivity {

    public static final String CURRENT_CITY = "current_city";
    private JiuDianContactAdapter mAdapter;
    private List<AllCityDto> allCityList = new ArrayList<AllCityDto>();
    /**
     * cName holds the city name from the latest successful getLocation response and stays null
     * until one arrives; fromStr is the caller's "from" extra and decides how a selection is
     * returned.
     */
    private String cName, fromStr;
    @BindView(R.id.iv_title_back)
    ImageView iv_title_back;
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;
    /**
     * A-Z分类栏
     */
    @BindView(R.id.indexableLayout)
    IndexableLayout indexableLayout;
    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    /**
     * Full city list built by initDatasJingWai; the adapter shows either this list or a filtered
     * subset of it, and clearing the search box puts this list back.
     */
    private List<CityDto> cList = new ArrayList<>();

    /**
     * Hot cities shown in the header grid; the grid adapter is built over this same list and grid
     * clicks index into it, so its order must match what the grid shows.
     */
    private List<HotCityDto> hList = new ArrayList<>();
    private JiuDianCYBChangeCityGridViewAdapter cybChangeCityGridViewAdapter;
    /**
     * Selection starts as the application-wide current city; handlers overwrite these two fields,
     * but only the id and name put into the result Intent reach the caller.
     */
    private String city_id = BaseApplication.city_id;
    private String city_name = BaseApplication.city_name;
    private BannerHeaderAdapter mBannerHeaderAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.jiudian_activity_select_city_jingwai;
    }

    @Override
    public void initView() {
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        // fromStr must be set before any listener fires, since every selection branches on it;
        // with no extras it stays null.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            fromStr = bundle.getString("from");
        }

        // initAdapter has to run before both requests, because their success callbacks call into
        // mAdapter and mBannerHeaderAdapter.
        initAdapter();

        getLocation();

        getHotelAllCityJingWaiList();
    }

    @Override
    public void initListener() {
        bindClickEvent(iv_title_back, () -> {
            finish();
        });
        bindClickEvent(tv_title_right, () -> {
            finish();
        });
        // Click on a city row of the indexed list; setOnItemContentClickListener needs mAdapter,
        // which initAdapter creates. Unlike the header handlers, this one still returns a result
        // when fromStr is null or unknown, through the final else branch.
        mAdapter.setOnItemContentClickListener((currentView, currentPosition, position, entity) -> {
            // Only non-negative positions are treated as a city row; any other value is ignored
            // and the screen stays open.
            if (currentPosition >= 0) {
                city_id = entity.id;
                city_name = entity.getCityName();
                String cityName = entity.getCityName();

                // "entityStore" finishes without calling setResult, so the caller sees
                // RESULT_CANCELED with no data; "entityStores" returns both id and city name; any
                // other value returns only the name.
                if ("entityStore".equals(fromStr)) {
                    finish();
                } else if ("entityStores".equals(fromStr)) {
                    Intent intent = new Intent(this, EntityStoreActivity.class);
                    intent.putExtra("id", entity.id);
                    intent.putExtra("city", cityName);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Intent intent = new Intent(this, EntityStoreActivity.class);
                    intent.putExtra("city", cityName);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    //为indexableLayout绑定数据源适配器
    public void initAdapter() {
        // The adapter is created here once and reused; later code only swaps its data through
        // setDatas.
        mAdapter = new JiuDianContactAdapter(JiuDianSelectJingWaiCityActivity.this);
        indexableLayout.setAdapter(mAdapter);
        //打开Indexablelayout的悬浮显示
        indexableLayout.setOverlayStyle_Center();
        indexableLayout.setCompareMode(IndexableLayout.MODE_FAST);
        //添加头部（GridView在头部）
        List<String> hotItems = new ArrayList<>();
        // The header renders one row per data item, so this single empty string gives exactly one
        // header row; onBindContentViewHolder never reads its value.
        hotItems.add("");
        mBannerHeaderAdapter = new BannerHeaderAdapter("", null, hotItems);
        indexableLayout.addHeaderAdapter(mBannerHeaderAdapter);
    }

    /**
     * Header section with one row holding the hot-city grid, the located-city label, a relocate
     * button and the search box. Each bind rebuilds the grid adapter from hList, so calling
     * notifyDataSetChanged on this header after hList changes is how newly loaded hot cities
     * appear.
     */
    class BannerHeaderAdapter extends IndexableHeaderAdapter {
        private static final int TYPE = 1;

        public BannerHeaderAdapter(String index, String showName, List datas) {
            super(index, showName, datas);
        }

        @Override
        public int getItemViewType() {
            return TYPE;
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
            View inflate = LayoutInflater.from(JiuDianSelectJingWaiCityActivity.this).inflate(R.layout.jiudian_item_city_header, parent, false);
            return new VH(inflate);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder viewHolder, Object entity) {
            final VH vh = (VH) viewHolder;
            // A fresh grid adapter per bind over the shared hList, which picks up cities appended
            // after the first bind.
            cybChangeCityGridViewAdapter = new JiuDianCYBChangeCityGridViewAdapter(JiuDianSelectJingWaiCityActivity.this, hList);
            vh.head_home_change_city_gridview.setAdapter(cybChangeCityGridViewAdapter);

            // cName may still be null here if no location response has succeeded yet.
            vh.item_header_city_dw.setText(cName);

            // Hot-city click: position indexes hList directly. When fromStr is null or empty only
            // the fields change and the screen stays open.
            vh.head_home_change_city_gridview.setOnItemClickListener((parent, view, position, id) -> {
                city_id = hList.get(position).getId();
                city_name = hList.get(position).getName();

                if (TextUtil.isNotEmpty(fromStr)) {
                    if (fromStr.equals("entityStore")) {
                        finish();
                    } else if (fromStr.equals("entityStores")) {
                        Intent intent = new Intent(JiuDianSelectJingWaiCityActivity.this, EntityStoreActivity.class);
                        intent.putExtra("id", hList.get(position).getId());
                        intent.putExtra("city", hList.get(position).getName());
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        String city = hList.get(position).getName();
                        Intent intent = new Intent(JiuDianSelectJingWaiCityActivity.this, EntityStoreActivity.class);
                        intent.putExtra("city", city);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            });
            //==LOCATION====================================
            vh.item_header_city_dw.setOnClickListener(v -> {
                // getLocation requests the location again, but this handler reads cName straight
                // after the call; the value is whatever onSuccess last stored, null if none has
                // succeeded. The returned id comes from BaseApplication.city_ids, not from the
                // location response.
                getLocation();
                city_id = BaseApplication.city_ids;
                city_name = cName;
                if (TextUtil.isNotEmpty(fromStr)) {
                    if (fromStr.equals("entityStore")) {
                        finish();
                    } else if (fromStr.equals("entityStores")) {
                        Intent intent = new Intent(JiuDianSelectJingWaiCityActivity.this, EntityStoreActivity.class);
                        intent.putExtra("id", city_id);
                        intent.putExtra("city", city_name);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        String city = cName;
                        Intent intent = new Intent(JiuDianSelectJingWaiCityActivity.this, EntityStoreActivity.class);
                        intent.putExtra("city", city);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            });

            // Relocate button: same flow as tapping the located-city label, except it first
            // rewrites the label with the current cName.
            vh.tv_re_loction.setOnClickListener(v -> {
                getLocation();
                vh.item_header_city_dw.setText(cName);
                city_id = BaseApplication.city_ids;
                city_name = cName;

                if (TextUtil.isNotEmpty(fromStr)) {
                    if (fromStr.equals("entityStore")) {
                        finish();
                    } else if (fromStr.equals("entityStores")) {
                        Intent intent = new Intent(JiuDianSelectJingWaiCityActivity.this, EntityStoreActivity.class);
                        intent.putExtra("id", city_id);
                        intent.putExtra("city", cName);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        String city = cName;
                        Intent intent = new Intent(JiuDianSelectJingWaiCityActivity.this, EntityStoreActivity.class);
                        intent.putExtra("city", city);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            });
            //==========================================
            vh.et_search_str.setOnEditorActionListener((v, actionId, event) -> {
                // Search is submitted either by the IME send action or by any Enter key event.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // For a hardware Enter, key-down and other actions are consumed here so only
                    // ACTION_UP runs the search, giving one search per key press.
                    if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    }
                    // Trimmed, so input of only spaces becomes empty and filterData shows the
                    // whole cList.
                    String searchStr = vh.et_search_str.getText().toString().trim();
                    /**
                     * 搜索逻辑
                     */
                    filterData(searchStr);
                    InputUtil.HideKeyboard(vh.et_search_str);
                    return true;
                }
                return false;
            });

            //输入框搜索===========================================================
            vh.et_search_str.addTextChangedListener(new TextWatcher() {
                // Typing only toggles the hint view; the list itself is filtered on submit, except
                // that an empty box immediately restores the full cList.
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // 输入框清空时恢复完整城市列表
                    if (TextUtils.isEmpty(s.toString())) {
                        vh.tv_search_contacts_view.setVisibility(View.VISIBLE);
                        mAdapter.setDatas(cList);
                    } else {
                        vh.tv_search_contacts_view.setVisibility(View.GONE);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            //=================================================================
        }

        /**
         * Holds the header row's views, looked up by id once per created holder from
         * jiudian_item_city_header.
         */
        private class VH extends RecyclerView.ViewHolder {
            GridView head_home_change_city_gridview;
            TextView item_header_city_dw;
            TextView tv_re_loction;
            TextView tv_search_contacts_view;
            ClearEditText et_search_str;

            public VH(View itemView) {
                super(itemView);
                head_home_change_city_gridview = itemView.findViewById(R.id.item_header_city_gridview);
                item_header_city_dw = itemView.findViewById(R.id.item_header_city_dw);
                tv_re_loction = itemView.findViewById(R.id.tv_re_loction);
                tv_search_contacts_view = itemView.findViewById(R.id.tv_search_contacts_view);
                et_search_str = itemView.findViewById(R.id.et_search_str);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Flattens the per-letter city lists into CityDto objects appended to cList, which is also
     * returned. Letters are read in the fixed order below and null letter lists are skipped; both
     * id and city code are set from cityCode. Example: A with 2 cities, B null and C with 1 gives
     * 3 entries in A, A, C order. If indexCities is null, cList comes back unchanged; existing
     * entries are kept at the front.
     */
    private List<CityDto> initDatasJingWai(HotelJingWaiCityEntity hotelJingWaiCityEntity) {
        HotelJingWaiCityEntity.HotelJingWaiCityIndexCities indexCities = hotelJingWaiCityEntity.indexCities;

        if (indexCities != null) {
            List<HotelJingWaiCityEntity.HotelJingWaiCityInfoEntity> listAllCity = new ArrayList<>();
            if (indexCities.A != null) {
                listAllCity.addAll(indexCities.A);
            }
            if (indexCities.B != null) {
                listAllCity.addAll(indexCities.B);
            }
            if (indexCities.C != null) {
                listAllCity.addAll(indexCities.C);
            }
            if (indexCities.D != null) {
                listAllCity.addAll(indexCities.D);
            }
            if (indexCities.E != null) {
                listAllCity.addAll(indexCities.E);
            }
            if (indexCities.F != null) {
                listAllCity.addAll(indexCities.F);
            }
            if (indexCities.G != null) {
                listAllCity.addAll(indexCities.G);
            }
            if (indexCities.H != null) {
                listAllCity.addAll(indexCities.H);
            }
            if (indexCities.J != null) {
                listAllCity.addAll(indexCities.J);
            }
            if (indexCities.K != null) {
                listAllCity.addAll(indexCities.K);
            }
            if (indexCities.L != null) {
                listAllCity.addAll(indexCities.L);
            }
            if (indexCities.M != null) {
                listAllCity.addAll(indexCities.M);
            }
            if (indexCities.N != null) {
                listAllCity.addAll(indexCities.N);
            }
            if (indexCities.P != null) {
                listAllCity.addAll(indexCities.P);
            }
            if (indexCities.Q != null) {
                listAllCity.addAll(indexCities.Q);
            }
            if (indexCities.R != null) {
                listAllCity.addAll(indexCities.R);
            }
            if (indexCities.S != null) {
                listAllCity.addAll(indexCities.S);
            }
            if (indexCities.T != null) {
                listAllCity.addAll(indexCities.T);
            }
            if (indexCities.W != null) {
                listAllCity.addAll(indexCities.W);
            }
            if (indexCities.X != null) {
                listAllCity.addAll(indexCities.X);
            }
            if (indexCities.Y != null) {
                listAllCity.addAll(indexCities.Y);
            }
            if (indexCities.Z != null) {
                listAllCity.addAll(indexCities.Z);
            }

            //循环遍历添加数据
            for (int i = 0; i < listAllCity.size(); i++) {
                CityDto c = new CityDto();
                c.setCityName(listAllCity.get(i).cityName);
                c.setCityCode(listAllCity.get(i).cityCode);
                c.id = listAllCity.get(i).cityCode;
                cList.add(c);
            }
        }
        return cList;
    }

    /**
     * 热搜城市
     */
    private void getHotCityList() {
        // Appends server hot cities to hList and refreshes the header so the grid is rebuilt;
        // errors are ignored and null data adds nothing.
        DataManager.getInstance().getHotCityList(new DefaultSingleObserver<HttpResult<List<HotCityDto>>>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSuccess(HttpResult<List<HotCityDto>> response) {
                if (response != null) {
                    if (response.getData() != null) {
                        List<HotCityDto> data = response.getData();
                        if (data != null) {
                            hList.addAll(data);
                            mBannerHeaderAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads hot cities and all cities in one request, behind a loading dialog that both callbacks
     * dismiss. On error a toast shows the message from ApiException and the lists stay as they
     * were.
     */
    private void getHotelAllCityJingWaiList() {
        showLoadDialog();
        DataManager.getInstance().getHotelAllCityJingWaiList(new DefaultSingleObserver<HttpResult<HotelJingWaiCityEntity>>() {
            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                Log.e("TAG", "=======getHotelAllCityJingWaiList===========onError=========" + e.getMessage());
            }

            @Override
            public void onSuccess(HttpResult<HotelJingWaiCityEntity> response) {
                dissLoadDialog();
                if (response != null) {

                    if (response.getData() != null) {
                        HotelJingWaiCityEntity hotelBean = response.getData();

                        if (hotelBean != null) {
                            // Hot cities come from hotCities and the indexed list from indexCities
                            // via initDatasJingWai below; both are taken from this same response.
                            List<HotelJingWaiCityEntity.HotelJingWaiCityInfoEntity> hotelCities = hotelBean.hotCities;
                            //====热门城市 start==================================================
                            if (hotelCities != null && hotelCities.size() > 0) {
                                // Each hot city becomes a HotCityDto with its cityCode as id,
                                // appended to hList; the single notify afterwards rebuilds the
                                // grid over the full list.
                                for (int i = 0; i < hotelCities.size(); i++) {
                                    HotCityDto h = new HotCityDto();
                                    h.setName(hotelCities.get(i).cityName);
                                    h.setId(hotelCities.get(i).cityCode);
                                    hList.add(h);
                                }
                                mBannerHeaderAdapter.notifyDataSetChanged();
                            }
                            //-----热门城市 end-------------------------------------------------------

                            //====所有城市列表 start===================================================
                            mAdapter.setDatas(initDatasJingWai(hotelBean));
                            //-----所有城市列表 end---------------------------------------------------
                        }
                    }

                    Log.e("TAG", "=======getHotelAllCityJingWaiList===========onSuccess=========" + response.getData());
                }
            }
        });
    }

    /**
     * 本地城市
     */
    private void getLocation() {
        // Stores the located area's name in cName; errors and empty responses leave cName
        // unchanged. The header label only shows a new value on its next bind or on a relocate
        // click.
        DataManager.getInstance().getLocation(new DefaultSingleObserver<HttpResult<AreaDto>>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSuccess(HttpResult<AreaDto> response) {
                if (response != null) {
                    if (response.getData() != null) {
                        AreaDto data = response.getData();
                        if (data != null) {
                            cName = data.getName();
                        }
                    }
                }
            }
        });
    }

    //======输入框搜索===========================================================

    /**
     * 过滤数据
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        // Shows the cities matching the query; an empty query shows cList itself. A city matches
        // if its name contains the query, if PinyinUtils.getFirstSpell of the name starts with the
        // query as-is, lowercased or uppercased, or if PinyinUtils.getPingYin of the name,
        // lowercased or uppercased, contains it. The query is never case-converted, so "ab" can
        // match the lowercased forms and "AB" the uppercased ones, while mixed "Ab" only matches
        // the name or the unconverted first-spell string.
        List<CityDto> filterDateList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = cList;
        } else {
            filterDateList.clear();
            //遍历原始集合
            if (cList != null && !cList.isEmpty()) {
                for (CityDto accountBean : cList) {
                    String name = accountBean.getCityName();
                    // A null city name is replaced with "*" so the string calls below always get a
                    // non-null value.
                    if (name == null) {
                        name = "*";
                    }
                    //如果遍历的对象名字中包含输入框中的字符
                    if ((name.indexOf(filterStr.toString()) != -1)
                            || PinyinUtils.getFirstSpell(name).startsWith(filterStr.toString())
                            || PinyinUtils.getFirstSpell(name).toLowerCase().startsWith(filterStr.toString())
                            || PinyinUtils.getFirstSpell(name).toUpperCase().startsWith(filterStr.toString())
                            || PinyinUtils.getPingYin(name).toLowerCase().contains(filterStr.toString())
                            || PinyinUtils.getPingYin(name).toUpperCase().contains(filterStr.toString())) {
                        //那么就是我们要找的，添加到结果集合中
                        filterDateList.add(accountBean);
                    }
                }
            }
        }
        //刷新集合对象
        mAdapter.setDatas(filterDateList);
    }
    //=================================================================

    private void getAllCityList() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
