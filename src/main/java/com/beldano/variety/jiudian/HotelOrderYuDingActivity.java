/*
 * Hotel booking form screen: it shows the rate plan passed in by the caller, and lets the user
 * choose dates, room count, guest names, contact details and an optional invoice. It then posts
 * the order and opens the confirmation screen with the returned order number. The room count, the
 * nights and the rate plan's totalPrice are shared fields. Each change to any of them recomputes
 * the same product for the total label and the invoice amount label. The guest name list is kept
 * one entry per room, and the submit button checks the basic fields before the invoice fields are
 * checked and the request is sent.
 */
package com.beldano.variety.jiudian;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.common.utils.DateUtil;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.jiudian.adapter.EditListAdapter;
import com.beldano.variety.jiudian.entitys.EditListBean;
import com.beldano.variety.jiudian.entitys.HotelYuDingOrderInfoEntity;
import com.beldano.variety.jiudian.entitys.RatePlanInfoEntity;
import com.beldano.variety.tuniu.utils.CustomPopWindow;
import com.beldano.variety.utils.DateUtils;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.view.activity.AreaListActivity;
import com.beldano.variety.view.activity.WebUtilsActivity;
import com.beldano.variety.view.widgets.dialog.BaseDialog;
import com.beldano.variety.view.widgets.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Room count, nights, dates, invoice choices and the guest list live in fields rather than being
 * read back from views, so the submit and confirm steps use whatever the latest listener or result
 * callback stored.
 */
public class HotelOrderYuDingActivity extends BaseActivity {
    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.jiudian_icon_jianxz)
    ImageView jiudian_icon_jianxz;
    @BindView(R.id.jiudian_icon_jia_xz)
    ImageView jiudian_icon_jia_xz;
    @BindView(R.id.quxiao_guize_tv)
    TextView quxiao_guize_tv;
    @BindView(R.id.wenxin_tishi_tv)
    TextView wenxin_tishi_tv;
    @BindView(R.id.jiudian_name_tv)
    TextView jiudian_name_tv;
    @BindView(R.id.jiudian_leixing_tv)
    TextView jiudian_leixing_tv;
    @BindView(R.id.jiudian_note_tv)
    TextView jiudian_note_tv;
    @BindView(R.id.jiudian_price_tv)
    TextView jiudian_price_tv;
    @BindView(R.id.ruzhu_shijian_tv)
    TextView ruzhu_shijian_tv;
    @BindView(R.id.lidian_shijian_tv)
    TextView lidian_shijian_tv;
    @BindView(R.id.ruzhu_num_tv)
    TextView ruzhu_num_tv;
    @BindView(R.id.yuding_num_tv)
    TextView yuding_num_tv;
    @BindView(R.id.price_tv)
    TextView total_price_tv;
    /**
     * The booking key fields come from the launching intent; checkin and checkout are replaced
     * later when the calendar screen returns a new range.
     */
    private String hotelId, ratePlanId, checkin, checkout, hotelName, hotelStarName,
            RatePlanInfoImg, RatePrice;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Must be non-null once initData has run, because every price recomputation and
     * gotoConfirmOrder dereference it without a check.
     */
    private RatePlanInfoEntity.RatePlanInfo mRatePlanInfo;
    @BindView(R.id.tijiao_order)
    TextView tijiao_order;
    /**
     * The adapter shares mEditListBeans with this activity, so adding or removing beans here must
     * be followed by notifyDataSetChanged to keep the rows in step.
     */
    private EditListAdapter mEditListAdapter;
    private CustomPopWindow mCustomPopWindow;
    private ConfirmDialog dialogsdoNetError;
    /**
     * Number of rooms, never below 1 after the minus button handler; it is one of the three price
     * factors and is sent as numberofRooms.
     */
    private int yuding_fangjian_num = 1;
    /**
     * One guest name per room; it starts with a single empty entry and grows or shrinks with the
     * room buttons, so its size is also sent as manNum.
     */
    private List<EditListBean> mEditListBeans = new ArrayList<>();
    @BindView(R.id.main_radiobutton_geren)
    RadioButton main_radiobutton_geren;
    @BindView(R.id.main_radiobutton_qiye)
    RadioButton main_radiobutton_qiye;
    @BindView(R.id.main_radiogroup)
    RadioGroup main_radiogroup;
    @BindView(R.id.fapiao_check_box)
    CheckBox fapiao_check_box;
    @BindView(R.id.fapiao_info_ll)
    LinearLayout fapiao_info_ll;
    @BindView(R.id.cb_child_check_box)
    CheckBox cb_child_check_box;
    @BindView(R.id.fapiao_taitou_et)
    EditText fapiao_taitou_et;
    @BindView(R.id.lianxiren_tv)
    EditText lianxiren_tv;
    @BindView(R.id.lianxi_phone_tv)
    EditText lianxi_phone_tv;
    /**
     * 1 while the invoice checkbox is ticked, 0 otherwise; only 1 makes submission validate and
     * send the invoice fields.
     */
    private int is_invoice = 0;
    /**
     * Set by the radio group listener: 0 for the personal button and 1 for the enterprise button,
     * as the request comment notes.
     */
    private int fapiao_type = 0;
    @BindView(R.id.fapiao_leixing_tv)
    TextView fapiao_leixing_tv;
    @BindView(R.id.shibiehao_tv)
    EditText shibiehao_tv;
    @BindView(R.id.fapiaojine_tv)
    TextView fapiaojine_tv;
    @BindView(R.id.ruzhuren1_et)
    EditText ruzhuren1_et;
    @BindView(R.id.shoujianren_et)
    EditText shoujianren_et;
    @BindView(R.id.shouji_phone_tv)
    EditText shouji_phone_tv;
    @BindView(R.id.fapiao_diqu_tv)
    TextView fapiao_diqu_tv;
    @BindView(R.id.fapiao_address_tv)
    EditText fapiao_address_tv;
    @BindView(R.id.youbian_et)
    EditText youbian_et;
    /**
     * Invoice category picked in the popup: 0, 1 or 2, matching the three option rows; it stays 0
     * if the popup is never used.
     */
    private int invoice_type = 0;
    /**
     * Filled only by the area picker result; an empty or null value blocks invoice submission.
     */
    private String area_id;

    @Override
    public void initView() {
        // One empty bean gives a single guest row to match the initial room count of 1.
        mTitleText.setText("填写订单");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(manager);
        mEditListBeans.add(new EditListBean(""));
        mEditListAdapter = new EditListAdapter(this, mEditListBeans);
        recyclerview.setAdapter(mEditListAdapter);
        // Stores each edited row's text straight into the matching bean, so the list always holds
        // what the user typed and submit reads names from it, not from the row views.
        mEditListAdapter.setOnTextChangeListener(new EditListAdapter.onTextChangeListener() {
            @Override
            public void onTextChanged(int index, String text) {
                mEditListBeans.get(index).setName(text);
            }
        });
        // Ticking the box both switches the flag and reveals the invoice block; unticking hides
        // it, and any text already typed stays in the fields but is not sent.
        fapiao_check_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    is_invoice=1;
                    fapiao_info_ll.setVisibility(View.VISIBLE);
                }else {
                    is_invoice=0;
                    fapiao_info_ll.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Reads everything the booking needs from the intent and fills the header; ruzhuNum must
        // arrive as a decimal integer string, since Integer.parseInt throws on null or non-numeric
        // text.
        hotelId = getIntent().getStringExtra("hotelId");
        Log.e("TAG", hotelId + "==============initData======================" + getIntent().hasExtra("hotelId"));
        hotelName = getIntent().getStringExtra("hotelName");
        hotelStarName = getIntent().getStringExtra("hotelStarName");
        ratePlanId = getIntent().getStringExtra("ratePlanId");
        checkin = getIntent().getStringExtra("checkin");
        checkout = getIntent().getStringExtra("checkout");
        ruzhuNum = Integer.parseInt(getIntent().getStringExtra("ruzhuNum"));
        RatePlanInfoImg = getIntent().getStringExtra("RatePlanInfoImg");
        // The rate plan is passed as a Serializable extra; the price and cancel lines below rely
        // on it being present.
        mRatePlanInfo = (RatePlanInfoEntity.RatePlanInfo) getIntent().getSerializableExtra("RatePlanInfo");
        String MealInfo = getIntent().getStringExtra("MealInfo");
        RatePrice = getIntent().getStringExtra("RatePrice");
        jiudian_name_tv.setText(hotelName);
        jiudian_leixing_tv.setText(hotelStarName);
        // The meal label defaults to none; it becomes double breakfast when the meal text mentions
        // breakfast for two per day, otherwise plain breakfast when it mentions one person,
        // checked in that order.
        String typestr = "无";
        if (MealInfo != null && !TextUtil.isEmpty(MealInfo) && MealInfo.contains("每天2人早餐")) {
            typestr = "双早";
        } else if (MealInfo != null && !TextUtil.isEmpty(MealInfo) && MealInfo.contains("每天1人早餐")) {
            typestr = "早餐";
        }
        jiudian_note_tv.setText(typestr);
        jiudian_price_tv.setText(RatePrice);
        ruzhu_shijian_tv.setText(checkin);
        lidian_shijian_tv.setText(checkout);
        ruzhu_num_tv.setText(ruzhuNum + "晚");

        // Total = rate plan totalPrice × rooms × nights; for example 300 × 1 room × 3 nights shows
        // 900, and the same product is used for the invoice amount.
        total_price_tv.setText("" + mRatePlanInfo.totalPrice * yuding_fangjian_num * ruzhuNum);
        quxiao_guize_tv.setText(mRatePlanInfo.cancel.desc);
        wenxin_tishi_tv.setText(mRatePlanInfo.name);
        fapiaojine_tv.setText("¥" + mRatePlanInfo.totalPrice * yuding_fangjian_num * ruzhuNum);
    }

    /**
     * Builds the order request as a flat map and posts it; any failed invoice check returns before
     * the loading dialog appears, so nothing is sent.
     */
    private void getHotelAddOrder() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("hotelId", hotelId);
        map.put("ratePlanId", ratePlanId);
        map.put("numberofRooms", yuding_fangjian_num + "");
        map.put("manNum", mEditListBeans.size() + "");
        map.put("checkin", checkin);
        map.put("checkout", checkout);
        map.put("contactName", lianxiren_tv.getText().toString());
        map.put("contactPhone", lianxi_phone_tv.getText().toString());
        // The arrival time is always 17:00:00 on the check-in day; the form has no field for it.
        map.put("customerArriveTime", checkin + " 17:00:00");
        // The invoice checks run in screen order and stop at the first empty field, so the user
        // sees one toast at a time.
        if (is_invoice == 1) {
            if (TextUtil.isEmpty(fapiao_taitou_et.getText().toString())) {
                ToastUtil.showToast("请填写发票抬头");
                return;
            }
            if (TextUtil.isEmpty(shibiehao_tv.getText().toString())) {
                ToastUtil.showToast("请填写纳税人识别号或统一社会信用代码");
                return;
            }
            if (TextUtil.isEmpty(shoujianren_et.getText().toString())) {
                ToastUtil.showToast("请填写收件人姓名");
                return;
            }
            if (TextUtil.isEmpty(shouji_phone_tv.getText().toString())) {
                ToastUtil.showToast("请填写手机号码");
                return;
            }
            if (TextUtil.isEmpty(area_id)) {
                ToastUtil.showToast("请选择邮寄地区");
                return;
            }
            if (TextUtil.isEmpty(fapiao_address_tv.getText().toString())) {
                ToastUtil.showToast("请填写详细地址");
                return;
            }
            if (TextUtil.isEmpty(youbian_et.getText().toString())) {
                ToastUtil.showToast("请填写邮编");
                return;
            }
            // Invoice values use bracketed keys such as invoice[type], which puts them under one
            // invoice object in a form-style request; they are added only after every check above
            // has passed.
            map.put("is_invoice", is_invoice);//是否需要发票
            map.put("invoice[type]", fapiao_type);//发票类型(0个人1企业发票)
            map.put("invoice[look_up]", fapiao_taitou_et.getText().toString());//发票抬头
            map.put("invoice[identification]", shibiehao_tv.getText().toString());//纳税人识别号
            map.put("invoice[price]", "" + mRatePlanInfo.totalPrice * yuding_fangjian_num * ruzhuNum);//开票金额
            map.put("invoice[invoice_type]", invoice_type);//开票类别
            map.put("invoice[name]", shoujianren_et.getText().toString());//收件人
            map.put("invoice[mobile]", shouji_phone_tv.getText().toString());//手机号码
            map.put("invoice[area_id]", area_id);//邮寄地区id
            map.put("invoice[address]", fapiao_address_tv.getText().toString());//详细地址
            map.put("invoice[zip_code]", youbian_et.getText().toString());//邮政编码
        }

        // Guest names are indexed from 0 in list order; rows after the first may be empty because
        // submit only checks the first name.
        for (int i = 0; i < mEditListBeans.size(); i++) {
            map.put("customerInfo[" + i + "]", mEditListBeans.get(i).name);//入住人信息
        }
        showLoadDialog();
        DataManager.getInstance().getHotelAddOrder(new DefaultSingleObserver<HttpResult<HotelYuDingOrderInfoEntity>>() {
            @Override
            public void onSuccess(HttpResult<HotelYuDingOrderInfoEntity> result) {
                super.onSuccess(result);
                // The loading dialog is dismissed on both outcomes; a success with no data closes
                // it and leaves the user on this screen.
                dissLoadDialog();
                Log.e("TAG", "======getProductDetail=======onSuccess=========");
                if (result != null && result.getData() != null) {
                    HotelYuDingOrderInfoEntity data = result.getData();
                    // The server's sourceOrderId becomes the orderNo handed to the confirmation
                    // screen.
                    gotoConfirmOrder(data.sourceOrderId);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                dissLoadDialog();
                String errorMessage = ApiException.getHttpExceptionMessage(t);
                ToastUtil.showToast(errorMessage);
            }
        }, map);
    }

    /**
     * Copies the booking and form state into an intent for the confirmation screen, so that screen
     * can show the order without another request; it passes the same extras this screen expects,
     * plus the order fields.
     */
    private void gotoConfirmOrder(String orderNo) {
        Intent intent = new Intent(HotelOrderYuDingActivity.this, JiuDianConfirmOrderActivity.class);
        intent.putExtra("hotelId", hotelId);
        intent.putExtra("hotelName", hotelName);
        intent.putExtra("hotelStarName", hotelStarName);
        // Uses the rate plan's own id rather than the ratePlanId extra read in initData.
        intent.putExtra("ratePlanId", mRatePlanInfo.id);
        intent.putExtra("checkin", checkin);
        intent.putExtra("checkout", checkout);
        intent.putExtra("ruzhuNum", ruzhuNum + "");
        intent.putExtra("RatePlanInfoImg", RatePlanInfoImg);
        intent.putExtra("RatePlanInfo", mRatePlanInfo);
        intent.putExtra("MealInfo", mRatePlanInfo.mealInfo);
        intent.putExtra("RatePrice", mRatePlanInfo.ratePrice + "");
        intent.putExtra("fangjian_num", yuding_fangjian_num + "");
        intent.putExtra("lianxiren", lianxiren_tv.getText().toString());
        intent.putExtra("lianxiren_phone", lianxi_phone_tv.getText().toString());
        Log.e("TAG", lianxiren_tv.getText() + "=============gotoConfirmOrder============" + lianxi_phone_tv.getText());
        // Guest names are copied into a plain string list, because the beans themselves are not
        // passed along.
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < mEditListBeans.size(); i++) {
            Log.e("TAG", i + "==========tijiao_order==============" + mEditListBeans.get(i).name);
            list.add(mEditListBeans.get(i).name);
        }
        intent.putStringArrayListExtra("tourists", list);
        intent.putExtra("orderNo", orderNo);
        // The order time is the device's current local time at the moment the server replied, not
        // a server value.
        intent.putExtra("orderTime", DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
        intent.putExtra("total_price", "" + mRatePlanInfo.totalPrice * yuding_fangjian_num * ruzhuNum);
        // Invoice extras mirror the request keys, plus display strings for the category and area,
        // so the next screen can show labels without looking the ids up.
        if (is_invoice == 1) {
            intent.putExtra("is_invoice", is_invoice);//是否需要发票
            intent.putExtra("invoice[type]", fapiao_type);//发票类型(0个人1企业发票)
            intent.putExtra("invoice[look_up]", fapiao_taitou_et.getText().toString());//发票抬头
            intent.putExtra("invoice[identification]", shibiehao_tv.getText().toString());//纳税人识别号
            intent.putExtra("invoice[price]", "" + mRatePlanInfo.totalPrice * yuding_fangjian_num * ruzhuNum);//开票金额
            intent.putExtra("invoice[invoice_type]", invoice_type);//开票类别
            intent.putExtra("invoice[invoice_typeStr]", fapiao_leixing_tv.getText().toString());//开票类别名称
            intent.putExtra("invoice[name]", shoujianren_et.getText().toString());//收件人
            intent.putExtra("invoice[mobile]", shouji_phone_tv.getText().toString());//手机号码
            intent.putExtra("invoice[area_id]", area_id);//邮寄地区id
            intent.putExtra("invoice[area_id]Str", fapiao_diqu_tv.getText().toString());//邮寄地区名称
            intent.putExtra("invoice[address]", fapiao_address_tv.getText().toString());//详细地址
            intent.putExtra("invoice[zip_code]", youbian_et.getText().toString());//邮政编码
        }
        startActivity(intent);
    }

    /**
     * Shows a confirm dialog with only the confirm button visible; back-press cancelling is off,
     * so the dialog closes only through a button.
     */
    private void showDialog(String title, String informationStr) {
        dialogsdoNetError = new ConfirmDialog(HotelOrderYuDingActivity.this, true);
        dialogsdoNetError.setCancelable(false);
        if (dialogsdoNetError.isShowing()) {
            return;
        }
        dialogsdoNetError.setTitle(title);
        dialogsdoNetError.setMessage(informationStr);
        dialogsdoNetError.setCancelGone();
        dialogsdoNetError.setCancelable(false);
        dialogsdoNetError.setYesOnclickListener("确定", new BaseDialog.OnYesClickListener() {
            @Override
            public void onYesClick() {
                dialogsdoNetError.dismiss();
            }
        });
        dialogsdoNetError.setCancleClickListener("取消", new BaseDialog.OnCloseClickListener() {
            @Override
            public void onCloseClick() {
                dialogsdoNetError.dismiss();
            }
        });
        dialogsdoNetError.show();
    }

    @Override
    public void initListener() {
        // Maps the checked radio button to the invoice type; any other id leaves the current value
        // unchanged.
        main_radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.main_radiobutton_geren://个人
                        fapiao_type = 0;
                        break;
                    case R.id.main_radiobutton_qiye://企业
                        fapiao_type = 1;
                        break;
                }
            }
        });
    }

    /**
     * One handler serves every clickable view listed in the annotation and branches on the view
     * id.
     */
    @OnClick({R.id.ruzhu_ll, R.id.lidian_ll,R.id.iv_title_back, R.id.jiudian_icon_jianxz, R.id.jiudian_icon_jia_xz, R.id.tijiao_order,R.id.fapiao_leixing_tv,R.id.fapiao_diqu_tv,R.id.yuding_xuzhi_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fapiao_diqu_tv:
                // Opens the area list with request code 10; the chosen area comes back through
                // onActivityResult.
                gotoActivity(AreaListActivity.class, false, null, 10);
                break;
            case R.id.fapiao_leixing_tv:
                showFaPiaoLeiXing(view);
                break;
            case R.id.yuding_xuzhi_tv:
                Intent intent = new Intent(this, WebUtilsActivity.class);
                intent.putExtra("type", 9);
                startActivity(intent);
                break;
            case R.id.iv_title_back:
                finish();
                break;
            // Adding a room also adds an empty guest row and refreshes both price labels, so
            // rooms, guest rows and the totals stay in step; e.g. going from 1 to 2 rooms at 300
            // per night for 3 nights changes the total from 900 to 1800.
            case R.id.jiudian_icon_jia_xz: {
                yuding_fangjian_num++;
                yuding_num_tv.setText(yuding_fangjian_num + "");
                mEditListBeans.add(new EditListBean(""));
                mEditListAdapter.notifyDataSetChanged();
                total_price_tv.setText("" + mRatePlanInfo.totalPrice * yuding_fangjian_num * ruzhuNum);
                fapiaojine_tv.setText("¥" + mRatePlanInfo.totalPrice * yuding_fangjian_num * ruzhuNum);
            }
            break;
            // Both date rows open the same calendar screen under request code 1111; one pick
            // returns the check-in and check-out pair together.
            case R.id.ruzhu_ll:
            case R.id.lidian_ll:
                Intent intentrl = new Intent(this, JiuDianRiLiActivity.class);
                startActivityForResult(intentrl, 1111);
                break;
            // The count is clamped at 1, and the last guest row is removed only while more than
            // one is left, so at one room both stay as they are.
            case R.id.jiudian_icon_jianxz: {
                yuding_fangjian_num--;
                if (yuding_fangjian_num <= 1) {
                    yuding_fangjian_num = 1;
                }
                yuding_num_tv.setText(yuding_fangjian_num + "");
                if (mEditListBeans.size() > 1) {
                    mEditListBeans.remove(mEditListBeans.size() - 1);
                    mEditListAdapter.notifyDataSetChanged();
                }
                total_price_tv.setText("" + mRatePlanInfo.totalPrice * yuding_fangjian_num * ruzhuNum);
                fapiaojine_tv.setText("¥" + mRatePlanInfo.totalPrice * yuding_fangjian_num * ruzhuNum);
            }
            break;
            // Submit requires a non-empty first guest name, then contact name, contact phone and
            // the ticked terms box, checked in that order; only then does getHotelAddOrder run its
            // invoice checks.
            case R.id.tijiao_order:
                if (mEditListBeans.size() > 0 && !TextUtil.isEmpty(mEditListBeans.get(0).name)) {
                    if (TextUtil.isEmpty(lianxiren_tv.getText().toString())) {
                        ToastUtil.showToast("请输入联系人！");
                        return;
                    }
                    if (TextUtil.isEmpty(lianxi_phone_tv.getText().toString())) {
                        ToastUtil.showToast("请输入联系人手机！");
                        return;
                    }
                    if (!cb_child_check_box.isChecked()){
                        ToastUtil.showToast("请阅读酒店预订须知！");
                        return;
                    }
                    getHotelAddOrder();
                } else {
                    ToastUtil.showToast("请输入入住人！");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and click handlers to this activity; any code that
        // touches those fields depends on this binding having happened.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A calendar result is used whenever data is present, whatever the result code, and it
        // must carry a selectTime extra or the getString call receives null.
        if (requestCode == 1111 && data != null) {
            setSelectTime(data.getExtras().getString("selectTime"));
        } else if (requestCode == 10 && resultCode == RESULT_OK && data != null && data.hasExtra("areaName") && data.hasExtra("areaName")) {
            String areaName = data.getStringExtra("areaName");
            area_id = data.getStringExtra("areaId");
            fapiao_diqu_tv.setText(areaName);
        }
    }

    /**
     * Builds a bottom popup with three invoice categories; each option closes the popup, then sets
     * the label and invoice_type together, so the shown text and the sent code match.
     */
    private void showFaPiaoLeiXing(View v) {
        //创建并显示popWindow
        View contentView = LayoutInflater.from(this).inflate(R.layout.jiudian_fapiao_type_pop, null);

        contentView.findViewById(R.id.fapiao_tag0_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mCustomPopWindow is assigned at the end of this method, before any option can be
                // tapped, so the field is set when these listeners run.
                HotelOrderYuDingActivity.this.mCustomPopWindow.dissmiss();
                fapiao_leixing_tv.setText("旅游费用");
                invoice_type=0;
            }
        });
        contentView.findViewById(R.id.fapiao_tag1_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HotelOrderYuDingActivity.this.mCustomPopWindow.dissmiss();
                fapiao_leixing_tv.setText("代订房费");
                invoice_type=1;
            }
        });
        contentView.findViewById(R.id.fapiao_tag2_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HotelOrderYuDingActivity.this.mCustomPopWindow.dissmiss();
                fapiao_leixing_tv.setText("代订住宿费");
                invoice_type=2;
            }
        });
        // Full width, content height, anchored to the bottom of the window, with the background
        // dimmed to 0.3 alpha; touching outside closes it.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(contentView)
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.3f)
                .setFocusable(true).setOutsideTouchable(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).create()
                .showAtLocation(v, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Number of nights; it starts at 1, is overwritten by the intent in initData and by each
     * calendar pick, and is the third price factor.
     */
    private int ruzhuNum = 1;

    /**
     * Expects "start;end" with both parts in yyyy-MM-dd; input with no semicolon is ignored and
     * leaves the dates, nights and prices unchanged.
     */
    private void setSelectTime(String selectTime) {
        if (selectTime.contains(";")) {
            String se_time1 = selectTime.split(";")[0];
            String se_time2 = selectTime.split(";")[1];
            // Nights are whatever DateUtil.calculateDay returns for the two parsed dates, and the
            // new dates replace checkin and checkout, which are used when the order is submitted.
            ruzhuNum = DateUtil.calculateDay(DateUtils.parseDate(se_time1, "yyyy-MM-dd"), DateUtils.parseDate(se_time2, "yyyy-MM-dd"));
            checkin = se_time1;
            checkout = se_time2;
            ruzhu_shijian_tv.setText(se_time1);
            lidian_shijian_tv.setText(se_time2);
            ruzhu_num_tv.setText(ruzhuNum + "晚");
            // Recomputes both price labels with the new night count, e.g. 300 × 2 rooms × 4 nights
            // gives 2400.
            total_price_tv.setText("" + mRatePlanInfo.totalPrice * yuding_fangjian_num * ruzhuNum);
            fapiaojine_tv.setText("¥" + mRatePlanInfo.totalPrice * yuding_fangjian_num * ruzhuNum);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.jiudian_activity_hotel_yuding_order;
    }

}
