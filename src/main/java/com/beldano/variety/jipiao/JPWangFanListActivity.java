/*
 * Shows a round-trip flight search as two lists side by side, outbound fares on the left and
 * return fares on the right, and passes the chosen pair to JPListDetailActivity. A pull-to-refresh
 * runs the outbound query. Its success selects the first visible outbound fare, whose flight
 * numbers feed a second query that fills the return list, and every later outbound tap repeats
 * that second query. Each response fills a flight map keyed by flight numbers plus a
 * "#date#from#to" suffix, a sorted fare list and a set of filter groups. filterJiPiao and
 * filterJiPiao_fancheng copy the matching fares into the adapters, and getSelectItemDateLeft reads
 * both adapters' selected rows to build the summary and the combined price. A bottom popup edits a
 * ';'-joined selection string for each direction, and the edits are applied only when the user
 * confirms.
 */
package com.beldano.variety.jipiao;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.common.utils.DateUtil;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.common.utils.UIUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.jipiao.adapter.JPFilterOneAdapter;
import com.beldano.variety.jipiao.adapter.JPFilterSelectAdapter;
import com.beldano.variety.jipiao.adapter.JPFilterTwoAdapter;
import com.beldano.variety.jipiao.adapter.JPWangFanListLeftAdapter;
import com.beldano.variety.jipiao.entity.JiPiaoFlightInfo;
import com.beldano.variety.tuniu.utils.CustomPopWindow;
import com.beldano.variety.utils.DateUtils;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.view.widgets.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JPWangFanListActivity extends BaseActivity {
    @BindView(R.id.recyclerview_left)
    RecyclerView recyclerview_left;
    @BindView(R.id.recyclerview_right)
    RecyclerView recyclerview_right;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.start_time_tv)
    TextView start_time_tv;
    @BindView(R.id.return_time_tv)
    TextView return_time_tv;
    @BindView(R.id.sort_time_tv)
    TextView sort_time_tv;
    @BindView(R.id.sort_price_tv)
    TextView sort_price_tv;
    @BindView(R.id.return_sort_time_tv)
    TextView return_sort_time_tv;
    @BindView(R.id.return_sort_price_tv)
    TextView return_sort_price_tv;
    @BindView(R.id.sort_price_view)
    View sort_price_view;
    @BindView(R.id.sort_time_view)
    View sort_time_view;
    @BindView(R.id.return_sort_price_view)
    View return_sort_price_view;
    @BindView(R.id.return_sort_time_view)
    View return_sort_time_view;
    /**
     * Holds the combined price as a bare integer. getSelectItemDateLeft parses this text back with
     * Integer.parseInt, so it must contain digits only.
     */
    @BindView(R.id.price_tv)
    TextView price_tv;
    /**
     * Summary lines for the selected outbound and return flights, written only by
     * getSelectItemDateLeft.
     */
    @BindView(R.id.chufa_select_info_tv)
    TextView chufa_select_info_tv;
    @BindView(R.id.fanhui_select_info_tv)
    TextView fanhui_select_info_tv;
    @BindView(R.id.chufa_select_price_tv)
    TextView chufa_select_price_tv;
    @BindView(R.id.fanhui_select_price_tv)
    TextView fanhui_select_price_tv;
    @BindView(R.id.start_city_tv)
    TextView start_city_tv;
    @BindView(R.id.return_city_tv)
    TextView return_city_tv;

    /**
     * Outbound adapters inside the filter popup. They are created anew every time showJiPiaoFilter
     * runs, so they exist only after the popup has been opened once.
     */
    private JPFilterOneAdapter mJPFilterOneAdapter;
    private JPFilterTwoAdapter mJPFilterTwoAdapter;
    private JPFilterSelectAdapter mJPFilterSelectAdapter;

    /**
     * Return-direction popup adapters, built by setFanChengPop_fancheng each time the popup opens;
     * the clear button's handler reads them.
     */
    private JPFilterOneAdapter mJPFilterOneAdapter_fancheng;
    private JPFilterTwoAdapter mJPFilterTwoAdapter_fancheng;
    private JPFilterSelectAdapter mJPFilterSelectAdapter_fancheng;

    private CustomPopWindow mCustomPopWindowOther;
    private LinearLayoutManager mLinearLayoutManagerOther;

    /**
     * Outbound fare list. Its selctedPos marks the chosen row, which the next button and the price
     * summary read.
     */
    private JPWangFanListLeftAdapter mLeftAdapter;

    /**
     * The return list uses the same adapter class as the outbound list, so both share the
     * selctedPos and setTag conventions.
     */
    private  JPWangFanListLeftAdapter mRightAdapter;
    private LinearLayoutManager mLinearLayoutManagerOther_fancheng;

    /**
     * Page number sent with the outbound query. A refresh resets it to 1, and load-more is
     * disabled in initData, so in practice the value stays 1.
     */
    private int mPage = 1;
    /**
     * true sorts by adult base fare and false by departure time. Responses that arrive later reuse
     * the current mode, so the user's choice survives a refresh.
     */
    private boolean isSortPrice = true;
    private boolean isSortPrice_return = true;

    /**
     * Outbound flights keyed by flightNos followed by selectDataStr_jipiao, for example
     * "F1#<date>#AAA#BBB". Every lookup must append the same suffix, or it returns null.
     */
    private Map<String, JiPiaoFlightInfo.FlightInfo> flightListMap = new HashMap<>();
    private Map<String, JiPiaoFlightInfo.FlightOptionInfo> flightOptionList = new HashMap<>();
    /**
     * Full sorted outbound fares before filtering. The adapter holds only the filtered copy, so
     * sorting and filtering always start from this list.
     */
    private List<JiPiaoFlightInfo.FareList> fareList = new ArrayList<>();
    /**
     * Outbound filter groups, read by position: airline, departure time, cabin, then direct or
     * transfer.
     */
    private List<JiPiaoFlightInfo.Filter> filter = new ArrayList<>();
    /**
     * Key suffix "#" + date + "#" + from id + "#" + to id, rebuilt whenever the outbound date
     * changes.
     */
    private String selectDataStr_jipiao = "";
    /**
     * Flight numbers of the chosen outbound fare. They are sent as hackersFlightNos in the return
     * query, and while the value is empty that query is not sent at all.
     */
    private String selectLeft_flightNos = "";
    /**
     * Id returned with the outbound search and passed on to the detail page.
     */
    public String queryId;
    private boolean hasErTong;
    private boolean hasYingEr;
    private int jipiao_type;

    /**
     * Return-direction counterparts. Their key suffix puts the cities in reverse order.
     */
    private Map<String, JiPiaoFlightInfo.FlightInfo> flightListMap_return = new HashMap<>();
    private Map<String, JiPiaoFlightInfo.FlightOptionInfo> flightOptionList_return = new HashMap<>();
    private List<JiPiaoFlightInfo.FareList> fareList_return = new ArrayList<>();
    private List<JiPiaoFlightInfo.Filter> filter_return = new ArrayList<>();
    private String selectDataStr_jipiao_return = "";

    public String queryId_return;
    /**
     * Working copy of the outbound filter selection while the popup is open, in the form
     * "name1;name2;". selectDataStrTemp holds the confirmed copy that filterJiPiao reads.
     */
    private String selectDataStr = "";
    private String selectDataStrTemp = "";

    private List<JiPiaoFlightInfo.Filter> listFilter_fancheng = new ArrayList<>();
    /**
     * Working and confirmed return-filter selections, in the same format as the outbound pair.
     */
    private String selectDataStr_fancheng = "";
    private String selectDataStrTemp_fancheng = "";

    /**
     * City names and ids and yyyy-MM-dd dates taken from the intent. The ids and dates go into
     * both queries and into the key suffixes.
     */
    private String chufa_city;
    private String return_city;
    private String chufa_city_id;
    private String return_city_id;
    private String chufa_date;
    private String return_date;

    @Override
    public void initView() {
        // Both lists work the same way: a tap updates the adapter's selctedPos, and
        // getSelectItemDateLeft then recomputes the summary for both directions.
        mLeftAdapter = new JPWangFanListLeftAdapter();
        recyclerview_left.setLayoutManager(new LinearLayoutManager(this));
        recyclerview_left.setAdapter(mLeftAdapter);
        recyclerview_left.setSelected(true);

        mLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the first flight option's numbers. A fare with no options would throw
                // here.
                selectLeft_flightNos = mLeftAdapter.getItem(position).flightOptions.get(0).flightNos;
                // The position must be stored before getSelectItemDateLeft runs, because that
                // method reads selctedPos.
                mLeftAdapter.setSelctedPos(position);
                mLeftAdapter.notifyDataSetChanged();
                getSelectItemDateLeft();
                // reload the return flights for the chosen outbound flight
                domesticFlightInquiry_return();
            }
        });

        mRightAdapter = new JPWangFanListLeftAdapter();
        recyclerview_right.setLayoutManager(new LinearLayoutManager(this));
        recyclerview_right.setAdapter(mRightAdapter);
        recyclerview_right.setSelected(true);

        mRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A return tap only moves the highlight. getSelectItemDateLeft recomputes the
                // outbound part as well, so the total always reflects both current rows.
                mRightAdapter.setSelctedPos(position);
                mRightAdapter.notifyDataSetChanged();
                getSelectItemDateLeft();
            }
        });
    }

    /**
     * Writes the summary text and the price for the selected outbound row, then for the selected
     * return row, and adds the return fare to the shown total.
     */
    private void getSelectItemDateLeft() {
        JiPiaoFlightInfo.FlightInfo tempFlightInfo = null;
        int selectPrice = 0;

        // selctedPos can point past the end of the list after filtering shrinks it, so the bound
        // check skips the update instead of indexing out of range.
        if(mLeftAdapter.getData() != null && mLeftAdapter.getData().size() >= 1
                && mLeftAdapter.selctedPos < mLeftAdapter.getData().size()) {
            JiPiaoFlightInfo.FareList fareList = mLeftAdapter.getData().get(mLeftAdapter.selctedPos);
            String flightNos = "";
            if(fareList.flightOptions != null && fareList.flightOptions.size() > 0){
                flightNos = fareList.flightOptions.get(0).flightNos;
                // Key lookup uses the same suffix the response was stored under; a miss leaves
                // tempFlightInfo null.
                tempFlightInfo = flightListMap.get(flightNos + selectDataStr_jipiao);
            }

            // Returning early leaves the previous summary and price text in place.
            if(tempFlightInfo == null){
                return;
            }
            String select_info = "" + tempFlightInfo.airlineCompany + " " + tempFlightInfo.departureTime + "-" + tempFlightInfo.arrivalTime;
            chufa_select_info_tv.setText(select_info);

            // Price comes from the first price entry's first "ADT" breakdown and stays 0 when
            // there is no such entry.
            if(fareList.flightPriceList != null && fareList.flightPriceList.size() > 0){
                List<JiPiaoFlightInfo.FareBreakdown> fareBreakdownList = fareList.flightPriceList.get(0).fareBreakdownList;
                for (int i = 0; i < fareBreakdownList.size(); i++) {
                    if(fareBreakdownList.get(i).psgType.equals("ADT")){
                        selectPrice = fareBreakdownList.get(i).baseFare;
                        break;
                    }
                };
            }
            chufa_select_price_tv.setText("¥" + selectPrice);
            // price_tv first holds the outbound fare alone; the return block below reads it back
            // and adds to it.
            price_tv.setText(selectPrice + "");

            // Runs only when the return list has a row at its selctedPos, so before the return
            // query answers, the total shows the outbound fare alone.
            if(mRightAdapter.getData() != null && mRightAdapter.getData().size() >= 1
                    && mRightAdapter.selctedPos < mRightAdapter.getData().size()) {
                tempFlightInfo = null;
                JiPiaoFlightInfo.FareList fareList_return = mRightAdapter.getData().get(mRightAdapter.selctedPos);
                String flightNos_return = "";
                if(fareList_return.flightOptions != null && fareList_return.flightOptions.size() > 0){
                    flightNos_return = fareList_return.flightOptions.get(0).flightNos;
                    tempFlightInfo = flightListMap_return.get(flightNos_return + selectDataStr_jipiao_return);
                }
                // A missing return flight ends the method after the outbound price is already
                // written, so the total stays outbound-only.
                if(tempFlightInfo == null){
                    return;
                }
                String fanhui_select_info_str = "" + tempFlightInfo.airlineCompany + " " + tempFlightInfo.departureTime + "-" + tempFlightInfo.arrivalTime;
                fanhui_select_info_tv.setText(fanhui_select_info_str);

                selectPrice = 0;
                if(fareList_return.flightPriceList != null && fareList_return.flightPriceList.size() > 0){
                    List<JiPiaoFlightInfo.FareBreakdown> fareBreakdownList = fareList_return.flightPriceList.get(0).fareBreakdownList;
                    for (int i = 0; i < fareBreakdownList.size(); i++) {
                        if(fareBreakdownList.get(i).psgType.equals("ADT")){
                            selectPrice = fareBreakdownList.get(i).baseFare;
                            break;
                        }
                    };
                }
                fanhui_select_price_tv.setText("¥" + selectPrice);

                // Parses the outbound figure written above and adds the return fare. For example,
                // 500 and 420 give "920".
                int price = Integer.parseInt(price_tv.getText().toString());
                price += selectPrice;
                price_tv.setText(price + "");
            }

        }
    }

    @Override
    public void initData() {
        // Reads the search passed in by the previous screen: passenger flags, cities, dates and
        // the cabin class used in both queries.
        Bundle bundle = getIntent().getExtras();
        Log.e("TAG", "=========GenTuanYouSelectHotelActivity======bundle=========" + (bundle != null));
        // Without extras, the city, date and key-suffix fields keep their defaults.
        if (bundle != null) {
            hasErTong = bundle.getBoolean("hasErTong", false);
            hasYingEr = bundle.getBoolean("hasYingEr", false);
            chufa_city = bundle.getString("chufa_city");
            chufa_city_id = bundle.getString("chufa_city_id");
            return_city = bundle.getString("return_city");
            return_city_id = bundle.getString("return_city_id");
            chufa_date = bundle.getString("chufa_date");
            return_date = bundle.getString("return_date");
            jipiao_type = bundle.getInt("jipiao_type", 0);

            start_city_tv.setText(chufa_city);
            return_city_tv.setText(return_city);

            // Builds the outbound key suffix, for example "#<date>#AAA#BBB", which must match the
            // keys in the response's flightList.
            selectDataStr_jipiao = "#" + chufa_date + "#" + chufa_city_id + "#" + return_city_id;
            // The return suffix uses return_date and swaps the cities, giving "#<date>#BBB#AAA"
            // for the same trip.
            selectDataStr_jipiao_return = "#" + return_date + "#" + return_city_id + "#" + chufa_city_id;

            // The header dates show as "MM-dd" plus a weekday, both derived from the yyyy-MM-dd
            // strings.
            long millis = DateUtils.string2Millis(chufa_date, "yyyy-MM-dd");
            String s01 = DateUtils.millisToStringDate(millis, "MM-dd");
            String week = DateUtil.getWeek(DateUtils.string2Millis(chufa_date, "yyyy-MM-dd"));
            long millis_return = DateUtils.string2Millis(return_date, "yyyy-MM-dd");
            String s01_return = DateUtils.millisToStringDate(millis_return, "MM-dd");
            String week_return = DateUtil.getWeek(DateUtils.string2Millis(return_date, "yyyy-MM-dd"));
            start_time_tv.setText(s01 + " " + week);
            return_time_tv.setText(s01_return + " " + week_return);
            Log.e("TAG", selectDataStr_jipiao + "===selectDataStr_jipiao==" +
                    "====GenTuanYouSelectHotelActivity=====selectDataStr_jipiao_return==" +
                    selectDataStr_jipiao_return);
        }

        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always goes back to the first page before running the outbound query.
                mPage = 1;
                domesticFlightInquiry();
            }
        });
        // Load-more is turned off, so the listener below fires only if it is enabled again.
        refreshlayout.setEnableLoadMore(false);
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPage++;
                domesticFlightInquiry();
            }
        });

        // autoRefresh triggers onRefresh, which starts the first outbound query and, through its
        // success handler, the return query.
        refreshlayout.autoRefresh();
    }

    @Override
    public void initListener() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.jipaio_activity_wangfan_list;
    }

    @OnClick({R.id.iv_title_back, R.id.sort_time_tv, R.id.sort_price_tv, R.id.shaixuan_ll,
            R.id.return_sort_time_tv, R.id.return_sort_price_tv,
            R.id.tijiao_next_tv, R.id.start_time_rl, R.id.return_time_rl
    })
    public void onClick(View v) {
        // Dispatches the header, sort, filter, date and next-step taps bound by @OnClick.
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;

            case R.id.sort_time_tv:
                sort_price_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
                sort_time_tv.setTextColor(getResources().getColor(R.color.my_color_4cbfa7));
                sort_price_view.setVisibility(View.INVISIBLE);
                sort_time_view.setVisibility(View.VISIBLE);
                // The outbound sort reorders the full fareList and then refilters, so the adapter
                // follows the new order without losing the active filter.
                isSortPrice = false;
                // sortLeftData returns a new list. Clearing and refilling keeps the same fareList
                // object that the filter reads.
                List<JiPiaoFlightInfo.FareList> tempList1 = sortLeftData(fareList, isSortPrice, false);
                fareList.clear();
                fareList.addAll(tempList1);

                filterJiPiao();
                break;

            case R.id.sort_price_tv:
                sort_price_tv.setTextColor(getResources().getColor(R.color.my_color_4cbfa7));
                sort_time_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
                sort_price_view.setVisibility(View.VISIBLE);
                sort_time_view.setVisibility(View.INVISIBLE);
                isSortPrice = true;
                List<JiPiaoFlightInfo.FareList> tempList2 = sortLeftData(fareList, isSortPrice, false);
                fareList.clear();
                fareList.addAll(tempList2);

                filterJiPiao();
                break;
            case R.id.return_sort_time_tv:
                return_sort_price_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
                return_sort_time_tv.setTextColor(getResources().getColor(R.color.my_color_4cbfa7));
                return_sort_price_view.setVisibility(View.INVISIBLE);
                return_sort_time_view.setVisibility(View.VISIBLE);
                isSortPrice_return = false;
                // isFanCheng is true here, so sorting by time looks up departure times in the
                // return map with the return suffix.
                List<JiPiaoFlightInfo.FareList> tempList1_return = sortLeftData(fareList_return, isSortPrice_return, true);
                fareList_return.clear();
                fareList_return.addAll(tempList1_return);

                filterJiPiao_fancheng();
                break;

            case R.id.return_sort_price_tv:
                return_sort_price_tv.setTextColor(getResources().getColor(R.color.my_color_4cbfa7));
                return_sort_time_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
                return_sort_price_view.setVisibility(View.VISIBLE);
                return_sort_time_view.setVisibility(View.INVISIBLE);
                isSortPrice_return = true;
                List<JiPiaoFlightInfo.FareList> tempList2_return = sortLeftData(fareList_return, isSortPrice_return, true);
                fareList_return.clear();
                fareList_return.addAll(tempList2_return);

                filterJiPiao_fancheng();
                break;
            case R.id.start_time_rl:
                // The dialog opens on the current outbound date. Calendar months start at 0, which
                // is the same base DatePickerDialog uses.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(DateUtils.parseDate(chufa_date, "yyyy-MM-dd"));
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                        AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year,
                                          int month, int dayOfMonth) {
                        // The picker's month is 0-based, so 1 is added and single digits are
                        // zero-padded. Month index 2 with day 7 becomes "03" and "07", which keeps
                        // the yyyy-MM-dd format.
                        month = month + 1;
                        String monthStr = month < 10 ? "0" + month : month + "";
                        String dayOfMonthStr = dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "";

                        chufa_date = year + "-" + monthStr + "-" + dayOfMonthStr;
                        Log.e("TAG", "=================youxiaoqi_tv=======data======" + chufa_date);
                        long millis = DateUtils.string2Millis(chufa_date, "yyyy-MM-dd");
                        String s01 = DateUtils.millisToStringDate(millis, "MM-dd");
                        String week = DateUtil.getWeek(DateUtils.string2Millis(chufa_date, "yyyy-MM-dd"));
                        start_time_tv.setText(s01 + " " + week);

                        // The suffix is rebuilt before the refresh so that lookups match the keys
                        // in the new response.
                        selectDataStr_jipiao = "#" + chufa_date + "#" + chufa_city_id + "#" + return_city_id;
                        // A new outbound date reloads the outbound list, and its success handler
                        // then reloads the return list.
                        refreshlayout.autoRefresh();
                    }
                }, year, month, day);
                datePickerDialog.show();
                break;

            case R.id.return_time_rl:
                // Same picker flow for the return date; the local variables declared in the
                // outbound case are reused.
                calendar = Calendar.getInstance();
                calendar.setTime(DateUtils.parseDate(return_date, "yyyy-MM-dd"));
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                datePickerDialog = new DatePickerDialog(this,
                        AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year,
                                          int month, int dayOfMonth) {
                        month = month + 1;
                        String monthStr = month < 10 ? "0" + month : month + "";
                        String dayOfMonthStr = dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "";

                        return_date = year + "-" + monthStr + "-" + dayOfMonthStr;
                        Log.e("TAG", "=================youxiaoqi_tv=======data======" + return_date);
                        long millis = DateUtils.string2Millis(return_date, "yyyy-MM-dd");
                        String s01 = DateUtils.millisToStringDate(millis, "MM-dd");
                        String week = DateUtil.getWeek(DateUtils.string2Millis(return_date, "yyyy-MM-dd"));
                        return_time_tv.setText(s01 + " " + week);

                        // Only the return suffix changes. The outbound results stay as they are.
                        selectDataStr_jipiao_return = "#" + return_date + "#" + return_city_id + "#" + chufa_city_id;
                        // The return query runs directly, with no refresh of the outbound list.
                        domesticFlightInquiry_return();
                    }
                }, year, month, day);
                datePickerDialog.show();
                break;

            case R.id.shaixuan_ll:
                showJiPiaoFilter(v);
                break;

            case R.id.tijiao_next_tv:
                // Moving on requires both lists to be non-empty, with each selctedPos inside its
                // list, because a filter can shrink a list below the stored position.
                if(mLeftAdapter == null || mLeftAdapter.getData() == null || mLeftAdapter.getData().size() < 1){
                    return;
                }

                if(mRightAdapter == null || mRightAdapter.getData() == null || mRightAdapter.getData().size() < 1){
                    return;
                }
                if(mLeftAdapter.selctedPos >= mLeftAdapter.getData().size()
                        || mRightAdapter.selctedPos >= mRightAdapter.getData().size()){
                    return;
                }

                Bundle bundle = new Bundle();
                // Each direction is identified by its selected row's first flight option, together
                // with the query id from its own search.
                String flightNos = mLeftAdapter.getItem(mLeftAdapter.selctedPos).flightOptions.get(0).flightNos;
                String flightNos_wangfan = mRightAdapter.getItem(mRightAdapter.selctedPos).flightOptions.get(0).flightNos;
                bundle.putString("flightNos", flightNos);
                bundle.putString("queryId", queryId);
                // false marks the booking as a round trip, so the detail page also receives the
                // return flight and its query id.
                bundle.putBoolean("isDanCheng", false);
                bundle.putString("flightNos_wangfan", flightNos_wangfan);
                bundle.putString("queryId_wangfan", queryId_return);
                bundle.putBoolean("hasErTong", hasErTong);
                bundle.putBoolean("hasYingEr", hasYingEr);
                bundle.putString("chufa_city_id", chufa_city_id);
                bundle.putString("return_city_id", return_city_id);
                gotoActivity(JPListDetailActivity.class, false, bundle);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind runs after super.onCreate, which binds the views declared above to this
        // activity.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void domesticFlightInquiry() {

        Map<String, String> jsonParams = new HashMap<String, String>();
        // Adults are fixed at 1. Children and babies are sent as 1 or 0 according to the intent
        // flags.
        jsonParams.put("adultQuantity", "1");
        jsonParams.put("cabinClass", "" + jipiao_type);
        jsonParams.put("segmentList[0][dCityIataCode]", chufa_city_id);
        jsonParams.put("segmentList[0][aCityIataCode]", return_city_id);
        jsonParams.put("segmentList[0][departDate]", chufa_date);
        jsonParams.put("childQuantity", hasErTong ? "1" : "0");
        jsonParams.put("babyQuantity", hasYingEr ? "1" : "0");
        // The outbound query sends "." here, while the return query sends the chosen outbound
        // flight numbers in the same field.
        jsonParams.put("hackersFlightNos", ".");
        jsonParams.put("page", mPage + "");
        DataManager.getInstance().domesticFlightInquiry(new DefaultSingleObserver<HttpResult<JiPiaoFlightInfo>>() {
            @Override
            public void onSuccess(HttpResult<JiPiaoFlightInfo> result) {
                Log.e("TAG", "==========domesticFlightInquiry====航班查询=====onSuccess========");
                // With null data nothing is replaced, so the old lists stay on screen.
                if (result.getData() != null) {
                    mLeftAdapter.getData().clear();
                    JiPiaoFlightInfo data = result.getData();

                    queryId = data.queryId;

                    // The maps are cleared before filling so that keys from an earlier date or
                    // page do not linger.
                    flightListMap.clear();
                    if (data.flightList != null && data.flightList.size() > 0) {
                        flightListMap.putAll(data.flightList);
                    }
                    flightOptionList.clear();
                    if (data.flightOptionList != null && data.flightOptionList.size() > 0) {
                        flightOptionList.putAll(data.flightOptionList);
                    }

                    fareList.clear();
                    if (data.fareList != null && data.fareList.size() > 0) {
                        // New results are sorted in the mode currently chosen, price or time.
                        List<JiPiaoFlightInfo.FareList> tempList = sortLeftData(data.fareList, isSortPrice, false);
                        fareList.addAll(tempList);
                        // The first fare after sorting is the default outbound flight; the first
                        // row left after filtering replaces it below.
                        selectLeft_flightNos = tempList.get(0).flightOptions.get(0).flightNos;
                    }
                    filter.clear();
                    if (data.filter != null && data.filter.size() > 0) {
                        filter.addAll(data.filter);

                    }

                    // The adapter receives the maps and the key suffix so that it can look up each
                    // row's flight details.
                    mLeftAdapter.setFlightListMap(flightListMap, flightOptionList);
                    mLeftAdapter.setTag(selectDataStr_jipiao);

                    refreshlayout.finishRefresh();
                    // The selection resets to the first row before filtering so that it points at
                    // the top of the new list.
                    mLeftAdapter.setSelctedPos(0);
                    filterJiPiao();
                    // If filtering leaves no rows, selectLeft_flightNos keeps the first sorted
                    // fare set above, and the return query uses that fare.
                    if (mLeftAdapter.getData().size() > 0) {
                        selectLeft_flightNos = mLeftAdapter.getItem(0).flightOptions.get(0).flightNos;
                    }
                    // The summary is updated first, then the return list is loaded for the chosen
                    // outbound flight.
                    getSelectItemDateLeft();
                    domesticFlightInquiry_return();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("TAG", "==========domesticFlightInquiry====航班查询=====onError========" + e.getMessage());
                // The refresh is finished on error too, so the spinner stops; the user sees the
                // error message from ApiException.
                refreshlayout.finishRefresh();
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
            }
        }, jsonParams);
    }

    /**
     * Returns a sorted copy and leaves the input list untouched. Collections.sort is stable, so
     * fares that compare equal keep the server's order.
     */
    private List<JiPiaoFlightInfo.FareList> sortLeftData(List<JiPiaoFlightInfo.FareList> fareList, boolean isSortPrice, boolean isFanCheng) {
        List<JiPiaoFlightInfo.FareList> dataTempList = new ArrayList<>();
        dataTempList.addAll(fareList);
        Collections.sort(dataTempList, new Comparator<JiPiaoFlightInfo.FareList>() {
            @Override
            public int compare(JiPiaoFlightInfo.FareList o1, JiPiaoFlightInfo.FareList o2) {
                // Price mode compares the first "ADT" base fare of each fare's first price entry.
                // A fare without one counts as 0 and sorts first.
                if(isSortPrice){
                    double priceO1 = 0;
                    if(o1.flightPriceList != null && o1.flightPriceList.size() > 0){
                        List<JiPiaoFlightInfo.FareBreakdown> fareBreakdownList = o1.flightPriceList.get(0).fareBreakdownList;
                        for (int i = 0; i < fareBreakdownList.size(); i++) {
                            if(fareBreakdownList.get(i).psgType.equals("ADT")){
                                priceO1 = fareBreakdownList.get(i).baseFare;
                                break;
                            }
                        };
                    }
                    double priceO2 = 0;
                    if(o2.flightPriceList != null && o2.flightPriceList.size() > 0){
                        List<JiPiaoFlightInfo.FareBreakdown> fareBreakdownList = o2.flightPriceList.get(0).fareBreakdownList;
                        for (int i = 0; i < fareBreakdownList.size(); i++) {
                            if(fareBreakdownList.get(i).psgType.equals("ADT")){
                                priceO2 = fareBreakdownList.get(i).baseFare;
                                break;
                            }
                        };
                    }
                    // Ascending: fares of 300 and 450 compare as -1, so the cheaper one comes
                    // first.
                    return priceO1 == priceO2 ? 0 : priceO1 - priceO2 > 0 ? 1 : -1;
                }else {
                    String departureTime = "";
                    long millisO1 = 0;
                    if (o1.flightOptions != null && o1.flightOptions.size() > 0) {
                        String flightNos = o1.flightOptions.get(0).flightNos;
                        // The key uses the suffix for the direction being sorted, and a return
                        // sort swaps in the return map.
                        flightNos = flightNos + (isFanCheng ? selectDataStr_jipiao_return : selectDataStr_jipiao);
                        Log.e("TAG", flightNos + "========flightNos=====convert=========11111=====123==isFanCheng==" + isFanCheng);
                        JiPiaoFlightInfo.FlightInfo tempFlightInfo = flightListMap.get(flightNos);
                        if(isFanCheng){
                            tempFlightInfo = flightListMap_return.get(flightNos);
                        }
                        if(tempFlightInfo != null){
                            departureTime = tempFlightInfo.departureTime;
                            if(!TextUtil.isEmpty(departureTime)) {
                                // "HH:mm" parses to a time on a single base day, so "07:05" sorts
                                // before "21:40". A missing flight or time leaves 0, which sorts
                                // first.
                                millisO1 = DateUtils.parseDate(departureTime, "HH:mm").getTime();
                                Log.e("TAG", departureTime + "========flightNos=====convert=========11111===456===millisO1===" + millisO1);
                            }
                        }
                    }
                    String departureTime2 = "";
                    long millisO2 = 0;
                    if (o2.flightOptions != null && o2.flightOptions.size() > 0) {
                        String flightNos = o2.flightOptions.get(0).flightNos;
                        flightNos = flightNos + (isFanCheng ? selectDataStr_jipiao_return : selectDataStr_jipiao);
                        Log.e("TAG", flightNos + "========flightNos=====convert=========22222=====789==isFanCheng==" + isFanCheng);
                        JiPiaoFlightInfo.FlightInfo tempFlightInfo2 = flightListMap.get(flightNos);
                        if(isFanCheng){
                            tempFlightInfo2 = flightListMap_return.get(flightNos);
                        }
                        if(tempFlightInfo2 != null){
                            departureTime2 = tempFlightInfo2.departureTime;
                            if(!TextUtil.isEmpty(departureTime2)) {
                                millisO2 = DateUtils.parseDate(departureTime2, "HH:mm").getTime();
                                Log.e("TAG", departureTime2 + "========flightNos=====convert=========22222===millisO2===321===" + millisO2);
                            }
                        }
                    }
                    // Ascending by departure time, with a sign comparison instead of casting the
                    // long difference to int.
                    return (millisO1 - millisO2) == 0 ? 0 : (millisO1 - millisO2) > 0 ? 1 : -1;
                }
            }
        });
        return dataTempList;
    }

    private void domesticFlightInquiry_return() {
        // With no outbound flight chosen, for example when the outbound list came back empty, no
        // return query is made.
        if(TextUtil.isEmpty(selectLeft_flightNos)){
            return;
        }
        // The loading dialog is dismissed in both onSuccess and onError, so it closes whatever the
        // outcome.
        showLoadDialog();
        // A LinkedHashMap keeps the parameters in insertion order.
        LinkedHashMap<String, String> jsonParams = new LinkedHashMap<>();
        // JSON form of the request; only jsonParams is sent
        JSONObject jsonObject = new JSONObject();
        jsonParams.put("adultQuantity", "1");
        jsonParams.put("childQuantity", hasErTong ? "1" : "0");
        jsonParams.put("babyQuantity", hasYingEr ? "1" : "0");
        jsonParams.put("cabinClass", "" + jipiao_type);
        jsonObject.put("adultQuantity", "1");
        jsonObject.put("cabinClass", "" + jipiao_type);
        JSONArray segmentList = new JSONArray();
        JSONObject segment0 = new JSONObject();
        // Segment 0 is the outbound leg; segment 1 swaps the cities and uses return_date.
        jsonParams.put("segmentList[0][dCityIataCode]", chufa_city_id);
        jsonParams.put("segmentList[0][aCityIataCode]", return_city_id);
        jsonParams.put("segmentList[0][departDate]", chufa_date);
        segment0.put("dCityIataCode", chufa_city_id);
        segment0.put("aCityIataCode", return_city_id);
        segment0.put("departDate", chufa_date);
        segmentList.add(segment0);
        JSONObject segment1 = new JSONObject();
        jsonParams.put("segmentList[1][dCityIataCode]", return_city_id);
        jsonParams.put("segmentList[1][aCityIataCode]", chufa_city_id);
        jsonParams.put("segmentList[1][departDate]", return_date);
        segment1.put("segmentList[1][dCityIataCode]", return_city_id);
        segment1.put("segmentList[1][aCityIataCode]", chufa_city_id);
        segment1.put("segmentList[1][departDate]", return_date);
        segmentList.add(segment1);
        jsonObject.put("segmentList", segmentList);
        // The chosen outbound flight numbers go with the query.
        jsonParams.put("hackersFlightNos", selectLeft_flightNos);
        jsonObject.put("hackersFlightNos", selectLeft_flightNos);
        DataManager.getInstance().domesticFlightInquiry(new DefaultSingleObserver<HttpResult<JiPiaoFlightInfo>>() {
            @Override
            public void onSuccess(HttpResult<JiPiaoFlightInfo> result) {
                dissLoadDialog();
                Log.e("TAG", "==========domesticFlightInquiry_return====航班查询=====onSuccess========");
                if (result.getData() != null) {
                    // The return adapter is emptied before the maps and lists are replaced below.
                    mRightAdapter.getData().clear();
                    JiPiaoFlightInfo data = result.getData();

                    // Stored for the next step, which passes it as queryId_wangfan.
                    queryId_return = data.queryId;

                    Log.e("TAG", "========flightNos=====convert======domesticFlightInquiry_return======航班查询===queryId_return===" + queryId_return);

                    // Same replace-not-merge handling as the outbound maps, so stale return keys
                    // disappear.
                    flightListMap_return.clear();
                    if (data.flightList != null && data.flightList.size() > 0) {
                        flightListMap_return.putAll(data.flightList);
                    }
                    flightOptionList_return.clear();
                    if (data.flightOptionList != null && data.flightOptionList.size() > 0) {
                        flightOptionList_return.putAll(data.flightOptionList);
                    }

                    fareList_return.clear();
                    if (data.fareList != null && data.fareList.size() > 0) {
                        // Sorting uses the return sort mode with isFanCheng true, so time lookups
                        // go through the return map.
                        List<JiPiaoFlightInfo.FareList> tempList1_return = sortLeftData(data.fareList, isSortPrice_return, true);
                        fareList_return.addAll(tempList1_return);
                    }
                    filter_return.clear();
                    if (data.filter != null && data.filter.size() > 0) {
                        filter_return.addAll(data.filter);

                    }

                    mRightAdapter.setFlightListMap(flightListMap_return, flightOptionList_return);
                    // The return adapter builds its lookup keys from the return suffix.
                    mRightAdapter.setTag(selectDataStr_jipiao_return);

                    // mRightAdapter.selctedPos is not reset here. The previous position is reused,
                    // and getSelectItemDateLeft skips the return part if that position is out of
                    // range.
                    filterJiPiao_fancheng();
                    getSelectItemDateLeft();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("TAG", "==========domesticFlightInquiry_return====航班查询=====onError========" + e.getMessage());
                dissLoadDialog();
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
            }
        }, jsonParams);
    }

    private void showJiPiaoFilter(View v) {
        Log.e("TAG", "==============showJiPiaoFilter===============");
        // A fresh popup view and fresh adapters are built on every open, so nothing from the
        // previous popup instance is reused.
        View popupView = LayoutInflater.from(this).inflate(R.layout.jipiao_filter_pop, null);
        // The working copies reset to the confirmed selections, so edits made before a cancel or
        // outside tap are discarded.
        selectDataStr = selectDataStrTemp;
        selectDataStr_fancheng = selectDataStrTemp_fancheng;
        RecyclerView recyclerview_select_fancheng = (RecyclerView) popupView.findViewById(R.id.recyclerview_select_fancheng);
        RecyclerView rv_one_fancheng = (RecyclerView) popupView.findViewById(R.id.rv_one_fancheng);
        RecyclerView rv_two_fancheng = (RecyclerView) popupView.findViewById(R.id.rv_two_fancheng);
        LinearLayout qucheng_ll = (LinearLayout) popupView.findViewById(R.id.qucheng_ll);
        LinearLayout fancheng_ll = (LinearLayout) popupView.findViewById(R.id.fancheng_ll);



        LinearLayout qucheng_tab_ll = (LinearLayout) popupView.findViewById(R.id.qucheng_tab_ll);
        TextView qucheng_tab_tv = (TextView) popupView.findViewById(R.id.qucheng_tab_tv);
        View qucheng_tab_view = popupView.findViewById(R.id.qucheng_tab_view);
        LinearLayout fancheng_tab_ll = (LinearLayout) popupView.findViewById(R.id.fancheng_tab_ll);
        TextView fancheng_tab_tv = (TextView) popupView.findViewById(R.id.fancheng_tab_tv);
        View fancheng_tab_view = popupView.findViewById(R.id.fancheng_tab_view);

        // The return half is set up first. The outbound half below shares the same view and popup.
        setFanChengPop_fancheng(recyclerview_select_fancheng, rv_one_fancheng, rv_two_fancheng);

        // The two tabs switch which half of the popup is visible. Both halves keep their own
        // working selection.
        fancheng_tab_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qucheng_tab_tv.setTextColor(getResources().getColor(R.color.my_color_666666));
                qucheng_tab_view.setVisibility(View.INVISIBLE);
                qucheng_ll.setVisibility(View.GONE);

                fancheng_tab_tv.setTextColor(getResources().getColor(R.color.my_color_4cbfa7));
                fancheng_tab_view.setVisibility(View.VISIBLE);
                fancheng_ll.setVisibility(View.VISIBLE);
            }
        });

        qucheng_tab_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qucheng_tab_tv.setTextColor(getResources().getColor(R.color.my_color_4cbfa7));
                qucheng_tab_view.setVisibility(View.VISIBLE);
                qucheng_ll.setVisibility(View.VISIBLE);

                fancheng_tab_tv.setTextColor(getResources().getColor(R.color.my_color_666666));
                fancheng_tab_view.setVisibility(View.INVISIBLE);
                fancheng_ll.setVisibility(View.GONE);
            }
        });


        // Horizontal row of chips that shows the current outbound selection, one chip per name.
        RecyclerView recyclerview_select = (RecyclerView) popupView.findViewById(R.id.recyclerview_select);
        LinearLayoutManager mLinearLayoutManagerSelect = new LinearLayoutManager(this);
        mLinearLayoutManagerSelect.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview_select.setLayoutManager(mLinearLayoutManagerSelect);
        mJPFilterSelectAdapter = new JPFilterSelectAdapter();
        recyclerview_select.setAdapter(mJPFilterSelectAdapter);
        mJPFilterSelectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The toast shows the chip's name followed by its position.
                ToastUtil.showToast(mJPFilterSelectAdapter.getItem(position) + position);
                // The chip is removed by deleting "name;" from the selection string, so a name
                // that appears inside another name is also cut from there.
                if(selectDataStr.contains(mJPFilterSelectAdapter.getItem(position))){
                    selectDataStr = selectDataStr.replace(mJPFilterSelectAdapter.getItem(position) + ";", "");
                }

                mJPFilterTwoAdapter.setSelctedData(selectDataStr);
                mJPFilterTwoAdapter.notifyDataSetChanged();

                // Rebuilds the chips from the string. split drops the trailing empty piece, so
                // "A;B;" gives chips "A" and "B", and an empty selection hides the row.
                if(!TextUtil.isEmpty(selectDataStr) && selectDataStr.contains(";")){
                    String[] split = selectDataStr.split(";");
                    if(split != null && split.length > 0){
                        recyclerview_select.setVisibility(View.VISIBLE);
                    }
                    mJPFilterSelectAdapter.getData().clear();
                    for(int i= 0; i < split.length; i++){
                        mJPFilterSelectAdapter.addData(split[i]);
                    }
                    mJPFilterSelectAdapter.notifyDataSetChanged();
                }else {
                    recyclerview_select.setVisibility(View.GONE);
                }
            }
        });
        // The chip row starts from the working copy set at the top of this method.
        if(!TextUtil.isEmpty(selectDataStr) && selectDataStr.contains(";")){
            String[] split = selectDataStr.split(";");
            if(split != null && split.length > 0){
                recyclerview_select.setVisibility(View.VISIBLE);
            }
            mJPFilterSelectAdapter.getData().clear();
            for(int i= 0; i < split.length; i++){
                mJPFilterSelectAdapter.addData(split[i]);
            }
            mJPFilterSelectAdapter.notifyDataSetChanged();
        }else {
            recyclerview_select.setVisibility(View.GONE);
        }

        RecyclerView rv_one = (RecyclerView) popupView.findViewById(R.id.rv_one);
        RecyclerView rv_two = (RecyclerView) popupView.findViewById(R.id.rv_two);
        mJPFilterOneAdapter = new JPFilterOneAdapter();
        rv_one.setLayoutManager(new LinearLayoutManager(this));
        rv_one.setAdapter(mJPFilterOneAdapter);
        rv_one.setSelected(true);

        // Tapping a group redraws the old and new rows and loads that group's options into the
        // second list with the current selection marked.
        rv_one.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                int selctedPos = mJPFilterOneAdapter.selctedPos;
                mJPFilterOneAdapter.selctedPos = position;
                if (position != selctedPos) {
                    mJPFilterOneAdapter.notifyItemChanged(selctedPos);
                    mJPFilterOneAdapter.notifyItemChanged(position);
                    mJPFilterTwoAdapter.setNewData(filter.get(position).pros);
                    mJPFilterTwoAdapter.setSelctedData(selectDataStr);
                    mJPFilterTwoAdapter.notifyDataSetChanged();
                    Log.e("TAG", position + "==============showJiPiaoFilter======addOnItemTouchListener======" + filter.get(position).pros.size());
                }
            }
        });

        mJPFilterTwoAdapter = new JPFilterTwoAdapter(this);
        mLinearLayoutManagerOther = new LinearLayoutManager(this);
        rv_two.setLayoutManager(mLinearLayoutManagerOther);
        rv_two.setAdapter(mJPFilterTwoAdapter);
        rv_two.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#eeeeee"))
                .size(UIUtil.dp2px(1))
                .build());
        // The first group's options are shown only when there is more than one group; otherwise
        // the second list starts empty.
        mJPFilterOneAdapter.setNewData(filter);
        if (filter.size() > 1) {
            mJPFilterTwoAdapter.setNewData(filter.get(0).pros);
            mJPFilterTwoAdapter.setSelctedData(selectDataStr);
            mJPFilterTwoAdapter.notifyDataSetChanged();
        }

        // Toggles the tapped option: it is added as "name;" when its name does not occur in the
        // string and removed otherwise.
        mJPFilterTwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mJPFilterTwoAdapter.selctedPos = position;

                // The check is a substring test, so an option whose name occurs inside an already
                // selected name counts as selected.
                if (selectDataStr.contains(mJPFilterTwoAdapter.getItem(position).name)) {
                    selectDataStr = selectDataStr.replace(mJPFilterTwoAdapter.getItem(position).name + ";", "");
                } else {
                    selectDataStr += mJPFilterTwoAdapter.getItem(position).name + ";";
                }
                mJPFilterTwoAdapter.setSelctedData(selectDataStr);

                mJPFilterTwoAdapter.notifyDataSetChanged();

                if(!TextUtil.isEmpty(selectDataStr) && selectDataStr.contains(";")){
                    String[] split = selectDataStr.split(";");
                    if(split != null && split.length > 0){
                        recyclerview_select.setVisibility(View.VISIBLE);
                    }
                    mJPFilterSelectAdapter.getData().clear();
                    for(int i= 0; i < split.length; i++){
                        mJPFilterSelectAdapter.addData(split[i]);
                    }
                    mJPFilterSelectAdapter.notifyDataSetChanged();
                }else {
                    recyclerview_select.setVisibility(View.GONE);
                }
            }
        });

        View cancel_filter_tv = popupView.findViewById(R.id.cancel_filter_tv);
        cancel_filter_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the popup. The working edits are thrown away the next time
                // the popup opens.
                mCustomPopWindowOther.dissmiss();
                mPage = 1;
            }
        });
        View ok_filter = popupView.findViewById(R.id.ok_filter);
        ok_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindowOther.dissmiss();
                // Each direction is compared with its confirmed copy, and only the side that
                // changed is refiltered.
                boolean isDataChanged = !selectDataStrTemp.equals(selectDataStr);
                boolean isDataChanged_fancheng = !selectDataStrTemp_fancheng.equals(selectDataStr_fancheng);
                Log.e("TAG", selectDataStrTemp + "=======selectDataStrTemp==========11111111========selectDataStr=====" + selectDataStr);
                Log.e("TAG", selectDataStrTemp_fancheng + "=======selectDataStrTemp==========2222222========selectDataStr=====" + selectDataStr_fancheng);
                // The working selections become the confirmed ones that the filter methods read.
                selectDataStrTemp = selectDataStr;
                selectDataStrTemp_fancheng = selectDataStr_fancheng;

                mPage = 1;
                if(isDataChanged){
                    filterJiPiao();
                }
                if(isDataChanged_fancheng){
                    filterJiPiao_fancheng();
                }
            }
        });
        View clear_filter_tv = popupView.findViewById(R.id.clear_filter_tv);
        clear_filter_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear empties only the working copies. The lists stay filtered until OK confirms
                // the empty selection.
                selectDataStr = "";
                selectDataStr_fancheng = "";
                mJPFilterTwoAdapter.setSelctedData(selectDataStr);
                mJPFilterTwoAdapter.notifyDataSetChanged();

                if(!TextUtil.isEmpty(selectDataStr) && selectDataStr.contains(";")){
                    String[] split = selectDataStr.split(";");
                    if(split != null && split.length > 0){
                        recyclerview_select.setVisibility(View.VISIBLE);
                    }
                    mJPFilterSelectAdapter.getData().clear();
                    for(int i= 0; i < split.length; i++){
                        mJPFilterSelectAdapter.addData(split[i]);
                    }
                    mJPFilterSelectAdapter.notifyDataSetChanged();
                }else {
                    recyclerview_select.setVisibility(View.GONE);
                }

                // The clear button also resets the return half, so both tabs are cleared at once.
                mJPFilterTwoAdapter_fancheng.setSelctedData(selectDataStr_fancheng);
                mJPFilterTwoAdapter_fancheng.notifyDataSetChanged();

                if(!TextUtil.isEmpty(selectDataStr_fancheng) && selectDataStr_fancheng.contains(";")){
                    String[] split = selectDataStr_fancheng.split(";");
                    if(split != null && split.length > 0){
                        recyclerview_select_fancheng.setVisibility(View.VISIBLE);
                    }
                    mJPFilterSelectAdapter_fancheng.getData().clear();
                    for(int i= 0; i < split.length; i++){
                        mJPFilterSelectAdapter_fancheng.addData(split[i]);
                    }
                    mJPFilterSelectAdapter_fancheng.notifyDataSetChanged();
                }else {
                    recyclerview_select_fancheng.setVisibility(View.GONE);
                }
            }
        });


        // The popup fills the screen width, takes focus, accepts outside touches and appears at
        // the bottom, anchored to the tapped view.
        mCustomPopWindowOther = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(popupView)
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.3f)//控制亮度
                .setFocusable(true)
                .setOutsideTouchable(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Applies the confirmed selection selectDataStrTemp to fareList and replaces the left
     * adapter's data. With no selection,
     * every fare is shown in its current sort order. Otherwise the groups in filter are read by
     * position (0 airline, 1 departure time, 2 cabin, 3 direct or transfer), so filter must hold
     * at least four groups whenever a selection exists. A group restricts the list only when one
     * of its option names appears in the selection. Options inside a group are ORed and groups are
     * ANDed.
     */
    private void filterJiPiao() {
        // Collects the matching fares in order, so the current sort order is kept.
        List<JiPiaoFlightInfo.FareList> tempList = new ArrayList<>();
        // This local copy hides the field of the same name and reads the confirmed selection, not
        // the popup's working copy.
        String selectDataStr = selectDataStrTemp;
        if (TextUtil.isEmpty(selectDataStr)) {
            mLeftAdapter.getData().clear();
            mLeftAdapter.addData(fareList);
            mLeftAdapter.notifyDataSetChanged();
        } else {
            //航空公司
            boolean contains_airlineCompany = false;
            // A group counts as active when any of its option names occurs in the selection.
            // Inactive groups let every fare through.
            List<JiPiaoFlightInfo.FilterPros> filterProsList_airlineCompany = filter.get(0).pros;
            for (int i = 0; i < filterProsList_airlineCompany.size(); i++) {
                JiPiaoFlightInfo.FilterPros filterPros = filterProsList_airlineCompany.get(i);
                if (selectDataStr.contains(filterPros.name)) {
                    contains_airlineCompany = true;
                    break;
                }
            }
            //起飞时间
            boolean contains_departureTime = false;
            List<JiPiaoFlightInfo.FilterPros> filterProsList_departureTime = filter.get(1).pros;
            for (int i = 0; i < filterProsList_departureTime.size(); i++) {
                JiPiaoFlightInfo.FilterPros filterPros = filterProsList_departureTime.get(i);
                if (selectDataStr.contains(filterPros.name)) {
                    contains_departureTime = true;
                    break;
                }
            }

            //舱位
            boolean contains_cabinType = false;
            List<JiPiaoFlightInfo.FilterPros> filterProsList_cabinType = filter.get(2).pros;
            for (int i = 0; i < filterProsList_cabinType.size(); i++) {
                JiPiaoFlightInfo.FilterPros filterPros = filterProsList_cabinType.get(i);
                if (selectDataStr.contains(filterPros.name)) {
                    contains_cabinType = true;
                    break;
                }
            }
            //直中转
            boolean contains_stopNum = false;
            List<JiPiaoFlightInfo.FilterPros> filterProsList_stopNum = filter.get(3).pros;
            for (int i = 0; i < filterProsList_stopNum.size(); i++) {
                JiPiaoFlightInfo.FilterPros filterPros = filterProsList_stopNum.get(i);
                if (selectDataStr.contains(filterPros.name)) {
                    contains_stopNum = true;
                    break;
                }
            }

            for (int i = 0; i < fareList.size(); i++) {
                JiPiaoFlightInfo.FlightInfo tempFlightInfo = null;
                JiPiaoFlightInfo.FareList tempFareList = fareList.get(i);
                int stopNum = -1;
                String departureTime = "";
                String timeStr = "";
                // Assumes every fare has a first flight option. A fare whose flightNos plus the
                // outbound key suffix is missing from flightListMap is skipped.
                if (tempFareList.flightOptions != null && tempFareList.flightOptions.size() > 0) {
                    String flightNos = tempFareList.flightOptions.get(0).flightNos;
                    Log.e("TAG", flightNos + "========flightNos=====convert==================" + flightNos + selectDataStr_jipiao);
                    tempFlightInfo = flightListMap.get(flightNos + selectDataStr_jipiao);
                    if (tempFlightInfo == null) {
                        continue;
                    }
                    stopNum = tempFlightInfo.stopNum;
                    departureTime = tempFlightInfo.departureTime;
                    // Strips the colon so the time can be compared as a number, for example
                    // "08:30" becomes "0830".
                    departureTime = departureTime.replace(":", "");

                }
                // The airline test passes when the fare's airlineCompany occurs anywhere in the
                // selection string.
                if(!selectDataStr.contains(tempFlightInfo.airlineCompany) && contains_airlineCompany){
                    continue;
                }
                // The cabin comes from the first cabin of the first journey of the first price
                // entry.
                int cabinType = tempFareList.flightPriceList.get(0).priceJourneyCabinList.get(0).priceFlightCabinList.get(0).cabinType;
                String cabinNameStr = "";
                // Only cabin types 1, 2 and 3 get a label. Any other type keeps "", which every
                // string contains, so such fares always pass the cabin test.
                if(cabinType == 1){
                    cabinNameStr = "经济舱";
                }
                if(cabinType == 2){
                    cabinNameStr = "公务舱";
                }
                if(cabinType == 3){
                    cabinNameStr = "头等舱";
                }
                if(!selectDataStr.contains(cabinNameStr) && contains_cabinType){
                    continue;
                }
                // A stopNum above 0 counts as a transfer, and anything else, including 0, counts
                // as direct.
                String cabinNameStr1 = stopNum > 0 ? "中转" : "直飞";
                if(!selectDataStr.contains(cabinNameStr1) && contains_stopNum){
                    continue;
                }

                // Buckets as HHmm numbers: 830 falls in the 600–1159 band, 1245 in 1200–1259, 1500
                // in 1300–1759, and 2310 or 500 in the last band. Minutes never exceed 59, so
                // every valid time lands in one band.
                long departureTimeLong = Integer.parseInt(departureTime);
                if (departureTimeLong >= 600 && departureTimeLong <= 1159) {
                    timeStr = "上午";
                } else if (departureTimeLong >= 1200 && departureTimeLong <= 1259) {
                    timeStr = "中午";
                } else if (departureTimeLong >= 1300 && departureTimeLong <= 1759) {
                    timeStr = "下午";
                } else if (departureTimeLong >= 1800 || departureTimeLong <= 559) {
                    timeStr = "晚上";
                }

                if(!selectDataStr.contains(timeStr) && contains_departureTime){
                    continue;
                }
                tempList.add(tempFareList);
            }
            // The adapter's data is replaced even when no fare matched, which leaves an empty
            // list.
            mLeftAdapter.getData().clear();
            mLeftAdapter.addData(tempList);
            mLeftAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 返回航班
     */
    private void filterJiPiao_fancheng() {
        // Return-list counterpart of filterJiPiao, working over fareList_return, filter_return and
        // the confirmed selectDataStrTemp_fancheng with the same group order and rules.
        List<JiPiaoFlightInfo.FareList> tempList = new ArrayList<>();
        // This local copy hides the working-copy field and reads the confirmed return selection.
        String selectDataStr_fancheng = selectDataStrTemp_fancheng;
        if (TextUtil.isEmpty(selectDataStr_fancheng)) {
            mRightAdapter.getData().clear();
            mRightAdapter.addData(fareList_return);
            mRightAdapter.notifyDataSetChanged();
        } else {
            //航空公司
            boolean contains_airlineCompany = false;
            // Reads filter_return by position, so a non-empty return selection needs at least four
            // return groups.
            List<JiPiaoFlightInfo.FilterPros> filterProsList_airlineCompany = filter_return.get(0).pros;
            for (int i = 0; i < filterProsList_airlineCompany.size(); i++) {
                JiPiaoFlightInfo.FilterPros filterPros = filterProsList_airlineCompany.get(i);
                if (selectDataStr_fancheng.contains(filterPros.name)) {
                    contains_airlineCompany = true;
                    break;
                }
            }
            //起飞时间
            boolean contains_departureTime = false;
            List<JiPiaoFlightInfo.FilterPros> filterProsList_departureTime = filter_return.get(1).pros;
            for (int i = 0; i < filterProsList_departureTime.size(); i++) {
                JiPiaoFlightInfo.FilterPros filterPros = filterProsList_departureTime.get(i);
                if (selectDataStr_fancheng.contains(filterPros.name)) {
                    contains_departureTime = true;
                    break;
                }
            }

            //舱位
            boolean contains_cabinType = false;
            List<JiPiaoFlightInfo.FilterPros> filterProsList_cabinType = filter_return.get(2).pros;
            for (int i = 0; i < filterProsList_cabinType.size(); i++) {
                JiPiaoFlightInfo.FilterPros filterPros = filterProsList_cabinType.get(i);
                if (selectDataStr_fancheng.contains(filterPros.name)) {
                    contains_cabinType = true;
                    break;
                }
            }
            //直中转
            boolean contains_stopNum = false;
            List<JiPiaoFlightInfo.FilterPros> filterProsList_stopNum = filter_return.get(3).pros;
            for (int i = 0; i < filterProsList_stopNum.size(); i++) {
                JiPiaoFlightInfo.FilterPros filterPros = filterProsList_stopNum.get(i);
                if (selectDataStr_fancheng.contains(filterPros.name)) {
                    contains_stopNum = true;
                    break;
                }
            }

            for (int i = 0; i < fareList_return.size(); i++) {
                JiPiaoFlightInfo.FlightInfo tempFlightInfo = null;
                JiPiaoFlightInfo.FareList tempFareList = fareList_return.get(i);
                int stopNum = -1;
                String departureTime = "";
                String timeStr = "";
                if (tempFareList.flightOptions != null && tempFareList.flightOptions.size() > 0) {
                    String flightNos = tempFareList.flightOptions.get(0).flightNos;
                    Log.e("TAG", flightNos + "========flightNos=====convert==================" + flightNos + selectDataStr_jipiao_return);
                    // Return fares are looked up in the return map with the return suffix.
                    tempFlightInfo = flightListMap_return.get(flightNos + selectDataStr_jipiao_return);
                    if (tempFlightInfo == null) {
                        continue;
                    }
                    stopNum = tempFlightInfo.stopNum;
                    departureTime = tempFlightInfo.departureTime;
                    departureTime = departureTime.replace(":", "");
                }
                if(!selectDataStr_fancheng.contains(tempFlightInfo.airlineCompany) && contains_airlineCompany){
                    continue;
                }
                int cabinType = tempFareList.flightPriceList.get(0).priceJourneyCabinList.get(0).priceFlightCabinList.get(0).cabinType;
                String cabinNameStr = "";
                if(cabinType == 1){
                    cabinNameStr = "经济舱";
                }
                if(cabinType == 2){
                    cabinNameStr = "公务舱";
                }
                if(cabinType == 3){
                    cabinNameStr = "头等舱";
                }
                if(!selectDataStr_fancheng.contains(cabinNameStr) && contains_cabinType){
                    continue;
                }
                String cabinNameStr1 = stopNum > 0 ? "中转" : "直飞";
                if(!selectDataStr_fancheng.contains(cabinNameStr1) && contains_stopNum){
                    continue;
                }

                // Same time bands as the outbound filter.
                long departureTimeLong = Integer.parseInt(departureTime);
                if (departureTimeLong >= 600 && departureTimeLong <= 1159) {
                    timeStr = "上午";
                } else if (departureTimeLong >= 1200 && departureTimeLong <= 1259) {
                    timeStr = "中午";
                } else if (departureTimeLong >= 1300 && departureTimeLong <= 1759) {
                    timeStr = "下午";
                } else if (departureTimeLong >= 1800 || departureTimeLong <= 559) {
                    timeStr = "晚上";
                }

                if(!selectDataStr_fancheng.contains(timeStr) && contains_departureTime){
                    continue;
                }
                tempList.add(tempFareList);
            }
            // Replaces the return rows even when no fare matched.
            mRightAdapter.getData().clear();
            mRightAdapter.addData(tempList);
            mRightAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置返程订票 筛选条件
     */
    private void setFanChengPop_fancheng(RecyclerView recyclerview_select_fancheng,
                                         RecyclerView rv_one_fancheng, RecyclerView rv_two_fancheng) {

        // Builds the return half of the filter popup, using the same steps as the outbound half in
        // showJiPiaoFilter but working on selectDataStr_fancheng and filter_return.
        LinearLayoutManager mLinearLayoutManagerSelect = new LinearLayoutManager(this);
        mLinearLayoutManagerSelect.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview_select_fancheng.setLayoutManager(mLinearLayoutManagerSelect);
        mJPFilterSelectAdapter_fancheng = new JPFilterSelectAdapter();
        recyclerview_select_fancheng.setAdapter(mJPFilterSelectAdapter_fancheng);
        mJPFilterSelectAdapter_fancheng.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ToastUtil.showToast(mJPFilterSelectAdapter_fancheng.getItem(position) + position);
                // Removes "name;" from the return working copy, with the same substring behaviour
                // as the outbound chips.
                if(selectDataStr_fancheng.contains(mJPFilterSelectAdapter_fancheng.getItem(position))){
                    selectDataStr_fancheng = selectDataStr_fancheng.replace(mJPFilterSelectAdapter_fancheng.getItem(position) + ";", "");
                }

                mJPFilterTwoAdapter_fancheng.setSelctedData(selectDataStr_fancheng);
                mJPFilterTwoAdapter_fancheng.notifyDataSetChanged();

                // The return chips are rebuilt from the string after each removal, and the row is
                // hidden when nothing is left.
                if(!TextUtil.isEmpty(selectDataStr_fancheng) && selectDataStr_fancheng.contains(";")){
                    String[] split = selectDataStr_fancheng.split(";");
                    if(split != null && split.length > 0){
                        recyclerview_select_fancheng.setVisibility(View.VISIBLE);
                    }
                    mJPFilterSelectAdapter_fancheng.getData().clear();
                    for(int i= 0; i < split.length; i++){
                        mJPFilterSelectAdapter_fancheng.addData(split[i]);
                    }
                    mJPFilterSelectAdapter_fancheng.notifyDataSetChanged();
                }else {
                    recyclerview_select_fancheng.setVisibility(View.GONE);
                }
            }
        });
        // The return chip row starts from the working copy that showJiPiaoFilter reset just before
        // this call.
        if(!TextUtil.isEmpty(selectDataStr_fancheng) && selectDataStr_fancheng.contains(";")){
            String[] split = selectDataStr_fancheng.split(";");
            if(split != null && split.length > 0){
                recyclerview_select_fancheng.setVisibility(View.VISIBLE);
            }
            mJPFilterSelectAdapter_fancheng.getData().clear();
            for(int i= 0; i < split.length; i++){
                mJPFilterSelectAdapter_fancheng.addData(split[i]);
            }
            mJPFilterSelectAdapter_fancheng.notifyDataSetChanged();
        }else {
            recyclerview_select_fancheng.setVisibility(View.GONE);
        }

        mJPFilterOneAdapter_fancheng = new JPFilterOneAdapter();
        rv_one_fancheng.setLayoutManager(new LinearLayoutManager(this));
        rv_one_fancheng.setAdapter(mJPFilterOneAdapter_fancheng);
        rv_one_fancheng.setSelected(true);

        // Tapping a return group loads its options into the return option list with the current
        // return selection marked.
        rv_one_fancheng.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                int selctedPos = mJPFilterOneAdapter_fancheng.selctedPos;
                mJPFilterOneAdapter_fancheng.selctedPos = position;
                if (position != selctedPos) {
                    mJPFilterOneAdapter_fancheng.notifyItemChanged(selctedPos);
                    mJPFilterOneAdapter_fancheng.notifyItemChanged(position);
                    mJPFilterTwoAdapter_fancheng.setNewData(filter_return.get(position).pros);
                    mJPFilterTwoAdapter_fancheng.setSelctedData(selectDataStr_fancheng);
                    Log.e("TAG", position + "==============showJiPiaoFilter======addOnItemTouchListener===return===" + filter_return.get(position).pros.size());
                }
            }
        });

        mJPFilterTwoAdapter_fancheng = new JPFilterTwoAdapter(this);
        mLinearLayoutManagerOther_fancheng = new LinearLayoutManager(this);
        rv_two_fancheng.setLayoutManager(mLinearLayoutManagerOther_fancheng);
        rv_two_fancheng.setAdapter(mJPFilterTwoAdapter_fancheng);
        rv_two_fancheng.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#eeeeee"))
                .size(UIUtil.dp2px(1))
                .build());
        // Unlike the outbound half, the return half shows the first group's options whenever at
        // least one group exists.
        mJPFilterOneAdapter_fancheng.setNewData(filter_return);
        if (filter_return.size() > 0) {
            mJPFilterTwoAdapter_fancheng.setNewData(filter_return.get(0).pros);
            mJPFilterTwoAdapter_fancheng.setSelctedData(selectDataStr_fancheng);
        }

        // Toggles a return option by adding or removing "name;" in selectDataStr_fancheng, then
        // refreshes the highlights and the chips.
        mJPFilterTwoAdapter_fancheng.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int selctedPos = mJPFilterTwoAdapter_fancheng.selctedPos;
                mJPFilterTwoAdapter_fancheng.selctedPos = position;

                // A substring test, as on the outbound side, decides whether the option counts as
                // already selected.
                if (selectDataStr_fancheng.contains(mJPFilterTwoAdapter_fancheng.getItem(position).name)) {
                    selectDataStr_fancheng = selectDataStr_fancheng.replace(mJPFilterTwoAdapter_fancheng.getItem(position).name + ";", "");
                } else {
                    selectDataStr_fancheng += mJPFilterTwoAdapter_fancheng.getItem(position).name + ";";
                }
                mJPFilterTwoAdapter_fancheng.setSelctedData(selectDataStr_fancheng);

                mJPFilterTwoAdapter_fancheng.notifyDataSetChanged();

                if(!TextUtil.isEmpty(selectDataStr_fancheng) && selectDataStr_fancheng.contains(";")){
                    String[] split = selectDataStr_fancheng.split(";");
                    if(split != null && split.length > 0){
                        recyclerview_select_fancheng.setVisibility(View.VISIBLE);
                    }
                    mJPFilterSelectAdapter_fancheng.getData().clear();
                    for(int i= 0; i < split.length; i++){
                        mJPFilterSelectAdapter_fancheng.addData(split[i]);
                    }
                    mJPFilterSelectAdapter_fancheng.notifyDataSetChanged();
                }else {
                    recyclerview_select_fancheng.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds ten labels by appending 0 to 9 to a prefix chosen by selctedPos. A position outside
     * 0–3 uses an empty prefix, so the labels are just "0" to "9".
     */
    private List<String> setTwoList(int selctedPos) {
        List<String> list = new ArrayList<>();
        String str;
        switch (selctedPos) {
            case 0:
                str = "fan起飞时间";
                break;
            case 1:
                str = "fan航空公司";
                break;
            case 2:
                str = "fan舱位";
                break;
            case 3:
                str = "fan起飞机场";
                break;
            default:
                str = "";
                break;
        }
        for (int j = 0; j < 10; j++) {
            list.add(str + j);
        }
        return list;
    }
}
