/*
 * Shows overseas cities in an A–Z indexed list, topped by one header row with the located city, a
 * grid of hot cities and a search box, and returns the chosen city to the host activity. initData
 * builds the adapters, then starts two independent requests: the location request fills cName and
 * the city-list request fills hList and cList; each response refreshes the header. A pick from the
 * list, the hot grid or the located-city views puts "id" and "city" into a result intent and
 * finishes the activity. Filtering is started by the header's Send/Enter key or by a
 * "MenPiaoOrderActivity_SearchKey" broadcast whose "type" extra equals this fragment's type, and
 * always rebuilds from cList.
 */
package com.beldano.variety.jipiao;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lwkandroid.imagepicker.utils.BroadcastManager;
import com.beldano.variety.R;
import com.beldano.variety.base.BaseApplication;
import com.beldano.variety.base.BaseFragment;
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
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableHeaderAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

/**
 * The header adapter, the receiver and the click listeners all read and write the fields below.
 * initListener uses mAdapter, so it needs initData (and so initAdapter) to have run first.
 */
public class JPGuoWaiSelectCityFragment extends BaseFragment {

    @BindView(R.id.indexableLayout)
    IndexableLayout indexableLayout;
    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;

    private JiuDianContactAdapter mAdapter;
    private BannerHeaderAdapter mBannerHeaderAdapter;
    /**
     * The chosen city, seeded from BaseApplication by the typed constructor and overwritten on
     * each pick just before the result intent is built.
     */
    private String city_id, city_name;
    /**
     * Full flattened city list that initDatasJingWai appends to; filterData and the empty-text
     * branch of the search box rebuild the shown list from it, so it is never replaced by a
     * filtered list.
     */
    private List<CityDto> cList = new ArrayList<>();
    /**
     * Hot cities shared with the header grid; a grid click indexes straight into it by position.
     */
    private List<HotCityDto> hList = new ArrayList<>();
    /**
     * Located city name from the last successful getLocation response; null until one arrives, so
     * the header shows empty text before then.
     */
    private String cName;
    private boolean ishow;
    private JiuDianCYBChangeCityGridViewAdapter cybChangeCityGridViewAdapter;
    /**
     * Starts as "" and is replaced in initView from the arguments; the broadcast receiver compares
     * it with the incoming "type" extra.
     */
    private String type = "";
    private String fromStr,searchKey;

    /**
     * No-arg constructor for re-creation by the system; unlike the typed one it does not read
     * BaseApplication, so city_id and city_name stay null.
     */
    public JPGuoWaiSelectCityFragment() {
    }

    /**
     * Captures the app-wide city id and name once, at construction. The type is later compared
     * with the "type" extra of search broadcasts, so only the fragment whose type matches reacts.
     * It is kept in the arguments, so a fragment the system recreates keeps it.
     */
    public JPGuoWaiSelectCityFragment(String type) {
        super();
        city_id = BaseApplication.city_id;
        city_name = BaseApplication.city_name;
        Bundle args = new Bundle();
        args.putString("type", type);
        setArguments(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.jipiao_fragment_guowai_city;
    }

    @Override
    protected void initView() {
        // Reads the type stored by the typed constructor, so the broadcast filter in initListener
        // can match it.
        type = getArguments().getString("type");
        // The layout manager is set here, before initAdapter attaches the adapter.
        indexableLayout.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!ishow) {
            ishow = true;
        }

    }

    @Override
    protected void initData() {
        // Must come before the two requests, because both response handlers call
        // mBannerHeaderAdapter and the list handler calls mAdapter.
        initAdapter();
        /**
         * 网络获取定位信息
         */
        getLocation();
        // Runs alongside getLocation; either response may arrive first, and each one rebinds the
        // header by itself.
        getHotelAllCityJingWaiList();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CityDto>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, CityDto s) {
                // Acts only on a non-negative original position, that is, an entry of the data
                // list set on mAdapter.
                if (originalPosition >= 0) {
                    city_id = s.id;
                    city_name = s.getCityName();

                    String city = s.getCityName();
                    // The intent carries only the result extras "id" (the city code) and "city"
                    // (the name) back to whichever activity started this one.
                    Intent intent = new Intent(getContext(), EntityStoreActivity.class);
                    intent.putExtra("id", s.id);
                    intent.putExtra("city", city);
                    // setResult must come before finish so that the caller receives the data.
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        });

        //广播接收者过滤
        BroadcastManager.getInstance(getActivity()).addAction("MenPiaoOrderActivity_SearchKey", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // This receiver is registered under the search-key action, which several fragments
                // may share; the "type" extra picks the one that filters. onDestroyView removes it
                // again.
                String action = intent.getAction();
                Log.e("TAG", "===========JPGuoWaiSelectCityFragment=====1====="+action);
                if (!TextUtils.isEmpty(action)) {
                    if (action.equals("MenPiaoOrderActivity_SearchKey")) {
                        searchKey = intent.getStringExtra("searchKey");
                        String typeStr=intent.getStringExtra("type");
                        Log.e("TAG", typeStr+"====typeStr===searchKey====JPGuoWaiSelectCityFragment===2==type====="+type);
                        // An empty or missing type extra is ignored. Example: this fragment has
                        // type "1" and a broadcast carries type "2": nothing happens; with "1" the
                        // list is filtered by searchKey.
                        if(!TextUtils.isEmpty(typeStr)&&type.equals(typeStr)){
                            Log.e("TAG", searchKey+"====searchKey===searchKey====JPGuoWaiSelectCityFragment===3=======");
                            // filterData already replaces the adapter data, and the following
                            // notify refreshes the list once more.
                            filterData(searchKey);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The receiver is removed before the view goes away so it cannot filter against a
        // destroyed list; initListener registers it again on the next view.
        BroadcastManager.getInstance(getActivity()).destroy("MenPiaoOrderActivity_SearchKey");
        super.onDestroyView();
    }

    public void initAdapter() {
        // A new adapter is created on each initData, so data set on an earlier instance is not
        // kept.
        mAdapter = new JiuDianContactAdapter(getContext());

        indexableLayout.setAdapter(mAdapter);
        indexableLayout.setOverlayStyle_Center();
        indexableLayout.setCompareMode(IndexableLayout.MODE_FAST);

        //添加Header
        List<String> bannerList = new ArrayList<>();
        // A single empty entry gives the header exactly one row, so onBindContentViewHolder builds
        // one header view holding all the header controls.
        bannerList.add("");
        // Index "" and a null title are passed, so the header carries no letter of its own in the
        // index.
        mBannerHeaderAdapter = new BannerHeaderAdapter("", null, bannerList);
        indexableLayout.addHeaderAdapter(mBannerHeaderAdapter);
    }

    /**
     * 获取海外数据
     */
    private List<CityDto> initDatasJingWai(HotelJingWaiCityEntity data) {
        // If indexCities is null, cList is returned unchanged. Otherwise only the letter groups
        // read below are used, in this order, and each null or empty group is skipped.
        if (data.indexCities != null) {
            List<HotelJingWaiCityEntity.HotelJingWaiCityInfoEntity> cityList = new ArrayList<>();
            HotelJingWaiCityEntity.HotelJingWaiCityIndexCities entity = data.indexCities;
            if (entity.A != null && entity.A.size() > 0)
                cityList.addAll(entity.A);
            if (entity.B != null && entity.B.size() > 0)
                cityList.addAll(entity.B);
            if (entity.C != null && entity.C.size() > 0)
                cityList.addAll(entity.C);
            if (entity.D != null && entity.D.size() > 0)
                cityList.addAll(entity.D);
            if (entity.E != null && entity.E.size() > 0)
                cityList.addAll(entity.E);
            if (entity.F != null && entity.F.size() > 0)
                cityList.addAll(entity.F);
            if (entity.G != null && entity.G.size() > 0)
                cityList.addAll(entity.G);
            if (entity.H != null && entity.H.size() > 0)
                cityList.addAll(entity.H);
            if (entity.J != null && entity.J.size() > 0)
                cityList.addAll(entity.J);
            if (entity.K != null && entity.K.size() > 0)
                cityList.addAll(entity.K);
            if (entity.L != null && entity.L.size() > 0)
                cityList.addAll(entity.L);
            if (entity.M != null && entity.M.size() > 0)
                cityList.addAll(entity.M);
            if (entity.N != null && entity.N.size() > 0)
                cityList.addAll(entity.N);
            if (entity.P != null && entity.P.size() > 0)
                cityList.addAll(entity.P);
            if (entity.Q != null && entity.Q.size() > 0)
                cityList.addAll(entity.Q);
            if (entity.R != null && entity.R.size() > 0)
                cityList.addAll(entity.R);
            if (entity.S != null && entity.S.size() > 0)
                cityList.addAll(entity.S);
            if (entity.T != null && entity.T.size() > 0)
                cityList.addAll(entity.T);
            if (entity.W != null && entity.W.size() > 0)
                cityList.addAll(entity.W);
            if (entity.X != null && entity.X.size() > 0)
                cityList.addAll(entity.X);
            if (entity.Y != null && entity.Y.size() > 0)
                cityList.addAll(entity.Y);
            if (entity.Z != null && entity.Z.size() > 0)
                cityList.addAll(entity.Z);

            // Each city becomes a CityDto whose id and city code are both the source cityCode.
            // Example: A has 2 cities and B has 1, so 3 entries are appended in the order A, A, B;
            // cList itself is returned.
            for (int i = 0; i < cityList.size(); i++) {
                CityDto cityHeaderEntity = new CityDto();
                cityHeaderEntity.setCityName(cityList.get(i).cityName);
                cityHeaderEntity.setCityCode(cityList.get(i).cityCode);
                cityHeaderEntity.id = cityList.get(i).cityCode;
                cList.add(cityHeaderEntity);
            }


        }
        return cList;
    }

    /**
     * 获取国外城市列表
     */
    private void getHotelAllCityJingWaiList() {
        // The loading dialog is dismissed in both callbacks, so it closes on success and on
        // failure alike.
        showLoadDialog();
        DataManager.getInstance().getHotelAllCityJingWaiList(new DefaultSingleObserver<HttpResult<HotelJingWaiCityEntity>>() {
            @Override
            public void onSuccess(HttpResult<HotelJingWaiCityEntity> stringHttpResult) {
                dissLoadDialog();
                // A null result or null data leaves hList, cList and the adapters as they were.
                if (stringHttpResult != null && stringHttpResult.getData() != null) {
                    HotelJingWaiCityEntity entity = stringHttpResult.getData();
                    if (entity != null) {
                        // Hot cities are appended to hList and the header is notified, which
                        // rebuilds the grid adapter over the grown list; the letter-indexed list
                        // is then set from initDatasJingWai.
                        List<HotelJingWaiCityEntity.HotelJingWaiCityInfoEntity> listEntity = entity.hotCities;
                        if (listEntity != null && listEntity.size() > 0) {
                            for (int i = 0; i < listEntity.size(); i++) {
                                HotCityDto hotCityHeaderEntity = new HotCityDto();
                                hotCityHeaderEntity.setName(listEntity.get(i).cityName);
                                hotCityHeaderEntity.setId(listEntity.get(i).cityCode);
                                hList.add(hotCityHeaderEntity);
                            }
                            mBannerHeaderAdapter.notifyDataSetChanged();
                        }
                        //获取城市，字母索引
                        mAdapter.setDatas(initDatasJingWai(entity));
                    }

                }
            }

            @Override
            public void onError(Throwable throwable) {
                dissLoadDialog();
                // The toast text comes from ApiException's mapping of the throwable; the lists are
                // left empty or as they were.
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(throwable));

                Log.e("TAG", "=======getHotelAllCityJingWaiList===========onError=========" + throwable.getMessage());
            }
        });
    }

    /**
     * 网络获取定位信息
     */
    private void getLocation() {
        // Only stores the name in cName and refreshes the header; errors are ignored, so the
        // previous cName stays. The call returns before the response arrives, so code right after
        // it still sees the earlier cName.
        DataManager.getInstance().getLocation(new DefaultSingleObserver<HttpResult<AreaDto>>() {
            @Override
            public void onSuccess(HttpResult<AreaDto> areaDtoHttpResult) {
                if (areaDtoHttpResult != null && areaDtoHttpResult.getData() != null) {
                    cName = areaDtoHttpResult.getData().getName();
                    mBannerHeaderAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }


    /**
     * Inner class, so it reads and writes the fragment's fields (hList, cName, city_id, mAdapter)
     * directly.
     */
    class BannerHeaderAdapter extends IndexableHeaderAdapter<String> {
        /**
         * The view type returned for the header row, which keeps it apart from the list's city
         * rows.
         */
        private static final int TYPE = 1;

        public BannerHeaderAdapter(String index, String title, List<String> datas) {
            super(index, title, datas);
        }

        @Override
        public int getItemViewType() {
            return TYPE;
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.jiudian_item_city_header, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, String entity) {
            // The cast holds because onCreateContentViewHolder only ever creates VH.
            VH vh = (VH) holder;

            /**
             * 热门城市
             */
            cybChangeCityGridViewAdapter = new JiuDianCYBChangeCityGridViewAdapter(getContext(), hList);
            // A new grid adapter over the shared hList is built on every bind, so each notify of
            // the header shows the current hot cities.
            vh.head_home_change_city_gridview.setAdapter(cybChangeCityGridViewAdapter);
            // Shows the last located name; it stays empty while cName is null.
            vh.item_header_city_dw.setText(cName);

            /**输入框隐藏**/
            vh.rl_search_contacts_view.setVisibility(View.GONE);

            /**
             * 热门城市
             */
            vh.head_home_change_city_gridview.setOnItemClickListener((parent, view, position, id) -> {
                // The position comes from the grid, which is backed by hList, so the same index
                // gives the id and the name.
                city_id = hList.get(position).getId();
                city_name = hList.get(position).getName();

                Intent intent = new Intent(getContext(), EntityStoreActivity.class);
                intent.putExtra("id", hList.get(position).getId());
                intent.putExtra("city", hList.get(position).getName());
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            });

            /**当前城市**/
            vh.item_header_city_dw.setOnClickListener(v -> {
                /**
                 * 网络获取定位信息
                 */
                getLocation();

                /**
                 * 当前城市
                 */
                city_id = BaseApplication.city_ids;
                city_name = cName;

                // The located-city result uses BaseApplication.city_ids as id and the cName read
                // above, which belongs to an earlier location response and may be null.
                Intent intent = new Intent(getContext(), EntityStoreActivity.class);
                intent.putExtra("id", city_id);
                intent.putExtra("city", city_name);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            });

            /**
             * 重新定位
             */
            vh.tv_re_loction.setOnClickListener(v -> {
                /**
                 * 网络获取定位信息
                 */
                getLocation();
                // Shows cName as it stood before the new location request returns; the header
                // rebind after the response shows the new name.
                vh.item_header_city_dw.setText(cName);
                /**
                 * 定位城市
                 */
                city_id = BaseApplication.city_ids;
                city_name = cName;

                Intent intent = new Intent(getContext(), EntityStoreActivity.class);
                intent.putExtra("id", city_id);
                intent.putExtra("city", cName);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            });

            /**
             * 搜索城市
             */
            vh.et_search_str.setOnEditorActionListener((v, actionId, event) -> {
                // Accepts the Send action, or any Enter key event from a hardware keyboard.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // With no key event (a soft-keyboard Send), the action is treated as
                    // ACTION_UP, so filtering runs at once.
                    switch (event == null ? KeyEvent.ACTION_UP : event.getAction()) {
                        // Filtering runs only on key-up, or at once for a Send without a key
                        // event, so one press filters once.
                        case KeyEvent.ACTION_UP:
                            // The text is trimmed first, so an all-space entry becomes "" and
                            // filterData shows every city.
                            String seachStr = vh.et_search_str.getText().toString().trim();
                            Log.e("TAG", seachStr + "======seachStr=====JPGuoWaiSelectCityFragment===filterData==4====ACTION_UP=");
                            filterData(seachStr);
                            InputUtil.HideKeyboard(vh.et_search_str);
                            break;

                        case KeyEvent.ACTION_DOWN:
                            break;
                    }
                    // Returning true consumes the key, down and up, so the box does not also
                    // handle the Enter.
                    return true;
                }
                // Any other action is left to the default editor handling.
                return false;
            });


            /**
             * 监听输入框
             */
            vh.et_search_str.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Clearing the box restores the full cList and shows the hint; typing only
                    // hides the hint, and filtering waits for Send or Enter.
                    if (TextUtils.isEmpty(s.toString())) {
                        Log.e("TAG", "======onTextChanged=====JPGuoWaiSelectCityFragment===filterData==4=====");
                        /**显示提示语**/
                        vh.tv_search_contacts_view.setVisibility(View.VISIBLE);
                        mAdapter.setDatas(cList);

                    } else {
                        /**隐藏提示语**/
                        vh.tv_search_contacts_view.setVisibility(View.GONE);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // 输入后的状态。  s是变化后的值
                }
            });
        }

        /**
         * Holds the header's views, looked up once per created holder; the grid field is bound to
         * the id item_header_city_gridview.
         */
        private class VH extends RecyclerView.ViewHolder {
            TextView item_header_city_dw, tv_re_loction, tv_search_contacts_view;
            GridView head_home_change_city_gridview;
            ClearEditText et_search_str;
            RelativeLayout rl_search_contacts_view;

            public VH(View itemView) {
                super(itemView);
                head_home_change_city_gridview = itemView.findViewById(R.id.item_header_city_gridview);
                item_header_city_dw = itemView.findViewById(R.id.item_header_city_dw);
                tv_re_loction = itemView.findViewById(R.id.tv_re_loction);
                tv_search_contacts_view = itemView.findViewById(R.id.tv_search_contacts_view);
                et_search_str = itemView.findViewById(R.id.et_search_str);
                rl_search_contacts_view = itemView.findViewById(R.id.rl_search_contacts_view);
            }
        }
    }


    /**
     * 根据输入框中的值来过滤数据并更新列表
     */

    private void filterData(String filterStr) {
        // Builds a new list, so cList is never changed. An empty filter copies every city.
        // Otherwise a city matches if its name contains the text, if its first-letter spelling
        // starts with it (as is, lower case or upper case), or if its full pinyin contains it
        // (lower or upper case). Example: if getFirstSpell gives "LD", the input "ld" matches
        // through the lower-case branch. A null name is tested as "*".
        List<CityDto> filterDateList = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            filterDateList.clear();
            if (cList != null && !cList.isEmpty()) {
                for (CityDto sortModel : cList) {
                    filterDateList.add(sortModel);
                }
            }
        } else {
            filterDateList.clear();
            if (cList != null && !cList.isEmpty()) {
                for (CityDto sortModel : cList) {

                    String name;
                    if (sortModel.getCityName() == null)
                        name = "*";
                    else
                        name = sortModel.getCityName();

                    if (name.indexOf(filterStr.toString()) != -1
                            || PinyinUtils.getFirstSpell(name).startsWith(
                            filterStr.toString())
                            || PinyinUtils.getFirstSpell(name)
                            .toLowerCase().startsWith(
                                    filterStr.toString())
                            || PinyinUtils.getFirstSpell(name)
                            .toUpperCase().startsWith(
                                    filterStr.toString())
                            || PinyinUtils.getPingYin(name)
                            .toLowerCase().contains(
                                    filterStr.toString())
                            || PinyinUtils.getPingYin(name)
                            .toUpperCase().contains(
                                    filterStr.toString())) {

                        filterDateList.add(sortModel);
                    }

                }
            }
        }

        // Replaces the adapter's data with the filtered list; since cList is untouched, the next
        // filter starts again from every city.
        mAdapter.setDatas(filterDateList);
    }
}
