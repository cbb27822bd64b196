/*
 * Drives a tour booking form. initData reads the trip parameters from the launching intent, seeds
 * one editable traveller entry per person, and starts two requests: one for insurance options and
 * one for a default hotel and room. The shown price is rebuilt from shared fields (priceTotal,
 * baoXianPrixeTotal, roomNum, duration and the selected room) whenever insurance is toggled, the
 * room count changes or a hotel arrives from the lookup or the picker screen. Submitting checks
 * the contact fields, both checkboxes and each traveller, then posts the tour order. Only after
 * that succeeds does it post a hotel order tied to the returned order id. The hotel-less path and
 * a successful hotel order each open GenTuanYouConfirmOrderActivity with the order ids.
 */
package com.beldano.variety.gentuanyou;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.common.utils.DateUtil;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.gentuanyou.adapter.GTYEditListAdapter;
import com.beldano.variety.gentuanyou.adapter.GenTuanYuanBaoXianAdapter;
import com.beldano.variety.gentuanyou.entitys.GTYEditListBean;
import com.beldano.variety.gentuanyou.entitys.GTYInsuranceInfo;
import com.beldano.variety.gentuanyou.entitys.GTYStockHotelInfo;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.jiudian.entitys.HotelYuDingOrderInfoEntity;
import com.beldano.variety.tuniu.utils.CustomPopWindow;
import com.beldano.variety.utils.TextUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * View fields annotated with BindView are filled by ButterKnife.bind in onCreate, so they are null
 * until that call has run.
 */
public class GenTuanYouOrderYuDingActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView mTitleText;

    @BindView(R.id.chuyouren_info_tv)
    TextView chuyouren_info_tv;
    @BindView(R.id.price_tv)
    TextView price_tv;
    @BindView(R.id.product_name_tv)
    TextView product_name_tv;
    @BindView(R.id.jiudian_room_info_tv)
    TextView jiudian_room_info_tv;
    @BindView(R.id.jiudian_room_xuzhi_tv)
    TextView jiudian_room_xuzhi_tv;
    @BindView(R.id.jiudian_ruzhu_info_tv)
    TextView jiudian_ruzhu_info_tv;
    @BindView(R.id.jiudian_ruzhu_count_tv)
    TextView jiudian_ruzhu_count_tv;
    @BindView(R.id.jiudian_room_tv)
    TextView jiudian_room_tv;
    @BindView(R.id.jiudian_img)
    ImageView jiudian_img;

    /**
     * The three contact inputs are read at submit time by both createOrder and
     * createOrderJiuDian_JiPiao, so the tour and hotel orders carry the same contact details.
     */
    @BindView(R.id.lianxiren_tv)
    EditText lianxiren_tv;
    @BindView(R.id.lianxi_phone_tv)
    EditText lianxi_phone_tv;
    @BindView(R.id.lianxi_youxiang_tv)
    EditText lianxi_youxiang_tv;
    @BindView(R.id.jiudian_title_tv)
    TextView jiudian_title_tv;
    @BindView(R.id.jiudian_tag_tv)
    TextView jiudian_tag_tv;
    /**
     * Both checkboxes must be checked or createOrder stops with a toast before any traveller is
     * examined.
     */
    @BindView(R.id.cb_child_check_box)
    CheckBox cb_child_check_box;
    @BindView(R.id.chuyou_tiaojian_check_box)
    CheckBox chuyou_tiaojian_check_box;

    /**
     * Shows roomNum, which the two stepper buttons in onClick change; duration is only set from
     * the intent in initData.
     */
    @BindView(R.id.duration_num_tv)
    TextView duration_num_tv;
    @BindView(R.id.chufariqi_tv_tv)
    TextView chufariqi_tv_tv;
    @BindView(R.id.chuyouren_info2_tv)
    TextView chuyouren_info2_tv;

    /**
     * The insurance adapter's data list is the single source for which insurance items are
     * selected; price display, the cost breakdown and the order request all read isSelect from it.
     */
    private GTYEditListAdapter mEditListAdapter;
    private GenTuanYuanBaoXianAdapter mGenTuanYuanBaoXianAdapter;


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.recyclerview_baoxian)
    RecyclerView recyclerview_baoxian;

    /**
     * Holds one bean per traveller, adults first and then children. The list is shared with
     * GTYEditListAdapter, whose text callbacks write fields back into it by position, and
     * createOrder uses the same position i in its touristList[i] keys.
     */
    private List<GTYEditListBean> mEditListBeans = new ArrayList<>();

    /**
     * Trip parameters copied from intent extras in initData and reused unchanged by the insurance
     * query, the hotel lookup, the hotel picker bundle and both order requests.
     */
    private String startCity, departCityCode, productId,productName, selectDay;
    private String desPoiCityName,desPoiCityId;
    /**
     * chengren_num is sent as adultNum. ertong_num is used in prices, entries and requests only
     * when ertong_check is true; otherwise childNum goes out as "0" or is omitted.
     */
    private int chengren_num = 0;
    private int ertong_num = 0;
    private double chengren_price;
    private double ertong_price;
    /**
     * Covers the per-person prices only; insurance and hotel amounts are added on top each time
     * the price label is rebuilt, never stored in this field.
     */
    private double priceTotal;
    /**
     * Recomputed only by getBaoXianPrice, so it stays 0 until the first insurance toggle, and
     * other price updates reuse its last value.
     */
    private double baoXianPrixeTotal;
    private boolean ertong_check;
    /**
     * Number of nights: the hotel price multiplies by it, and the end date is selectDay moved
     * forward by this many days. It defaults to 1 when the extra is missing.
     */
    private int duration = 1;
    /**
     * Room count, starting at 1 and kept at 1 or more by the minus button; it multiplies the hotel
     * price and is sent as roomNum to the hotel lookup, the picker and the hotel order.
     */
    private int roomNum = 1;
    /**
     * Set together by setHotelData from either the default lookup or the picker result. While
     * mresultRoom is null the hotel amount is left out of the price, and when either is null only
     * the tour order is created.
     */
    private GTYStockHotelInfo.GTYStockHotelInfoRow mresultHotel;
    private GTYStockHotelInfo.GTYStockHotelInfoRoom mresultRoom;

    @Override
    public int getLayoutId() {
        return R.layout.gentuanyou_activity_yuding_order;
    }

    @Override
    public void initListener() {

    }

    /**
     * Creates both adapters. initData relies on this having run first, because it calls
     * notifyDataSetChanged on mEditListAdapter and the requests it starts feed
     * mGenTuanYuanBaoXianAdapter.
     */
    @Override
    public void initView() {
        mTitleText.setText("填写订单");
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview_baoxian.setLayoutManager(mLinearLayoutManager);
        mGenTuanYuanBaoXianAdapter = new GenTuanYuanBaoXianAdapter();
        recyclerview_baoxian.setAdapter(mGenTuanYuanBaoXianAdapter);
        // A child click on an insurance row flips that item's isSelect in the adapter data and
        // reprices. Tapping twice returns to the original state and price.
        mGenTuanYuanBaoXianAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                boolean isSelectLast = mGenTuanYuanBaoXianAdapter.getData().get(i).isSelect;
                boolean isSelectNext = !isSelectLast;
                mGenTuanYuanBaoXianAdapter.getData().get(i).isSelect = isSelectNext;
                getBaoXianPrice();
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(mLayoutManager);
        mEditListAdapter = new GTYEditListAdapter(this, mEditListBeans);
        recyclerview.setAdapter(mEditListAdapter);
        // Routes each edited text into the bean at that position by tag, so the beans always hold
        // the latest typed values when createOrder reads them. Unrecognised tags are ignored, and
        // the "num" tag feeds idNo.
        mEditListAdapter.setOnTextChangeListener(new GTYEditListAdapter.onTextChangeListener() {
            @Override
            public void onTextChanged(int position, String Changed, String tag) {
                if (tag.equals("name")){
                    mEditListBeans.get(position).name = Changed;
                }else if (tag.equals("phone")){
                    mEditListBeans.get(position).phone = Changed;
                }else if (tag.equals("num")){
                    mEditListBeans.get(position).idNo = Changed;
                }else if (tag.equals("yingwenxing")){
                    mEditListBeans.get(position).yingwenxing = Changed;
                }else if (tag.equals("yingwenming")){
                    mEditListBeans.get(position).yingwenming = Changed;
                }else if (tag.equals("youxiaoqi")){
                    mEditListBeans.get(position).youxiaoqi = Changed;
                }else if (tag.equals("chushengriqi")) {
                    mEditListBeans.get(position).chushengriqi = Changed;
                }
            }
        });
    }

    /**
     * Sums the price of every selected insurance item into baoXianPrixeTotal, then rewrites the
     * price label. For example, priceTotal 2500 with selected items 30 and 20 shows ¥2550. With a
     * room whose first package's first date has distributionPrice 300, roomNum 1 and duration 2,
     * it adds 600 and shows ¥3150.
     */
    private void getBaoXianPrice() {
        double baoXianPrixe = 0;
        baoXianPrixeTotal = 0;

        // An empty or null adapter list leaves the total at 0, so only the person price (plus any
        // hotel amount) is shown.
        if (mGenTuanYuanBaoXianAdapter.getData() != null &&
                mGenTuanYuanBaoXianAdapter.getData().size() > 0) {
            for (int i = 0; i < mGenTuanYuanBaoXianAdapter.getData().size(); i++) {
                GTYInsuranceInfo.GTYInsuranceInfoData mData = mGenTuanYuanBaoXianAdapter.getData().get(i);
                if (mData.isSelect) {
                    double price = mData.price;
                    baoXianPrixe = price;
                    baoXianPrixeTotal += baoXianPrixe;
                }
            }
        }
        price_tv.setText("¥" + (priceTotal + baoXianPrixeTotal));

        // Hotel cost reads hotelPackages.get(0).departsDates.get(0), so a selected room is
        // expected to have at least one package with at least one date. The same expression
        // appears in onClick, showFeiYongMingXi, setHotelData and the hotel order.
        if (mresultRoom != null){
            double jiuDianPrixe = mresultRoom.hotelPackages.get(0).departsDates.get(0).distributionPrice * roomNum * duration;
            price_tv.setText("¥" + (priceTotal + baoXianPrixeTotal + jiuDianPrixe));
        }
    }

    /**
     * Requires the launching intent to carry extras, since getExtras is dereferenced directly;
     * missing keys fall back to the defaults given in each get call.
     */
    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        startCity = extras.getString("startCity", "");
        departCityCode = extras.getString("departCityCode", "");
        productId = extras.getString("productId", "");
        productName = extras.getString("productName", "");
        selectDay = extras.getString("selectDay", "");
        chengren_num = extras.getInt("chengren_num", 0);
        ertong_num = extras.getInt("ertong_num", 0);
        chengren_price = extras.getDouble("chengren_price", 0);
        ertong_price = extras.getDouble("ertong_price", 0);
        ertong_check = extras.getBoolean("ertong_check", false);
        duration = extras.getInt("duration", 1);

        product_name_tv.setText(productName);
        chufariqi_tv_tv.setText(selectDay);

        desPoiCityName = extras.getString("desPoiCityName","");
        desPoiCityId = extras.getString("desPoiCityId","");
        Log.e("TAG",desPoiCityName+"=====desPoiCityName======"+"GenTuanYouOrderYuDingActivity"+"=======desPoiCityId====="+desPoiCityId);

        // For example, 2 × 1000 gives 2000; with ertong_check set and 1 × 500 for ertong it
        // becomes 2500. Without the flag ertong_num and ertong_price are ignored here, and the
        // traveller summary shows only chengren_num.
        priceTotal = chengren_num * chengren_price;
        if (ertong_check) {
            priceTotal = chengren_num * chengren_price + ertong_num * ertong_price;
            chuyouren_info_tv.setText(chengren_num + "成人" + "\t\t" + ertong_num + "儿童");
            chuyouren_info2_tv.setText(chengren_num + "成人" + "\t\t" + ertong_num + "儿童");
        } else {
            priceTotal = chengren_num * chengren_price;
            chuyouren_info_tv.setText(chengren_num + "成人");
            chuyouren_info2_tv.setText(chengren_num + "成人");
        }
        price_tv.setText("¥" + priceTotal);

        // Entries are numbered from 1 within each group. With chengren_num 2, ertong_num 1 and
        // ertong_check true the list has three beans, with the ertong one last at index 2.
        for (int i = 0; i < chengren_num; i++) {
            mEditListBeans.add(new GTYEditListBean("","","",false,i+1,1,"","","","",""));
        }

        if (ertong_check) {
            for (int i = 0; i < ertong_num; i++) {
                mEditListBeans.add(new GTYEditListBean("","","",true,i+1,1,"","","","",""));
            }
        }

        // The list was filled after the adapter was created with it, so the adapter must be told
        // to redraw.
        mEditListAdapter.notifyDataSetChanged();
        // The insurance and hotel requests run concurrently, and either may finish first; each
        // success path updates the price label on its own.
        queryInsuranceInfo();

        stockHotelList();
    }

    /**
     * Loads insurance options for the chosen departure city, product and date. A result with no
     * rows leaves the adapter's current data as is; a failure hides the loading dialog and shows
     * the error message as a toast.
     */
    private void queryInsuranceInfo() {
        Log.e("TAG", "============queryInsuranceInfo====departCityCode========" + departCityCode);
        showLoadDialog();
        Map<String, String> mData = new HashMap<>();
        mData.put("departCityCode", departCityCode);
        mData.put("productId", productId);
        mData.put("departDate", selectDay);
        DataManager.getInstance().queryInsuranceInfo(new DefaultSingleObserver<HttpResult<GTYInsuranceInfo>>() {
            @Override
            public void onSuccess(HttpResult<GTYInsuranceInfo> data) {
                super.onSuccess(data);
                dissLoadDialog();
                Log.e("TAG", "======queryInsuranceInfo=======onSuccess=========");
                if (data != null && data.getData() != null && data.getData().rows != null && data.getData().rows.size() > 0) {
                    mGenTuanYuanBaoXianAdapter.setNewData(data.getData().rows);
                    mGenTuanYuanBaoXianAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
                Log.e("TAG", "======queryInsuranceInfo=======onError========="+ApiException.getHttpExceptionMessage(e));
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
            }
        }, mData);
    }

    /**
     * Single handler for the back arrow, submit, cost breakdown, room count stepper and the two
     * change buttons.
     */
    @OnClick({R.id.iv_title_back, R.id.tijiao_order,
            R.id.feiyong_mingxi_tv,
            R.id.duration_icon_jianxz, R.id.duration_icon_jia_xz,
            R.id.genghuan_jiudian_tv, R.id.genghuan_jipiao_tv
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;

            case R.id.tijiao_order:
                createOrder();//创建订单
                break;

            // Opens the flight screen with no data passed and no result read back here.
            case R.id.genghuan_jipiao_tv:
                gotoActivity(GenTuanYouJiPiaoActivity.class);
                break;

            // Opens the hotel picker with the same trip data used for the default lookup. Request
            // code 1234 is what onActivityResult matches to accept the chosen hotel and room.
            case R.id.genghuan_jiudian_tv:
                Bundle mBundle = new Bundle();
                mBundle.putString("adultNum", "" + chengren_num);
                mBundle.putString("childNum",  "0");
                if (ertong_check){
                    mBundle.putString("childNum", "" + ertong_num);
                }
                mBundle.putString("departsDateBegin", selectDay);
                mBundle.putInt("duration", duration);
                mBundle.putString("poiCode", desPoiCityId);
                mBundle.putInt("roomNum", roomNum);
                mBundle.putBoolean("ertong_check",ertong_check);
                Log.e("TAG",chengren_num+"===adultNum============ertong_num========="+ertong_num+"===selectDay=="+selectDay+"===duration===="+duration+"===desPoiCityId===="+desPoiCityId+"====roomNum===="+roomNum+"===ertong_check====="+ertong_check);
                gotoActivity(GenTuanYouSelectHotelActivity.class,false,mBundle,1234);
                break;

            case R.id.feiyong_mingxi_tv:
                showFeiYongMingXi(v);
                break;

            // Decrementing from 1 gives 0, which is reset to 1, so the count never drops below one
            // room. The price is only refreshed when a room has been selected.
            case R.id.duration_icon_jianxz:
                roomNum--;
                if (roomNum <= 1) {
                    roomNum = 1;
                }
                duration_num_tv.setText("" + roomNum);
                if (mresultRoom != null){
                    double jiuDianPrixe = mresultRoom.hotelPackages.get(0).departsDates.get(0).distributionPrice * roomNum * duration;
                    price_tv.setText("¥" + (priceTotal + baoXianPrixeTotal + jiuDianPrixe));
                }
                break;
            // No upper limit on rooms. The label is rebuilt from priceTotal, the last computed
            // insurance total and the new room count, e.g. 300 × 3 rooms × 2 nights adds 1800.
            case R.id.duration_icon_jia_xz:
                roomNum++;
                duration_num_tv.setText("" + roomNum);
                if (mresultRoom != null){
                    double jiuDianPrixe = mresultRoom.hotelPackages.get(0).departsDates.get(0).distributionPrice * roomNum * duration;
                    price_tv.setText("¥" + (priceTotal + baoXianPrixeTotal + jiuDianPrixe));
                }
                break;
        }
    }

    /**
     * Kept only as the last breakdown popup built; each click builds and shows a new one.
     */
    private CustomPopWindow mCustomPopWindowFYMX;

    /**
     * Builds a multi-line breakdown and shows it in a bottom popup with a dimmed background. Its
     * total is summed afresh from the same fields as the price label, so the two agree. For
     * example, 2 × 1000, 1 × 500, hotel 300 × 1 × 2 and one insurance of 30 total ¥3130.
     */
    private void showFeiYongMingXi(View mView) {
        View faPiaoLeiXinView = LayoutInflater.from(this).inflate(R.layout.gentuanyou_filter_feiyongmingxi_pop, null);
        TextView mingxi_tv = (TextView) faPiaoLeiXinView.findViewById(R.id.mingxi_tv);
        String mString = chengren_num + "成人 : ¥" + chengren_num * chengren_price + "\n";
        double totalFeiYong = 0;
        double adultFeiYong = chengren_num * chengren_price;
        totalFeiYong += adultFeiYong;

        if (ertong_check) {
            double ertongFeiYong = ertong_num * ertong_price;
            mString += ertong_num + "儿童 : ¥" + ertong_num * ertong_price + "\n";
            totalFeiYong += ertongFeiYong;
        }
        // The hotel line shows the total followed by the unit price, room count and nights used to
        // get it.
        if (mresultRoom != null){
            double jiuDianPrixe = mresultRoom.hotelPackages.get(0).departsDates.get(0).distributionPrice;
            totalFeiYong += jiuDianPrixe * roomNum * duration;
            mString += "酒店总价 : ¥" + jiuDianPrixe * roomNum * duration +"，单价："+jiuDianPrixe+ "房间数：" +roomNum+"，"+" 共："+duration+"晚"+ "\n";
        }
        // Insurance is read from the adapter's live selection rather than baoXianPrixeTotal, so it
        // matches even before any toggle has updated that field.
        if (mGenTuanYuanBaoXianAdapter != null){
            for (int i = 0 ;i < mGenTuanYuanBaoXianAdapter.getData().size();i++){
                if (mGenTuanYuanBaoXianAdapter.getData().get(i).isSelect){
                    mString += mGenTuanYuanBaoXianAdapter.getData().get(i).resName + " : ¥" + mGenTuanYuanBaoXianAdapter.getData().get(i).price + "\n";
                    totalFeiYong += mGenTuanYuanBaoXianAdapter.getData().get(i).price;
                }
            }
        }

        mString += "总费用 : ¥" + totalFeiYong + "\n";
        mingxi_tv.setText(mString);
        mCustomPopWindowFYMX = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(faPiaoLeiXinView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.3f)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(mView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Checks run in a fixed order: the three contact fields, the two checkboxes, then each
     * traveller in list order. The first failure shows a toast and returns, so nothing is sent,
     * even though earlier travellers' keys may already be in hashMap.
     */
    private void createOrder() {
        if (TextUtil.isEmpty(lianxiren_tv.getText().toString())) {
            ToastUtil.showToast("请填写您的姓名");
            return;
        }

        if (TextUtil.isEmpty(lianxi_phone_tv.getText().toString())) {
            ToastUtil.showToast("请填写您的手机号码");
            return;
        }

        if (TextUtil.isEmpty(lianxi_youxiang_tv.getText().toString())) {
            ToastUtil.showToast("请填写您的邮箱");
            return;
        }

        if (!chuyou_tiaojian_check_box.isChecked()) {
            ToastUtil.showToast("请确认所有出游人满足出游条件！");
            return;
        }

        if (!cb_child_check_box.isChecked()) {
            ToastUtil.showToast("请阅读并接受旅游合同等内容！");
            return;
        }
        Log.e("TAG", "============createOrder============");

        // hashMap is what the request sends, using bracketed keys such as touristList[0][name];
        // mObject collects the same values as JSON and is written to the log before sending.
        Map<String,String> hashMap = new HashMap<>();

        JSONObject mObject = new JSONObject();
        mObject.put("adultNum", "" + chengren_num);
        hashMap.put("adultNum", "" + chengren_num);
        // childNum is always present in the request: "0" unless ertong_check replaces it with
        // ertong_num.
        hashMap.put("childNum", "0");

        if (ertong_check) {
            mObject.put("childNum", "" + ertong_num);
            hashMap.put("childNum", "" + ertong_num);
        }
        mObject.put("contactEmail", lianxi_youxiang_tv.getText().toString());
        hashMap.put("contactEmail", lianxi_youxiang_tv.getText().toString());

        mObject.put("contactTel", lianxi_phone_tv.getText().toString());
        hashMap.put("contactTel", lianxi_phone_tv.getText().toString());

        mObject.put("contactName", lianxiren_tv.getText().toString());
        hashMap.put("contactName", lianxiren_tv.getText().toString());

        mObject.put("startCity", startCity);
        hashMap.put("startCity", startCity);

        mObject.put("startCityCode", departCityCode);
        hashMap.put("startCityCode", departCityCode);

        mObject.put("productId", productId);
        hashMap.put("productId", productId);

        mObject.put("startTime", selectDay);
        hashMap.put("startTime", selectDay);

        // Each selected insurance resId is keyed by its position in the adapter list, so the index
        // in the key is the row position, not a running count of selections.
        JSONArray mInsurance = new JSONArray();
        for (int j = 0; j < mGenTuanYuanBaoXianAdapter.getData().size(); j++) {
            if (mGenTuanYuanBaoXianAdapter.getData().get(j).isSelect) {
                mInsurance.add(mGenTuanYuanBaoXianAdapter.getData().get(j).resId);
                hashMap.put("insuranceResIdList[" + j + "]",  mGenTuanYuanBaoXianAdapter.getData().get(j).resId);
            }
        }
        mObject.put("insuranceResIdList", mInsurance);

        JSONArray mPersonJsonArray = new JSONArray();
        // Builds and checks each traveller in turn. The extra document fields required depend on
        // the bean's idType and on isErTong. The name, phone and id-number checks below apply to
        // every traveller after those extra fields.
        for (int i = 0; i < mEditListBeans.size(); i++) {
            GTYEditListBean mBean = mEditListBeans.get(i);
            JSONObject mPersonObject = new JSONObject();
            // Only these idType values need extra fields; any other idType goes straight to the
            // common checks after this block.
            if (mBean.idType == 2 || mBean.idType == 3 || mBean.idType == 4 || mBean.idType == 6 || mBean.idType == 7) {
                // An ertong entry with idType 6 needs a birthday and a sex. Other idType 6 entries
                // match none of the branches below and need no extra fields.
                if (mBean.isErTong && mBean.idType == 6){
                    if (TextUtil.isEmpty(mBean.chushengriqi)){
                        ToastUtil.showToast("请填写儿童的出生日期");
                        return;
                    }else {
                        hashMap.put("touristList[" + i + "]"+"[birthday]",""+mBean.chushengriqi);
                    }

                    if (TextUtil.isEmpty(mBean.sex)){
                        ToastUtil.showToast("请填写儿童的性别");
                        return;
                    }else {
                        hashMap.put("touristList[" + i + "]"+"[sex]",""+mBean.sex);
                    }
                }else if (mBean.idType == 7 ||mBean.idType == 3){
                    if (mBean.isErTong && mBean.idType == 7){
                        if (TextUtil.isEmpty(mBean.chushengriqi)){
                            ToastUtil.showToast("请填写儿童的出生日期");
                            return;
                        }else {
                            hashMap.put("touristList[" + i + "]"+"[birthday]",""+mBean.chushengriqi);
                        }

                        if (TextUtil.isEmpty(mBean.sex)){
                            ToastUtil.showToast("请填写儿童的性别");
                            return;
                        }else {
                            hashMap.put("touristList[" + i + "]"+"[sex]",""+mBean.sex);
                        }
                    }else{
                        if (TextUtil.isEmpty(mBean.chushengriqi)){
                            ToastUtil.showToast("请填写您的出生日期");
                            return;
                        }else {
                            hashMap.put("touristList[" + i + "]"+"[birthday]",""+mBean.chushengriqi);
                        }

                        if (TextUtil.isEmpty(mBean.sex)){
                            ToastUtil.showToast("请填写您的性别");
                            return;
                        }else {
                            hashMap.put("touristList[" + i + "]"+"[sex]",""+mBean.sex);
                        }
                    }
                }else if (mBean.idType == 2 || mBean.idType == 4){
                    // passport-style documents need English name and expiry date
                    if (mBean.isErTong && mBean.idType == 2){

                        if (TextUtil.isEmpty(mBean.yingwenxing)){
                            ToastUtil.showToast("请填写儿童的英文性");
                            return;
                        }else {
                            hashMap.put("touristList[" + i + "]"+"[firstname]",""+mBean.yingwenxing);
                        }

                        if (TextUtil.isEmpty(mBean.yingwenming)){
                            ToastUtil.showToast("请填写儿童的英文名");
                            return;
                        }else {
                            hashMap.put("touristList[" + i + "]"+"[lastname]",""+mBean.yingwenming);
                        }

                        if (TextUtil.isEmpty(mBean.youxiaoqi)){
                            ToastUtil.showToast("请填写儿童的证件有效期");
                            return;
                        }else {
                            hashMap.put("touristList[" + i + "]"+"[psptEndDate]",""+mBean.youxiaoqi);
                        }

                        if (TextUtil.isEmpty(mBean.chushengriqi)){
                            ToastUtil.showToast("请填写儿童的出生日期");
                            return;
                        }else {
                            hashMap.put("touristList[" + i + "]"+"[birthday]",""+mBean.chushengriqi);
                        }

                        if (TextUtil.isEmpty(mBean.sex)){
                            ToastUtil.showToast("请选择儿童的性别");
                            return;
                        }else {
                            hashMap.put("touristList[" + i + "]"+"[sex]",""+mBean.sex);
                        }

                    } else {
                        if (TextUtil.isEmpty(mBean.yingwenxing)){
                            ToastUtil.showToast("请填写您的英文性");
                            return;
                        }else {
                            hashMap.put("touristList[" + i + "]"+"[firstname]",""+mBean.yingwenxing);
                        }

                        if (TextUtil.isEmpty(mBean.yingwenming)){
                            ToastUtil.showToast("请填写您的英文名");
                            return;
                        }else {
                            hashMap.put("touristList[" + i + "]"+"[lastname]",""+mBean.yingwenming);
                        }

                        if (TextUtil.isEmpty(mBean.youxiaoqi)){
                            ToastUtil.showToast("请填写您的证件有效期");
                            return;
                        }else {
                            hashMap.put("touristList[" + i + "]"+"[psptEndDate]",""+mBean.youxiaoqi);
                        }

                        if (TextUtil.isEmpty(mBean.chushengriqi)){
                            ToastUtil.showToast("请填写您的出生日期");
                            return;
                        }else {
                            hashMap.put("touristList[" + i + "]"+"[birthday]",""+mBean.chushengriqi);
                        }

                        if (TextUtil.isEmpty(mBean.sex)){
                            ToastUtil.showToast("请选择您的性别");
                            return;
                        }else {
                            hashMap.put("touristList[" + i + "]"+"[sex]",""+mBean.sex);
                        }
                    }
                }
            }

            // Entries flagged isErTong are sent with touristType 1 and need a name and id number.
            // All others get touristType 0 and must also have a phone, which is sent as tel.
            if (mBean.isErTong) {
                Log.e("TAG","============createOrder========="+"儿童==========="+mBean.name);
                mPersonObject.put("touristType", 1);
                hashMap.put("touristList[" + i + "]"+"[touristType]","1");
                if (TextUtil.isEmpty(mBean.name)) {
                    ToastUtil.showToast("请填写儿童的姓名");
                    return;
                }

                if (TextUtil.isEmpty(mBean.idNo)) {
                    ToastUtil.showToast("请输入儿童的证件号码");
                    return;
                }
            } else {
                mPersonObject.put("touristType", 0);
                hashMap.put("touristList[" + i + "]"+"[touristType]","0");
                if (TextUtil.isEmpty(mBean.name)) {
                    ToastUtil.showToast("请填写您的姓名");
                    return;
                }
                if (TextUtil.isEmpty(mBean.phone)) {
                    ToastUtil.showToast("请填写您的手机号码");
                    return;
                }

                if (TextUtil.isEmpty(mBean.idNo)) {
                    ToastUtil.showToast("请输入证件号码");
                    return;
                }
                mPersonObject.put("tel", mBean.phone);
                hashMap.put("touristList[" + i + "]"+"[tel]",mBean.phone);
            }

            // Common fields go in for every traveller that passed its checks; paper_type is the
            // bean's idType as a string.
            mPersonObject.put("name", mBean.name);
            mPersonObject.put("paper_type", mBean.idType);
            mPersonObject.put("paper_num", mBean.idNo);

            hashMap.put("touristList[" + i + "]"+"[name]",mBean.name);
            hashMap.put("touristList[" + i + "]"+"[paper_type]",""+mBean.idType);
            hashMap.put("touristList[" + i + "]"+"[paper_num]",mBean.idNo);

            mPersonJsonArray.add(mPersonObject);
        }

        mObject.put("touristList", mPersonJsonArray);
        Log.e("TAG", "======createOrder=======json=========" + mObject.toString());
        // Sends the tour order. A response with data hands it to createOrderJiuDian_JiPiao; a
        // response without data only hides the dialog, and an error shows its message.
        showLoadDialog();
        DataManager.getInstance().createOrderTours(new DefaultSingleObserver<HttpResult<HotelYuDingOrderInfoEntity>>() {
            @Override
            public void onSuccess(HttpResult<HotelYuDingOrderInfoEntity> mData) {
                super.onSuccess(mData);
                dissLoadDialog();
                Log.e("TAG", "======createOrder=======onSuccess=========");
                if (mData != null && mData.getData() != null) {
                    HotelYuDingOrderInfoEntity mEntity = mData.getData();
                    createOrderJiuDian_JiPiao(mEntity);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
                String error = ApiException.getHttpExceptionMessage(e);
                Log.e("TAG", "======createOrder=======onError=========" + error);
                ToastUtil.showToast(error);
            }
        }, hashMap);
    }

    /**
     * Sends the hotel part of the booking, linked to the tour order id when one was returned. With
     * no hotel and room found for the tour, the tour order goes on to payment alone.
     */
    private void createOrderJiuDian_JiPiao(HotelYuDingOrderInfoEntity mEntity) {
        // Reached from createOrder only with a non-null entity, so orderId and sourceOrderId can
        // be read directly on this path.
        if (mresultRoom == null || mresultHotel == null) {
            Intent intent = new Intent(this, GenTuanYouConfirmOrderActivity.class);
            intent.putExtra("orderNo", "" + mEntity.orderId);
            intent.putExtra("sourceOrderId", "" + mEntity.sourceOrderId);
            startActivity(intent);
            return;
        }

        Log.e("TAG","============createOrderJiuDian_JiPiao============");
        // Hotel order keys use the same bracketed form as the tour order, under contactInfo and
        // requirmentInfo, with a single resource at resInfo[0] and a single room detail inside it.
        Map<String ,String> hashMap = new HashMap<>();
        if (mEntity != null){
            hashMap.put("tour_order_id",mEntity.orderId);
        }
        hashMap.put("contactInfo[contactEmail]",lianxi_youxiang_tv.getText().toString());
        hashMap.put("contactInfo[contactTel]",lianxi_phone_tv.getText().toString());
        hashMap.put("contactInfo[contactName]",lianxiren_tv.getText().toString());
        hashMap.put("requirmentInfo[adultNum]",  "" + chengren_num);
        // childNum defaults to "0" and is replaced by ertong_num only when ertong_check is set,
        // matching the tour order.
        hashMap.put("requirmentInfo[childNum]",   "0");
        if (ertong_check) {
            hashMap.put("requirmentInfo[childNum]",  "" + ertong_num);
        }
        hashMap.put("requirmentInfo[bookCityName]",desPoiCityName);
        hashMap.put("requirmentInfo[bookCityCode]",desPoiCityId);

        // The check-out date is selectDay moved forward by duration days, so a 3-night stay ends
        // three days after the start; the same range was used for the hotel lookup.
        Date mDate = DateUtil.dayOrientation(DateUtil.strToData(selectDay), duration);
        String endDate = DateUtil.getYearMonthDate(mDate.getTime());
        hashMap.put("requirmentInfo[endDate]",endDate);
        hashMap.put("requirmentInfo[startDate]",selectDay);
        // totalPrice is sent as a whole number through an int, while the room detail price further
        // down is sent from the double product.
        int JiuDianPrixe = (int)mresultRoom.hotelPackages.get(0).departsDates.get(0).distributionPrice * roomNum * duration;
        hashMap.put("requirmentInfo[totalPrice]",""+JiuDianPrixe);

        hashMap.put("requirmentInfo[resInfo][0][destName]",desPoiCityName);
        hashMap.put("requirmentInfo[resInfo][0][destCode]",desPoiCityId);
        hashMap.put("requirmentInfo[resInfo][0][endDate]",endDate);
        hashMap.put("requirmentInfo[resInfo][0][startDate]",selectDay);

        // ascription is "2" when the first package's stockPurchase flag is set, otherwise "1".
        String isStockPurchase = "";
        if (mresultRoom.hotelPackages.get(0).stockPurchase) {
            isStockPurchase = "2";
        } else {
            isStockPurchase = "1";
        }
        hashMap.put("requirmentInfo[resInfo][0][ascription]",isStockPurchase);
        hashMap.put("requirmentInfo[resInfo][0][resType]","2");
        hashMap.put("requirmentInfo[resInfo][0][isJibao]",""+mresultRoom.hotelPackages.get(0).isJiBao);
        hashMap.put("requirmentInfo[resInfo][0][roomNum]","" + roomNum);

        String hotelId = mresultHotel.hotelId;
        hashMap.put("requirmentInfo[resInfo][0][hotelId]",hotelId);

        String isSanKeHotel = "";
        if (mresultRoom.hotelPackages.get(0).availableProType.equals("15")) {
            isSanKeHotel = "1";
        } else {
            isSanKeHotel = "0";
        }

        hashMap.put("requirmentInfo[resInfo][0][isIndividualHotel]","0");
        String roomId = mresultRoom.roomId;
        Log.e("TAG",isSanKeHotel+"====isSanKe====createOrderJiuDian_JiPiao========resId==="+roomId);
        hashMap.put("requirmentInfo[resInfo][0][resId]",roomId);
        hashMap.put("requirmentInfo[resInfo][0][departCode]",desPoiCityId);
        hashMap.put("requirmentInfo[resInfo][0][departName]",desPoiCityName);
        hashMap.put("requirmentInfo[resInfo][0][hotelRoomDetail][0][endDate]",endDate);
        // Same product as the price label: distributionPrice × roomNum × duration, sent as a
        // decimal string.
        double JiuDianPrixe1 = mresultRoom.hotelPackages.get(0).departsDates.get(0).distributionPrice * roomNum * duration;
        hashMap.put("requirmentInfo[resInfo][0][hotelRoomDetail][0][price]",""+JiuDianPrixe1);
        hashMap.put("requirmentInfo[resInfo][0][hotelRoomDetail][0][startDate]",selectDay);

        // The loading dialog shown here is hidden on both success and error of the hotel request.
        showLoadDialog();
        DataManager.getInstance().createOrderToursMapDPack(new DefaultSingleObserver<HttpResult<HotelYuDingOrderInfoEntity>>() {
            @Override
            public void onSuccess(HttpResult<HotelYuDingOrderInfoEntity> mData) {
                super.onSuccess(mData);
                dissLoadDialog();
                Log.e("TAG", "======createOrder=======onSuccess=========");
                // The confirmation screen receives the hotel order's tmpOrderId and sourceOrderId
                // under DP-prefixed keys, plus the tour order's ids under the plain keys.
                if (mData != null && mData.getData() != null) {
                    HotelYuDingOrderInfoEntity mEntity1 = mData.getData();
                    Intent intent = new Intent(GenTuanYouOrderYuDingActivity.this,GenTuanYouConfirmOrderActivity.class);
                    intent.putExtra("DPorderNo",""+mEntity1.tmpOrderId);
                    intent.putExtra("DPsourceOrderId",""+mEntity1.sourceOrderId);
                    if (mEntity != null){
                        intent.putExtra("orderNo",""+mEntity.orderId);
                        intent.putExtra("sourceOrderId",""+mEntity.sourceOrderId);
                    }
                    startActivity(intent);
                }
            }

            // A failed hotel order shows the error with a prefix and stays on this screen; the
            // tour order that was already created is left in place.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
                String error = ApiException.getHttpExceptionMessage(e);
                Log.e("TAG", "======createOrder=======onError=========" + error);
                ToastUtil.showToast("创建酒店订单失败，"+error);
            }
        },hashMap);

    }

    /**
     * Binding must follow super.onCreate so the layout is in place before ButterKnife looks up the
     * annotated views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Accepts only the hotel picker's result (request code 1234) and only when result data is
     * present; the result code itself is not checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1234 && data!=null){
            // The picker is expected to return both resultRoom and resultHotel, because the log
            // lines below dereference each of them.
            GTYStockHotelInfo.GTYStockHotelInfoRoom mresultRoomTemp = (GTYStockHotelInfo.GTYStockHotelInfoRoom) data.getSerializableExtra("resultRoom");
            GTYStockHotelInfo.GTYStockHotelInfoRow strHotelInfo = (GTYStockHotelInfo.GTYStockHotelInfoRow) data.getSerializableExtra("resultHotel");
            Log.e("TAG","============onActivityResult================="+mresultRoomTemp.name);
            Log.e("TAG","============onActivityResult================="+strHotelInfo.chineseName);
            setHotelData(strHotelInfo,mresultRoomTemp);
        }
    }

    /**
     * Stores the hotel and room first, even if null, so later price updates and the order path see
     * the new choice. It then fills the hotel header and room details and reprices. A null hotel
     * leaves the header as it was; a null room returns early, keeping the previous room text and
     * price label.
     */
    private void setHotelData(GTYStockHotelInfo.GTYStockHotelInfoRow strHotelInfo, GTYStockHotelInfo.GTYStockHotelInfoRoom mresultRoomTemp) {

        this.mresultHotel = strHotelInfo;
        this.mresultRoom = mresultRoomTemp;

        if (strHotelInfo!=null){
            GlideUtils.getInstances().loadNormalImg(this,jiudian_img,strHotelInfo.hotelPic);
            jiudian_title_tv.setText(strHotelInfo.chineseName);
            jiudian_tag_tv.setText(strHotelInfo.star);
            // Check-in is selectDay and check-out is selectDay plus duration days, both shown in
            // the MM月dd日 pattern, followed by the night count.
            Date mSDate = DateUtil.strToData(selectDay);
            Date mDate = DateUtil.dayOrientation(mSDate, duration);
            String start = DateUtil.getYearMonthDate(mSDate.getTime(), "MM月dd日");
            String end = DateUtil.getYearMonthDate(mDate.getTime(), "MM月dd日");
            jiudian_ruzhu_info_tv.setText(start+"入住\t"+end+"退房");
            jiudian_ruzhu_count_tv.setText("共"+duration+"晚");
        }

        if (mresultRoomTemp == null) {
            return;
        }
        jiudian_room_tv.setText(mresultRoomTemp.name);
        // Only the first package is shown. It must exist, because get(0) on an empty list would
        // throw before the null check.
        GTYStockHotelInfo.HotelPackagesInfo hotelPackages = mresultRoomTemp.hotelPackages.get(0);
        if (hotelPackages != null) {
            String strRoomInfo = "";
            // Parts are joined with "|" after each present part; e.g. a bed type and breakfast but
            // no network gives "bed|breakfast|".
            if (!TextUtil.isEmpty(hotelPackages.bedType)) {
                strRoomInfo += hotelPackages.bedType+ "|";
            }
            if (!TextUtil.isEmpty(hotelPackages.breakfast)) {
                strRoomInfo += hotelPackages.breakfast+ "|";
            }
            if (!TextUtil.isEmpty(hotelPackages.network)) {
                strRoomInfo += hotelPackages.network;
            }
            jiudian_room_info_tv.setText(strRoomInfo);
        }

        if (mresultRoom != null){
            double jiuDianPrixe = mresultRoom.hotelPackages.get(0).departsDates.get(0).distributionPrice * roomNum * duration;
            price_tv.setText("¥" + (priceTotal + baoXianPrixeTotal + jiuDianPrixe));
        }
    }

    /**
     * Looks up hotels for the same party, dates, destination and room count as the rest of the
     * form. It takes the first row and its first room as the default choice. A failure is only
     * logged, so the form stays without a hotel until one is picked.
     */
    private void stockHotelList() {
        showLoadDialog();
        Map<String, String> mData = new HashMap<>();

        mData.put("primary[adultNum]",  "" + chengren_num);
        // primary[childNum] is added only with ertong_check; otherwise the key is absent rather
        // than "0".
        if (ertong_check) {
            mData.put("primary[childNum]",  "" + ertong_num);
        }
        mData.put("primary[departsDateBegin]",selectDay);

        // The end date is computed exactly as in setHotelData and the hotel order, so all three
        // agree on the stay.
        Date mDate = DateUtil.strToData(selectDay);
        Date mDate1 = DateUtil.dayOrientation(mDate, duration);
        String oDate = DateUtil.getYearMonthDate(mDate1.getTime());

        mData.put("primary[departsDateEnd]",oDate);
        mData.put("primary[poiCode]",desPoiCityId);
        mData.put("primary[roomNum]","" + roomNum);
        mData.put("secondary[sortType]","4");
        mData.put("page","1");

        DataManager.getInstance().stockHotelList(new DefaultSingleObserver<HttpResult<GTYStockHotelInfo>>() {
            @Override
            public void onSuccess(HttpResult<GTYStockHotelInfo> data) {
                dissLoadDialog();
                Log.e("TAG", "==========getCollectData=========onSuccess========");
                // A row with no rooms still goes to setHotelData with a null room, which shows the
                // hotel header but leaves the room details and price unchanged.
                if (data.getData() != null && data.getData().rows != null && data.getData().rows.size() > 0) {
                    GTYStockHotelInfo.GTYStockHotelInfoRow mRow = data.getData().rows.get(0);
                    GTYStockHotelInfo.GTYStockHotelInfoRoom mRoom = null;
                    if (mRow != null && mRow.rooms != null && mRow.rooms.size() > 0){
                        mRoom = mRow.rooms.get(0);
                    }
                    setHotelData(mRow,mRoom);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("TAG", "==========getCollectData=========onError========" + e.getMessage());
            }
        }, mData);
    }

    /**
     * Holds the popup built by showFaPiaoLeiXing.
     */
    private CustomPopWindow mCustomPopWindow;

    /**
     * Inflates the jiudian_fapiao_type_pop layout and shows it at the bottom of the window with a
     * dimmed background, closing on outside touch.
     */
    private void showFaPiaoLeiXing(View mView) {
        View faPiaoLeiXinView = LayoutInflater.from(this).inflate(R.layout.jiudian_fapiao_type_pop, null);

        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(faPiaoLeiXinView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.3f)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(mView, Gravity.BOTTOM, 0, 0);
    }

}
