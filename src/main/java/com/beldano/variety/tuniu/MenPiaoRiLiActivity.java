/*
 * Lets the user pick a date on a month calendar and returns it to the caller as "yyyy-MM-dd" text
 * in a "time" extra. Launch extras choose the mode: "selectday" limits the range to start today
 * and accepts any date, while "list" supplies a price calendar whose prices are drawn on the days,
 * and only priced days that are not in the past are accepted. initData sets up the painters, the
 * range and the header month, then installs the listener that decides when a date change counts as
 * a choice. The header arrows only page the calendar.
 */
package com.beldano.variety.tuniu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import com.beldano.variety.common.utils.DateUtil;
import com.beldano.variety.tuniu.entitys.MenPiaoInfoEntity;
import com.beldano.variety.tuniu.painter.LigaturePainter;
import com.beldano.variety.tuniu.painter.TicketPainter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

public class MenPiaoRiLiActivity extends BaseActivity {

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


    /**
     * Sale price per day with a currency sign prefixed; the ticket painter and the change listener
     * both read this same map.
     */
    private  Map<LocalDate, String> priceMap =  new HashMap<LocalDate,String>();

    /**
     * Month (1 to 12) of the last change event, used to tell a tap inside the shown month from a
     * page change.
     */
    private int mMonth;
    /**
     * Stays false until a first change event has been seen, so the calendar's own initial
     * selection is not taken as a pick.
     */
    private boolean isEnable=false;
    private boolean selectday=false;

    @Override
    public int getLayoutId() {
        return R.layout.tuniu_activity_menpiao_rili;
    }

    @Override
    public void initView() {
        mTitleText.setText("选择日期");
    }

    @Override
    public void initData() {
        miui10Calendar.setCheckMode(CheckModel.SINGLE_DEFAULT_CHECKED);
        LigaturePainter  ligaturePainter2  = new LigaturePainter(this);
        miui10Calendar.setCalendarPainter(ligaturePainter2);
        LocalDate localDate = new LocalDate();
        mMonth=localDate.getMonthOfYear();
        riqi_tv.setText(localDate.getYear() + "年" +  localDate.getMonthOfYear() + "月");

        if (getIntent().hasExtra("selectday")){//景点选择时间
            selectday=true;
            isEnable=false;
            String time=DateUtil.getTime(new Date());
            // The third argument, the initially selected date, equals the start, so today is
            // preselected.
            miui10Calendar.setDateInterval(time, DateUtil.getTime(DateUtil.dayOrientation(new Date(),  1000)), time);
        }

        // With "list" and without "selectday", isEnable starts false, so the event the calendar
        // reports at start (INITIALIZE) only records the month.
        if (getIntent().hasExtra("list")){//景票注释价格
            List<MenPiaoInfoEntity.PriceCalendar> priceCalendar=(List<MenPiaoInfoEntity.PriceCalendar>)getIntent().getSerializableExtra("list");
            Log.e("TAG","===================priceCalendar=============="+priceCalendar.size());
            //按日期记录价格
            for (int i=0;i<priceCalendar.size();i++){
                MenPiaoInfoEntity.PriceCalendar priceCalendar1=priceCalendar.get(i);
                // Duplicate departDate values overwrite one another, so the later entry's price
                // wins.
                LocalDate localDate1 = new LocalDate(priceCalendar1.departDate);
                priceMap.put(localDate1, "￥"+ priceCalendar1.salePrice);
            }

            TicketPainter ticketpainter = new TicketPainter(this, miui10Calendar);
            ticketpainter.setPriceMap(priceMap);
            // Range and header change only with more than one entry. Bounds come from the first
            // and last entries, so the list is read as ordered by date.
            if (priceCalendar.size()>1){
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                String codate=f.format(new Date());//当前日期，确定日期所在时间段


                String codate1=isInBeginEnd(priceCalendar.get(0).departDate,priceCalendar.get(priceCalendar.size()-1).departDate);
                miui10Calendar.setDateInterval(priceCalendar.get(0).departDate, priceCalendar.get(priceCalendar.size()-1).departDate, codate1);
                Calendar calendar= Calendar.getInstance();
                Date date=DateUtil.strToData(codate1);
                calendar.setTime(date);

                int year=calendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, hence the +1 to match the 1-to-12 values the
                // listener compares against.
                int month=calendar.get(Calendar.MONTH)+1;
                mMonth=month;
                riqi_tv.setText(year + "年" + month + "月");

            }

            // The ticket painter replaces the ligature painter set earlier, so prices are drawn.
            miui10Calendar.setCalendarPainter(ticketpainter);

        }
        miui10Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar calendar, int year, int month, LocalDate currectDate, DateChangeBehavior dateChangeBehavior) {
                riqi_tv.setText(year + "年" + month + "月");
                Log.e(TAG, year + "年" + month + "月"+"day::"+currectDate.getDayOfMonth()+" mMonth "+mMonth);
                // A pick is accepted only when the event's month equals mMonth and either an
                // earlier event was seen or this one is not INITIALIZE. For example, INITIALIZE in
                // the shown month with isEnable false takes the else branch, paging gives a
                // different month and also falls through, and a later tap in that month is
                // accepted.
                if (mMonth==month&&(isEnable||dateChangeBehavior!=DateChangeBehavior.INITIALIZE)){
                    isEnable=true;
                    if (selectday){
                        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                        String time=f.format(currectDate.toDate());

                        Intent intent = new Intent();
                        intent.putExtra("time", time);
                        // Result code 4321 carries the chosen date back, and finish closes the
                        // picker.
                        setResult(4321, intent);
                        finish();

                        Log.e("TAG","time"+time);
                    }else {
                        // Unpriced days and days before today are ignored, and the screen stays
                        // open.
                        if (!TextUtils.isEmpty(priceMap.get(currectDate)) && !currectDate.isBefore(LocalDate.now())){
                            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                            String time=f.format(currectDate.toDate());

                            Intent intent = new Intent();
                            intent.putExtra("time", time);
                            setResult(4321, intent);
                            finish();

                            Log.e("TAG","time"+time);
                        }
                    }
                }else {
                    isEnable=true;
                }
                // Runs after every event, so the next event is compared with the month now shown.
                mMonth=currectDate.getMonthOfYear();


            }
        });

    }

    /**
     * Returns today's "yyyy-MM-dd" when now lies strictly after begin and strictly before end;
     * otherwise it returns begin. For example, if end has already passed or begin is still ahead,
     * the range opens on begin.
     */
    private String isInBeginEnd(String begin, String end){
        Date now =new Date();
        SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        String week=df.format(new Date());
        Date beginTime = DateUtil.strToData(begin);
        Date endTime = DateUtil.strToData(end);
        if ((endTime.getTime()-now.getTime())<=0 || (now.getTime()-beginTime.getTime())<=0){
            week=begin;
        }
        return week;
    }

    @Override
    public void initListener() {
        last_month_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Paging fires a change event with a new month, which the listener treats as
                // navigation, not as a pick.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_title_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_title_back) {
            finish();
        }
    }
}
