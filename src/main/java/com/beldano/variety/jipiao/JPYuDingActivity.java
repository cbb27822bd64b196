/*
 * Collects passenger and contact details for a flight booking whose fare and flight data arrive in
 * the launching Intent's Bundle, shows the per-passenger fare breakdown and the running total, and
 * then runs a chain of requests. checkCabinAndPrice validates the form and posts a verification
 * request; its success calls domesticFlightAddNewOrder, which builds and posts the order; that
 * success passes the returned order id to checkOutOrder, which opens the payment popup. The popup
 * hands off to the balance, WeChat or Alipay submitter, and a successful payment opens
 * PaySuccessActivity. State shared across these steps: the passenger rows held by both
 * mEditListBeans and the adapter, the counts and price_total recomputed by parseTotalPrice, the
 * isDanCheng flag that switches each step between one and two legs, and sourceOrderId_temp, which
 * lets a later submit tap reopen payment instead of creating a new order.
 */
package com.beldano.variety.jipiao;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.base.BaseApplication;
import com.beldano.variety.bean.BalanceDto;
import com.beldano.variety.bean.CheckOutOrderResult;
import com.beldano.variety.bean.WEIXINREQ;
import com.beldano.variety.common.utils.DateUtil;
import com.beldano.variety.common.utils.PayUtils;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.gentuanyou.entitys.GTYInsuranceInfo;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.jipiao.adapter.JPBaoXianAdapter;
import com.beldano.variety.jipiao.adapter.JPEditListAdapter;
import com.beldano.variety.jipiao.entity.JPCheckCabinAndPriceInfo;
import com.beldano.variety.jipiao.entity.JPYuDingResultInfoEntity;
import com.beldano.variety.jipiao.entity.JiPiaoCangweiInfo;
import com.beldano.variety.jipiao.entity.JiPiaoEditListBean;
import com.beldano.variety.tuniu.utils.CustomPopWindow;
import com.beldano.variety.utils.DateUtils;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.view.SettingPasswordActivity;
import com.beldano.variety.view.activity.AreaListActivity;
import com.beldano.variety.view.activity.PaySuccessActivity;
import com.beldano.variety.view.fragments.PayResultListener;
import com.beldano.variety.view.widgets.InputPwdDialog;
import com.beldano.variety.view.widgets.MCheckBox;
import com.beldano.variety.view.widgets.PhotoPopupWindow;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 机票预订页面
 */
public class JPYuDingActivity extends BaseActivity {

    @BindView(R.id.end_info_ll)
    LinearLayout end_info_ll;
    @BindView(R.id.qucheng_img)
    ImageView qucheng_img;

    @BindView(R.id.start_city_tv)
    TextView start_city_tv;
    @BindView(R.id.return_city_tv)
    TextView return_city_tv;

    @BindView(R.id.qucheng_type_tv)
    TextView qucheng_type_tv;
    @BindView(R.id.qucheng_date_tv)
    TextView qucheng_date_tv;
    @BindView(R.id.fancheng_type_tv)
    TextView fancheng_type_tv;
    @BindView(R.id.fancheng_date_tv)
    TextView fancheng_date_tv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Adapter and backing list for the passenger rows; the adapter is built over this same list,
     * so edits to mEditListBeans followed by notifyDataSetChanged show up in the rows, and
     * parseTotalPrice reads the rows back through getListData.
     */
    private JPEditListAdapter mEditListAdapter;
    private List<JiPiaoEditListBean> mEditListBeans = new ArrayList<>();
    @BindView(R.id.add_chengke_tv)
    TextView add_chengke_tv;
    /**
     * Passenger counter kept apart from the list size, clamped to the range 1 to 9 by the add and
     * delete handlers; it starts at 1 to match the single blank row that initView adds.
     */
    private int yuding_fangjian_num = 1;
    @BindView(R.id.lianxiren_tv)
    EditText lianxiren_tv;
    @BindView(R.id.lianxi_phone_tv)
    EditText lianxi_phone_tv;
    @BindView(R.id.title_type_img)
    ImageView title_type_img;

    /**
     * Chooses between the one-leg and two-leg layout, request fields and price sums; it defaults
     * to true and is overwritten from the Bundle when one is present.
     */
    private boolean isDanCheng = true;

    /**
     * Flight identifiers copied from the Bundle and sent back in both the verification and the
     * order requests.
     */
    private String flightId;
    private String cabinCodes;//舱位
    private String flightNos;//航班号，往返时与返程航班号以#拼接
    private String flightNos_wangfan;//返程航班号
    private String vendorId;
    private String specVendorId;
    private String priceInfoId;
    /**
     * In two-leg mode initView overwrites queryId with queryId_return, so every later request
     * sends the return query id.
     */
    private String queryId;
    private String queryId_return;

    /**
     * Flight options: index 0 feeds the first-leg texts, and in two-leg mode index 1 feeds the
     * second-leg texts.
     */
    private JiPiaoCangweiInfo mJiPiaoCangweiInfo;

    /**
     * Fare rows and cabin list for the chosen price; initView derives the unit prices from it, and
     * the order request reads its seat alias and priceInfoId.
     */
    private JiPiaoCangweiInfo.SpecListInfo mSpecListInfo;


    @BindView(R.id.chengren_price_type_tv)
    TextView chengren_price_type_tv;

    @BindView(R.id.ertong_price_type_tv)
    TextView ertong_price_type_tv;
    //成人价格
    @BindView(R.id.chengren_price_tv)
    TextView chengren_price_tv;
    @BindView(R.id.chengren_jijian_price_tv)
    TextView chengren_jijian_price_tv;
    @BindView(R.id.chengren_ranyou_price_tv)
    TextView chengren_ranyou_price_tv;

    //儿童价格
    @BindView(R.id.ertong_price_tv)
    TextView ertong_price_tv;
    @BindView(R.id.ertong_jijian_price_tv)
    TextView ertong_jijian_price_tv;
    @BindView(R.id.ertong_ranyou_price_tv)
    TextView ertong_ranyou_price_tv;
    @BindView(R.id.price_total_tv)
    TextView price_total_tv;
    @BindView(R.id.xingchengdan_price_tv)
    TextView xingchengdan_price_tv;
    @BindView(R.id.ertong_wangfan_jia_ll)
    LinearLayout ertong_wangfan_jia_ll;
    //发票配送地区
    @BindView(R.id.fapiao_diqu_tv)
    TextView fapiao_diqu_tv;
    @BindView(R.id.fapiao_address_tv)
    EditText fapiao_address_tv;
    //联系手机号
    @BindView(R.id.phone_et)
    EditText phone_et;
    //收件人
    @BindView(R.id.shoujianren_et)
    EditText shoujianren_et;
    @BindView(R.id.baoxiao_check_box)
    CheckBox baoxiao_check_box;
    @BindView(R.id.baoxiao_info_ll)
    LinearLayout baoxiao_info_ll;

    @BindView(R.id.recyclerview_baoxian)
    RecyclerView recyclerview_baoxian;
    /**
     * Insurance list; tapping a child view toggles the item's isSelect, and getBaoXianPrice sums
     * the selected prices.
     */
    private JPBaoXianAdapter mGenTuanYuanBaoXianAdapter;
    private PhotoPopupWindow mWindowAddPhoto;
    private CustomPopWindow mCustomPopWindow;
    /**
     * Progress popup shown while verification and order creation run; it is kept in a field so the
     * asynchronous callbacks can dismiss it.
     */
    private CustomPopWindow mCustomPopWindowDanChengZhanWei;
    /**
     * Progress bar inside that popup, set to 25 when the popup opens, 70 after verification and
     * 100 after the order is created.
     */
    private ProgressBar bg_progressbar;
    private double priceTotal;
    /**
     * Filled only by getBaoXianPrice, which sums the prices of the selected insurance items.
     */
    private double baoXianPrixeTotal;//保险的价格
    /**
     * Wallet balance, written asynchronously by getBalance and compared with price_total before
     * balance payment.
     */
    private double GdBalance;//余额
    private String chufa_city_id;
    private String return_city_id;
    private String qucheng_hangkong_gongsi_name = "";
    private String qucheng_hangkong_gongsi_code = "";
    private String fancheng_hangkong_gongsi_name = "";
    private String fancheng_hangkong_gongsi_code = "";
    /**
     * Set when the fare breakdown holds a CHD row; it shows the child price block and tells the
     * adapter whether child rows are allowed.
     */
    private boolean isKeyiBaoHanErTong = false;
    /**
     * Adult and child counts, recomputed by parseTotalPrice and sent as quantities in both
     * requests.
     */
    int chengrenCount = 0;
    int ertongCount = 0;

    @BindView(R.id.cb_child_check_box)
    CheckBox cb_child_check_box;
    /**
     * Raw departure date string of the first flight option, reused for the requirement dates in
     * the order request.
     */
    private String start_dateStr = "";
    private MCheckBox mcbZfb;// 支付宝
    private MCheckBox mcbWx;// 微信
    private MCheckBox mcbBalance;// 余额支付
    private LinearLayout llBalance; // 余额支付按钮
    private LinearLayout llWx;// 微信
    private LinearLayout llZfb;// 支付宝
    private View view;
    private Button btSure;
    private ImageView iv_close;
    /**
     * Orders to pay; checkOutOrder clears it and adds exactly one entry.
     */
    private List<CheckOutOrderResult> ruslts = new ArrayList<>();
    /**
     * Order id from the last successful order creation; while it is set, the submit button reopens
     * payment instead of creating another order.
     */
    private String sourceOrderId_temp = "";
    /**
     * Payment choice from the popup; it stays -1 until the user taps a method, which blocks the
     * confirm button.
     */
    private int state = -1;// 0:余额支付 1：微信支付 2：支付宝支付

    /**
     * Request code that onActivityResult matches to treat a RESULT_OK as a completed WeChat
     * payment.
     */
    private int RQ_WEIXIN_PAY = 12;// 微信支付
    /**
     * Integer unit prices per adult and per child, each the sum of base fare, airport tax and fuel
     * tax; price_total is computed from them.
     */
    private int chengren_danjia = 0;
    private int ertong_danjia = 0;
    private int price_total = 0;

    @Override
    public int getLayoutId() {
        return R.layout.jipaio_activity_yuding;
    }

    @Override
    public void initView() {
        // Without extras every field keeps its default, setViewData is skipped and both unit
        // prices stay 0, so the total shows 0.
        Bundle bundle = getIntent().getExtras();
        Log.e("TAG", "=========JPYuDingActivity======bundle=========" + (bundle != null));
        if (bundle != null) {
            flightId = bundle.getString("flightId", "");
            // Cabin code falls back to "Y" when the launcher did not supply one.
            cabinCodes = bundle.getString("cabinCodes", "Y");
            flightNos = bundle.getString("flightNos", "");
            vendorId = bundle.getString("vendorId", "");
            specVendorId = bundle.getString("specVendorId", "");
            priceInfoId = bundle.getString("priceInfoId", "");
            queryId = bundle.getString("queryId", "");
            mSpecListInfo = (JiPiaoCangweiInfo.SpecListInfo) bundle.getSerializable("SpecListInfo");
            isDanCheng = bundle.getBoolean("isDanCheng", true);
            mJiPiaoCangweiInfo = (JiPiaoCangweiInfo) bundle.getSerializable("JiPiaoCangweiInfo");

            flightNos_wangfan = bundle.getString("flightNos_wangfan", "");
            queryId_return = bundle.getString("queryId_return", "");
            Log.e("TAG", queryId + "====queryId================queryId_return=========" + queryId_return);
            // The price type labels switch between one-leg and two-leg wording, and queryId is
            // replaced so the later requests carry the return query id.
            if (!isDanCheng) {
                queryId = queryId_return;
                chengren_price_type_tv.setText("成人往返价 ");
                ertong_price_type_tv.setText("儿童往返价 ");
            } else {
                chengren_price_type_tv.setText("成人票 ");
                ertong_price_type_tv.setText("儿童票 ");
            }

            // These getString calls have no default, so absent keys leave the fields null.
            chufa_city_id = bundle.getString("chufa_city_id");
            return_city_id = bundle.getString("return_city_id");
            qucheng_hangkong_gongsi_name = bundle.getString("qucheng_hangkong_gongsi_name");
            qucheng_hangkong_gongsi_code = bundle.getString("qucheng_hangkong_gongsi_code");
            fancheng_hangkong_gongsi_name = bundle.getString("fancheng_hangkong_gongsi_name");
            fancheng_hangkong_gongsi_code = bundle.getString("fancheng_hangkong_gongsi_code");
            // Called only after mSpecListInfo, mJiPiaoCangweiInfo and isDanCheng are read, because
            // setViewData depends on all three.
            setViewData();
        }
        // Hides the second-leg block and its icon for a one-leg booking and picks the title icon
        // for each mode.
        if (isDanCheng) {
            end_info_ll.setVisibility(View.GONE);
            qucheng_img.setVisibility(View.GONE);
            title_type_img.setImageResource(R.mipmap.jipiao_img_dc);
        } else {
            title_type_img.setImageResource(R.mipmap.jipiao_img_wf3);
        }
        // Derives unit prices from the fare rows: an ADT row with baseFare 500, airportTax 50 and
        // fuleTax 0 gives chengren_danjia 550; if several rows share a type, the last one wins.
        // psgType must be non-null because equals is called on it.
        if (mSpecListInfo != null) {
            if (mSpecListInfo.fareBreakdownList != null && mSpecListInfo.fareBreakdownList.size() > 0) {
                List<JiPiaoCangweiInfo.FareBreakdown> fareBreakdownList = mSpecListInfo.fareBreakdownList;
                for (int i = 0; i < fareBreakdownList.size(); i++) {
                    if (fareBreakdownList.get(i).psgType.equals("ADT")) {
                        chengren_price_tv.setText("¥" + fareBreakdownList.get(i).baseFare);
                        chengren_jijian_price_tv.setText("¥" + fareBreakdownList.get(i).airportTax);
                        chengren_ranyou_price_tv.setText("¥" + fareBreakdownList.get(i).fuleTax);
                        chengren_danjia = fareBreakdownList.get(i).baseFare + fareBreakdownList.get(i).airportTax +
                                fareBreakdownList.get(i).fuleTax;
                    } else if (fareBreakdownList.get(i).psgType.equals("CHD")) {
                        ertong_price_tv.setText("¥" + fareBreakdownList.get(i).baseFare);
                        ertong_jijian_price_tv.setText("¥" + fareBreakdownList.get(i).airportTax);
                        ertong_ranyou_price_tv.setText("¥" + fareBreakdownList.get(i).fuleTax);
                        ertong_danjia = fareBreakdownList.get(i).baseFare + fareBreakdownList.get(i).airportTax +
                                fareBreakdownList.get(i).fuleTax;
                        // A CHD row is the only thing that enables child passengers; without one,
                        // ertong_danjia stays 0.
                        isKeyiBaoHanErTong = true;
                        Log.e("TAG", fareBreakdownList.get(i).baseFare + "==========ertong_danjia============" + ertong_danjia);
                    }
                }
                // The child price block is shown only when a CHD fare row was found.
                if (isKeyiBaoHanErTong) {
                    ertong_wangfan_jia_ll.setVisibility(View.VISIBLE);
                } else {
                    ertong_wangfan_jia_ll.setVisibility(View.GONE);
                }
            }
        }
        // Passenger list with a vertical layout.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);

        recyclerview.setLayoutManager(manager);

        // One blank row is added at once, so the form opens with one passenger and the list never
        // starts empty.
        mEditListBeans.add(new JiPiaoEditListBean("", "", ""));
        mEditListAdapter = new JPEditListAdapter(this, mEditListBeans);
        recyclerview.setAdapter(mEditListAdapter);
        // Must be set before the user adds rows, so the adapter knows whether child rows may be
        // chosen.
        mEditListAdapter.setShiFoBaoHanErTong(isKeyiBaoHanErTong);
        // Writes each edit back into the row at that position; the keys "name", "phone" and "num"
        // map to name, phone and idNo, and any other key is ignored.
        mEditListAdapter.setOnTextChangeListener(new JPEditListAdapter.onTextChangeListener() {
            @Override
            public void onTextChanged(int position, String text_temp, String text_from) {
                if (text_from.equals("name")) {
                    mEditListBeans.get(position).name = text_temp;
                } else if (text_from.equals("phone")) {
                    mEditListBeans.get(position).phone = text_temp;
                } else if (text_from.equals("num")) {
                    mEditListBeans.get(position).idNo = text_temp;
                }
            }
        });

        // Lowers the counter with a floor of 1 and removes the row only while more than one row
        // remains and the position is in range, so the last row cannot be deleted; the total is
        // recomputed in every case.
        mEditListAdapter.setOnDeleteItemListener(new JPEditListAdapter.onDeleteItemListener() {
            @Override
            public void onDeleteItem(int position) {
                yuding_fangjian_num--;
                if (yuding_fangjian_num <= 1) {
                    yuding_fangjian_num = 1;
                }
                if (mEditListBeans.size() > 1) {
                    if (position < mEditListBeans.size()) {
                        mEditListBeans.remove(position);
                        mEditListAdapter.notifyDataSetChanged();
                    }
                }
                parseTotalPrice();
            }
        });
        // Changing a row between adult and child changes the counts, so the total is recomputed.
        mEditListAdapter.setOnCheckTypeItemListener(new JPEditListAdapter.onCheckTypeItemListener() {
            @Override
            public void onCheckTypeItem(int position, int type) {
                parseTotalPrice();
            }
        });

        // First total with the single default row: one adult at chengren_danjia, for example 550.
        parseTotalPrice();

        LinearLayoutManager manager_baoxian = new LinearLayoutManager(this);
        manager_baoxian.setOrientation(RecyclerView.VERTICAL);
        recyclerview_baoxian.setLayoutManager(manager_baoxian);

        mGenTuanYuanBaoXianAdapter = new JPBaoXianAdapter();
        recyclerview_baoxian.setAdapter(mGenTuanYuanBaoXianAdapter);

        // Flips isSelect on the tapped insurance item; neither the list nor the total is refreshed
        // here.
        mGenTuanYuanBaoXianAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                boolean isSelect = !mGenTuanYuanBaoXianAdapter.getData().get(position).isSelect;
                mGenTuanYuanBaoXianAdapter.getData().get(position).isSelect = isSelect;
            }
        });

        // The invoice detail section is visible only while the checkbox is checked.
        baoxiao_check_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    baoxiao_info_ll.setVisibility(View.VISIBLE);
                } else {
                    baoxiao_info_ll.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Counts rows by type (0 is adult, any other value is child) and multiplies each count by its
     * unit price; for example 2 adults at 550 and 1 child at 300 give 1400. The counts are written
     * to fields that both requests read later.
     */
    private void parseTotalPrice() {
        chengrenCount = 0;
        ertongCount = 0;
        price_total = 0;
        // Reads the adapter's list rather than mEditListBeans directly; a null or empty list
        // leaves both counts at 0 and the total at 0.
        List<JiPiaoEditListBean> data = mEditListAdapter.getListData();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).type == 0) {
                    chengrenCount++;
                } else {
                    ertongCount++;
                }
            }
        }
        Log.e("TAG", chengren_danjia + "=======chengren_danjia========parseTotalPrice=========ertong_danjia=========" + ertong_danjia);

        // Integer arithmetic, so the total has no fractional part.
        price_total = chengrenCount * chengren_danjia + ertongCount * ertong_danjia;

        price_total_tv.setText(price_total + "");
    }

    /**
     * Fills the header: cabin class labels from mSpecListInfo, and city names and departure
     * date/time from the flight options. It returns at once when mJiPiaoCangweiInfo is null, which
     * also skips the cabin labels.
     */
    private void setViewData() {
        if (mJiPiaoCangweiInfo == null) {
            return;
        }

        if (mSpecListInfo != null) {
            if (mSpecListInfo.priceJourneyCabinList != null && mSpecListInfo.priceJourneyCabinList.size() > 0) {
                List<JiPiaoCangweiInfo.PriceJourneyCabin> list1 = mSpecListInfo.priceJourneyCabinList;
                if (list1 != null && list1.size() > 0) {
                    List<JiPiaoCangweiInfo.PriceFlightCabin> list2 = list1.get(0).priceFlightCabinList;
                    if (list2 != null && list2.size() > 0) {
                        // Only the first cabin of the first journey is used; cabinType 1, 2 and 3
                        // map to labels, and any other value leaves the text unchanged.
                        int cabinType = list2.get(0).cabinType;
                        if (cabinType == 1) {
                            qucheng_type_tv.setText("经济舱");
                        } else if (cabinType == 2) {
                            qucheng_type_tv.setText("公务舱");
                        } else if (cabinType == 3) {
                            qucheng_type_tv.setText("头等舱");
                        }
                    }
                    // Return cabin text comes from the second journey entry; only the first
                    // cabin's type is shown.
                    if (!isDanCheng && list1.size() > 1) {
                        List<JiPiaoCangweiInfo.PriceFlightCabin> list3 = list1.get(1).priceFlightCabinList;
                        if (list3 != null && list3.size() > 0) {
                            int cabinType = list3.get(0).cabinType;
                            if (cabinType == 1) {
                                fancheng_type_tv.setText("经济舱");
                            } else if (cabinType == 2) {
                                fancheng_type_tv.setText("公务舱");
                            } else if (cabinType == 3) {
                                fancheng_type_tv.setText("头等舱");
                            }
                        }
                    }
                }
            }
        }

        // The first flight option gives the city names, start_dateStr and the first-leg date line.
        List<JiPiaoCangweiInfo.FlightOption> flightOptions = mJiPiaoCangweiInfo.flightOptions;
        if (flightOptions != null && flightOptions.size() > 0) {
            JiPiaoCangweiInfo.FlightOption flightOption = flightOptions.get(0);
            if (flightOption != null) {
                if (flightOption.flightItems != null && flightOption.flightItems.size() > 0) {
                    start_city_tv.setText(flightOption.dCityName);
                    return_city_tv.setText(flightOption.aCityName);
                    start_dateStr = flightOption.departureDate;
                    // The date is parsed as yyyy-MM-dd and shown as month and day plus a weekday
                    // label whose prefix is shortened, then the first flight item's departure
                    // time.
                    Date date = DateUtils.parseDate(flightOption.departureDate, "yyyy-MM-dd");
                    String date2Str = DateUtils.dateToStringDate(date, "MM月dd日");
                    String week = DateUtil.getWeek(date.getTime()).replace("星期", "周");
                    qucheng_date_tv.setText(date2Str + " " + week + " " + flightOption.flightItems.get(0).departureTime);
                }
            }

            // In two-leg mode the second flight option is read at index 1, so flightOptions must
            // hold at least two entries.
            if (!isDanCheng) {
                JiPiaoCangweiInfo.FlightOption flightOption_fancheng = flightOptions.get(1);
                if (flightOption_fancheng != null) {
                    if (flightOption_fancheng.flightItems != null && flightOption_fancheng.flightItems.size() > 0) {
                        Date date = DateUtils.parseDate(flightOption_fancheng.departureDate, "yyyy-MM-dd");
                        String date2Str = DateUtils.dateToStringDate(date, "MM月dd日");
                        String week = DateUtil.getWeek(date.getTime()).replace("星期", "周");
                        fancheng_date_tv.setText(date2Str + " " + week + " " + flightOption_fancheng.flightItems.get(0).departureTime);
                    }
                }
            }
        }
    }

    @Override
    public void initData() {
        // The balance is fetched at startup so it is available when the payment popup is first
        // built.
        getBalance();
    }

    @Override
    public void initListener() {

    }

    /**
     * Handles the bound buttons: back, the flight detail popup, adding a passenger, picking the
     * invoice area and submitting.
     */
    @OnClick({R.id.iv_title_back, R.id.add_chengke_tv, R.id.tijiao_order, R.id.fapiao_diqu_tv, R.id.wangfan_info_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.wangfan_info_tv:
                showJiPiaoInfoPop(v);
                break;
            case R.id.add_chengke_tv:
                // Adds a blank row while the counter stays below 9. At 9 or more the counter is
                // clamped to 9, and a row is added only if the list has fewer than 9: with 8 rows
                // the next tap adds the ninth, and a tap after that shows the over-9 toast and
                // adds nothing.
                yuding_fangjian_num++;
                if (yuding_fangjian_num >= 9) {
                    if (yuding_fangjian_num > 9) {
                        ToastUtil.showToast("乘客已超过9人!");
                    }
                    yuding_fangjian_num = 9;
                    if (mEditListBeans.size() < yuding_fangjian_num) {
                        mEditListBeans.add(new JiPiaoEditListBean("", "", ""));
                        mEditListAdapter.notifyDataSetChanged();
                    }
                } else {
                    mEditListBeans.add(new JiPiaoEditListBean("", "", ""));
                    mEditListAdapter.notifyDataSetChanged();
                }
                parseTotalPrice();
                break;
            case R.id.fapiao_diqu_tv:
                // Request code 10 is matched in onActivityResult to read the chosen area name.
                gotoActivity(AreaListActivity.class, false, null, 10);
                break;
            case R.id.tijiao_order:
                // Once an order exists, a repeat tap goes straight to payment for that order
                // instead of verifying and creating another one.
                if (!TextUtil.isEmpty(sourceOrderId_temp)) {
                    checkOutOrder(sourceOrderId_temp);
                    return;
                }
                // Both modes use the same entry point; checkCabinAndPrice branches on isDanCheng
                // itself.
                if (isDanCheng) {
                    checkCabinAndPrice();
                } else {
                    checkCabinAndPrice();
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's layout after super.onCreate.
        ButterKnife.bind(this);
    }

    /**
     * Sums the prices of the selected insurance items into baoXianPrixeTotal; an empty or null
     * list leaves it at 0.
     */
    private void getBaoXianPrice() {
        baoXianPrixeTotal = 0;
        if (mGenTuanYuanBaoXianAdapter.getData() != null && mGenTuanYuanBaoXianAdapter.getData().size() > 0) {
            for (int i = 0, length = mGenTuanYuanBaoXianAdapter.getData().size(); i < length; i++) {
                GTYInsuranceInfo.GTYInsuranceInfoData infoData = mGenTuanYuanBaoXianAdapter.getData().get(i);
                if (infoData.isSelect) {
                    baoXianPrixeTotal = baoXianPrixeTotal + infoData.price;
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 10 returns the invoice area name from AreaListActivity. Any other RESULT_OK with
        // RQ_WEIXIN_PAY is treated as a successful WeChat payment and opens PaySuccessActivity
        // with live 0, then finishes.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            if (data != null && data.hasExtra("areaName")) {
                String areaName = data.getStringExtra("areaName");
                fapiao_diqu_tv.setText(areaName);
            }

        } else if (resultCode == RESULT_OK) {
            if (requestCode == RQ_WEIXIN_PAY) {
                ToastUtil.showToast("支付成功");
                Intent intent = new Intent(this, PaySuccessActivity.class);
                intent.putExtra("live", 0);
                intent.putExtra("orderType", "JiPiao");
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Builds a fresh flight detail popup on every tap from mJiPiaoCangweiInfo and stores it in
     * mCustomPopWindow, so the close button dismisses the popup just shown. The local TextViews
     * shadow the bound fields of the same names.
     */
    private void showJiPiaoInfoPop(View v) {
        View view = LayoutInflater.from(this).inflate(R.layout.jipiao_detail_info_pop, null, false);

        TextView qucheng_date_tv = view.findViewById(R.id.qucheng_date_tv);
        TextView qucheng_starttime_tv = view.findViewById(R.id.qucheng_starttime_tv);
        TextView qucheng_start_jichang_tv = view.findViewById(R.id.qucheng_start_jichang_tv);
        TextView qucheng_hangkong_info_tv = view.findViewById(R.id.qucheng_hangkong_info_tv);
        TextView qucheng_needtime_tv = view.findViewById(R.id.qucheng_needtime_tv);
        TextView qucheng_endtime_tv = view.findViewById(R.id.qucheng_endtime_tv);
        TextView qucheng_total_num_tv = view.findViewById(R.id.qucheng_total_num_tv);
        TextView qucheng_daodao_jichang_tv = view.findViewById(R.id.qucheng_daodao_jichang_tv);

        LinearLayout fancheng_ll = view.findViewById(R.id.fancheng_ll);
        if (isDanCheng) {
            fancheng_ll.setVisibility(View.GONE);
        } else {
            fancheng_ll.setVisibility(View.VISIBLE);
        }
        TextView fancheng_date_tv = view.findViewById(R.id.fancheng_date_tv);
        TextView fancheng_starttime_tv = view.findViewById(R.id.fancheng_starttime_tv);
        TextView fancheng_start_jichang_tv = view.findViewById(R.id.fancheng_start_jichang_tv);
        TextView fancheng_hangkong_info_tv = view.findViewById(R.id.fancheng_hangkong_info_tv);
        TextView fancheng_needtime_tv = view.findViewById(R.id.fancheng_needtime_tv);
        TextView fancheng_endtime_tv = view.findViewById(R.id.fancheng_endtime_tv);
        TextView fancheng_total_num_tv = view.findViewById(R.id.fancheng_total_num_tv);
        TextView fancheng_daodao_jichang_tv = view.findViewById(R.id.fancheng_daodao_jichang_tv);

        // Uses only the first flight item of each option for times, airports, airline plus flight
        // number and duration.
        List<JiPiaoCangweiInfo.FlightOption> flightOptions = mJiPiaoCangweiInfo.flightOptions;
        if (flightOptions != null && flightOptions.size() > 0) {
            JiPiaoCangweiInfo.FlightOption flightOption = flightOptions.get(0);
            if (flightOption != null) {
                if (flightOption.flightItems != null && flightOption.flightItems.size() > 0) {
                    Date date = DateUtils.parseDate(flightOption.departureDate, "yyyy-MM-dd");
                    String date2Str = DateUtils.dateToStringDate(date, "MM月dd日");
                    String week = DateUtil.getWeek(date.getTime()).replace("星期", "周");
                    qucheng_date_tv.setText(date2Str + " " + week);
                    qucheng_starttime_tv.setText(flightOption.flightItems.get(0).departureTime);
                    qucheng_start_jichang_tv.setText(flightOption.flightItems.get(0).dPortName);
                    qucheng_hangkong_info_tv.setText(flightOption.flightItems.get(0).airlineCompany + flightOption.flightItems.get(0).flightNo);
                    qucheng_endtime_tv.setText(flightOption.flightItems.get(0).arrivalTime);
                    qucheng_daodao_jichang_tv.setText(flightOption.flightItems.get(0).aPortName);
                    Date date2 = DateUtils.parseDate(flightOption.flightItems.get(0).arrivalDate, "yyyy-MM-dd");
                    // A positive day difference between departure and arrival dates shows a day
                    // offset; arriving one day after departure shows "+1天", and a same-day arrival
                    // leaves the view unchanged.
                    int totalDays = DateUtil.calculateDay(date, date2);
                    if (totalDays > 0) {
                        qucheng_total_num_tv.setText("+" + totalDays + "天");
                    }
                    qucheng_needtime_tv.setText(parseNeedTime(flightOption.flightItems.get(0).flightTime));
                }
            }

            if (!isDanCheng) {
                // Index 1 is read only in two-leg mode, so flightOptions must hold two entries
                // there.
                JiPiaoCangweiInfo.FlightOption flightOption_fancheng = flightOptions.get(1);
                if (flightOption_fancheng != null) {
                    if (flightOption_fancheng.flightItems != null && flightOption_fancheng.flightItems.size() > 0) {
                        Date date = DateUtils.parseDate(flightOption_fancheng.departureDate, "yyyy-MM-dd");
                        String date2Str = DateUtils.dateToStringDate(date, "MM月dd日");
                        String week = DateUtil.getWeek(date.getTime()).replace("星期", "周");
                        fancheng_date_tv.setText(date2Str + " " + week);
                        fancheng_starttime_tv.setText(flightOption_fancheng.flightItems.get(0).departureTime);
                        fancheng_start_jichang_tv.setText(flightOption_fancheng.flightItems.get(0).dPortName);
                        fancheng_hangkong_info_tv.setText(flightOption_fancheng.flightItems.get(0).airlineCompany + flightOption_fancheng.flightItems.get(0).flightNo);
                        fancheng_endtime_tv.setText(flightOption_fancheng.flightItems.get(0).arrivalTime);
                        fancheng_daodao_jichang_tv.setText(flightOption_fancheng.flightItems.get(0).aPortName);
                        Date date2 = DateUtils.parseDate(flightOption_fancheng.flightItems.get(0).arrivalDate, "yyyy-MM-dd");
                        int totalDays = DateUtil.calculateDay(date, date2);
                        if (totalDays > 0) {
                            fancheng_total_num_tv.setText("+" + totalDays + "天");
                        }
                        fancheng_needtime_tv.setText(parseNeedTime(flightOption_fancheng.flightItems.get(0).flightTime));
                    }
                }
            }
        }

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
            }
        });

        // The popup dims the background to 0.3 alpha, takes focus, closes on an outside touch and
        // is centred over the tapped view.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.3f) //控制亮度
                .setFocusable(true)
                .setOutsideTouchable(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * Turns a duration in minutes into text: "135" gives 2h15m, "120" gives 2h with no minute
     * part, "45" gives 45m, and "0" gives an empty string. Integer.parseInt throws
     * NumberFormatException on non-numeric or null input.
     */
    private String parseNeedTime(String flightTime) {
        String timeStr = "";
        int time = Integer.parseInt(flightTime);
        int h = time / 60;
        String h_str = h + "h";
        int m = time % 60;
        String m_str = "";
        if (m != 0) {
            m_str = m + "m";
        }
        if (time >= 60) {
            timeStr = h_str + m_str;
        } else {
            timeStr = m_str;
        }
        return timeStr;
    }

    /**
     * Builds the progress popup shown during verification and order creation: route, date with
     * year and full weekday, flight number and take-off time for each leg, plus every passenger
     * name. It is stored in mCustomPopWindowDanChengZhanWei so the request callbacks can dismiss
     * it.
     */
    private void showJiPiaoInfoPopDanChengZhanWei(View v) {
        View view = LayoutInflater.from(this).inflate(R.layout.jipiao_detail_info_pop_dancheng_zhanwei, null, false);

        bg_progressbar = view.findViewById(R.id.bg_progressbar);
        // 25 marks the start; the verification and order callbacks raise it to 70 and 100.
        bg_progressbar.setProgress(25);
        TextView chufa_jichang_tv = view.findViewById(R.id.chufa_jichang_tv);
        TextView chufa_date_tv = view.findViewById(R.id.chufa_date_tv);
        TextView chufa_time_tv = view.findViewById(R.id.chufa_time_tv);
        TextView chufa_chengjiren_tv = view.findViewById(R.id.chufa_chengjiren_tv);

        LinearLayout fanhui_ll = view.findViewById(R.id.fanhui_ll);
        if (isDanCheng) {
            fanhui_ll.setVisibility(View.GONE);
        } else {
            fanhui_ll.setVisibility(View.VISIBLE);
        }
        TextView fanhui_jichang_tv = view.findViewById(R.id.fanhui_jichang_tv);
        TextView fanhui_date_tv = view.findViewById(R.id.fanhui_date_tv);
        TextView fanhui_time_tv = view.findViewById(R.id.fanhui_time_tv);
        TextView fanhui_chengjiren_tv = view.findViewById(R.id.fanhui_chengjiren_tv);

        List<JiPiaoCangweiInfo.FlightOption> flightOptions = mJiPiaoCangweiInfo.flightOptions;
        if (flightOptions != null && flightOptions.size() > 0) {
            JiPiaoCangweiInfo.FlightOption flightOption = flightOptions.get(0);
            if (flightOption != null) {
                if (flightOption.flightItems != null && flightOption.flightItems.size() > 0) {
                    Date date = DateUtils.parseDate(flightOption.departureDate, "yyyy-MM-dd");
                    String date2Str = DateUtils.dateToStringDate(date, "yyyy年MM月dd日");
                    String week = DateUtil.getWeek(date.getTime());
                    chufa_jichang_tv.setText(flightOption.flightItems.get(0).dPortName + "-" + flightOption.flightItems.get(0).aPortName);
                    chufa_date_tv.setText(date2Str + " " + week);
                    chufa_time_tv.setText(flightOption.flightItems.get(0).flightNo + " " + flightOption.flightItems.get(0).departureTime + "起飞");
                }
            }

            if (!isDanCheng) {
                // Second leg from index 1, shown only in two-leg mode.
                JiPiaoCangweiInfo.FlightOption flightOption_fancheng = flightOptions.get(1);
                if (flightOption_fancheng != null) {
                    if (flightOption_fancheng.flightItems != null && flightOption_fancheng.flightItems.size() > 0) {
                        Date date = DateUtils.parseDate(flightOption_fancheng.departureDate, "yyyy-MM-dd");
                        String date2Str = DateUtils.dateToStringDate(date, "yyyy年MM月dd日");
                        String week = DateUtil.getWeek(date.getTime());
                        fanhui_jichang_tv.setText(flightOption_fancheng.flightItems.get(0).dPortName + "-" + flightOption_fancheng.flightItems.get(0).aPortName);
                        fanhui_date_tv.setText(date2Str + " " + week);
                        fanhui_time_tv.setText(flightOption_fancheng.flightItems.get(0).flightNo + " " + flightOption_fancheng.flightItems.get(0).departureTime + "起飞");
                    }
                }
            }
        }

        // Passenger names joined with single spaces (with a trailing space), shown under both
        // legs; empty names add only a space.
        String chengjiren_str = "";
        List<JiPiaoEditListBean> data = mEditListAdapter.getListData();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                chengjiren_str = chengjiren_str + data.get(i).name + " ";
            }
        }
        chufa_chengjiren_tv.setText(chengjiren_str);
        fanhui_chengjiren_tv.setText(chengjiren_str);

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindowDanChengZhanWei.dissmiss();
            }
        });

        mCustomPopWindowDanChengZhanWei = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.3f) //控制亮度
                .setFocusable(true)
                .setOutsideTouchable(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * Checks, in this order, contact name, contact phone, then each passenger's name, ID number
     * and phone, and finally the agreement checkbox; the first failure shows a toast and returns
     * before any popup or request.
     */
    private void checkCabinAndPrice() {
        if (TextUtil.isEmpty(lianxiren_tv.getText().toString())) {
            ToastUtil.showToast("请输入联系人姓名");
            return;
        }
        if (TextUtil.isEmpty(lianxi_phone_tv.getText().toString())) {
            ToastUtil.showToast("请输入联系人电话");
            return;
        }
        List<JiPiaoEditListBean> data = mEditListAdapter.getListData();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                JiPiaoEditListBean jiPiaoEditListBean = data.get(i);
                if (TextUtil.isEmpty(jiPiaoEditListBean.name)) {
                    ToastUtil.showToast("请输入乘客姓名");
                    return;
                }
                if (TextUtil.isEmpty(jiPiaoEditListBean.idNo)) {
                    ToastUtil.showToast("请输入乘客证件号码");
                    return;
                }
                if (TextUtil.isEmpty(jiPiaoEditListBean.phone)) {
                    ToastUtil.showToast("请输入乘客手机号");
                    return;
                }
            }
        }
        if (!cb_child_check_box.isChecked()) {
            ToastUtil.showToast("请阅读产品购票须知");
            return;
        }
        // Builds the verification body with fastjson; two-leg flight numbers are joined with "#"
        // to match the flightNos field comment.
        JSONObject jo = new JSONObject();
        jo.put("flightId", flightId);
        jo.put("cabinCodes", cabinCodes);
        if (isDanCheng) {
            jo.put("flightNos", flightNos);
        } else {
            jo.put("flightNos", flightNos + "#" + flightNos_wangfan);
        }
        jo.put("vendorId", vendorId);
        jo.put("specVendorId", specVendorId);
        jo.put("queryId", queryId);
        // A one-leg request sends "." as priceInfoId; two-leg mode overwrites it with the id from
        // the Bundle.
        jo.put("priceInfoId", ".");
        if (!isDanCheng) {
            jo.put("priceInfoId", priceInfoId);
        }

        //---fareBreakdownList-----S----
        if (mSpecListInfo != null) {
            // Each option fare breakdown of an ADT row becomes one entry, so two legs give two
            // entries; every entry carries the adult and child counts from the last
            // parseTotalPrice run and a balance of "0".
            if (mSpecListInfo.fareBreakdownList != null && mSpecListInfo.fareBreakdownList.size() > 0) {
                Log.e("TAG", "============checkCabinAndPrice=======mSpecListInfo_json=========" + new Gson().toJson(mSpecListInfo));
                JSONArray ja = new JSONArray();
                List<JiPiaoCangweiInfo.FareBreakdown> fareBreakdownList = mSpecListInfo.fareBreakdownList;
                Log.e("TAG", "============checkCabinAndPrice================");
                for (int i = 0; i < fareBreakdownList.size(); i++) {
                    // 只提交成人票价明细
                    if (!fareBreakdownList.get(i).psgType.equals("CHD") && fareBreakdownList.get(i).psgType.equals("ADT")) {
                        List<JiPiaoCangweiInfo.OptionFareBreakdown> optionFareBreakdowns = fareBreakdownList.get(i).optionFareBreakdowns;

                        if (optionFareBreakdowns != null && optionFareBreakdowns.size() > 0) {
                            for (int j = 0; j < optionFareBreakdowns.size(); j++) {
                                JSONObject jaItem = new JSONObject();
                                jaItem.put("baseFare", optionFareBreakdowns.get(j).baseFare);
                                // These counts are current only because every row change, add and
                                // delete calls parseTotalPrice.
                                jaItem.put("adultQuantity", chengrenCount);
                                jaItem.put("childQuantity", ertongCount);
                                jaItem.put("fuleTax", optionFareBreakdowns.get(j).fuleTax);
                                jaItem.put("airportTax", optionFareBreakdowns.get(j).airportTax);
                                jaItem.put("balance", "0");
                                ja.add(jaItem);
                            }
                        }
                    }
                }
                jo.put("fareBreakdownList", ja);
            }
        }
        //---fareBreakdownList-----E----
        Log.e("TAG", "==============checkCabinAndPrice========验舱验价=====json==" + jo.toString());
        // The progress popup opens before the request, anchored on the first-leg date view, and
        // each failure path below dismisses it.
        showJiPiaoInfoPopDanChengZhanWei(qucheng_date_tv);
        // The stored order id is cleared so a submit tap during this attempt does not reopen
        // payment for an older order.
        sourceOrderId_temp = "";
        // On a non-null result progress moves to 70 and the order is created with the verification
        // result; on error the server message is shown and the popup is dismissed.
        DataManager.getInstance().checkCabinAndPrice(new DefaultSingleObserver<JPCheckCabinAndPriceInfo>() {
            @Override
            public void onSuccess(JPCheckCabinAndPriceInfo jpCheckCabinAndPriceInfo) {
                Log.e("TAG", "==========checkCabinAndPrice========验舱验价=====onSuccess========" + (jpCheckCabinAndPriceInfo != null));
                if (jpCheckCabinAndPriceInfo != null) {
                    if (bg_progressbar != null) {
                        bg_progressbar.setProgress(70);
                    }
                    domesticFlightAddNewOrder(jpCheckCabinAndPriceInfo);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("TAG", "==========checkCabinAndPrice========验舱验价====onError========" + e.getMessage());
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                if (mCustomPopWindowDanChengZhanWei != null) {
                    mCustomPopWindowDanChengZhanWei.dissmiss();
                }
            }
        }, jo.toString());
    }

    /**
     * Second step, run from the verification callback. The agreement and contact fields are
     * checked again because the user can edit them while the request runs. It then walks
     * vendorList[0].jouneyList[0].priceList[0], and in two-leg mode jouneyList[1].priceList[0]; a
     * missing level dismisses the progress popup and stops.
     */
    private void domesticFlightAddNewOrder(JPCheckCabinAndPriceInfo jpCheckCabinAndPriceInfo) {
        Log.e("TAG", "==========domesticFlightAddNewOrder========创建订单=====1========");
        if (!cb_child_check_box.isChecked()) {
            ToastUtil.showToast("请阅读产品购票须知");
            return;
        }
        if (jpCheckCabinAndPriceInfo != null) {
            if (jpCheckCabinAndPriceInfo.vendorList != null && jpCheckCabinAndPriceInfo.vendorList.size() >= 1) {
                List<JPCheckCabinAndPriceInfo.VendorListInfo> vendorList = jpCheckCabinAndPriceInfo.vendorList;
                if (vendorList != null && vendorList.size() >= 1) {
                    List<JPCheckCabinAndPriceInfo.JouneyListInfo> jouneyList = vendorList.get(0).jouneyList;
                    if (jouneyList != null && jouneyList.size() >= 1) {
                        List<JPCheckCabinAndPriceInfo.PriceListInfo> priceList = jouneyList.get(0).priceList;
                        if (priceList != null && priceList.size() >= 1) {
                            // Starts as an empty list and is replaced by the second journey's
                            // prices only in two-leg mode; the single-leg path never reads it.
                            List<JPCheckCabinAndPriceInfo.PriceListInfo> priceList_temp_wangfan = new ArrayList<>();
                            if (!isDanCheng) {
                                priceList_temp_wangfan = jouneyList.size() > 1 ? jouneyList.get(1).priceList : null;
                                if (priceList_temp_wangfan == null || priceList_temp_wangfan.size() < 1) {
                                    if (mCustomPopWindowDanChengZhanWei != null) {
                                        mCustomPopWindowDanChengZhanWei.dissmiss();
                                    }
                                    return;
                                }
                            }

                            if (TextUtil.isEmpty(lianxiren_tv.getText().toString())) {
                                ToastUtil.showToast("请输入联系人姓名");
                                return;
                            }
                            if (TextUtil.isEmpty(lianxi_phone_tv.getText().toString())) {
                                ToastUtil.showToast("请输入联系人电话");
                                return;
                            }
                            JSONObject jo = new JSONObject();
                            int adultBasePrice = priceList.get(0).adultBasePrice;
                            int adultBasePrice_wangfan = 0;

                            if (isDanCheng) {
                                adultBasePrice_wangfan = 0;
                            } else {
                                adultBasePrice_wangfan = priceList_temp_wangfan.get(0).adultBasePrice;
                            }

                            // Two-leg prices are the sum of both legs, for example an adult base
                            // price of 400 plus 380 sends 780; one-leg sends the first leg's price
                            // alone.
                            jo.put("adultBasePrice", isDanCheng ? adultBasePrice : adultBasePrice + adultBasePrice_wangfan);
                            int adultPrice = priceList.get(0).adultPrice;
                            int adultPrice_wangfan = 0;
                            if (isDanCheng) {
                                adultPrice_wangfan = 0;
                            } else {
                                adultPrice_wangfan = priceList_temp_wangfan.get(0).adultPrice;
                            }


                            jo.put("adultPrice", isDanCheng ? adultPrice : adultPrice + adultPrice_wangfan);
                            // Infants are never booked here, so the baby price and count are sent
                            // as 0.
                            jo.put("babyPrice", 0);
                            int childPrice = priceList.get(0).childPrice;
                            int childPrice_wangfan = 0;
                            if (isDanCheng) {
                                childPrice_wangfan = 0;
                            } else {
                                childPrice_wangfan = priceList_temp_wangfan.get(0).childPrice;
                            }

                            jo.put("childPrice", isDanCheng ? childPrice : childPrice + childPrice_wangfan);
                            Log.e("TAG", isDanCheng + "====isDanCheng======domesticFlightAddNewOrder===创建订单=====adultBasePrice======" + adultBasePrice + "===adultBasePrice_wangfan===" + adultBasePrice_wangfan);
                            Log.e("TAG", isDanCheng + "====isDanCheng======domesticFlightAddNewOrder===创建订单=====adultPrice======" + adultPrice + "===adultPrice_wangfan===" + adultPrice_wangfan);
                            Log.e("TAG", price_total + "====price_total======domesticFlightAddNewOrder===创建订单=====childPrice======" + childPrice + "===childPrice_wangfan===" + childPrice_wangfan);
                            // price_total stays the total shown on screen (every passenger's
                            // fare), which the balance check in the pay popup compares against.
                            jo.put("price", price_total);
                            // fullPrice repeats the on-screen total sent as price.
                            jo.put("fullPrice", price_total);
                            jo.put("adultQuantity", chengrenCount);
                            jo.put("childQuantity", ertongCount);
                            // The departure date comes from the verification result, not from the
                            // Bundle.
                            jo.put("departureDate", jouneyList.get(0).departureDate);
                            if (isDanCheng) {
                                jo.put("flightNos", flightNos);
                            } else {
                                jo.put("flightNos", flightNos + "#" + flightNos_wangfan);
                            }
                            jo.put("cabinCodes", cabinCodes);
                            jo.put("flightId", flightId);
                            // 1 marks a one-leg order and 2 a two-leg one.
                            jo.put("orderFlightType", isDanCheng ? 1 : 2);

                            jo.put("mainAirComName", qucheng_hangkong_gongsi_name);

                            // Vendor id from the verified journey, replacing the one passed in the
                            // Bundle.
                            jo.put("vendorId", jouneyList.get(0).vendorId);
                            // Needs mSpecListInfo with at least one journey cabin holding one
                            // flight cabin; the seat alias is taken from the first of each.
                            jo.put("seatTypeName", mSpecListInfo.priceJourneyCabinList.get(0).priceFlightCabinList.get(0).seatAliasName + "");

                            // Order priceInfoId comes from mSpecListInfo, while verification used
                            // the Bundle value or ".".
                            jo.put("priceInfoId", mSpecListInfo.priceInfoId + "");
                            jo.put("queryId", queryId);
                            // checkId ties this order to the verification just completed.
                            jo.put("checkId", jpCheckCabinAndPriceInfo.checkID);
                            // Passengers are checked again and serialised; any missing name, ID
                            // number or phone shows a toast, dismisses the progress popup and
                            // stops before the order is sent.
                            List<JiPiaoEditListBean> data = mEditListAdapter.getListData();
                            if (data != null && data.size() > 0) {
                                JSONArray ja = new JSONArray();
                                for (int i = 0; i < data.size(); i++) {
                                    JiPiaoEditListBean jiPiaoEditListBean = data.get(i);
                                    if (TextUtil.isEmpty(jiPiaoEditListBean.name)) {
                                        ToastUtil.showToast("请输入乘客姓名");
                                        if (mCustomPopWindowDanChengZhanWei != null) {
                                            mCustomPopWindowDanChengZhanWei.dissmiss();
                                        }
                                        return;
                                    }
                                    if (TextUtil.isEmpty(jiPiaoEditListBean.idNo)) {
                                        ToastUtil.showToast("请输入乘客证件号码");
                                        if (mCustomPopWindowDanChengZhanWei != null) {
                                            mCustomPopWindowDanChengZhanWei.dissmiss();
                                        }
                                        return;
                                    }
                                    if (TextUtil.isEmpty(jiPiaoEditListBean.phone)) {
                                        ToastUtil.showToast("请输入乘客手机号");
                                        if (mCustomPopWindowDanChengZhanWei != null) {
                                            mCustomPopWindowDanChengZhanWei.dissmiss();
                                        }
                                        return;
                                    }
                                    JSONObject jo_item = new JSONObject();
                                    jo_item.put("name", jiPiaoEditListBean.name);
                                    jo_item.put("psptId", jiPiaoEditListBean.idNo);
                                    Log.e("TAG", "=============证件类型=====psptType====" + jiPiaoEditListBean.idType);
                                    // "1" is the default ID type, replaced by the adapter's
                                    // mapping of the row's idType whenever the adapter exists.
                                    jo_item.put("psptType", "1");
                                    if (mEditListAdapter != null) {
                                        jo_item.put("psptType", mEditListAdapter.getIDType(jiPiaoEditListBean.idType));
                                    }
                                    jo_item.put("tel", jiPiaoEditListBean.phone);
                                    // Sex is sent as "1" for every passenger.
                                    jo_item.put("sex", "1");
                                    // Row type 0 sends touristType "1" and any other type "2",
                                    // matching the adult/child split in parseTotalPrice.
                                    if (jiPiaoEditListBean.type == 0) {
                                        jo_item.put("touristType", "1");
                                    } else {
                                        jo_item.put("touristType", "2");
                                    }
                                    ja.add(jo_item);
                                }

                                jo.put("touristList", ja);

                                // One contact entry built from the contact name and phone fields.
                                JSONArray ja_lianxiren = new JSONArray();
                                JSONObject jo_item = new JSONObject();
                                jo_item.put("name", lianxiren_tv.getText().toString());
                                jo_item.put("tel", lianxi_phone_tv.getText().toString());
                                ja_lianxiren.add(jo_item);
                                jo.put("contactList", ja_lianxiren);
                                // Requirement block: counts from parseTotalPrice, and departure,
                                // start and back dates all set to start_dateStr; booking and start
                                // city both take the first city text.
                                JSONObject jo_requirement = new JSONObject();
                                jo_requirement.put("adultCount", chengrenCount);
                                jo_requirement.put("babyCount", 0);
                                jo_requirement.put("childCount", ertongCount);

                                jo_requirement.put("departureDate", start_dateStr);
                                jo_requirement.put("startDate", start_dateStr);
                                jo_requirement.put("bookCity", start_city_tv.getText().toString());
                                jo_requirement.put("desCity", return_city_tv.getText().toString());
                                jo_requirement.put("startCity", start_city_tv.getText().toString());
                                jo_requirement.put("backDate", start_dateStr);

                                jo.put("requirement", jo_requirement);
                                sourceOrderId_temp = "";
                            } else {
                                ToastUtil.showToast("请填写出游人信息");
                                if (mCustomPopWindowDanChengZhanWei != null) {
                                    mCustomPopWindowDanChengZhanWei.dissmiss();
                                }
                                return;
                            }
                            Log.e("TAG", "==========domesticFlightAddNewOrder========创建订单=============" + jo.toString());
                            // On success progress reaches 100, the popup is dismissed and, if the
                            // response carries pay data, its sourceOrderId goes to checkOutOrder;
                            // on error the server message is shown and the popup is dismissed.
                            DataManager.getInstance().domesticFlightAddNewOrder(new DefaultSingleObserver<JPYuDingResultInfoEntity>() {
                                @Override
                                public void onSuccess(JPYuDingResultInfoEntity jpYuDingResultInfoEntity) {
                                    Log.e("TAG", "==========domesticFlightAddNewOrder========创建订单=====onSuccess========");
                                    if (bg_progressbar != null) {
                                        bg_progressbar.setProgress(100);
                                    }
                                    if (mCustomPopWindowDanChengZhanWei != null) {
                                        mCustomPopWindowDanChengZhanWei.dissmiss();
                                    }
                                    if (jpYuDingResultInfoEntity != null) {
                                        if (jpYuDingResultInfoEntity.pay != null) {
                                            checkOutOrder(jpYuDingResultInfoEntity.pay.sourceOrderId);
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Log.e("TAG", "==========domesticFlightAddNewOrder========创建订单====onError========" + e.getMessage());
                                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                                    if (mCustomPopWindowDanChengZhanWei != null) {
                                        mCustomPopWindowDanChengZhanWei.dissmiss();
                                    }
                                }
                            }, jo.toString());
                        } else {
                            // Empty price, journey or vendor lists end the flow here with the
                            // progress popup dismissed.
                            if (mCustomPopWindowDanChengZhanWei != null) {
                                mCustomPopWindowDanChengZhanWei.dissmiss();
                            }
                        }
                    } else {
                        if (mCustomPopWindowDanChengZhanWei != null) {
                            mCustomPopWindowDanChengZhanWei.dissmiss();
                        }
                    }
                } else {
                    if (mCustomPopWindowDanChengZhanWei != null) {
                        mCustomPopWindowDanChengZhanWei.dissmiss();
                    }
                }
            }
        }
    }

    // 获取余额接口
    public void getBalance() {
        // GdBalance is written when the response arrives, so a payment popup built before then
        // shows 0; the success handler reads getMoney on the result without a null check.
        DataManager.getInstance().getBalance(new DefaultSingleObserver<BalanceDto>() {
            @Override
            public void onSuccess(BalanceDto balanceDto) {
                super.onSuccess(balanceDto);
                GdBalance = balanceDto.getMoney();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Remembers the order id so later submit taps go straight to payment, and resets ruslts to
     * hold only this order before opening the popup.
     */
    private void checkOutOrder(String sourceOrderId) {
        CheckOutOrderResult result = new CheckOutOrderResult();
        result.no = sourceOrderId;
        sourceOrderId_temp = sourceOrderId;
        ruslts.clear();
        ruslts.add(result);

        showPopPayWindows();
    }

    /**
     * 显示支付方式
     */
    public void showPopPayWindows() {
        // The payment view and its listeners are built once, on the first call, and reused; the
        // balance text is set only at that time. Later calls just show the same popup again,
        // anchored at the bottom of the window.
        if (view == null) {
            view = LayoutInflater.from(this).inflate(R.layout.pay_popwindow_view, null);
            TextView tvBalance = view.findViewById(R.id.tv_balance);
            tvBalance.setText(GdBalance + "");
            btSure = view.findViewById(R.id.bt_sure);
            iv_close = view.findViewById(R.id.iv_close);
            llBalance = view.findViewById(R.id.ll_balance);
            llZfb = view.findViewById(R.id.ll_zfb);
            llWx = view.findViewById(R.id.ll_wx);
            mcbBalance = view.findViewById(R.id.mcb_balance);
            mcbZfb = view.findViewById(R.id.mcb_zfb);
            mcbWx = view.findViewById(R.id.mcb_wx);

            // Each option sets state and checks only its own box through setChoose.
            llBalance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 余额支付
                    setChoose(0);
                    state = 0;
                }
            });
            llWx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 微信支付
                    state = 1;
                    setChoose(1);
                }
            });
            llZfb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 支付宝支付
                    state = 2;
                    setChoose(2);
                }
            });
            // Balance payment needs GdBalance of at least price_total, and the check is repeated
            // after password entry; WeChat and Alipay go straight to their submitters. The popup
            // is dismissed after any selected method, including when the balance path sends the
            // user to set a password.
            btSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (state < 0) {
                        ToastUtil.showToast("请先选择支付方式");
                        return;
                    }
                    switch (state) {
                        case 0:
                            // 余额支付
                            if (Double.valueOf(GdBalance) < Double.valueOf(price_total)) {
                                ToastUtil.showToast("余额不足");
                                return;
                            }
                            getMemberBaseInfo(new InputPwdDialog.InputPasswordListener() {
                                @Override
                                public void callbackPassword(String password) {
                                    if (Double.valueOf(GdBalance) < Double.valueOf(price_total)) {
                                        ToastUtil.showToast("余额不足");
                                        return;
                                    }
                                    submitWalletOrder(password);
                                }
                            });
                            break;
                        case 1:
                            // 微信
                            submitWxOrder();
                            break;
                        case 2:
                            // 支付宝
                            submitOrder();
                            break;
                    }
                    mWindowAddPhoto.dismiss();
                }
            });
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mWindowAddPhoto.dismiss();
                }
            });
            // Created once and kept in mWindowAddPhoto so the confirm and close handlers can
            // dismiss it.
            mWindowAddPhoto = new PhotoPopupWindow(this).bindView(view);
            mWindowAddPhoto.showAtLocation(start_city_tv, Gravity.BOTTOM, 0, 0);
        } else {
            mWindowAddPhoto.showAtLocation(start_city_tv, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Opens the password dialog only when BaseApplication.isSetPay equals 1; otherwise it opens
     * SettingPasswordActivity and the listener is never called.
     */
    private void getMemberBaseInfo(InputPwdDialog.InputPasswordListener listener) {
        if (BaseApplication.isSetPay == 1) {
            new InputPwdDialog(this, listener).show();
        } else {
            gotoActivity(SettingPasswordActivity.class);
        }
    }

    /**
     * 支付方式的改变
     *
     * @param type 0 余额支付，1 微信支付， 2 支付宝
     */
    public void setChoose(int type) {
        // Keeps the three boxes mutually exclusive; a type outside 0 to 2 leaves them unchanged.
        switch (type) {
            case 0:
                mcbBalance.setChecked(true);
                mcbZfb.setChecked(false);
                mcbWx.setChecked(false);
                break;
            case 1:
                mcbBalance.setChecked(false);
                mcbZfb.setChecked(false);
                mcbWx.setChecked(true);
                break;
            case 2:
                mcbBalance.setChecked(false);
                mcbZfb.setChecked(true);
                mcbWx.setChecked(false);
                break;
        }

    }

    /**
     * 组织支付宝参数并发起支付宝支付
     */
    private void submitOrder() {
        // Every entry writes the same key "order_no[0]", so the map holds the last order's number;
        // checkOutOrder leaves exactly one entry.
        HashMap<String, String> orderNos = new HashMap<>();

        for (CheckOutOrderResult result : ruslts) {
            orderNos.put("order_no[" + 0 + "]", result.no);
        }
        orderNos.put("platform", "alipay");
        orderNos.put("scene", "app");
        // A non-empty data string is handed to PayUtils for Alipay; a reported success opens
        // PaySuccessActivity with state 1 and finishes, otherwise a cancel toast is shown. An
        // empty response does nothing beyond closing the loading dialog.
        DataManager.getInstance().submitZfbOrder(new DefaultSingleObserver<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> stringHttpResult) {
                dissLoadDialog();
                if (stringHttpResult != null && !TextUtils.isEmpty(stringHttpResult.getData())) {
                    PayUtils.getInstances().zfbPaySync(JPYuDingActivity.this, stringHttpResult.getData(), new PayResultListener() {
                        @Override
                        public void zfbPayOk(boolean isSuccess) {
                            Intent intent = new Intent(JPYuDingActivity.this, PaySuccessActivity.class);
                            if (isSuccess) {
                                //支付成功
                                intent.putExtra("state", 1);
                                intent.putExtra("orderType", "JiPiao");
                                startActivity(intent);
                                finish();
                            } else {
                                ToastUtil.showToast("支付已取消");
                            }
                        }

                        @Override
                        public void wxPayOk(boolean isSuccess) {

                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
            }
        }, orderNos);
    }


    /**
     * 提交余额支付订单
     */
    private void submitWalletOrder(String payment_password) {
        // An empty password returns without a request or a message.
        if (payment_password.isEmpty()) {
            return;
        }
        HashMap<String, String> orderNos = new HashMap<>();

        for (CheckOutOrderResult result : ruslts) {
            orderNos.put("order_no[" + 0 + "]", result.no);
        }
        orderNos.put("platform", "wallet");
        orderNos.put("scene", "balance");
        orderNos.put("payment_password", payment_password);
        // Success opens PaySuccessActivity with state 1 and finishes. On error, if
        // ApiException.getInstance().isSuccess() reports success the same screen is opened;
        // otherwise the server message is shown.
        DataManager.getInstance().submitWalletOrder(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                dissLoadDialog();
                Intent intent = new Intent(JPYuDingActivity.this, PaySuccessActivity.class);
                intent.putExtra("state", 1);
                intent.putExtra("orderType", "JiPiao");
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
                if (ApiException.getInstance().isSuccess()) {
                    Intent intent = new Intent(JPYuDingActivity.this, PaySuccessActivity.class);
                    intent.putExtra("state", 1);
                    intent.putExtra("orderType", "JiPiao");
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                }
            }
        }, orderNos);
    }


    /**
     * 提交微信支付订单
     */
    private void submitWxOrder() {
        // Same single-key order map as the other submitters, with the wechat platform and app
        // scene.
        HashMap<String, String> orderNos = new HashMap<>();

        for (CheckOutOrderResult result : ruslts) {
            orderNos.put("order_no[" + 0 + "]", result.no);
        }
        orderNos.put("platform", "wechat");
        orderNos.put("scene", "app");
        // The returned WeChat request data goes to PayUtils.WXPay; an error only closes the
        // loading dialog.
        DataManager.getInstance().submitWxOrder(new DefaultSingleObserver<HttpResult<WEIXINREQ>>() {
            @Override
            public void onSuccess(HttpResult<WEIXINREQ> weixinreqHttpResult) {
                dissLoadDialog();
                PayUtils.getInstances().WXPay(JPYuDingActivity.this, weixinreqHttpResult.getData());
            }

            @Override
            public void onError(Throwable e) {
                dissLoadDialog();
            }
        }, orderNos);
    }

}
