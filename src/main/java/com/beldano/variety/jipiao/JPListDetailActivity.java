/*
 * Shows the cabin and fare choices for the flights passed in through the launching Intent, then
 * forwards the chosen fare to JPYuDingActivity. initView copies the Bundle extras into fields and
 * styles the header by isDanCheng. initData then calls domesticFlightCabinQuery, whose success
 * callback hands the response to setViewData. setViewData fills the one or two flight lists,
 * stores flightId, the airline name and code fields and the whole response, and appends the fare
 * rows to the price adapter. The fare-row click handler reads those stored fields, so the values
 * it sends come from the last successful query.
 */
package com.beldano.variety.jipiao;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.common.utils.DateUtil;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.jipiao.adapter.JPPriceListAdapter;
import com.beldano.variety.jipiao.adapter.JPQuChengAdapter;
import com.beldano.variety.jipiao.entity.JiPiaoCangweiInfo;
import com.beldano.variety.utils.DateUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 机票舱位页面
 */
public class JPListDetailActivity extends BaseActivity {


    @BindView(R.id.layout_top)
    RelativeLayout layout_top;
    @BindView(R.id.iv_title_back)
    ImageView iv_title_back;
    @BindView(R.id.title_type_img)
    ImageView title_type_img;
    @BindView(R.id.start_city_tv)
    TextView start_city_tv;
    @BindView(R.id.return_city_tv)
    TextView return_city_tv;
    @BindView(R.id.qucheng_tv)
    TextView qucheng_tv;
    @BindView(R.id.fancheng_tv)
    TextView fancheng_tv;
    @BindView(R.id.fancheng_ll)
    LinearLayout fancheng_ll;

    @BindView(R.id.recyclerview_qucheng)
    RecyclerView recyclerview_qucheng;
    @BindView(R.id.recyclerview_fancheng)
    RecyclerView recyclerview_fancheng;

    @BindView(R.id.qucheng_date_tv)
    TextView qucheng_date_tv;
    @BindView(R.id.fancheng_date_tv)
    TextView fancheng_date_tv;

    @BindView(R.id.recyclerview_price)
    RecyclerView recyclerview_price;


    /**
     * Adapters for the first and second flight lists. The second is filled only when isDanCheng is
     * false and the response has a second flight option.
     */
    private JPQuChengAdapter mJPQuChengAdapter;
    private JPQuChengAdapter mJPQuChengAdapter_fan;
    /**
     * Holds the fare rows; setViewData appends to its existing data rather than replacing it.
     */
    private JPPriceListAdapter mJPPriceListAdapter;

    /**
     * Defaults to true and keeps that value when no extras arrive. It picks the header style,
     * whether the second list is shown and which ids the query sends, and it is passed to the
     * price adapter and the next screen.
     */
    private boolean isDanCheng = true;

    /**
     * The last query response, set in setViewData and forwarded whole to the next screen.
     */
    private JiPiaoCangweiInfo mJiPiaoCangweiInfo;
    /**
     * Copied from the Intent extras in initView and forwarded unchanged, except where the query
     * combines them. queryId_return is read from the key "queryId_wangfan" but sent on under the
     * key "queryId_return".
     */
    private String flightNos,queryId,flightNos_wangfan,queryId_return,chufa_city_id,return_city_id;
    private boolean hasErTong,hasYingEr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks the views up in the window's decor view (see the _ViewBinding
        // constructor), so the layout must already be set before this call.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jipaio_activity_list_detail;
    }

    @Override
    public void initView() {
        // When the extras are missing, every field below keeps its default: the string ids stay
        // null, isDanCheng stays true and both passenger flags stay false.
        Bundle bundle = getIntent().getExtras();
        Log.e("TAG", "=========GenTuanYouSelectHotelActivity======bundle========="+(bundle != null));
        if (bundle != null){
            flightNos = bundle.getString("flightNos", "");
            queryId = bundle.getString("queryId", "");
            isDanCheng = bundle.getBoolean("isDanCheng", true);
            flightNos_wangfan = bundle.getString("flightNos_wangfan", "");
            queryId_return = bundle.getString("queryId_wangfan", "");
            hasErTong = bundle.getBoolean("hasErTong", false);
            hasYingEr = bundle.getBoolean("hasYingEr", false);
            // Unlike the keys above, these two have no fallback, so an absent key leaves null
            // rather than an empty string.
            chufa_city_id = bundle.getString("chufa_city_id");
            return_city_id = bundle.getString("return_city_id");
        }

        // There are two header styles. With isDanCheng false, the second section is made visible
        // and the header gets a white background with my_color_333333 text. Otherwise it gets the
        // my_color_4cbfa7 background, the white back icon and white city text.
        if (!isDanCheng){
            fancheng_ll.setVisibility(View.VISIBLE);
            qucheng_tv.setText("去程");
            fancheng_tv.setText("返程");
            title_type_img.setImageResource(R.mipmap.jipiao_icon_wangfan1);
            layout_top.setBackgroundResource(R.color.white);
            iv_title_back.setImageResource(R.mipmap.jipiao_icon_fanhi1);
            start_city_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
            return_city_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
        }else {
            title_type_img.setImageResource(R.mipmap.jipiao_img_dc);
            qucheng_tv.setText("单程");
            layout_top.setBackgroundResource(R.color.my_color_4cbfa7);
            iv_title_back.setImageResource(R.mipmap.arrow_topbar_white);
            start_city_tv.setTextColor(getResources().getColor(R.color.white));
            return_city_tv.setTextColor(getResources().getColor(R.color.white));
        }

        // Each RecyclerView gets its own LayoutManager instance, because a LayoutManager can be
        // attached to only one RecyclerView at a time.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview_qucheng.setLayoutManager(mLinearLayoutManager);
        mJPQuChengAdapter = new JPQuChengAdapter();
        recyclerview_qucheng.setAdapter(mJPQuChengAdapter);

        LinearLayoutManager mLinearLayoutManager1 = new LinearLayoutManager(this);
        mLinearLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        recyclerview_fancheng.setLayoutManager(mLinearLayoutManager1);
        mJPQuChengAdapter_fan = new JPQuChengAdapter();
        recyclerview_fancheng.setAdapter(mJPQuChengAdapter_fan);

        LinearLayoutManager mLinearLayoutManager2 = new LinearLayoutManager(this);
        mLinearLayoutManager2.setOrientation(RecyclerView.VERTICAL);
        recyclerview_price.setLayoutManager(mLinearLayoutManager2);
        mJPPriceListAdapter = new JPPriceListAdapter();
        // The price adapter is given the trip mode before any rows reach it.
        mJPPriceListAdapter.setDancheng(isDanCheng);
        recyclerview_price.setAdapter(mJPPriceListAdapter);

        // A child-view click on a fare row builds the Bundle for JPYuDingActivity. The clicked row
        // supplies its vendor, price and cabin data, while flightId, the airline fields and
        // mJiPiaoCangweiInfo come from the last setViewData call.
        mJPPriceListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<JiPiaoCangweiInfo.FareBreakdown> fareBreakdownList = mJPPriceListAdapter.getItem(position).fareBreakdownList;
                // Stays empty unless a fare breakdown has psgType "CHD"; the loop stops at the
                // first such entry and uses its specVendorId.
                String chd_specVendorId = "";//儿童特殊 Id
                if (fareBreakdownList != null && fareBreakdownList.size() > 0){
                    for (int i = 0; i < fareBreakdownList.size(); i++) {
                        String psgType = fareBreakdownList.get(i).psgType;
                        if (psgType.equals("CHD")){
                            chd_specVendorId = fareBreakdownList.get(i).specVendorId;
                            break;
                        }
                    }
                }

                // Joins the first cabin code of the first two journeys with "#". For example,
                // journeys whose first cabins are Y and F give "Y#F", a single journey gives just
                // "Y", and any journey after the second is ignored.
                String cabinCodes = "";
                List<JiPiaoCangweiInfo.PriceJourneyCabin> priceJourneyCabinList = mJPPriceListAdapter.getItem(position).priceJourneyCabinList;
                if (priceJourneyCabinList != null && priceJourneyCabinList.size() > 0){
                    String c = "";
                    for (int i = 0; i < priceJourneyCabinList.size(); i++) {
                        if (i == 0){
                            c = priceJourneyCabinList.get(i).priceFlightCabinList.get(0).cabinCode;
                            cabinCodes = c;
                        }else if (i == 1){
                            c = priceJourneyCabinList.get(i).priceFlightCabinList.get(0).cabinCode;
                            cabinCodes = cabinCodes + "#" + c;
                        }
                    }
                }

                Bundle bundle = new Bundle();

                bundle.putString("flightId",flightId);
                bundle.putString("cabinCodes",cabinCodes);
                bundle.putString("flightNos",flightNos);
                bundle.putString("vendorId",mJPPriceListAdapter.getItem(position).vendorId);
                bundle.putString("specVendorId",chd_specVendorId);
                bundle.putString("priceInfoId",mJPPriceListAdapter.getItem(position).priceInfoId);

                bundle.putString("queryId",queryId);
                // The row is cast to Serializable, so SpecListInfo must implement it, or the cast
                // throws ClassCastException at runtime.
                bundle.putSerializable("SpecListInfo",(Serializable) mJPPriceListAdapter.getItem(position));
                bundle.putSerializable("JiPiaoCangweiInfo",mJiPiaoCangweiInfo);
                bundle.putBoolean("isDanCheng",isDanCheng);
                bundle.putBoolean("hasErTong",hasErTong);
                bundle.putBoolean("hasYingEr",hasYingEr);
                bundle.putString("flightNos_wangfan",flightNos_wangfan);
                bundle.putString("queryId_return",queryId_return);
                bundle.putString("chufa_city_id",chufa_city_id);
                bundle.putString("return_city_id",return_city_id);
                bundle.putString("qucheng_hangkong_gongsi_name",qucheng_hangkong_gongsi_name);
                bundle.putString("qucheng_hangkong_gongsi_code",qucheng_hangkong_gongsi_code);
                bundle.putString("fancheng_hangkong_gongsi_name",fancheng_hangkong_gongsi_name);
                bundle.putString("fancheng_hangkong_gongsi_code",fancheng_hangkong_gongsi_code);
                gotoActivity(JPYuDingActivity.class, false, bundle);
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // The cabin query runs once here, and its result arrives asynchronously through the
        // observer.
        domesticFlightCabinQuery();
    }

    /**
     * Sends the flight numbers and query id behind a loading dialog that both callbacks dismiss.
     * For example, with isDanCheng false, flightNos "A1" and flightNos_wangfan "B2" are sent as
     * "A1#B2" together with queryId_return. With isDanCheng true, only flightNos and queryId are
     * sent.
     */
    private void domesticFlightCabinQuery(){
        showLoadDialog();
        Map<String, Object> map = new HashMap<>();
        //航班号：往返时去程与返程用“#”分隔
        map.put("flightNos",isDanCheng ? flightNos : flightNos+"#"+flightNos_wangfan);
        map.put("queryId",isDanCheng ? queryId : queryId_return);

        Log.e("TAG",queryId_return+"======flightNos====domesticFlightCabinQuery====queryId====="+queryId);

        DataManager.getInstance().domesticFlightCabinQuery(new DefaultSingleObserver<HttpResult<JiPiaoCangweiInfo>>() {
            @Override
            public void onSuccess(HttpResult<JiPiaoCangweiInfo> result) {
                dissLoadDialog();
                Log.e("TAG", "==========domesticFlightCabinQuery====航班查询====="+"onSuccess========");
                // A successful response with no data only closes the dialog and leaves every list
                // empty.
                if (result.getData() != null){
                    setViewData(result.getData());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                Log.e("TAG", "==========domesticFlightCabinQuery====航班查询====="+"onError========"+throwable.getMessage());
                dissLoadDialog();
                // On failure, the user sees a toast with the message ApiException derives from the
                // throwable, and no list is changed.
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(throwable));
            }
        }, map);
    }

    /**
     * Filled by setViewData and read by the fare-row click handler. They stay empty strings until
     * a response supplies them.
     */
    private String flightId="";
    private String qucheng_hangkong_gongsi_name = "",qucheng_hangkong_gongsi_code = "",fancheng_hangkong_gongsi_name = "",fancheng_hangkong_gongsi_code = "";
    /**
     * Uses at most the first two flight options. The first fills the header cities, the first date
     * and the upper list; the second fills the lower list only when isDanCheng is false.
     */
    private void setViewData(JiPiaoCangweiInfo data){
        mJiPiaoCangweiInfo = data;
        //获取 航班列表
        List<JiPiaoCangweiInfo.FlightOption> flightOptions = data.flightOptions;
        flightId = data.flightId;
        if (flightOptions != null && flightOptions.size() > 0){
            JiPiaoCangweiInfo.FlightOption flightOption1 = flightOptions.get(0);
            if (flightOption1 != null && flightOption1.flightItems != null && flightOption1.flightItems.size() > 0){
                start_city_tv.setText(flightOption1.dCityName);
                return_city_tv.setText(flightOption1.aCityName);

                // departureDate is parsed with the pattern yyyy-MM-dd and shown as MM月dd日 plus the
                // weekday. The weekday text has "星期" replaced by "周", so if getWeek returns "星期一",
                // the label ends in "周一".
                Date depDate = DateUtils.parseDate(flightOption1.departureDate, "yyyy-MM-dd");
                String zhuanStr = DateUtils.dateToStringDate(depDate, "MM月dd日");
                String day = DateUtil.getWeek(depDate.getTime());
                day = day.replace("星期", "周");

                qucheng_date_tv.setText(zhuanStr + " " + day);
                mJPQuChengAdapter.setNewData(flightOption1.flightItems);

                if (flightOption1.flightItems != null && flightOption1.flightItems.size() > 0){
                    // The airline name and code come only from the first flight item, even when
                    // the option holds several.
                    qucheng_hangkong_gongsi_name = flightOption1.flightItems.get(0).airlineCompany;
                    qucheng_hangkong_gongsi_code = flightOption1.flightItems.get(0).airlineIataCode;

                    Log.e("TAG",qucheng_hangkong_gongsi_name+"=====qucheng_hangkong_gongsi_name=========="+
                            "qucheng_hangkong_gongsi_code======"+qucheng_hangkong_gongsi_code);
                }

                mJPQuChengAdapter.notifyDataSetChanged();
            }
            // The size check means a response with a single option leaves the second list, its
            // date and the second airline fields untouched.
            if (!isDanCheng && flightOptions.size() > 1){
                JiPiaoCangweiInfo.FlightOption flightOption2 = flightOptions.get(1);
                if (flightOption2 != null && flightOption2.flightItems != null && flightOption2.flightItems.size() > 0){
                    Date depDate = DateUtils.parseDate(flightOption2.departureDate, "yyyy-MM-dd");
                    String zhuanStr = DateUtils.dateToStringDate(depDate, "MM月dd日");
                    String day = DateUtil.getWeek(depDate.getTime());
                    day = day.replace("星期", "周");

                    fancheng_date_tv.setText(zhuanStr + " " + day);
                    mJPQuChengAdapter_fan.setNewData(flightOption2.flightItems);

                    if (flightOption2.flightItems != null && flightOption2.flightItems.size() > 0){
                        fancheng_hangkong_gongsi_name = flightOption2.flightItems.get(0).airlineCompany;
                        fancheng_hangkong_gongsi_code = flightOption2.flightItems.get(0).airlineIataCode;
                    }

                    mJPQuChengAdapter_fan.notifyDataSetChanged();
                }
            }
        }

        //舱位价格列表依次加入 alrSet、specList、traSet
        List<JiPiaoCangweiInfo.SpecListInfo> alrSet = data.alrSet;
        // Rows are appended in the order alrSet, specList, traSet, and each set is skipped when
        // null or empty. They are added after any rows the adapter already holds.
        if (alrSet != null && alrSet.size() > 0){
            mJPPriceListAdapter.getData().addAll(alrSet);
        }
        List<JiPiaoCangweiInfo.SpecListInfo> specList = data.specList;
        if (specList != null && specList.size() > 0){
            mJPPriceListAdapter.getData().addAll(specList);
        }
        List<JiPiaoCangweiInfo.SpecListInfo> traSet = data.traSet;
        if (traSet != null && traSet.size() > 0){
            mJPPriceListAdapter.getData().addAll(traSet);
        }
        // The rows were added straight into the adapter's backing list, so this notify is what
        // makes them appear.
        mJPPriceListAdapter.notifyDataSetChanged();
    }
    /**
     * Bound to both the back icon and qucheng_tv, but only the back icon has a case, which closes
     * this screen; a click on qucheng_tv matches no case.
     */
    @OnClick({R.id.iv_title_back, R.id.qucheng_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }
    }
}
