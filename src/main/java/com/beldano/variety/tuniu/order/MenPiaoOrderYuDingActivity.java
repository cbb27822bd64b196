/*
 * Drives the ticket booking screen: it loads one ticket product by the id in the intent, fills the
 * today, tomorrow and "more" date cells from the product's price calendar, and collects a ticket
 * count, a pickup contact and per-traveler rows. The product entity, once loaded, decides which
 * input sections show and which fields are required, through its custInfoLimit value. Picking a
 * date, whether from a cell or from the calendar screen, goes through selectDay, which sets
 * selectTime and selectPrice. The count buttons then multiply selectPrice by yuding_fangjian_num
 * for the total. Submitting validates the inputs, posts the order as JSON and opens the
 * confirmation screen with the returned ids.
 */
package com.beldano.variety.tuniu.order;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.tuniu.MenPiaoRiLiActivity;
import com.beldano.variety.tuniu.adapter.MenPiaoEditListAdapter;
import com.beldano.variety.tuniu.adapter.TuNiuMenPiaoOptionAdapter;
import com.beldano.variety.tuniu.entitys.MenPiaoInfoEntity;
import com.beldano.variety.tuniu.entitys.MenPiaoYuDingResultInfoEntity;
import com.beldano.variety.tuniu.entitys.TuNiuEditListBean;
import com.beldano.variety.tuniu.utils.CustomPopWindow;
import com.beldano.variety.utils.DateUtils;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.view.activity.WebUtilsActivity;
import com.beldano.variety.view.widgets.dialog.BaseDialog;
import com.beldano.variety.view.widgets.dialog.ConfirmDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Views are bound by ButterKnife in onCreate. The product entity and the date, count and price
 * fields are shared by the click handlers, the network callbacks and onActivityResult.
 */
public class MenPiaoOrderYuDingActivity extends BaseActivity{

    @BindView(R.id.tv_title_text)
    TextView mTitleText;

    @BindView(R.id.menpiao_name_tv)
    TextView menpiao_name_tv;
    @BindView(R.id.menpiao_leixing_tv)
    TextView menpiao_leixing_tv;
    @BindView(R.id.menpiao_note_tv)
    TextView menpiao_note_tv;
    @BindView(R.id.yuding_xuzhi_tv)
    TextView yuding_xuzhi_tv;

    /**
     * Today cell. jintian_price_tv's tag carries that day's price as a Double, and selectDay reads
     * it back.
     */
    @BindView(R.id.jintian_riqi_ll)
    LinearLayout jintian_riqi_ll;
    @BindView(R.id.jintian_week_tv)
    TextView jintian_week_tv;
    @BindView(R.id.jintian_time_tv)
    TextView jintian_time_tv;
    @BindView(R.id.jintian_price_tv)
    TextView jintian_price_tv;

    /**
     * Tomorrow cell, also reused for dates picked in the calendar. mingtian_time_tv's tag holds
     * the yyyy-MM-dd date and mingtian_price_tv's tag holds the price as a Double.
     */
    @BindView(R.id.mingtian_riqi_ll)
    LinearLayout mingtian_riqi_ll;
    @BindView(R.id.mingtian_week_tv)
    TextView mingtian_week_tv;
    @BindView(R.id.mingtian_time_tv)
    TextView mingtian_time_tv;
    @BindView(R.id.mingtian_price_tv)
    TextView mingtian_price_tv;

    /**
     * The "more" cell shows the first calendar entry's price and opens the full calendar screen.
     */
    @BindView(R.id.more_price_tv)
    TextView more_price_tv;
    @BindView(R.id.more_riqi_ll)
    LinearLayout more_riqi_ll;

    @BindView(R.id.qupiao_address_tv)
    EditText qupiao_address_tv;

    /**
     * The plus and minus icons change yuding_fangjian_num, keep one traveler row per ticket and
     * refresh price_tv.
     */
    @BindView(R.id.tuniu_mp_icon_jia_xz)
    ImageView tuniu_mp_icon_jia_xz;
    @BindView(R.id.yuding_num_tv)
    TextView yuding_num_tv;
    @BindView(R.id.tuniu_mp_icon_jianxz)
    ImageView tuniu_mp_icon_jianxz;
    @BindView(R.id.price_tv)
    TextView price_tv;
    @BindView(R.id.limitNumHigh_tv)
    TextView limitNumHigh_tv;

    /**
     * Container for the traveler list. It is hidden when custInfoLimit is 1 or 4.
     */
    @BindView(R.id.chuyouren_ll)
    LinearLayout chuyouren_ll;

    /**
     * The pickup contact's name, phone and ID inputs. getTicketCreateOrder reads them when the
     * order is submitted.
     */
    @BindView(R.id.qupiaoren_name_tv)
    EditText qupiaoren_name_tv;
    @BindView(R.id.qupiaoren_phone_tv)
    EditText qupiaoren_phone_tv;
    @BindView(R.id.qupiaoren_zhengjian_num_tv)
    EditText qupiaoren_zhengjian_num_tv;
    @BindView(R.id.zhengjian_leixing_tv)
    TextView zhengjian_leixing_tv;
    /**
     * The booking-notice agreement. The order is not posted unless it is checked.
     */
    @BindView(R.id.cb_child_check_box)
    CheckBox cb_child_check_box;
    @BindView(R.id.zhengjian_leixingrl)
    RelativeLayout zhengjian_leixingrl;
    @BindView(R.id.zhengjian_numrl)
    RelativeLayout zhengjian_numrl;

    /**
     * Shows one editable traveler row for each entry in mEditListBeans.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Read from the "productId" intent extra and sent with the detail request.
     */
    private String product_id;
    /**
     * Stays null until getProductDetail succeeds. The count buttons, the notice button and submit
     * all dereference it, so they depend on that request having completed.
     */
    private MenPiaoInfoEntity mMenPiaoInfoEntity;

    /**
     * The ticket count. It starts at 1, is reset to limitNumLow when the product loads, and stays
     * inside limitNumLow..limitNumHigh through the buttons. The total shown is selectPrice times
     * this value.
     */
    private int yuding_fangjian_num = 1;

    /**
     * The adapter holds this same list, so every add or remove here must be followed by
     * notifyDataSetChanged for the rows to redraw.
     */
    private List<TuNiuEditListBean> mEditListBeans = new ArrayList<>();
    private MenPiaoEditListAdapter mEditListAdapter;

    /**
     * The chosen travel date as yyyy-MM-dd. It stays empty until a date is picked, and submit
     * refuses to post while it is empty.
     */
    private String selectTime = "";

    /**
     * showDialog replaces this reference with a new dialog on each call, and the button listeners
     * dismiss whichever dialog it currently holds.
     */
    private ConfirmDialog dialogsdoNetError;
    @Override
    public int getLayoutId() {
        return R.layout.tuniu_activity_menpiao_yuding_order;
    }

    @Override
    public void initView() {
        mTitleText.setText("门票预订");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);

        // Starts with one blank row so the list has an entry before the product loads. setViewData
        // later grows it to limitNumLow rows.
        mEditListBeans.add(new TuNiuEditListBean("","",""));
        mEditListAdapter = new MenPiaoEditListAdapter(this, mEditListBeans);
        recyclerview.setAdapter(mEditListAdapter);

        // Edits are written back into the bean at the row's position. The "num" key goes to idNo,
        // and any other key is ignored. idType is never set by this listener.
        mEditListAdapter.setOnTextChangeListener(new MenPiaoEditListAdapter.onTextChangeListener() {
            @Override
            public void onTextChanged(int position, String value, String name) {
                if (name.equals("name")) {
                    mEditListBeans.get(position).name = value;
                } else  if (name.equals("phone")) {
                    mEditListBeans.get(position).phone = value;
                } else  if (name.equals("num")) {
                    mEditListBeans.get(position).idNo = value;
                }
            }
        });

    }

    @Override
    public void initData() {
        // The product id must be read before the request, because getProductDetail sends it.
        product_id = getIntent().getStringExtra("productId");
        getProductDetail();
    }

    @Override
    public void initListener() {
    }


    @OnClick({R.id.iv_title_back, R.id.jintian_riqi_ll, R.id.mingtian_riqi_ll, R.id.tuniu_mp_icon_jia_xz,
            R.id.tuniu_mp_icon_jianxz, R.id.yuding_tv, R.id.tv_tijiao_order, R.id.zhengjian_leixing_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.jintian_riqi_ll:
                // Uses the same yyyy-MM-dd pattern that setRiliData compares against departDate,
                // so selectDay recognises the value as today.
                String jintian_times = DateUtils.formatDate(new Date(), "yyyy-MM-dd");
                // An unbookable today (price tag 0.0) is not chosen.
                if (jintian_price_tv.getTag() != null && (double) jintian_price_tv.getTag() > 0) {
                    selectDay(jintian_times);
                }
                break;
            case R.id.mingtian_riqi_ll:
                // The tag is set only when a calendar entry matched tomorrow's date. A missing tag
                // means no bookable price, and the click does nothing.
                String mingtian_times = (String)mingtian_time_tv.getTag();
                if (!TextUtil.isEmpty(mingtian_times)) {
                    selectDay(mingtian_times);
                }
                break;
            case R.id.tuniu_mp_icon_jia_xz:
                // Example of the plus button with limitNumHigh 5: a count of 5 becomes 6, is
                // clamped back to 5, and a row is added only if the list is still shorter than 5.
                // A count of 3 becomes 4, one row is added and the total becomes 4 × selectPrice.
                yuding_fangjian_num = yuding_fangjian_num + 1;
                if (yuding_fangjian_num >= mMenPiaoInfoEntity.limitNumHigh) {
                    yuding_fangjian_num = mMenPiaoInfoEntity.limitNumHigh;
                    yuding_num_tv.setText(yuding_fangjian_num + "");

                    if (mEditListBeans.size() < yuding_fangjian_num) {
                        mEditListBeans.add(new TuNiuEditListBean("","",""));
                        mEditListAdapter.notifyDataSetChanged();
                    }

                    // selectPrice is 0.0 until a date is chosen, so the total reads "¥0.0" before
                    // then. The double is concatenated as is, so 45.5 × 2 prints "¥91.0".
                    price_tv.setText("¥"+selectPrice*yuding_fangjian_num);
                } else {
                    yuding_num_tv.setText(yuding_fangjian_num + "");
                    mEditListBeans.add(new TuNiuEditListBean("","",""));
                    mEditListAdapter.notifyDataSetChanged();

                    price_tv.setText("¥"+selectPrice*yuding_fangjian_num);
                }
                break;
            case R.id.tuniu_mp_icon_jianxz:
                // Clamp at the lower limit. The last row is dropped only when the count fell, so one
                // row stays per ticket.
                yuding_fangjian_num = yuding_fangjian_num - 1;
                if (yuding_fangjian_num <= mMenPiaoInfoEntity.limitNumLow) {
                    yuding_fangjian_num = mMenPiaoInfoEntity.limitNumLow;
                }
                yuding_num_tv.setText(yuding_fangjian_num + "");
                if (mEditListBeans.size() > yuding_fangjian_num) {
                    mEditListBeans.remove(mEditListBeans.size()-1);
                    mEditListAdapter.notifyDataSetChanged();
                }


                price_tv.setText("¥"+selectPrice*yuding_fangjian_num);
                break;
            case R.id.yuding_tv:
                // Opens the booking notice as web content, the same way as the yuding_xuzhi_tv
                // listener set in setViewData.
                Intent xuzhiIntent=new Intent(this, WebUtilsActivity.class);
                xuzhiIntent.putExtra("webtitle","预订须知");
                xuzhiIntent.putExtra("webData",mMenPiaoInfoEntity.bookNotice);
                startActivity(xuzhiIntent);
                break;
            case R.id.tv_tijiao_order:
                getTicketCreateOrder();
                break;
            case R.id.zhengjian_leixing_tv:
                // Opens the certificate-type picker anchored at the bottom of the screen.
                showHotelFilter(view);
                break;

        }
    }


    //门票详情，请求获取门票列表数据
    private void getProductDetail() {
        Log.e("TAG","============getProductDetail======product_id======" + product_id);

        // The loading dialog is dismissed in both onSuccess and onError, so it cannot stay up
        // after the request ends.
        showLoadDialog();
        Map<String, String> map = new HashMap<>();
        // Asks the detail endpoint to include the favourite flag alongside the product data.
        map.put("include", "isFavorited");
        DataManager.getInstance().getProductDetail(new DefaultSingleObserver<HttpResult<MenPiaoInfoEntity>>(){
            @Override
            public void onSuccess(HttpResult<MenPiaoInfoEntity> result) {
                super.onSuccess(result);
                dissLoadDialog();
                Log.e("TAG","======getProductDetail=======onSuccess=========");

                if (result != null) {
                    if (result.getData() != null) {
                        // Everything after this depends on the stored entity. A null result or
                        // null data leaves the screen unfilled and the entity null.
                        mMenPiaoInfoEntity = result.getData();
                        setViewData(mMenPiaoInfoEntity);

                        // An empty select_time routes setRiliData to the today cell.
                        setRiliData(mMenPiaoInfoEntity, "");

                        List<MenPiaoInfoEntity.PriceCalendar> priceCalendar = mMenPiaoInfoEntity.priceCalendar;
                        // The tomorrow cell is filled only when the calendar has at least two
                        // entries. The date is today plus one day, and it must match departDate's
                        // text for a price to show.
                        if (priceCalendar != null && priceCalendar.size() > 1) {
                            Date date = new Date();
                            date = DateUtil.dayOrientation(date,1);
                            setRiliData(mMenPiaoInfoEntity, DateUtil.getYearMonthDate(date.getTime()));
                        } else {
                            mingtian_riqi_ll.setVisibility(View.GONE);
                        }

                        // Shows the first calendar entry's price in the "more" cell, or hides that
                        // cell when the calendar is empty.
                        setRiliDataMore(mMenPiaoInfoEntity);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
                Log.e("TAG",ApiException.getInstance().getErrorMsg() + "====message==getProductDetail=======onError=========" + ApiException.getHttpExceptionMessage(e));
                // The user sees the message extracted from the throwable, and the screen keeps
                // whatever it showed before.
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
            }
        }, product_id, map);
    }

    /**
     * Needs mEditListAdapter, so it only works after initView has created the adapter. It fills
     * the product text, resets the count, sizes the traveler rows, and shows or hides the contact
     * and traveler sections by custInfoLimit.
     */
    private void setViewData(final MenPiaoInfoEntity mEntity) {
        menpiao_name_tv.setText(mEntity.productName);
        menpiao_leixing_tv.setText(mEntity.productName);

        menpiao_note_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        yuding_xuzhi_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent xuzhiIntent=new Intent(MenPiaoOrderYuDingActivity.this, WebUtilsActivity.class);
                xuzhiIntent.putExtra("webtitle","预订须知");
                xuzhiIntent.putExtra("webData",mEntity.bookNotice);
                startActivity(xuzhiIntent);
            }
        });

        qupiao_address_tv.setText(mEntity.drawAddress);

        // The label tells the user the maximum ticket count, matching the clamp used by the plus
        // button.
        limitNumHigh_tv.setText("购买数量(最多" + mEntity.limitNumHigh + "张)");
        yuding_num_tv.setText(mEntity.limitNumLow + "");
        // The loop below only adds rows. For example, limitNumLow 3 leaves three rows, while
        // limitNumLow 0 keeps the single initial row.
        yuding_fangjian_num = mEntity.limitNumLow;
        while (mEditListBeans.size() < yuding_fangjian_num) {
            mEditListBeans.add(new TuNiuEditListBean("","",""));
        }
        mEditListAdapter.notifyDataSetChanged();

        more_riqi_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入日历界面
                Intent intent=new Intent(MenPiaoOrderYuDingActivity.this, MenPiaoRiLiActivity.class);
                // The calendar list is cast to Serializable to travel in the intent. The picked
                // date comes back under the "time" extra with request code 1234.
                intent.putExtra("list", (Serializable)mEntity.priceCalendar);
                startActivityForResult(intent, 1234);
            }
        });

        // Below custInfoLimit 4 the contact's certificate type and number are not asked for.
        if (mEntity.custInfoLimit < 4) {
            zhengjian_leixingrl.setVisibility(View.GONE);
            zhengjian_numrl.setVisibility(View.GONE);
        }

        // Matches submit: a touristList is sent only for 2, 3, 6 or 7, so the traveler inputs are
        // hidden for 1 and 4.
        if (mEntity.custInfoLimit == 1 || mEntity.custInfoLimit == 4) {
            chuyouren_ll.setVisibility(View.GONE);
        }

        // The adapter keeps its own certificate default unless the product lists types. setType
        // passes custInfoLimit so each row can choose which fields it shows.
        if (!TextUtil.isEmpty(mEntity.certificateType)) {
            mEditListAdapter.setCertificateType(mEntity.certificateType);
        }
        mEditListAdapter.setType(mEntity.custInfoLimit);

    }

    /**
     * Takes the price of the first calendar entry, which is the list's first item and not
     * necessarily the cheapest. A null or empty calendar hides the cell.
     */
    private void setRiliDataMore(MenPiaoInfoEntity mMenPiaoInfoEntity2) {
        List<MenPiaoInfoEntity.PriceCalendar> priceCalendar = mMenPiaoInfoEntity2.priceCalendar;
        if (priceCalendar!=null && priceCalendar.size() > 0) {
            MenPiaoInfoEntity.PriceCalendar priceCalendar1 = priceCalendar.get(0);
            more_price_tv.setText(priceCalendar1.salePrice + "");
        } else {
            more_riqi_ll.setVisibility(View.GONE);
        }
    }

    /**
     * Has two modes. An empty select_time, or one equal to today, fills the today cell. Any other
     * yyyy-MM-dd value fills the tomorrow cell, which is also how dates picked in the calendar
     * screen are shown.
     */
    private void setRiliData(MenPiaoInfoEntity mMenPiaoInfoEntity2, String select_time) {
        List<MenPiaoInfoEntity.PriceCalendar> priceCalendar = mMenPiaoInfoEntity2.priceCalendar;
        // departDate is compared as text, so it must use this exact yyyy-MM-dd pattern to match.
        String time = DateUtils.formatDate(new Date(), "yyyy-MM-dd");
        if (TextUtil.isEmpty(select_time) || time.equals(select_time)) {
            MenPiaoInfoEntity.PriceCalendar priceCarlendarJintian = null;
            // A null calendar skips the loop, leaves no match, and marks today as not bookable.
            for(int i=0;priceCalendar != null && i<priceCalendar.size();i++) {
                MenPiaoInfoEntity.PriceCalendar priceCalendarItem =  priceCalendar.get(i);
                if (priceCalendarItem.departDate.equals(time)) {
                    priceCarlendarJintian = priceCalendarItem;
                    break;
                }
            }

            // The cell shows only month and day, while matching uses the full date.
            String jinitan_time = DateUtils.formatDate(new Date(), "MM-dd");
            if (priceCarlendarJintian != null) {
                jintian_time_tv.setText(jinitan_time);
                jintian_price_tv.setText(priceCarlendarJintian.salePrice + "");
                jintian_price_tv.setTag(priceCarlendarJintian.salePrice);
            } else {
                jintian_time_tv.setText(jinitan_time);
                jintian_price_tv.setText("不可订");
                // Written as 0.0, not 0, so the tag is a Double. selectDay casts the tag to
                // double, which needs a Double object at runtime. The today cell's click skips a
                // price of 0.
                jintian_price_tv.setTag((0.0));
            }
        } else {
            MenPiaoInfoEntity.PriceCalendar priceCalendarmingtian = null;
            for(int i=0;i<priceCalendar.size();i++) {
                MenPiaoInfoEntity.PriceCalendar priceCalendarItem =  priceCalendar.get(i);
                // The first entry is kept while no departDate matches select_time. The cell is
                // filled only when the kept entry's departDate equals select_time.
                if (i == 0) {
                    priceCalendarmingtian = priceCalendarItem;
                }

                if (priceCalendarItem.departDate.equals(select_time)) {
                    priceCalendarmingtian = priceCalendarItem;
                    break;
                }
            }

            Log.e("TAG","=============mingtian_time_tv============"+(priceCalendarmingtian != null));
            if (priceCalendarmingtian != null && priceCalendarmingtian.departDate.equals(select_time)) {
                // The yyyy-MM-dd value is parsed and reformatted as MM-dd for display, as the
                // today cell does.
                String mingtian_time = DateUtils.formatDate(DateUtils.parseDate(select_time, "yyyy-MM-dd"), "MM-dd");
                mingtian_time_tv.setText(mingtian_time);
                // The full date goes into the tag so a later click on this cell passes it to
                // selectDay.
                mingtian_time_tv.setTag(select_time);
                mingtian_price_tv.setText(priceCalendarmingtian.salePrice + "");
                mingtian_price_tv.setTag(priceCalendarmingtian.salePrice);

                // The weekday label comes from the matched entry's departDate, which here equals
                // select_time.
                mingtian_week_tv.setText(DateUtil.getWeek(DateUtil.strToData(priceCalendarmingtian.departDate).getTime()));

            } else {
                // With no matching entry the cell still shows the date and weekday, but its price
                // text says not bookable.
                mingtian_time_tv.setText(DateUtils.formatDate(DateUtils.parseDate(select_time, "yyyy-MM-dd"), "MM-dd"));
                mingtian_price_tv.setText("不可订");
                mingtian_week_tv.setText(DateUtil.getWeek(DateUtil.strToData(select_time).getTime()));
            }
        }

    }

    /**
     * Builds a non-cancelable confirm dialog with the cancel button hidden. Both button listeners
     * only dismiss it.
     */
    private void showDialog(String title, String msg){
        dialogsdoNetError = new ConfirmDialog(this,true);
        dialogsdoNetError.setCancelable(false);

        if(dialogsdoNetError.isShowing())
            return;
        dialogsdoNetError.setTitle(title);
        dialogsdoNetError.setMessage(msg);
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

    /**
     * Checks the pickup contact's name, phone and (from custInfoLimit 4) ID number, then the
     * agreement checkbox and the date, in that order. It stops at the first failure with a toast,
     * then posts the order.
     */
    private void getTicketCreateOrder() {
        String qupiao_name = qupiaoren_name_tv.getText().toString();
        String qupiao_phone = qupiaoren_phone_tv.getText().toString();
        String qupiao_zhengjian_num = qupiaoren_zhengjian_num_tv.getText().toString();
        if (TextUtil.isEmpty(qupiao_name)) {
            ToastUtil.showToast("请输入姓名");
            return;
        }
        if (TextUtil.isEmpty(qupiao_phone)) {
            ToastUtil.showToast("请输入手机号");
            return;
        }
        if (mMenPiaoInfoEntity.custInfoLimit >= 4 && TextUtil.isEmpty(qupiao_zhengjian_num)) {
            ToastUtil.showToast("请输入证件号码");
            return;
        }

        if (!cb_child_check_box.isChecked()) {
            ToastUtil.showToast("请阅读门票预订须知！");
            return;
        }
        if (TextUtil.isEmpty(selectTime)) {
            ToastUtil.showToast("请选择出游日期");
            return;
        }

        // Example body:
        // {"bookNumber":2,"contact":{"contactName":…,"contactTel":…},"productId":…,"sourceOrderId":"","startTime":"yyyy-MM-dd"},
        // plus touristList for the matching custInfoLimit values.
        JSONObject json = new JSONObject();
        json.put("bookNumber", yuding_fangjian_num);

        JSONObject contact = new JSONObject();
        contact.put("contactName", qupiao_name);
        contact.put("contactTel", qupiao_phone);
        // The certificate label chosen in the picker is turned back into its code. An empty or
        // unknown label becomes "1".
        if (mMenPiaoInfoEntity.custInfoLimit >= 4) {
            contact.put("psptId", qupiao_zhengjian_num);
            contact.put("psptType", getPsptType(zhengjian_leixing_tv.getText().toString()));
        }
        json.put("contact", contact);

        json.put("productId", mMenPiaoInfoEntity.productId);
        json.put("sourceOrderId", "");
        json.put("startTime", selectTime);

        // The traveler list is sent for custInfoLimit 2, 3, 6 and 7, but certificate fields are
        // added only for 3 and 6. Each row is sent as typed, with no emptiness check.
        if (mMenPiaoInfoEntity.custInfoLimit == 2 || mMenPiaoInfoEntity.custInfoLimit == 3 || mMenPiaoInfoEntity.custInfoLimit == 6 || mMenPiaoInfoEntity.custInfoLimit == 7) {
            if (mEditListBeans!=null && mEditListBeans.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for(int i=0;i<mEditListBeans.size();i++) {
                    TuNiuEditListBean tuNiuEditListBean = mEditListBeans.get(i);
                    JSONObject tourist = new JSONObject();
                    tourist.put("name", tuNiuEditListBean.name);
                    tourist.put("tel", tuNiuEditListBean.phone);
                    if (mMenPiaoInfoEntity.custInfoLimit == 3 || mMenPiaoInfoEntity.custInfoLimit == 6) {
                        // idType is not written by the text listener in initView. An empty value
                        // maps to code "1" through getPsptType.
                        tourist.put("psptType", getPsptType(tuNiuEditListBean.idType));
                        tourist.put("psptId", tuNiuEditListBean.idNo);
                    }

                    jsonArray.add(tourist);
                }
                json.put("touristList", jsonArray);
            }
        }

        showLoadDialog();
        DataManager.getInstance().getTicketCreateOrder(new DefaultSingleObserver<HttpResult<MenPiaoYuDingResultInfoEntity>>(){
            @Override
            public void onSuccess(HttpResult<MenPiaoYuDingResultInfoEntity> result) {
                super.onSuccess(result);
                dissLoadDialog();
                Log.e("TAG","======getTicketCreateOrder=======onSuccess=========");

                if (result != null) {
                    if (result.getData() != null) {
                        // The confirmation screen gets orderId and sourceOrderId. This activity
                        // stays on the back stack. A null data body posts nothing further and
                        // leaves the user here.
                        Intent intent = new Intent(MenPiaoOrderYuDingActivity.this, MenPiaoConfirmOrderActivity.class);
                        intent.putExtra("orderId", result.getData().orderId);
                        intent.putExtra("sourceOrderId", result.getData().sourceOrderId);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                Log.e("TAG","======getTicketCreateOrder=======onError=========");
            }
        }, json.toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The @BindView fields are null until this bind runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1234 is the request code used when the calendar screen is opened from the "more" cell.
        if(requestCode == 1234) {
            // 接收从二级Activity传输回来的数据
            if(data != null && data.hasExtra("time")){
                String select_time = data.getExtras().getString("time");
                String jinitan_time = DateUtils.formatDate(new Date(), "yyyy-MM-dd");
                if (jinitan_time.equals(select_time)) {
                    // Both branches make the same call, because setRiliData itself tells today
                    // apart from other dates.
                    setRiliData(mMenPiaoInfoEntity, select_time);
                } else {
                    setRiliData(mMenPiaoInfoEntity, select_time);
                }

                // selectDay highlights a cell and reads price from that cell's tag, so setRiliData
                // must fill the tags first.
                selectDay(select_time);

                selectTime = select_time;
            }
        }
    }

    /**
     * Unit price of the selected date, 0.0 until selectDay runs. It is multiplied by the count
     * wherever the total is shown.
     */
    private double selectPrice;
    private void setPrice(double bookPrice) {
        selectPrice = bookPrice;
        // Example: a price of 88.0 and 3 tickets shows "¥264.0".
        price_tv.setText("¥"+selectPrice*yuding_fangjian_num);
    }

    /**
     * Today's date highlights the today cell and greys the other; any other date does the reverse.
     * The price then comes from the highlighted cell's price tag, which must hold a Double,
     * because a null tag fails when unboxed.
     */
    private void selectDay(String select_time) {
        String jintian_time = DateUtils.formatDate(new Date(), "yyyy-MM-dd");
        selectTime = select_time;
        if (jintian_time.equals(select_time)) {
            jintian_riqi_ll.setBackgroundResource(R.drawable.shape_4cbfa7_5);
            jintian_week_tv.setTextColor(getResources().getColor(R.color.my_color_4cbfa7));
            jintian_time_tv.setTextColor(getResources().getColor(R.color.my_color_4cbfa7));
            jintian_price_tv.setTextColor(getResources().getColor(R.color.my_color_4cbfa7));

            mingtian_riqi_ll.setBackgroundResource(R.drawable.shape_radius_5_cccccc);
            mingtian_week_tv.setTextColor(getResources().getColor(R.color.my_color_cccccc));
            mingtian_time_tv.setTextColor(getResources().getColor(R.color.my_color_cccccc));
            mingtian_price_tv.setTextColor(getResources().getColor(R.color.my_color_cccccc));

            setPrice((double)jintian_price_tv.getTag());
        } else {
            jintian_riqi_ll.setBackgroundResource(R.drawable.shape_radius_5_cccccc);
            jintian_week_tv.setTextColor(getResources().getColor(R.color.my_color_cccccc));
            jintian_time_tv.setTextColor(getResources().getColor(R.color.my_color_cccccc));
            jintian_price_tv.setTextColor(getResources().getColor(R.color.my_color_cccccc));

            mingtian_riqi_ll.setBackgroundResource(R.drawable.shape_4cbfa7_5);
            mingtian_week_tv.setTextColor(getResources().getColor(R.color.my_color_4cbfa7));
            mingtian_time_tv.setTextColor(getResources().getColor(R.color.my_color_4cbfa7));
            mingtian_price_tv.setTextColor(getResources().getColor(R.color.my_color_4cbfa7));

            setPrice((double)mingtian_price_tv.getTag());
        }
    }

    /**
     * Kept in a field so the item and cancel listeners can dismiss it. It is assigned before the
     * popup can receive any click.
     */
    private CustomPopWindow mCustomPopWindow;
    private void showHotelFilter(View view) {
        //创建并显示popWindow
        View filterContentView = LayoutInflater.from(this).inflate(R.layout.tuniu_menpiao_detail_option_pop, null);
        RecyclerView recyclerView = filterContentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        TuNiuMenPiaoOptionAdapter hotelFilterAdapter1 = new TuNiuMenPiaoOptionAdapter();
        recyclerView.setAdapter(hotelFilterAdapter1);


        // Code-to-name table, the reverse of getPsptType. Names looked up here come back as codes
        // on submit.
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("1", "二代身份证");
        stringMap.put("2", "护照");
        stringMap.put("3", "军官证");
        stringMap.put("4", "港澳通行证");
        stringMap.put("7", "台胞证");
        stringMap.put("8", "回乡证");
        stringMap.put("9", "户口簿");
        stringMap.put("10", "出生证明");
        stringMap.put("11", "台湾通行证");

        List<String> mHotelStar = new ArrayList<>();
        // An empty certificateType offers only the first type. A value without a comma adds
        // its single code. Codes missing from the map add null.
        if (TextUtil.isEmpty(mMenPiaoInfoEntity.certificateType)) {
            mHotelStar.add("二代身份证");
        } else {
            // Example: "1,2" offers 二代身份证 and 护照, in the order the codes are listed.
            if (mMenPiaoInfoEntity.certificateType.contains(",")) {
                String[] split = mMenPiaoInfoEntity.certificateType.split(",");
                for(int i=0;i<split.length;i++){
                    String s = split[i];
                    Log.e("TAG",stringMap.get("1") + "==============certificateType===============" + stringMap.get(s));
                    mHotelStar.add(stringMap.get(s));
                }
            } else {
                mHotelStar.add(stringMap.get(mMenPiaoInfoEntity.certificateType));
            }
        }
        // The list is built on each open, so the options always reflect the current product.
        hotelFilterAdapter1.addData(mHotelStar);
        hotelFilterAdapter1.notifyDataSetChanged();

        hotelFilterAdapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the name is stored in the label. getPsptType converts it back to a code
                // when the order is posted.
                zhengjian_leixing_tv.setText((String)adapter.getData().get(position));
                mCustomPopWindow.dissmiss();
            }
        });

        //取消按钮关闭popWindow
        filterContentView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
            }
        });
        //创建并显示popWindow
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(filterContentView)
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.3f) // 控制亮度
                .setFocusable(true)
                .setOutsideTouchable(true)
                //popWindow的大小
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Maps a certificate name to its code, for example 护照 to "2". The default label shares the
     * first case, so empty input becomes "1" first and still returns "1", and any unlisted name
     * also gives "1".
     */
    private String getPsptType(String idType) {
        if (TextUtil.isEmpty(idType)) {
            idType = "1";
        }

        switch (idType) {
            default:
            case "二代身份证":
                idType = "1";
                break;
            case "护照":
                idType = "2";
                break;
            case "军官证":
                idType = "3";
                break;
            case "港澳通行证":
                idType = "4";
                break;
            case "台胞证":
                idType = "7";
                break;
            case "回乡证":
                idType = "8";
                break;
            case "户口簿":
                idType = "9";
                break;
            case "出生证明":
                idType = "10";
                break;
            case "台湾通行证":
                idType = "11";
                break;
        }

        return idType;
    }

    /**
     * The reverse of getPsptType, for example "2" to 护照. Empty or unlisted codes fall through to
     * 二代身份证 by the same default-with-first-case layout.
     */
    private String getPsptTypeValue(String idType) {
        if (TextUtil.isEmpty(idType)) {
            idType = "二代身份证";
        }

        switch (idType) {
            default:
            case "1":
                idType = "二代身份证";
                break;
            case "2":
                idType = "护照";
                break;
            case "3":
                idType = "军官证";
                break;
            case "4":
                idType = "港澳通行证";
                break;
            case "7":
                idType = "台胞证";
                break;
            case "8":
                idType = "回乡证";
                break;
            case "9":
                idType = "户口簿";
                break;
            case "10":
                idType = "出生证明";
                break;
            case "11":
                idType = "台湾通行证";
                break;
        }

        return idType;
    }


}
