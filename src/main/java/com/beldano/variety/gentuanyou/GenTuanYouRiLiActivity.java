/*
 * Lets the user pick a departure date on a price calendar and set adult and child counts, then
 * passes the choice on to the booking activity. initData reads product and city values from the
 * intent and requests the product's price and stock list. That list fills two maps: date to a
 * price label drawn on the calendar, and date string to the full record. setView serves both the
 * first load and every calendar change: it looks the date up in the second map and either shows
 * its prices with both counts reset to 1 or hides the bottom panel.
 */
package com.beldano.variety.gentuanyou;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui10Calendar;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.gentuanyou.entitys.GTYPriceStockCalendarInfo;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.tuniu.painter.LigaturePainter;
import com.beldano.variety.tuniu.painter.TicketPainter;
import com.beldano.variety.utils.TextUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

public class GenTuanYouRiLiActivity extends BaseActivity {
    @BindView(R.id.tv_title_text)
    TextView mTitleText;

    @BindView(R.id.miui10Calendar)
    Miui10Calendar miui10Calendar;
    @BindView(R.id.riqi_tv)
    TextView riqi_tv;
    @BindView(R.id.last_month_tv)
    ImageView last_month_tv;
    @BindView(R.id.next_month_tv)
    ImageView next_month_tv;
    @BindView(R.id.bottom_ll)
    LinearLayout bottom_ll;

    @BindView(R.id.chengren_price_tv)
    TextView chengren_price_tv;
    @BindView(R.id.chengren_icon_jianxz)
    ImageView chengren_icon_jianxz;
    @BindView(R.id.chengren_num_tv)
    TextView chengren_num_tv;
    @BindView(R.id.chengren_icon_jia_xz)
    ImageView chengren_icon_jia_xz;

    @BindView(R.id.ertong_price_tv)
    TextView ertong_price_tv;
    @BindView(R.id.ertong_icon_jianxz)
    ImageView ertong_icon_jianxz;
    @BindView(R.id.ertong_num_tv)
    TextView ertong_num_tv;
    @BindView(R.id.ertong_icon_jia_xz)
    ImageView ertong_icon_jia_xz;
    @BindView(R.id.check_box)
    CheckBox check_box;

    private int mMonth;
    private String selectDay;
    /**
     * Counts start at 1, and the minus buttons never take them below 1; setView resets both to 1
     * whenever a date with a record is selected.
     */
    private int chengren_num = 1;
    private int ertong_num = 1;
    /**
     * These defaults apply only when the intent has no productId extra; otherwise every value is
     * read from the extras.
     */
    private String startCity,departCityCode = "1502",productId = "210013901",productName;
    private String desPoiCityName,desPoiCityId;

    /**
     * Keyed by the Joda date parsed from each departDate and handed to the TicketPainter as its
     * price map.
     */
    private Map<LocalDate, String> priceMap = new HashMap<>();
    /**
     * Keyed by the raw departDate string, while lookups use yyyy-MM-dd strings built from the
     * calendar, so a record is found only when the server's string has exactly that form.
     */
    private Map<String, GTYPriceStockCalendarInfo> priceMapGTYPriceStockCalendarInfo = new HashMap<>();

    private boolean isEnable = false;
    private String todaydateString;
    private int duration;

    private String chufa_time;

    @Override
    public void initView() {
        mTitleText.setText("选择日期和人数");
    }

    @Override
    public void initData() {

        Bundle bundle = getIntent().getExtras();
        // All extras are read only when productId is present. Bundle.getString returns null for
        // any other missing key, which replaces that field's default; chufa_time falls back to an
        // empty string and duration to 1.
        if (bundle != null) {
            if (bundle.containsKey("productId")) {
                departCityCode = bundle.getString("departCityCode");
                productId = bundle.getString("productId");
                productName = bundle.getString("productName");
                startCity = bundle.getString("startCity");
                chufa_time = bundle.getString("chufa_time","");
                duration = bundle.getInt("duration",1);
                desPoiCityName = bundle.getString("desPoiCityName");
                desPoiCityId = bundle.getString("desPoiCityId");
            }
        }
        Log.e("TAG",desPoiCityName+"=====desPoiCityName======GenTuanYouRiLiActivity=======desPoiCityId====="+desPoiCityId);
        Log.e("TAG",chufa_time+"============chufa_time=====GenTuanYouRiLiActivity========departCityCode========="+departCityCode);
        //默认选中单日期
        miui10Calendar.setCheckMode(CheckModel.SINGLE_DEFAULT_CHECKED);
        LigaturePainter ligaturePainter = new LigaturePainter(this);
        miui10Calendar.setCalendarPainter(ligaturePainter);

        priceStockCalendar();

        // Each date change reformats the date as yyyy-MM-dd and routes it through setView, the
        // same path the first load takes.
        miui10Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior behavior) {
                riqi_tv.setText(year + "年" + month + "月");
                mMonth = localDate.getMonthOfYear();
                @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String time = sdf.format(localDate.toDate());
                Log.e("TAG", "time" + time);
                setView(time);
            }
        });

        // Shows the current month in the header before any change event arrives.
        LocalDate localDate = new LocalDate();
        mMonth = localDate.getMonthOfYear();
        riqi_tv.setText(localDate.getYear() + "年" + mMonth + "月");

        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        todaydateString = sdf.format(new Date());
    }

    private void priceStockCalendar() {
        Log.e("TAG","============priceStockCalendar======scenic_id======");
        // The loading dialog is dismissed in both onSuccess and onError, so either outcome closes
        // it.
        showLoadDialog();
        Map<String,String> map = new HashMap<>();
        map.put("departCityCode",departCityCode);
        map.put("productId",productId);

        DataManager.getInstance().priceStockCalendar(new DefaultSingleObserver<HttpResult<List<GTYPriceStockCalendarInfo>>>() {
            @Override
            public void onSuccess(HttpResult<List<GTYPriceStockCalendarInfo>> listHttpResult) {
                super.onSuccess(listHttpResult);
                dissLoadDialog();
                Log.e("TAG", "======priceStockCalendar=======onSuccess=========");
                // A null result or an empty list leaves the calendar with the ligature painter and
                // with no date range or selection set.
                if (listHttpResult != null) {

                    if (listHttpResult.getData() != null && listHttpResult.getData().size() > 0) {

                        for (int i=0;i<listHttpResult.getData().size();i++){
                            GTYPriceStockCalendarInfo priceCalendarPojoGTYPriceStockCalendarInfo = listHttpResult.getData().get(i);
                            // Each record adds a label of the form ¥<adult price>起 for its day and
                            // stores the record itself; a repeated departDate overwrites the
                            // earlier entry in both maps.
                            priceMap.put(new LocalDate(priceCalendarPojoGTYPriceStockCalendarInfo.departDate),"¥"+priceCalendarPojoGTYPriceStockCalendarInfo.distributeAdultPrice+"起");
                            priceMapGTYPriceStockCalendarInfo.put(priceCalendarPojoGTYPriceStockCalendarInfo.departDate,priceCalendarPojoGTYPriceStockCalendarInfo);
                        }

                        TicketPainter ticketPainter = new TicketPainter(GenTuanYouRiLiActivity.this, miui10Calendar);
                        ticketPainter.setPriceMap(priceMap);
                        miui10Calendar.setCalendarPainter(ticketPainter);

                        // A preset chufa_time from the intent wins; when it is empty, the first
                        // returned date is selected instead.
                        String time = chufa_time;
                        if (TextUtil.isEmpty(chufa_time)){
                            time = listHttpResult.getData().get(0).departDate;
                        }

                        // The selectable range runs from the first record's departDate to the last
                        // record's, so the list's order decides the range.
                        miui10Calendar.setDateInterval(listHttpResult.getData().get(0).departDate, listHttpResult.getData().get(listHttpResult.getData().size() - 1).departDate, time);
                        // Fills the bottom panel for the chosen date; if chufa_time has no record
                        // in the list, the panel is hidden.
                        setView(time);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
                Log.e("TAG", "======priceStockCalendar=======onError=========");
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                // On failure the price painter is still installed with whatever priceMap holds,
                // and no date range is set.
                TicketPainter ticketPainter = new TicketPainter(GenTuanYouRiLiActivity.this, miui10Calendar);
                ticketPainter.setPriceMap(priceMap);
                miui10Calendar.setCalendarPainter(ticketPainter);
            }
        },map);
    }

    private void setView(String time) {
        selectDay = time;
        GTYPriceStockCalendarInfo priceStockCalendarInfo = priceMapGTYPriceStockCalendarInfo.get(selectDay);
        // A date with no record hides the count and price panel, but selectDay still changes, so
        // the next button sends that date without prices.
        if (priceStockCalendarInfo == null){
            bottom_ll.setVisibility(View.GONE);
        }else {
            // Counts are reset on every date with a record, discarding counts chosen for an
            // earlier date.
            ertong_num = 1;
            chengren_num = 1;
            chengren_num_tv.setText(""+chengren_num);
            ertong_num_tv.setText(""+ertong_num);
            chengren_price_tv.setText("¥"+priceStockCalendarInfo.distributeAdultPrice);
            ertong_price_tv.setText("¥"+priceStockCalendarInfo.distributeChildPrice);
            bottom_ll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        last_month_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                miui10Calendar.toLastPager();
            }
        });
        next_month_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                miui10Calendar.toNextPager();
            }
        });

    }

    @OnClick({R.id.iv_title_back,R.id.tv_next,R.id.ertong_icon_jia_xz,R.id.ertong_icon_jianxz,R.id.chengren_icon_jia_xz,R.id.chengren_icon_jianxz})
    public void onClick(View view) {
        // One handler for every view listed in the annotation, branching on the view id.
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.ertong_icon_jia_xz:
                ertong_num++;
                ertong_num_tv.setText(""+ertong_num);
                break;
            case R.id.ertong_icon_jianxz:
                // Both counts decrement and then clamp, so a tap at 1 stays at 1 instead of
                // reaching 0; increments have no upper bound.
                ertong_num--;
                if (ertong_num <=1){
                    ertong_num = 1;
                }
                ertong_num_tv.setText(""+ertong_num);
                break;
            case R.id.chengren_icon_jia_xz:
                chengren_num++;
                chengren_num_tv.setText(""+chengren_num);
                break;
            case R.id.chengren_icon_jianxz:
                chengren_num--;
                if (chengren_num <=1){
                    chengren_num = 1;
                }
                chengren_num_tv.setText(""+chengren_num);
                break;
            case R.id.tv_next:
                // Gathers the selection for the booking activity. Prices are added only when
                // selectDay has a record, so the receiver must handle their absence.
                Bundle bundle2 = new Bundle();
                bundle2.putString("startCity",startCity);
                bundle2.putString("departCityCode",departCityCode);
                bundle2.putString("productId",productId);
                bundle2.putString("productName",productName);
                bundle2.putInt("chengren_num",chengren_num);
                bundle2.putInt("ertong_num",ertong_num);
                bundle2.putInt("duration",duration);
                bundle2.putString("selectDay", selectDay);
                GTYPriceStockCalendarInfo priceStockCalendarInfo = priceMapGTYPriceStockCalendarInfo.get(selectDay);
                if (priceStockCalendarInfo != null){
                    bundle2.putDouble("chengren_price",priceStockCalendarInfo.distributeAdultPrice);
                    bundle2.putDouble("ertong_price",priceStockCalendarInfo.distributeChildPrice);
                }
                bundle2.putBoolean("ertong_check",check_box.isChecked());
                bundle2.putString("desPoiCityName",desPoiCityName);
                bundle2.putString("desPoiCityId",desPoiCityId);
                gotoActivity(GenTuanYouOrderYuDingActivity.class, false, bundle2);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind runs after super.onCreate returns, so any use of the bound views inside
        // that call would find them null.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        // The layout whose ids the BindView and OnClick annotations refer to.
        return R.layout.gentuanyou_activity_rili;
    }
}
