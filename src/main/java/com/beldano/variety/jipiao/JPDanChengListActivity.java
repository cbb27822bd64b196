/*
 * Shows a paged list of one-way domestic flight fares for one departure date and city pair, and
 * narrows that list with a filter popup. The search parameters arrive in the launching Intent and
 * drive domesticFlightInquiry, which stores the response in shared maps and lists and feeds the
 * list adapter. A row of five date tabs and a calendar screen change chufa_date, rebuild the
 * selectDataStr_jipiao lookup suffix and start a new refresh. The filter popup edits a
 * semicolon-separated selection string, and filterJiPiao then matches the last fetched fares
 * against it on the client. The refresh listeners have to be attached in initData before
 * autoRefresh, because every query runs through them.
 */
package com.beldano.variety.jipiao;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.beldano.variety.common.utils.DateUtil;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.common.utils.UIUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.jipiao.adapter.JPDanChengListAdapter;
import com.beldano.variety.jipiao.adapter.JPFilterOneAdapter;
import com.beldano.variety.jipiao.adapter.JPFilterSelectAdapter;
import com.beldano.variety.jipiao.adapter.JPFilterTwoAdapter;
import com.beldano.variety.jipiao.entity.JiPiaoFlightInfo;
import com.beldano.variety.jipiao.entity.JiPiaoFlightInfo.FareList;
import com.beldano.variety.jipiao.entity.JiPiaoFlightInfo.Filter;
import com.beldano.variety.jipiao.entity.JiPiaoFlightInfo.FilterPros;
import com.beldano.variety.jipiao.entity.JiPiaoFlightInfo.FlightInfo;
import com.beldano.variety.jipiao.entity.JiPiaoFlightInfo.FlightOptionInfo;
import com.beldano.variety.tuniu.MenPiaoRiLiActivity;
import com.beldano.variety.tuniu.utils.CustomPopWindow;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.view.widgets.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each query reads the route, date, passenger flags and cabin class held in fields. Responses are
 * cached in maps that the adapter and the filter both use.
 */
public class JPDanChengListActivity extends BaseActivity  {
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    @BindView(R.id.recyclerview_left)
    RecyclerView recyclerview_left;
    /**
     * Owns the visible fare rows. It also gets flightListMap, and it resolves rows with the same
     * suffix used in filterJiPiao.
     */
    private JPDanChengListAdapter mLeftAdapter;
    /**
     * Page number sent with each request. A value of 1 or lower means the next response replaces
     * the list instead of adding to it.
     */
    private int mPage = 1;

    @BindView(R.id.start_city_tv)
    TextView start_city_tv;
    @BindView(R.id.return_city_tv)
    TextView return_city_tv;

    @Override
    public int getLayoutId() {
        return R.layout.jipaio_activity_dancheng_list;
    }

    @Override
    public void initView() {
        // A single-column vertical list of fare rows, with no paging of its own; rows come from
        // the adapter's data.
        mLeftAdapter = new JPDanChengListAdapter();
        recyclerview_left.setLayoutManager(new LinearLayoutManager(this));
        recyclerview_left.setAdapter(mLeftAdapter);
        recyclerview_left.setSelected(true);

        mLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Only the first flight option of a fare is used to find the flight. This assumes
                // flightOptions is not empty for any row that can be clicked.
                String flightNos = mLeftAdapter.getItem(position).flightOptions.get(0).flightNos;
                // Flights are keyed by flight numbers plus the current route/date suffix, for
                // example "X1" + "#D#AAA#BBB" gives "X1#D#AAA#BBB". Changing the date therefore
                // misses any entry stored under an older suffix.
                JiPiaoFlightInfo.FlightInfo flightInfo = mLeftAdapter.getFlightListMap().get(flightNos + selectDataStr_jipiao);
                Log.e("TAG",(flightNos + selectDataStr_jipiao)+"==========onItemClick===========" + chufa_date);
                // When the key is not in the map, nothing happens on the click, so rows with no
                // cached flight never open the detail screen.
                if(flightInfo != null){
                    bundle.putString("flightNos", flightInfo.flightNo);
                    bundle.putString("queryId", queryId);
                    bundle.putBoolean("isDanCheng", true);
                    bundle.putBoolean("hasErTong", hasErTong);
                    bundle.putBoolean("hasYingEr", hasYingEr);
                    bundle.putString("chufa_city_id", chufa_city_id);
                    bundle.putString("return_city_id", return_city_id);
                    // The detail screen gets queryId from the latest response, so it relates to
                    // whichever query finished last.
                    gotoActivity(JPListDetailActivity.class, false, bundle);
                }
            }
        });

    }

    @Override
    public void initListener() {
    }

    /**
     * Search inputs copied from the launching Intent's extras. Child and infant are flags, and
     * each adds exactly one passenger of that kind to the request.
     */
    private boolean hasErTong;
    private boolean hasYingEr;
    private String chufa_city;
    private String chufa_city_id;
    private String return_city;
    private String return_city_id;
    /**
     * Departure date string as passed in or as chosen later. It is sent as departDate and is part
     * of the lookup suffix.
     */
    private String chufa_date;
    /**
     * Cabin class code sent as cabinClass. It is 0 when the extra is missing.
     */
    private int jipiao_type;

    @Override
    public void initData() {
        // With no extras, the fields stay null or false, no date tabs are filled, and the refresh
        // below still runs with those empty values.
        Bundle bundle = getIntent().getExtras();
        Log.e("TAG","=========JPDanChengListActivity======bundle========="+(bundle != null));
        if (bundle != null) {
            hasErTong = bundle.getBoolean("hasErTong", false);
            hasYingEr = bundle.getBoolean("hasYingEr", false);
            chufa_city =  bundle.getString("chufa_city");
            chufa_city_id = bundle.getString("chufa_city_id");
            return_city = bundle.getString("return_city");
            return_city_id = bundle.getString("return_city_id");
            chufa_date =  bundle.getString("chufa_date");
            jipiao_type = bundle.getInt("jipiao_type", 0);
            start_city_tv.setText(chufa_city);
            return_city_tv.setText(return_city);
            // The suffix must be built from the same three values the request uses, or the lookups
            // in onItemClick and filterJiPiao will not find the cached flights.
            selectDataStr_jipiao = "#"+chufa_date+"#" + chufa_city_id+"#" + return_city_id;
            Log.e("TAG",hasErTong+ "===hasErTong======JPDanChengListActivity======hasYingEr========="+hasYingEr +
                    "===return_city==" + return_city + "===return_city_id====" + return_city_id+"===chufa_date===="+ chufa_date+"====jipiao_type===="+jipiao_type);
            Date date = DateUtil.strToData(chufa_date);
            // The departure date is moved by an offset of 2 before it is passed in. parseTopDate's
            // own offsets of -2 to +2 then put the departure date on the first tab rather than the
            // middle one.
            parseTopDate(DateUtil.dayOrientation(date, 2));
        }

        // A pull or an autoRefresh always restarts at page 1, so the next response replaces the
        // list and the flight map.
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                domesticFlightInquiry();
            }
        });
        // Load-more is turned off, so in practice mPage only leaves 1 if this is turned back on.
        refreshlayout.setEnableLoadMore(false);
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPage++;
                domesticFlightInquiry();
            }
        });
        // Starts the first query by running the onRefresh listener above, which is why that
        // listener is attached first.
        refreshlayout.autoRefresh();


    }

    /**
     * Five date tabs. Each one holds the full date string of its day as its view tag, set in
     * parseTopDate and read back in onClick.
     */
    @BindView(R.id.tag1_ll)
    LinearLayout tag1_ll;
    @BindView(R.id.tag2_ll)
    LinearLayout tag2_ll;
    @BindView(R.id.tag3_ll)
    LinearLayout tag3_ll;
    @BindView(R.id.tag4_ll)
    LinearLayout tag4_ll;
    @BindView(R.id.tag5_ll)
    LinearLayout tag5_ll;
    @BindView(R.id.today_date_price_tv)
    TextView today_date_price_tv;
    @BindView(R.id.today_date_price_tv_next1)
    TextView today_date_price_tv_next1;
    @BindView(R.id.today_date_price_tv_next2)
    TextView today_date_price_tv_next2;
    @BindView(R.id.today_date_price_tv_next3)
    TextView today_date_price_tv_next3;
    @BindView(R.id.today_date_price_tv_next4)
    TextView today_date_price_tv_next4;
    @BindView(R.id.today_date_tv)
    TextView today_date_tv;
    @BindView(R.id.today_date_tv_next1)
    TextView today_date_tv_next1;
    @BindView(R.id.today_date_tv_next2)
    TextView today_date_tv_next2;
    @BindView(R.id.today_date_tv_next3)
    TextView today_date_tv_next3;
    @BindView(R.id.today_date_tv_next4)
    TextView today_date_tv_next4;
    @BindView(R.id.today_week_tv)
    TextView today_week_tv;
    @BindView(R.id.today_week_tv_next1)
    TextView today_week_tv_next1;
    @BindView(R.id.today_week_tv_next2)
    TextView today_week_tv_next2;
    @BindView(R.id.today_week_tv_next3)
    TextView today_week_tv_next3;
    @BindView(R.id.today_week_tv_next4)
    TextView today_week_tv_next4;

    /**
     * Fills the five date tabs with the days from date-2 to date+2.
     */
    private void parseTopDate(Date date){
        // Today's date in the same full format. It is compared with each tab's date to decide
        // whether the tab shows the literal "今天" label or the short MM-dd form.
        String nowDate = DateUtil.getYearMonthDate(new Date().getTime());
        String dStr1 = DateUtil.getYearMonthDate(DateUtil.dayOrientation(date, -2).getTime());
        String dStr2 = DateUtil.getYearMonthDate(DateUtil.dayOrientation(date, -2).getTime(),"MM-dd");
        today_week_tv.setText(DateUtil.getWeek(DateUtil.dayOrientation(date, -2).getTime()));
        today_date_tv.setText(dStr1.equals(nowDate)?"今天":dStr2);
        // The price text is blanked on every rebuild, and nothing in this class fills it later.
        today_date_price_tv.setText("");
        // This tag string becomes chufa_date when the tab is tapped, so its format must be the one
        // the API expects in departDate.
        tag1_ll.setTag(DateUtil.getYearMonthDate(DateUtil.dayOrientation(date, -2).getTime()));

        String dStr3 = DateUtil.getYearMonthDate(DateUtil.dayOrientation(date, -1).getTime());
        String dStr4 = DateUtil.getYearMonthDate(DateUtil.dayOrientation(date, -1).getTime(),"MM-dd");
        today_week_tv_next1.setText(DateUtil.getWeek(DateUtil.dayOrientation(date, -1).getTime()));
        today_date_tv_next1.setText(dStr3.equals(nowDate)?"今天":dStr4);
        today_date_price_tv_next1.setText("");
        tag2_ll.setTag(DateUtil.getYearMonthDate(DateUtil.dayOrientation(date, -1).getTime()));

        String dStr5 = DateUtil.getYearMonthDate(date.getTime());
        String dStr6 = DateUtil.getYearMonthDate(date.getTime(),"MM-dd");
        today_week_tv_next2.setText(DateUtil.getWeek(date.getTime()));
        today_date_tv_next2.setText(dStr5.equals(nowDate)?"今天":dStr6);
        today_date_price_tv_next2.setText("");
        tag3_ll.setTag(DateUtil.getYearMonthDate(date.getTime()));

        String dStr7 = DateUtil.getYearMonthDate(DateUtil.dayOrientation(date, 1).getTime());
        String dStr8 = DateUtil.getYearMonthDate(DateUtil.dayOrientation(date, 1).getTime(),"MM-dd");
        today_week_tv_next3.setText(DateUtil.getWeek(DateUtil.dayOrientation(date, 1).getTime()));
        today_date_tv_next3.setText(dStr7.equals(nowDate)?"今天":dStr8);
        today_date_price_tv_next3.setText("");
        tag4_ll.setTag(DateUtil.getYearMonthDate(DateUtil.dayOrientation(date, 1).getTime()));

        String dStr9 = DateUtil.getYearMonthDate(DateUtil.dayOrientation(date, 2).getTime());
        String dStr10 = DateUtil.getYearMonthDate(DateUtil.dayOrientation(date, 2).getTime(),"MM-dd");
        today_week_tv_next4.setText(DateUtil.getWeek(DateUtil.dayOrientation(date, 2).getTime()));
        today_date_tv_next4.setText(dStr9.equals(nowDate)?"今天":dStr10);
        today_date_price_tv_next4.setText("");
        tag5_ll.setTag(DateUtil.getYearMonthDate(DateUtil.dayOrientation(date, 2).getTime()));


    }

    /**
     * Date tabs reload for their own date, the calendar entry picks any date, the filter entry
     * opens the popup, and back closes the screen.
     */
    @OnClick({R.id.tag1_ll, R.id.tag2_ll, R.id.tag3_ll, R.id.tag4_ll,
            R.id.tag5_ll, R.id.tag_rili_ll, R.id.shaixuan_ll, R.id.iv_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tag1_ll:
                setTagView(0);
                // The date comes from the tab's tag, not its label, so a tab showing "今天" still
                // gives a full date string.
                chufa_date = (String)tag1_ll.getTag();
                // The suffix is rebuilt before the refresh, so flights stored by the coming
                // response can be found with the new date.
                selectDataStr_jipiao = "#"+chufa_date+"#" + chufa_city_id+"#" + return_city_id;
                // Triggers onRefresh, which resets mPage to 1 and queries the new date.
                refreshlayout.autoRefresh();
                break;
            case R.id.tag2_ll:
                setTagView(1);
                chufa_date = (String)tag2_ll.getTag();
                selectDataStr_jipiao = "#"+chufa_date+"#" + chufa_city_id+"#" + return_city_id;
                refreshlayout.autoRefresh();
                break;
            case R.id.tag3_ll:
                setTagView(2);
                chufa_date = (String)tag3_ll.getTag();
                selectDataStr_jipiao = "#"+chufa_date+"#" + chufa_city_id+"#" + return_city_id;
                refreshlayout.autoRefresh();
                break;
            case R.id.tag4_ll:
                setTagView(3);
                chufa_date = (String)tag4_ll.getTag();
                selectDataStr_jipiao = "#"+chufa_date+"#" + chufa_city_id+"#" + return_city_id;
                refreshlayout.autoRefresh();
                break;
            case R.id.tag5_ll:
                setTagView(4);
                chufa_date = (String)tag5_ll.getTag();
                selectDataStr_jipiao = "#"+chufa_date+"#" + chufa_city_id+"#" + return_city_id;
                refreshlayout.autoRefresh();
                break;
            case R.id.tag_rili_ll:
                // Opens the calendar in day-pick mode. Request code 1234 is what onActivityResult
                // checks for.
                Intent intent = new Intent(this, MenPiaoRiLiActivity.class);
                intent.putExtra("selectday", true);
                startActivityForResult(intent, 1234);
                break;
            case R.id.shaixuan_ll:
                showJiPiaoFilter(view);
                break;
            case R.id.iv_title_back:
                finish();
                break;
        }
    }

    /**
     * Highlights one date tab. All five are cleared first so only one is highlighted, and a type
     * outside 0 to 4 leaves all of them plain.
     */
    private void setTagView(int type){
        tag1_ll.setBackgroundResource(R.color.transparent);
        tag2_ll.setBackgroundResource(R.color.transparent);
        tag3_ll.setBackgroundResource(R.color.transparent);
        tag4_ll.setBackgroundResource(R.color.transparent);
        tag5_ll.setBackgroundResource(R.color.transparent);
        switch (type){
            case 0:
                tag1_ll.setBackgroundResource(R.drawable.shape_009e7c_5);
                break;
            case 1:
                tag2_ll.setBackgroundResource(R.drawable.shape_009e7c_5);
                break;
            case 2:
                tag3_ll.setBackgroundResource(R.drawable.shape_009e7c_5);
                break;
            case 3:
                tag4_ll.setBackgroundResource(R.drawable.shape_009e7c_5);
                break;
            case 4:
                tag5_ll.setBackgroundResource(R.drawable.shape_009e7c_5);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler of this class. The views stay unbound
        // until this runs.
        ButterKnife.bind(this);
    }


    /**
     * Id returned by the last successful query and forwarded to the detail screen.
     */
    public String queryId;
    /**
     * Flights from every page since the last page-1 response build up here, so items from earlier
     * pages can still be resolved.
     */
    private Map<String, FlightInfo> flightListMap = new HashMap<>();
    /**
     * Unlike flightListMap, this map is cleared on every response, so it holds only the latest
     * page's options.
     */
    private Map<String, FlightOptionInfo> flightOptionList  = new HashMap<>();
    /**
     * Only the latest page's fares. filterJiPiao filters this list, not the adapter's full data.
     */
    private List<FareList> fareList = new ArrayList<>();
    /**
     * Filter groups from the latest response. filterJiPiao reads groups 0 to 3 by position, so it
     * needs at least four groups to be present.
     */
    private List<Filter> filter = new ArrayList<>();
    /**
     * Route/date suffix of the form "#date#fromId#toId", added to flight numbers when looking up
     * flightListMap.
     */
    private String selectDataStr_jipiao = "";

    /**
     * Sends the search as form-style keys and merges the result into the shared caches. On page 1
     * it first clears the adapter rows and the flight map.
     */
    private void domesticFlightInquiry(){
        Map<String, String> map = new HashMap<>();
        // There is always one adult. Child and infant counts are either 0 or 1, depending on the
        // flags.
        map.put("adultQuantity", "1");
        map.put("childQuantity", hasErTong? "1":"0");
        map.put("babyQuantity", hasYingEr? "1":"0");
        map.put("cabinClass", jipiao_type+"");
        // The bracketed key names describe one journey segment, from the departure city code to
        // the arrival city code.
        map.put("segmentList[0][dCityIataCode]", chufa_city_id);
        map.put("segmentList[0][aCityIataCode]", return_city_id);
        map.put("segmentList[0][departDate]", chufa_date);
        map.put("hackersFlightNos", ".");
        map.put("page", mPage+"");

        DataManager.getInstance().domesticFlightInquiry(new DefaultSingleObserver<HttpResult<JiPiaoFlightInfo>>() {
            @Override
            public void onSuccess(HttpResult<JiPiaoFlightInfo> value) {
                Log.e("TAG", mPage+"====mPage======domesticFlightInquiry====航班查询=====onSuccess========");
                if(value.getData() != null) {
                    // On page 1 the old rows and flights are dropped first. Without this, a date
                    // change would show the old date's fares next to the new ones.
                    if(mPage <= 1) {
                        mLeftAdapter.getData().clear();
                        flightListMap.clear();
                    }
                    JiPiaoFlightInfo flightInfo = value.getData();
                    queryId = flightInfo.queryId;
                    if(flightInfo.flightList != null && flightInfo.flightList.size() > 0) {
                        // putAll overwrites entries with the same key, so a flight returned again
                        // on a later page replaces the earlier entry.
                        flightListMap.putAll(flightInfo.flightList);
                    }
                    flightOptionList.clear();
                    if(flightInfo.flightOptionList != null && flightInfo.flightOptionList.size() > 0) {
                        flightOptionList.putAll(flightInfo.flightOptionList);
                    }

                    fareList.clear();
                    if(flightInfo.fareList != null && flightInfo.fareList.size() > 0) {
                        fareList.addAll(flightInfo.fareList);
                    }

                    filter.clear();
                    if(flightInfo.filter != null && flightInfo.filter.size() > 0) {
                        filter.addAll(flightInfo.filter);
                    }
                    // The adapter gets the flight map before the new fares are added, so it can
                    // resolve each row when it binds it.
                    mLeftAdapter.setFlightListMap(flightListMap, flightOptionList);
                    // Adds this page's fares to whatever is already in the adapter. On page 1 the
                    // adapter was emptied just above.
                    mLeftAdapter.addData(fareList);
                    // The adapter gets the same suffix used for lookups here, so its row binding
                    // matches onItemClick and filterJiPiao.
                    mLeftAdapter.setTag(selectDataStr_jipiao);
                    mLeftAdapter.notifyDataSetChanged();
                    refreshlayout.finishRefresh();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("TAG", "==========domesticFlightInquiry====航班查询=====onError========" + e.getMessage());
                // The refresh indicator is stopped on failure too, and the API error message is
                // shown as a toast.
                refreshlayout.finishRefresh();
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
            }
        }, map);
    }

    /**
     * Rebuilds the visible list from fareList, keeping a fare only if it passes all four
     * categories of selectDataStr. A category with nothing selected lets every fare through. An
     * empty selection leaves the adapter as it is.
     */
    private void filterJiPiao(){
        List<FareList> mDataNew = new ArrayList<>();
        if(!TextUtil.isEmpty(selectDataStr)){
            boolean hasAirlineCompany = false;
            boolean hasCabinType = false;
            boolean hasFlightTime = false;
            boolean hasPlaneType = false;
            // Works out which categories have a selection by substring search of each group's
            // names in selectDataStr. Group 0 is checked as airline, 1 as departure time, 2 as
            // cabin and 3 as direct or transfer.
            List<FilterPros> filterPros = filter.get(0).pros;
            for(int k=0;k < filterPros.size();k++){
                if(selectDataStr.contains(filterPros.get(k).name)){
                    hasAirlineCompany = true;
                    break;
                }
            }
            List<FilterPros> filterPros1 = filter.get(1).pros;
            for(int k=0;k < filterPros1.size();k++){
                if(selectDataStr.contains(filterPros1.get(k).name)){
                    hasFlightTime = true;
                    break;
                }
            }
            List<FilterPros> filterPros2 = filter.get(2).pros;
            for(int k=0;k < filterPros2.size();k++){
                if(selectDataStr.contains(filterPros2.get(k).name)){
                    hasCabinType = true;
                    break;
                }
            }
            List<FilterPros> filterPros3 = filter.get(3).pros;
            for(int k=0;k < filterPros3.size();k++){
                if(selectDataStr.contains(filterPros3.get(k).name)){
                    hasPlaneType = true;
                    break;
                }
            }

            // Goes through the last fetched page only. Fares from earlier pages that are no longer
            // in fareList are not filtered back in.
            for (int i = 0; i < fareList.size(); i++) {
                FlightInfo flightInfo = null;
                FareList fareListInfo = fareList.get(i);
                int stopNum = -1;
                String departureTime = "";
                String departureTimeTag = "";
                if (fareListInfo.flightOptions != null && fareListInfo.flightOptions.size() > 0) {
                    String flightNos = fareListInfo.flightOptions.get(0).flightNos;
                    Log.e("TAG",flightNos+"========flightNos=====convert=================="+flightNos + selectDataStr_jipiao);
                    flightInfo = flightListMap.get(flightNos + selectDataStr_jipiao);
                    // Fares whose flight is not in the cache are skipped, and the same happens for
                    // fares with no flight options (next check).
                    if (flightInfo == null) continue;
                    stopNum = flightInfo.stopNum;
                    // Turns an "HH:mm" time into a number, for example "08:30" becomes "0830" and
                    // then 830, for the time-of-day buckets below.
                    departureTime = flightInfo.departureTime.replace(":", "");

                }
                if (flightInfo == null) continue;
                // Matching uses String.contains on the whole selection, so an airline name counts
                // as selected if it appears anywhere in the string.
                if(selectDataStr.contains(flightInfo.airlineCompany) || !hasAirlineCompany){
                    // The cabin comes only from the first cabin of the first journey in the first
                    // price entry. Codes 1, 2 and 3 map to the three cabin labels, and any other
                    // code gives an empty name.
                    int cabinType = fareListInfo.flightPriceList.get(0).priceJourneyCabinList.get(0).priceFlightCabinList.get(0).cabinType;
                    String cabinName = "";
                    if(cabinType == 1){
                        cabinName = "经济舱";
                    }
                    if(cabinType == 2){
                        cabinName = "公务舱";
                    }
                    if(cabinType == 3){
                        cabinName = "头等舱";
                    }
                    // An empty cabinName is contained in any string, so an unknown cabin code
                    // passes this check whenever a cabin is selected.
                    if(selectDataStr.contains(cabinName) || !hasCabinType){
                        //中转
                        String jingzhuan = "直飞";
                        // Any stop count above 0 counts as a transfer. Zero counts as direct.
                        if(stopNum > 0){
                            jingzhuan = "中转";
                        }
                        if(selectDataStr.contains(jingzhuan) || !hasPlaneType){
                            // The number is compared as HHMM. Unparseable text would throw here,
                            // so departureTime must be all digits once the colon is removed.
                            long departureTimeMeasure = Integer.parseInt(departureTime);
                            // Bucket examples: 830 is morning, 1230 is noon, 1745 is afternoon,
                            // and 2100 or 500 is evening. Minutes never go past 59, so the ranges
                            // cover every valid time.
                            if (departureTimeMeasure >= 600 && departureTimeMeasure <= 1159) {
                                //上午
                                departureTimeTag = "上午";
                            } else if (departureTimeMeasure >= 1200 && departureTimeMeasure <= 1259) {
                                //中午
                                departureTimeTag = "中午";
                            } else if (departureTimeMeasure >= 1300 && departureTimeMeasure <= 1759) {
                                //下午
                                departureTimeTag = "下午";
                            } else if (departureTimeMeasure >= 1800 || departureTimeMeasure <= 559) {
                                //晚上
                                departureTimeTag = "晚上";
                            }
                            // The last category check. Only fares that pass all four checks reach
                            // mDataNew.
                            if(selectDataStr.contains(departureTimeTag) || !hasFlightTime){
                                mDataNew.add(fareListInfo);
                            }
                        }
                    }
                }
            }
            // Replaces the adapter's rows with the filtered subset. A later refresh restores the
            // full list from the server.
            mLeftAdapter.getData().clear();
            mLeftAdapter.addData(mDataNew);
            mLeftAdapter.notifyDataSetChanged();
        }
    }


    private CustomPopWindow mCustomPopWindowOther;
    private LinearLayoutManager mLinearLayoutManagerOther;
    private JPFilterOneAdapter mJPFilterOneAdapter;
    private JPFilterTwoAdapter mJPFilterTwoAdapter;
    private JPFilterSelectAdapter mJPFilterSelectAdapter;
    private List<Filter> listFilter = new ArrayList<>();
    /**
     * Working selection while the popup is open, made of names each ending in ";", for example
     * "A;B;". It is reset from selectDataStrTemp every time the popup opens.
     */
    private String selectDataStr = "";
    /**
     * Selection committed with the confirm button. Cancelling the popup leaves it unchanged, so
     * edits made during that visit are dropped.
     */
    private String selectDataStrTemp = "";

    /**
     * Builds a new popup on every call. The left list picks a filter group, the right list toggles
     * that group's names in selectDataStr, and the top chip row mirrors the current selection. The
     * buttons cancel, confirm or clear.
     */
    private void showJiPiaoFilter(View view) {
        Log.e("TAG","==========showJiPiaoFilter==============");
        View contentView = LayoutInflater.from(JPDanChengListActivity.this).inflate(R.layout.jipiao_filter_pop_dancheng, null);
        // Starts from the last confirmed selection, so edits that were cancelled do not carry
        // over.
        selectDataStr = selectDataStrTemp;
        RecyclerView recyclerview_select = contentView.findViewById(R.id.recyclerview_select);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview_select.setLayoutManager(manager);
        mJPFilterSelectAdapter = new JPFilterSelectAdapter();
        recyclerview_select.setAdapter(mJPFilterSelectAdapter);
        // Tapping a chip removes its name plus the ";" after it from the working selection, then
        // redraws the option list and the chip row.
        mJPFilterSelectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ToastUtil.showToast(mJPFilterSelectAdapter.getItem(position) +""+ position);
                if(selectDataStr.contains(mJPFilterSelectAdapter.getItem(position))){
                    selectDataStr = selectDataStr.replace(mJPFilterSelectAdapter.getItem(position)+";","");
                }
                mJPFilterTwoAdapter.setSelctedData(selectDataStr);
                mJPFilterTwoAdapter.notifyDataSetChanged();

                // Splitting "A;B;" gives ["A","B"] because Java drops trailing empty strings. When
                // the selection is empty the chip row is hidden instead.
                if(!TextUtil.isEmpty(selectDataStr) && selectDataStr.contains(";")){
                    String[] split = selectDataStr.split(";");
                    if(split != null && split.length > 0){
                        recyclerview_select.setVisibility(View.VISIBLE);
                    }
                    mJPFilterSelectAdapter.getData().clear();
                    for (int i = 0; i < split.length; i++) {
                        mJPFilterSelectAdapter.addData(split[i]);
                    }
                    mJPFilterSelectAdapter.notifyDataSetChanged();
                }else{
                    recyclerview_select.setVisibility(View.GONE);
                }
            }
        });
        // 初始化数据源
        if(!TextUtil.isEmpty(selectDataStr) && selectDataStr.contains(";")){
            // Builds the first set of chips from the confirmed selection, using the same splitting
            // rule as the chip listeners.
            String[] split = selectDataStr.split(";");
            if(split != null && split.length > 0){
                recyclerview_select.setVisibility(View.VISIBLE);
            }
            mJPFilterSelectAdapter.getData().clear();
            for (int i = 0; i < split.length; i++) {
                mJPFilterSelectAdapter.addData(split[i]);
            }
            mJPFilterSelectAdapter.notifyDataSetChanged();
        }else{
            recyclerview_select.setVisibility(View.GONE);
        }


        RecyclerView rvOne = contentView.findViewById(R.id.rv_one);
        RecyclerView rvTwo = contentView.findViewById(R.id.rv_two);
        mJPFilterOneAdapter = new JPFilterOneAdapter();
        rvOne.setLayoutManager(new LinearLayoutManager(this));
        rvOne.setAdapter(mJPFilterOneAdapter);
        rvOne.setSelected(true);
        rvOne.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Switches the right list to the options of the group tapped. Only the old and new
                // group rows are redrawn, and tapping the current group does nothing.
                int last = mJPFilterOneAdapter.selctedPos;
                mJPFilterOneAdapter.selctedPos = position;
                if(position != last){
                    mJPFilterOneAdapter.notifyItemChanged(last);
                    mJPFilterOneAdapter.notifyItemChanged(position);
                    // The selection is passed in again so the new group's options show which ones
                    // are already chosen.
                    mJPFilterTwoAdapter.setNewData(listFilter.get(position).pros);
                    mJPFilterTwoAdapter.setSelctedData(selectDataStr);
                }
            }
        });
        mJPFilterTwoAdapter = new JPFilterTwoAdapter(this);
        mLinearLayoutManagerOther = new LinearLayoutManager(this);
        rvTwo.setLayoutManager(mLinearLayoutManagerOther);
        rvTwo.setAdapter(mJPFilterTwoAdapter);
        rvTwo.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(Color.parseColor("#eeeeee"))
                .size(UIUtil.dp2px(1.0f))
                .build());
        //数据源
        listFilter.clear();
        // Copies the latest response's groups. An empty filter list leaves both columns empty.
        listFilter.addAll(filter);
        mJPFilterOneAdapter.setNewData(listFilter);
        // The first group's options are only shown when there are at least two groups.
        if(listFilter.size() > 1){
            mJPFilterTwoAdapter.setNewData(listFilter.get(0).pros);
            mJPFilterTwoAdapter.setSelctedData(selectDataStr);
        }

        mJPFilterTwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int last = mJPFilterTwoAdapter.selctedPos;
                mJPFilterTwoAdapter.selctedPos = position;
                // Toggles the option: it is removed with its ";" when contained, or appended with
                // a ";" when not. The check is by substring, the same as in filterJiPiao.
                if(selectDataStr.contains(mJPFilterTwoAdapter.getItem(position).name)){
                    selectDataStr = selectDataStr.replace(mJPFilterTwoAdapter.getItem(position).name+";","");
                }else{
                    selectDataStr += mJPFilterTwoAdapter.getItem(position).name+";";
                }
                mJPFilterTwoAdapter.setSelctedData(selectDataStr);
                mJPFilterTwoAdapter.notifyDataSetChanged();
                if(!TextUtil.isEmpty(selectDataStr) && selectDataStr.contains(";")){
                    String[] split = selectDataStr.split(";");
                    if(split != null && split.length > 0){
                        recyclerview_select.setVisibility(View.VISIBLE);
                    }
                    mJPFilterSelectAdapter.getData().clear();
                    for (int i = 0; i < split.length; i++) {
                        mJPFilterSelectAdapter.addData(split[i]);
                    }
                    mJPFilterSelectAdapter.notifyDataSetChanged();
                }else{
                    recyclerview_select.setVisibility(View.GONE);
                }
            }
        });
        // Cancel only closes the popup. The working selection is thrown away when the popup next
        // opens.
        contentView.findViewById(R.id.cancel_filter_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindowOther.dissmiss();
            }
        });
        contentView.findViewById(R.id.ok_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindowOther.dissmiss();
                // Confirm commits the working selection before filtering, because filterJiPiao
                // reads selectDataStr.
                selectDataStrTemp = selectDataStr;
                mPage = 1;
                filterJiPiao();
            }
        });
        // Clear empties the working selection, hides the chip row and reloads from the server,
        // which brings back the unfiltered list.
        contentView.findViewById(R.id.clear_filter_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDataStr = "";
                mJPFilterTwoAdapter.setSelctedData(selectDataStr);
                mJPFilterTwoAdapter.notifyDataSetChanged();
                if(!TextUtil.isEmpty(selectDataStr) && selectDataStr.contains(";")){
                    String[] split = selectDataStr.split(";");
                    if(split != null && split.length > 0){
                        recyclerview_select.setVisibility(View.VISIBLE);
                    }
                    mJPFilterSelectAdapter.getData().clear();
                    for (int i = 0; i < split.length; i++) {
                        mJPFilterSelectAdapter.addData(split[i]);
                    }
                    mJPFilterSelectAdapter.notifyDataSetChanged();
                }else{
                    recyclerview_select.setVisibility(View.GONE);
                }
                mCustomPopWindowOther.dissmiss();
                refreshlayout.autoRefresh();
            }
        });

        // The popup takes the full width and its content height, dims the background to alpha 0.3,
        // and is anchored to the bottom of the tapped view.
        mCustomPopWindowOther = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.3f)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)//设置宽高
                .create()
                .showAtLocation(view, Gravity.BOTTOM, 0,0);
    }

    /**
     * Returns ten entries made of a label for the given type followed by 0 to 9, for example the
     * first label gives that label plus "0" through "9". Any type other than 0 to 3 gives just "0"
     * to "9".
     */
    private List<String> setTwoList(int type) {
        List<String> mTwoList = new ArrayList<>();
        String value = "";
        switch (type){
            case 0:
                value = "起飞时间";
                break;
            case 1:
                value = "航空公司";
                break;
            case 2:
                value = "舱位";
                break;
            case 3:
                value = "起飞机场";
                break;
        }
        for (int i = 0; i < 10; i++) {
            mTwoList.add(value+i);
        }
        return mTwoList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the calendar request that carries a "time" extra is accepted. A
        // cancelled pick with no data is ignored.
        if (requestCode == 1234 && data != null && data.hasExtra("time")) {
            chufa_date = data.getExtras().getString("time");
            selectDataStr_jipiao = "#"+chufa_date+"#" + chufa_city_id+"#" + return_city_id;
            Log.e("TAG","=======onActivityResult========time====="+chufa_date);
            // Here the chosen date itself is passed to parseTopDate, so it becomes the middle tab,
            // unlike in initData.
            parseTopDate(DateUtil.strToData(chufa_date));
            // Highlights the middle tab, which holds the chosen date, before reloading that date.
            setTagView(2);

            refreshlayout.autoRefresh();
        }
    }
}
