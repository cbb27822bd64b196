/*
 * Shows a searchable, letter-indexed list of domestic flight cities below a header that holds the
 * located city and a grid of hot cities. The picked city goes back to the hosting activity as a
 * RESULT_OK intent, with its name in "city" and its airport code in "id", and then that activity
 * finishes. initData builds the list adapter and the one-row header, then starts two independent
 * requests whose callbacks fill cName, hList and cList and refresh the adapters. Searches come
 * from the header's edit box or from a local broadcast whose "type" extra matches this fragment's
 * argument, and both end in filterData replacing the list's data. initListener dereferences
 * mAdapter, so initAdapter must have run before it.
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
import android.view.MotionEvent;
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
import com.beldano.variety.jipiao.entity.JiPiaoCityInfo;
import com.beldano.variety.jiudian.adapter.JiuDianCYBChangeCityGridViewAdapter;
import com.beldano.variety.jiudian.adapter.JiuDianContactAdapter;
import com.beldano.variety.utils.QGridView;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.view.mainfragment.consume.EntityStoreActivity;
import com.beldano.variety.view.widgets.autoview.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.indexablerv.IndexableHeaderAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

public class JPGuoNeiSelectCityFragment extends BaseFragment {
    @BindView(R.id.indexableLayout)
    IndexableLayout indexableLayout;
    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    private JiuDianContactAdapter mAdapter;
    private boolean ishow;

    private String searchKey;
    private String fromStr;
    /**
     * Each successful city request appends to this list without clearing it, and filterData treats
     * it as the full, unfiltered source.
     */
    private List<CityDto> cList = new ArrayList<>(); //所有城市列表的List
    /**
     * Backs the header's hot-city grid; grid click positions index straight into it.
     */
    private List<HotCityDto> hList = new ArrayList<>();  //所有热门城市的List
    private JiuDianCYBChangeCityGridViewAdapter cybChangeCityGridViewAdapter;
    /**
     * Null until a location request succeeds; iataOf returns "" for a null name.
     */
    private String cName;  //当前定位城市名称

    private BannerHeaderAdapter mBannerHeaderAdapter;

    public JPGuoNeiSelectCityFragment() {
    }

    /**
     * The type must not be null. The search receiver calls equals on it, and only broadcasts with
     * the same "type" extra filter this list. It is kept in the arguments, so a fragment the
     * system recreates keeps it.
     */
    public JPGuoNeiSelectCityFragment(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        setArguments(args);
    }

    /**
     * initView replaces this with the "type" argument, and the search receiver compares each
     * broadcast's "type" against it.
     */
    private String type = "";

    @Override
    protected void initView() {
        type = getArguments().getString("type");
        indexableLayout.setLayoutManager(new LinearLayoutManager(getContext()));

    }

    public void onResume() {
        super.onResume();
        // ishow turns true on the first resume and stays true after that.
        if (!ishow) {
            ishow = true;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.jipiao_fragment_guonei_city;
    }


    @Override
    protected void initData() {
        initAdapter();
        loadData();
    }

    /**
     * 加载数据，需要在initView之后调用
     */
    private void loadData() {
        // The two requests run independently and may finish in either order; each callback
        // refreshes only the views it feeds, so neither depends on the other finishing first.
        getLocation();
        domesticFlightCitys();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    protected void initListener() {
        // Returns the tapped list city with its airport code from the city request as "id" and its
        // name as "city"; only rows with a non-negative original position do this.
        mAdapter.setOnItemContentClickListener((v, originalPosition, currentPosition, entity) -> {
            //点击城市列表回调
            if (originalPosition >= 0) {
                String s = entity.getCityName();
                Intent intent = new Intent(getContext(), EntityStoreActivity.class);
                intent.putExtra("id", entity.id);
                intent.putExtra("city", s);
                getActivity().setResult(Activity.RESULT_OK, intent);
                (getActivity()).finish();

            }
        });

        // The receiver is registered here and removed by action name in onDestroyView. A broadcast
        // filters the list only when its "searchKey" is non-blank and its "type" is non-empty and
        // equal to this fragment's type, so with fragments of types "0" and "1" a broadcast of
        // type "1" filters only the second. A blank key does nothing, so a broadcast never
        // restores the full list.
        BroadcastManager.getInstance(getActivity()).addAction("MenPiaoOrderActivity_SearchKey", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String command = intent.getAction();
                Log.e("TAG", "===========command==========" + command);
                if (TextUtils.isEmpty(command)) {
                    return;
                }
                if (command.equals("MenPiaoOrderActivity_SearchKey")) {
                    searchKey = intent.getStringExtra("searchKey");
                    if (!TextUtil.isEmpty(searchKey) && !TextUtil.isEmpty(searchKey.trim())) {
                        String type = intent.getStringExtra("type");
                        Log.e("TAG", searchKey.trim() + "=======searchKey====command=====type=====" + JPGuoNeiSelectCityFragment.this.type);
                        if (TextUtils.isEmpty(type)) {
                            return;
                        }
                        if (JPGuoNeiSelectCityFragment.this.type.equals(type)) {
                            //开始搜索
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
        // Removing the receiver here stops later broadcasts from filtering an adapter whose view
        // is gone.
        BroadcastManager.getInstance(getActivity()).destroy("MenPiaoOrderActivity_SearchKey");
        super.onDestroyView();
    }

    public void initAdapter() {
        mAdapter = new JiuDianContactAdapter(getContext());
        indexableLayout.setAdapter(mAdapter);
        indexableLayout.setOverlayStyle_Center();

        //设置快速比较
        indexableLayout.setCompareMode(IndexableLayout.MODE_FAST);

        // The header adapter gets one placeholder item so that the header shows exactly one row;
        // that row is built from the fragment's fields in onBindContentViewHolder, not from this
        // item.
        List list = new ArrayList<>();
        list.add("");

        mBannerHeaderAdapter = new BannerHeaderAdapter("", null, list);
        indexableLayout.addHeaderAdapter(mBannerHeaderAdapter);
    }

    /**
     * 国内航班城市列表
     */
    private void domesticFlightCitys() {
        // The request is sent with an empty parameter map.
        HashMap<String, String> map = new HashMap<>();
        DataManager.getInstance().domesticFlightCitys(new DefaultSingleObserver<HttpResult<JiPiaoCityInfo>>() {
            @Override
            public void onSuccess(HttpResult<JiPiaoCityInfo> jiPiaoCityInfoHttpResult) {
                Log.e("TAG", "==========domesticFlightCitys====航班查询=====onSuccess========");
                if (jiPiaoCityInfoHttpResult.getData() != null) {
                    List<JiPiaoCityInfo.JiPiaoCityInfoData> cityList = jiPiaoCityInfoHttpResult.getData().cityList;
                    List<JiPiaoCityInfo.JiPiaoCityInfoData> hotCityList = jiPiaoCityInfoHttpResult.getData().hotCityList;

                    // Hot cities keep the city code in depth and the airport code in id. The
                    // header is then refreshed so that its next bind rebuilds the grid from hList.
                    if (hotCityList != null && hotCityList.size() > 0) {
                        for (int i = 0; i < hotCityList.size(); i++) {
                            HotCityDto haiBaoDto = new HotCityDto();
                            haiBaoDto.setName(hotCityList.get(i).cityName);
                            haiBaoDto.setDepth(hotCityList.get(i).cityCode);
                            haiBaoDto.setId(hotCityList.get(i).cityIataCode);
                            hList.add(haiBaoDto);
                        }
                        mBannerHeaderAdapter.notifyDataSetChanged();
                    }
                    // Each list city keeps its airport code in id, which is the value the result
                    // intent returns. A response with no data or with empty lists leaves the
                    // earlier contents in place.
                    if (cityList != null && cityList.size() > 0) {
                        for (int i = 0; i < cityList.size(); i++) {
                            CityDto haiBaoDto = new CityDto();
                            haiBaoDto.setCityName(cityList.get(i).cityName);
                            haiBaoDto.setCityCode(cityList.get(i).cityCode);
                            haiBaoDto.id = cityList.get(i).cityIataCode;
                            cList.add(haiBaoDto);
                        }
                        mAdapter.setDatas(cList);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("TAG", "==========domesticFlightCitys====航班查询=====onError========" + e.getMessage());
                // A failure only shows a toast and leaves both lists as they were.
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
            }
        }, map);
    }


    /**
     * 获取当前定位城市
     */
    private void getLocation() {
        DataManager.getInstance().getLocation(new DefaultSingleObserver<HttpResult<AreaDto>>() {

            @Override
            public void onSuccess(HttpResult<AreaDto> httpResult) {
                if (httpResult != null && httpResult.getData() != null) {
                    cName = httpResult.getData().getName();
                    mBannerHeaderAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /** The airport code of the listed city that the located city name starts with ("" if none). */
    private String iataOf(String name) {
        // Scans cList in order and takes the first hit, so a located "北京市" yields the code of a
        // listed "北京". Until the city list has loaded, the result is always "".
        for (CityDto city : cList) {
            if (name != null && city.getCityName() != null && name.startsWith(city.getCityName())) {
                return city.id;
            }
        }
        return "";
    }

    /**
     * An empty key shows all of cList. Otherwise a city matches when the key is a substring of its
     * name, or its PinyinUtils first-spell string starts with the key as given, lowercased or
     * uppercased, or its full pinyin in either case contains the key. The key itself is never
     * case-folded, so a mixed key such as "Bj" can only match through the raw first-spell string.
     * A null name is tested as "*". For example, "京" matches "北京" as a substring.
     */
    private void filterData(String filterStr) {
        List<CityDto> filterDateList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = cList;
        } else {
            filterDateList.clear();
            if (cList != null && !cList.isEmpty()) {
                for (CityDto sortModel : cList) {
                    String name = null;
                    if (sortModel.getCityName() == null) {
                        name = "*";
                    } else {
                        name = sortModel.getCityName();
                    }
                    if (name.indexOf(filterStr.toString()) != -1
                            || PinyinUtils.getFirstSpell(name).startsWith(filterStr.toString())
                            || PinyinUtils.getFirstSpell(name).toLowerCase().startsWith(filterStr.toString())
                            || PinyinUtils.getFirstSpell(name).toUpperCase().startsWith(filterStr.toString())
                            || PinyinUtils.getPingYin(name).toLowerCase().contains(filterStr.toString())
                            || PinyinUtils.getPingYin(name).toUpperCase().contains(filterStr.toString())
                    ) {
                        filterDateList.add(sortModel);
                    }
                }
            }
        }
        // A non-empty key builds a new list here, so cList keeps every city for later searches.
        mAdapter.setDatas(filterDateList);
    }


    /**
     * Builds the single header row above the index. Each bind creates a new hot-city grid adapter
     * and new listeners from the current hList and cName, which is why the fragment calls
     * notifyDataSetChanged on this adapter after loading either one.
     */
    class BannerHeaderAdapter extends IndexableHeaderAdapter {
        private static final int TYPE = 1;

        public BannerHeaderAdapter(String tag, String index, List datas) {
            super(tag, index, datas);
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.jiudian_item_city_header, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object entity) {
            final VH vh = (VH) holder;
            vh.rl_search_contacts_view.setVisibility(View.GONE);

            cybChangeCityGridViewAdapter = new JiuDianCYBChangeCityGridViewAdapter(getContext(), hList);
            vh.head_home_change_city_gridview.setAdapter(cybChangeCityGridViewAdapter);
            vh.item_header_city_dw.setText(cName);
            // Grid positions index hList directly, and the result carries the hot city's airport
            // code as "id".
            vh.head_home_change_city_gridview.setOnItemClickListener((parent, view, position, id) -> {
                String city_ids = hList.get(position).getId();
                String cityName = hList.get(position).getName();
                Intent intent = new Intent(getContext(), EntityStoreActivity.class);
                intent.putExtra("id", city_ids);
                intent.putExtra("city", cityName);
                getActivity().setResult(Activity.RESULT_OK, intent);
                (getActivity()).finish();
            });

            // getLocation only starts a new request. The id and name sent back come from cName as
            // it stands at the click, without waiting for that request to finish.
            vh.item_header_city_dw.setOnClickListener(v -> {
                //点击定位的城市，返回定位结果
                getLocation();
                // The id is the airport code of the listed city named cName.
                String city_ids = iataOf(cName);
                String cityName = cName;
                Intent intent = new Intent(getContext(), EntityStoreActivity.class);
                intent.putExtra("id", city_ids);
                intent.putExtra("city", cityName);
                getActivity().setResult(Activity.RESULT_OK, intent);
                (getActivity()).finish();
            });

            vh.tv_re_loction.setOnClickListener(v -> {
                getLocation();
                // Shows the current cName, since the refreshed name arrives later through a header
                // rebind. It then returns the same result as a tap on the located city.
                vh.item_header_city_dw.setText(cName);
                String city_ids = iataOf(cName);
                String cityName = cName;
                Intent intent = new Intent(getContext(), EntityStoreActivity.class);
                intent.putExtra("id", city_ids);
                intent.putExtra("city", cityName);
                getActivity().setResult(Activity.RESULT_OK, intent);
                (getActivity()).finish();

            });


            vh.et_search_str.setOnEditorActionListener((v, actionId, event) -> {
                // Fires on the IME send action or an Enter key. For key events, filtering runs
                // only on key-up, but true is returned for key-down as well, so the Enter key is
                // consumed and not passed on.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //强制隐藏键盘
                    if (event == null || event.getAction() == MotionEvent.ACTION_UP) {
                        String keyword = vh.et_search_str.getText().toString().trim();
                        filterData(keyword);
                        InputUtil.HideKeyboard(vh.et_search_str);
                    }
                    return true;
                }
                return false;
            });

            vh.et_search_str.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Clearing the box shows the hint view again and restores the full list.
                    // Typing only hides the hint, because filtering waits for the send action.
                    if (TextUtils.isEmpty(s.toString())) {
                        vh.tv_search_contacts_view.setVisibility(View.VISIBLE);
                        mAdapter.setDatas(cList);
                    } else {
                        vh.tv_search_contacts_view.setVisibility(View.GONE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

        }

        @Override
        public int getItemViewType() {
            return TYPE;
        }

        private class VH extends RecyclerView.ViewHolder {
            GridView head_home_change_city_gridview;
            TextView item_header_city_dw;
            TextView tv_re_loction;
            TextView tv_search_contacts_view;
            ClearEditText et_search_str;
            RelativeLayout rl_search_contacts_view;

            public VH(View itemView) {
                super(itemView);
                // The layout must hold a QGridView at this id, or this cast fails.
                head_home_change_city_gridview = (QGridView) itemView.findViewById(R.id.item_header_city_gridview);
                item_header_city_dw = (TextView) itemView.findViewById(R.id.item_header_city_dw);
                tv_re_loction = (TextView) itemView.findViewById(R.id.tv_re_loction);
                tv_search_contacts_view = itemView.findViewById(R.id.tv_search_contacts_view);
                et_search_str = itemView.findViewById(R.id.et_search_str);
                rl_search_contacts_view = itemView.findViewById(R.id.rl_search_contacts_view);
            }
        }
    }
}
