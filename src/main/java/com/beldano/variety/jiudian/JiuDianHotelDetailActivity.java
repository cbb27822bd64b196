/*
 * Shows one hotel's details and its room rate plans for a stay, and lets the user favorite the
 * hotel, dial it, change the dates, filter the plans and start a booking. initData takes the hotel
 * id and dates from the launching intent and requests the hotel details. Their success handler
 * fills the header views and picture pager, then requests the rate plans, which fill an expandable
 * list with one group per room and one child per plan. The calendar result and the filter popup
 * both work on shared fields: the date strings and night count, the checkin/checkout request
 * values, the loaded room list and the committed filter choices. Tapping a plan sends the hotel,
 * the dates and that plan to the booking screen.
 */
package com.beldano.variety.jiudian;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.donkingliang.labels.LabelsView;
import com.lwkandroid.imagepicker.ui.pager.adapter.ImagePagerAdapter;
import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.common.utils.DateUtil;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.jiudian.adapter.JiuDianExpAdapter;
import com.beldano.variety.jiudian.entitys.HotelDetailInfoEntity;
import com.beldano.variety.jiudian.entitys.RatePlanInfoEntity;
import com.beldano.variety.tuniu.utils.CustomPopWindow;
import com.beldano.variety.tuniu.widgets.MyExpandableListView;
import com.beldano.variety.utils.DateUtils;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.view.adapter.ImagePreviewAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JiuDianHotelDetailActivity extends BaseActivity {
    @BindView(R.id.call_phone_ll)
    LinearLayout call_phone_ll;
    /**
     * The tag views show the committed bed, breakfast and network filter choices. The clear button
     * hides them, and OK shows only those whose choice is non-empty.
     */
    @BindView(R.id.tag_chuang_tv)
    TextView tag_chuang_tv;
    @BindView(R.id.tag_zaocan_tv)
    TextView tag_zaocan_tv;
    @BindView(R.id.tag_wifi_tv)
    TextView tag_wifi_tv;
    @BindView(R.id.ruzhu_lidian_tv)
    TextView ruzhu_lidian_tv;
    @BindView(R.id.quxiao_zhengce_tv)
    TextView quxiao_zhengce_tv;
    @BindView(R.id.xiedai_chongwu_tv)
    TextView xiedai_chongwu_tv;
    @BindView(R.id.ruzhu_shouxu_tv)
    TextView ruzhu_shouxu_tv;
    /**
     * Policy block, hidden entirely when the hotel has no policy object.
     */
    @BindView(R.id.hotel_zhengce_ll)
    LinearLayout hotel_zhengce_ll;
    /**
     * The check-in and check-out days appear here as month/day text, while ruzhuTime and
     * lidianTime hold the same days as yyyy-MM-dd for requests and for the booking intent.
     */
    @BindView(R.id.lidian_time_tv)
    TextView lidian_time_tv;
    @BindView(R.id.ruzhu_time_tv)
    TextView ruzhu_time_tv;
    /**
     * Shows the night count as 共N晚, kept in step with ruzhuNum.
     */
    @BindView(R.id.count_day_tv)
    TextView count_day_tv;

    @BindView(R.id.hotel_name_tv)
    TextView hotel_name_tv;
    @BindView(R.id.hotel_type_tv)
    TextView hotel_type_tv;
    @BindView(R.id.hotel_info_tv)
    TextView hotel_info_tv;
    @BindView(R.id.hotel_address_tv)
    TextView hotel_address_tv;
    /**
     * Page counter over the picture pager, written only by updateActionbarTitle.
     */
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.vp_image_pager)
    ViewPager mViewPager;
    /**
     * Picture paths for the pager, appended from the hotel's pictures in setViewData. The
     * counter's total is its size.
     */
    private ArrayList<String> mDataList = new ArrayList<>();
    /**
     * Favorite toggle. Its checked state is set from the server value before a listener is
     * attached, and each later change adds or removes the favorite.
     */
    @BindView(R.id.jiudian_top_shoucang_img)
    CheckBox jiudian_top_shoucang_img;
    private ImagePreviewAdapter mAdapter;
    /**
     * Index of the pager page last selected. It starts at 0, so the pager opens on the first
     * picture.
     */
    private int mCurPosition;
    /**
     * Hotel details from the latest successful detail response. It is null until then, which the
     * dial button checks; the rate plan and booking code rely on it being set.
     */
    private HotelDetailInfoEntity mEntity;
    /**
     * Check-in and check-out as yyyy-MM-dd, passed to the booking screen. They stay empty until
     * initView or initData sets them.
     */
    private String ruzhuTime = "";
    private String lidianTime = "";
    /**
     * Night count between the two dates, sent to the booking screen as a string extra. It starts
     * at 1 for the default one-night stay.
     */
    private int ruzhuNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jiudian_activity_hotel_detail;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        // Default stay is today to one day later, for one night. initData writes the same views
        // and fields again from the intent dates, and setSelectTime does so from the calendar
        // result.
        Date ruzhu_date = new Date();
        Date lidian_date = DateUtil.dayOrientation(ruzhu_date, 1);
        ruzhu_time_tv.setText(DateUtils.dateToStringDate(ruzhu_date, "MM月dd日"));
        lidian_time_tv.setText(DateUtils.dateToStringDate(lidian_date, "MM月dd日"));
        count_day_tv.setText("共1晚");
        // Request format yyyy-MM-dd, kept apart from the MM月dd日 display text above.
        ruzhuTime = DateUtils.dateToStringDate(ruzhu_date, "yyyy-MM-dd");
        lidianTime = DateUtils.dateToStringDate(lidian_date, "yyyy-MM-dd");
        ruzhuNum = 1;
        // Creates the list adapter. getHotelRatePlanInfo calls mExpandableAdapter, so this must
        // have run before a rate plan response arrives.
        initExp();
    }

    /**
     * Fills the counter from the 1-based current page and the picture count. For example, position
     * 0 with 5 pictures passes 1 and 5 as the string's two arguments. The null check covers a call
     * made before view binding.
     */
    private void updateActionbarTitle() {
        if (tvPage != null) {
            tvPage.setText(getResources().getString(R.string.imagepicker_pager_title_count, String.valueOf(mCurPosition + 1), String.valueOf(mDataList.size())));
        }
    }

    /**
     * Tracks the selected page. The position is stored even when it lies outside mDataList, but
     * the counter is only rewritten for positions within it.
     */
    private ViewPager.SimpleOnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            mCurPosition = position;
            if (mDataList == null || position >= mDataList.size()) {
                return;
            }
            updateActionbarTitle();
        }
    };

    /**
     * Adapter over mExpandableModeList, created in initExp. Its groups are rooms and its children
     * are their rate plans.
     */
    private JiuDianExpAdapter mExpandableAdapter;
    @BindView(R.id.expandable_listview)
    MyExpandableListView expandable_listview;
    /**
     * Room groups the list shows. After a rate plan response or the clear button it holds all
     * loaded rooms; after filterPop it holds only the matching ones. Its entities are the same
     * objects as in listHttp.
     */
    private List<RatePlanInfoEntity> mExpandableModeList = new ArrayList<>();

    /**
     * The adapter is built on the shared list, so later clear/addAll followed by
     * notifyDataSetChanged refreshes it in place. The default group arrow is hidden.
     */
    private void initExp() {
        mExpandableAdapter = new JiuDianExpAdapter(mExpandableModeList, JiuDianHotelDetailActivity.this);
        expandable_listview.setAdapter(mExpandableAdapter);
        expandable_listview.setGroupIndicator(null);
        // A plan tap opens the booking screen with the hotel, the current stay and the tapped
        // plan.
        mExpandableAdapter.setOnItemClickChildListener(new JiuDianExpAdapter.OnItemClickListener() {
            @Override
            public void onClick(int groupPosition, int childPosition) {
                Intent it = new Intent(JiuDianHotelDetailActivity.this, HotelOrderYuDingActivity.class);
                // Looked up in mExpandableModeList, which after filterPop holds only the matching
                // plans, so the indices line up with what the adapter shows.
                RatePlanInfoEntity.RatePlanInfo ratePlanInfo = mExpandableModeList.get(groupPosition).ratePlanInfo.get(childPosition);
                // mEntity is already set here, because the rate plan request is only started from
                // the detail success handler.
                it.putExtra("hotelId", mEntity.hotelId);
                Log.e("TAG", "============productId===onChildClick==hotelId=====" + mEntity.hotelId);
                it.putExtra("hotelName", mEntity.chineseName);
                it.putExtra("hotelStarName", mEntity.starName);
                it.putExtra("ratePlanId", ratePlanInfo.id);
                // Current stay dates and night count, reflecting the latest calendar choice.
                it.putExtra("checkin", ruzhuTime);
                it.putExtra("checkout", lidianTime);
                it.putExtra("ruzhuNum", "" + ruzhuNum);
                // Uses the room's first picture, so each room tapped here must have at least one
                // picture.
                it.putExtra("RatePlanInfoImg", mExpandableModeList.get(groupPosition).pictures.get(0).path);
                // Passes the whole plan object, plus its meal text and price as separate extras.
                // The price travels as a string.
                it.putExtra("RatePlanInfo", ratePlanInfo);
                it.putExtra("MealInfo", ratePlanInfo.mealInfo);
                it.putExtra("RatePrice", "" + ratePlanInfo.ratePrice);

                startActivity(it);
            }
        });
    }

    /**
     * Hotel id from the intent, reused when the calendar changes the dates.
     */
    private String hotel_id;
    /**
     * Check-in and check-out values sent in the rate plan request. They are set from the intent
     * and replaced by setSelectTime.
     */
    private String checkin;
    private String checkout;

    @Override
    public void initData() {
        Intent it = getIntent();
        // Expects the extras hotel_id, checkin and checkout, with the dates as yyyy-MM-dd strings.
        hotel_id = it.getStringExtra("hotel_id");
        checkin = it.getStringExtra("checkin");
        checkout = it.getStringExtra("checkout");
        // The dates are parsed and then formatted back, so the fields get DateUtils's yyyy-MM-dd
        // output of the parsed dates.
        Date ruzhuDate = DateUtils.parseDate(checkin, "yyyy-MM-dd");
        Date lidianDate = DateUtils.parseDate(checkout, "yyyy-MM-dd");
        ruzhu_time_tv.setText(DateUtils.dateToStringDate(ruzhuDate, "MM月dd日"));
        lidian_time_tv.setText(DateUtils.dateToStringDate(lidianDate, "MM月dd日"));
        // Night count from DateUtil.calculateDay, shown as 共N晚. For example, a count of 2 shows
        // 共2晚.
        ruzhuNum = DateUtil.calculateDay(ruzhuDate, lidianDate);
        count_day_tv.setText("共" + ruzhuNum + "晚");
        ruzhuTime = DateUtils.dateToStringDate(ruzhuDate, "yyyy-MM-dd");
        lidianTime = DateUtils.dateToStringDate(lidianDate, "yyyy-MM-dd");
        // Rate plans are not requested here; that happens later, from the detail success handler.
        getHotelDetailById(hotel_id);
    }

    /**
     * Shows the loading dialog and requests the details with include=isFavorited, so the response
     * carries the favorite flag that setViewData reads. The dialog is dismissed on either outcome.
     */
    private void getHotelDetailById(String hotel_id) {
        showLoadDialog();
        Map<String, String> param = new HashMap<>();
        param.put("include", "isFavorited");
        DataManager.getInstance().getHotelDetailById(new DefaultSingleObserver<HttpResult<HotelDetailInfoEntity>>() {
            @Override
            public void onSuccess(HttpResult<HotelDetailInfoEntity> o) {
                super.onSuccess(o);
                dissLoadDialog();
                Log.e("TAG", "======getHotelDetailById=======onSuccess=========");
                // A null response or null data leaves the screen empty and skips the rate plan
                // request.
                if (o != null && o.getData() != null) {
                    // Stored before setViewData and the rate plan request, both of which read it.
                    mEntity = o.getData();
                    setViewData(o.getData());
                    // Chained here so that mEntity.tel is available when the rate plans arrive and
                    // the adapter gets the phone number.
                    getHotelRatePlanInfo(hotel_id);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
                Log.e("TAG", "======getHotelDetailById=======onError=========");

                // Errors show ApiException's message for the throwable.
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
            }
        }, hotel_id, param);
    }

    /**
     * The parameter shadows the field; both refer to the response object stored just before the
     * call.
     */
    private void setViewData(HotelDetailInfoEntity mEntity) {
        // The checked state is set before the listener is added, so restoring it does not fire an
        // add or cancel request. An isFavorited of 1 means checked; any other value means
        // unchecked.
        if (mEntity.isFavorited == 1) {
            jiudian_top_shoucang_img.setChecked(true);
        } else {
            jiudian_top_shoucang_img.setChecked(false);
        }
        // Each later toggle sends one request: checked adds the favorite and unchecked cancels it,
        // using the hotel id of this entity.
        jiudian_top_shoucang_img.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                String hotelID = mEntity.hotelId;
                if (b) {
                    addFavorites(hotelID);
                } else {
                    cancleFavorites(hotelID);
                }
            }
        });
        hotel_name_tv.setText(mEntity.chineseName);
        hotel_type_tv.setText(mEntity.starName);
        hotel_info_tv.setText(mEntity.instruction);
        hotel_address_tv.setText(mEntity.address);
        // Without a policy object, the whole policy block is hidden rather than left blank.
        if (mEntity.policy != null) {
            ruzhu_lidian_tv.setText("入住时间：" + mEntity.policy.checkInTime + "    离店时间：" + mEntity.policy.checkOutTime);
            quxiao_zhengce_tv.setText(mEntity.policy.requirements);
            ruzhu_shouxu_tv.setText(mEntity.policy.children);
            xiedai_chongwu_tv.setText(mEntity.policy.pet);
        } else {
            hotel_zhengce_ll.setVisibility(View.GONE);
        }

        // Paths are appended to mDataList, not swapped in for earlier entries. pictures must be
        // non-null for this loop.
        List<HotelDetailInfoEntity.PictureInfo> plist = mEntity.pictures;
        for (int i = 0; i < plist.size(); i++) {
            mDataList.add(plist.get(i).path);
        }
        Log.e("TAG", "===============mDataList============" + mDataList.size());
        // The pager adapter wraps mDataList, and the page change listener keeps mCurPosition and
        // the counter in step.
        mAdapter = new ImagePreviewAdapter(this, mDataList);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(mPageChangeListener);
        // Opens on the stored page without a scroll animation.
        mViewPager.setCurrentItem(mCurPosition, false);

        //图片点击
        mAdapter.setPhotoViewClickListener(new ImagePagerAdapter.PhotoViewClickListener() {
            // Photo taps do nothing.
            @Override
            public void OnPhotoTapListener(View view, float v, float v1) {
            }
        });
        mViewPager.setCurrentItem(mCurPosition);
        // Sets the counter for the page shown after loading.
        updateActionbarTitle();
    }


    /**
     * jiudian_top_shoucang_ll is registered here but falls to the default branch; favoriting goes
     * through the CheckBox listener instead.
     */
    @OnClick({R.id.top_fanhui_img, R.id.call_phone_ll, R.id.ruzhu_time_ll, R.id.lidian_time_ll, R.id.hotel_detail_filter_ll, R.id.jiudian_top_shoucang_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_fanhui_img:
                finish();
                break;
            case R.id.call_phone_ll:
                // Dialing needs the hotel's phone number, so the tap does nothing until the
                // details have loaded.
                if (mEntity == null) {
                    break;
                }
                // ACTION_DIAL opens the dialer with the number filled in; the user still places
                // the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + mEntity.tel);
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.ruzhu_time_ll:
            case R.id.lidian_time_ll:
                // Both date rows open the same calendar. Request code 1111 is the value
                // onActivityResult matches.
                Intent itt = new Intent(this, JiuDianRiLiActivity.class);
                startActivityForResult(itt, 1111);
                break;
            case R.id.hotel_detail_filter_ll:
                // The popup is anchored to the tapped view.
                showHotelFilter(view);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the hotel id together with the object type string to the add-favorite endpoint. The
     * dialog is dismissed in both callbacks.
     */
    private void addFavorites(String hotelID) {
        showLoadDialog();

        Map<String, Object> param = new HashMap<>();
        param.put("object", "Modules\\Difeng\\Entities\\HotelDetail");
        param.put("id", hotelID);
        DataManager.getInstance().addProductFavorites(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> o) {
                Log.e("TAG", "===============添加收藏======onSuccess=======");
                ToastUtil.showToast("收藏成功");
                dissLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                Log.e("TAG", "===============添加收藏======onError=======");
                // When the shared ApiException instance reports success, the error is treated as a
                // successful add and the success toast is shown; otherwise the error message is
                // shown.
                if (!ApiException.getInstance().isSuccess()) {
                    Log.e("TAG", "===============添加收藏======onError====1111111===");
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                } else {
                    ToastUtil.showToast("收藏成功");
                }
                dissLoadDialog();
            }
        }, param);
    }

    /**
     * Same as addFavorites but against the cancel endpoint, with the same error handling.
     */
    private void cancleFavorites(String hotelID) {
        showLoadDialog();

        Map<String, Object> param = new HashMap<>();
        param.put("object", "Modules\\Difeng\\Entities\\HotelDetail");
        param.put("id", hotelID);
        DataManager.getInstance().cancleProductFavorites(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> o) {
                Log.e("TAG", "===============取消收收藏======onSuccess=======");
                ToastUtil.showToast("取消收藏成功");
                dissLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                Log.e("TAG", "===============取消收收藏======onError=======");
                if (!ApiException.getInstance().isSuccess()) {
                    Log.e("TAG", "===============取消收收藏======onError====11111111===");
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                } else {
                    ToastUtil.showToast("取消收藏成功");
                }
                dissLoadDialog();
            }
        }, param);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored, and resultCode is not checked.
        if (requestCode == 1111 && data != null) {
            // selectTime is expected as check-in and check-out joined by ';'.
            String selectTime = data.getStringExtra("selectTime");
            setSelectTime(selectTime);
        }
    }


    /**
     * Applies a calendar result of the form checkin;checkout, both in yyyy-MM-dd. It updates the
     * display, the night count and the request dates, then reloads the rate plans. selectTime must
     * be non-null, and a value without ';' changes nothing.
     */
    private void setSelectTime(String selectTime) {
        if (selectTime.contains(";")) {
            // Only the first two parts are read; anything after a second ';' is ignored.
            String ruzhu_time = selectTime.split(";")[0];
            String lidian_time = selectTime.split(";")[1];
            Date ruzhuTime_data = DateUtils.parseDate(ruzhu_time, "yyyy-MM-dd");
            Date lidianTime_data = DateUtils.parseDate(lidian_time, "yyyy-MM-dd");
            ruzhu_time_tv.setText(DateUtils.dateToStringDate(ruzhuTime_data, "MM月dd日"));
            lidian_time_tv.setText(DateUtils.dateToStringDate(lidianTime_data, "MM月dd日"));
            // The shown count and ruzhuNum come from calculateDay on the same two dates.
            int days = DateUtil.calculateDay(ruzhuTime_data, lidianTime_data);
            count_day_tv.setText("共" + days + "晚");
            ruzhuTime = DateUtils.dateToStringDate(ruzhuTime_data, "yyyy-MM-dd");
            lidianTime = DateUtils.dateToStringDate(lidianTime_data, "yyyy-MM-dd");
            ruzhuNum = DateUtil.calculateDay(ruzhuTime_data, lidianTime_data);
            // checkin and checkout must be updated before the reload below, because
            // getHotelRatePlanInfo reads them.
            checkin = ruzhuTime;
            checkout = lidianTime;

            // The reload uses the new dates; the hotel details are not fetched again.
            getHotelRatePlanInfo(hotel_id);

        }
    }

    /**
     * Room list from the latest rate plan response. filterPop and the clear button rebuild
     * mExpandableModeList from it.
     */
    private List<RatePlanInfoEntity> listHttp;
    /** Each room's rate plans as loaded; filterPop narrows copies of these, never the loaded lists. */
    private final Map<RatePlanInfoEntity, List<RatePlanInfoEntity.RatePlanInfo>> loadedPlans = new HashMap<>();

    /**
     * Requests rooms and their plans for hotel_id and the current checkin/checkout fields, without
     * a loading dialog. On success each room gets at least one plan, its full list is recorded in
     * loadedPlans, the shared list is replaced and the first group is expanded.
     */
    private void getHotelRatePlanInfo(String hotel_id) {
        Map<String, String> param = new HashMap<>();
        param.put("hotelId", hotel_id);
        param.put("checkIn", checkin);
        param.put("checkOut", checkout);
        DataManager.getInstance().getHotelRatePlanInfo(new DefaultSingleObserver<HttpResult<List<RatePlanInfoEntity>>>() {
            @Override
            public void onSuccess(HttpResult<List<RatePlanInfoEntity>> o) {
                super.onSuccess(o);
                Log.e("TAG", "======getHote1RatePlanInfo=======onSuccess=========");
                // A null, empty or failed response leaves the groups already shown in place.
                if (o != null && o.getData() != null) {
                    listHttp = o.getData();
                    if (listHttp != null && listHttp.size() > 0) {
                        // mEntity is non-null here, because this request only starts after the
                        // detail data was stored.
                        mExpandableAdapter.setPhone(mEntity.tel);
                        for (int i = 0; i < listHttp.size(); i++) {
                            if (listHttp.get(i).ratePlanInfo == null || listHttp.get(i).ratePlanInfo.size() < 1) {
                                // placeholder entry for rooms without rate plans
                                List<RatePlanInfoEntity.RatePlanInfo> list = new ArrayList<>();
                                // A room with a null or empty plan list gets a one-item list
                                // holding a placeholder plan whose name is a fixed marker string,
                                // so every group has a child.
                                RatePlanInfoEntity.RatePlanInfo ratePlanInfo = new RatePlanInfoEntity.RatePlanInfo();
                                ratePlanInfo.name = "0101010102030405";
                                list.add(ratePlanInfo);
                                listHttp.get(i).ratePlanInfo = list;
                            }
                        }
                        // Recorded after the placeholders are added, so restoring from loadedPlans
                        // gives back the placeholder lists too.
                        for (RatePlanInfoEntity room : listHttp) {
                            loadedPlans.put(room, room.ratePlanInfo);
                        }
                        // Replaced in place so the adapter, which holds this list, sees the new
                        // rooms. The committed filter choices are not reapplied to this data here.
                        mExpandableModeList.clear();
                        mExpandableModeList.addAll(listHttp);
                        mExpandableAdapter.notifyDataSetChanged();
                        // The size check above ensures that group 0 exists.
                        expandable_listview.expandGroup(0);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                Log.e("TAG", "======getHote1RatePlanInfo=======onError========="+ApiException.getHttpExceptionMessage(e));
            }
        }, param);
    }

    /**
     * Requests a rate plan using a fixed roomId and hotelId, the current checkin/checkout and one
     * room. The loading dialog is dismissed on either outcome.
     */
    private void getHotelRatePlan(String hotel_id) {
        showLoadDialog();
        Map<String, String> param = new HashMap<>();
        param.put("roomId", "1962814217");
        param.put("hotelId", "1938520292");
        param.put("checkin", checkin);
        param.put("checkout", checkout);
        param.put("roomNum", 1 + "");
        DataManager.getInstance().getHotelRatePlan(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> o) {
                super.onSuccess(o);
                dissLoadDialog();
                Log.e("TAG", "======getHote1RatePlan=======onSuccess=========");
                if (o != null) {
                    Object obj = o.getData();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
                Log.e("TAG", "======getHote1RatePlan=======onError=========");
            }
        }, param);
    }

    /**
     * Filter popup from the latest showHotelFilter call; the OK and clear handlers dismiss it.
     */
    private CustomPopWindow mCustomPopWindow;

    /**
     * Builds a fresh popup on each call. The temp choices start from the committed ones and
     * preselect matching labels. OK reads the labels into the temps, commits them, updates the
     * tags and runs filterPop, while clear resets everything. Closing the popup any other way
     * keeps the committed choices.
     */
    private void showHotelFilter(View view) {

        View inflate = LayoutInflater.from(this).inflate(R.layout.jiudian_hotel_detail_filter_pop, null);

        //床型
        LabelsView labels_chuang = inflate.findViewById(R.id.labels_chuang);
        ArrayList<String> chuang = new ArrayList<>();
        chuang.add("大床");
        chuang.add("双床");
        chuang.add("大/双");
        // The working copy starts from the committed bed choice, so the popup reopens with that
        // choice selected.
        chuang_selecttemp = chuang_select;
        labels_chuang.setLabels(chuang);
        // Label taps need no handler here; the selection is read from the LabelsView when OK is
        // pressed.
        labels_chuang.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {

            }
        });
        // Preselects the label equal to the committed choice. For example, 双床 selects index 1; no
        // match leaves nothing selected.
        if (!TextUtil.isEmpty(chuang_selecttemp)) {
            for (int i = 0; i < chuang.size(); i++) {
                String current = chuang_selecttemp;
                if (current.equals(chuang.get(i))) {
                    int as[] = {i};
                    labels_chuang.setSelects(as);
                    break;
                }
            }
        }

        //早餐
        LabelsView labels_zaocan = inflate.findViewById(R.id.labels_zaocan);
        ArrayList<String> zaocan = new ArrayList<>();
        zaocan.add("无早");
        zaocan.add("单早");
        zaocan.add("双早");
        labels_zaocan.setLabels(zaocan);
        zaocan_selecttemp = zaocan_select;
        // Same exact-match preselect, for breakfast.
        if (!TextUtil.isEmpty(zaocan_selecttemp)) {
            for (int i = 0; i < zaocan.size(); i++) {
                String current = zaocan_selecttemp;
                if (current.equals(zaocan.get(i))) {
                    int as[] = {i};
                    labels_zaocan.setSelects(as);
                    break;
                }
            }
        }
        //宽带
        LabelsView labels_kuandai = inflate.findViewById(R.id.labels_kuandai);
        ArrayList<String> kuandai = new ArrayList<>();
        kuandai.add("免费有线宽带");
        kuandai.add("免费无线宽带");
        labels_kuandai.setLabels(kuandai);
        kuandai_selecttemp = kuandai_select;
        // The committed network choice is 有线 or 无线, so matching uses contains. For example, 无线
        // selects index 1, 免费无线宽带.
        if (!TextUtil.isEmpty(kuandai_selecttemp)) {
            for (int i = 0; i < kuandai.size(); i++) {
                String current = kuandai_selecttemp;
                if (kuandai.get(i).contains(current)) {
                    int as[] = {i};
                    labels_kuandai.setSelects(as);
                    break;
                }
            }
        }

        //价格
        LabelsView labels_price = inflate.findViewById(R.id.labels_price);
        ArrayList<String> price = new ArrayList<>();
        price.add("150元以下");
        price.add("151-300元");
        price.add("301-600元");
        price.add("601-1000元");
        price.add("1000元以上");
        labels_price.setLabels(price);
        price_selecttemp = price_select;
        // Any nonzero committed price first selects the last label; the loop below then moves the
        // selection to the first label whose text contains the number.
        if (price_selecttemp != 0) {
            int as[] = {price.size() - 1};
            labels_price.setSelects(as);
        }
        if (price_selecttemp != 0) {
            // For example, 300 matches 151-300元 at index 1, and 1000 matches 601-1000元 at index 3
            // before 1000元以上 is reached. 1001 matches no label, so the last label selected above
            // stays.
            for (int i = 0; i < price.size(); i++) {
                if (price.get(i).contains(price_selecttemp + "")) {
                    int as[] = {i};
                    labels_price.setSelects(as);
                    break;
                }
            }
        }

        //床
        TextView dachuang_tv = inflate.findViewById(R.id.dachuang_tv);
        // These bed views set chuang_selecttemp and restyle as a single choice: the tapped view
        // gets the highlight colour and shape, the others the plain ones. The OK handler later
        // replaces chuang_selecttemp with the LabelsView selection.
        TextView shuangchuang_tv = inflate.findViewById(R.id.shuangchuang_tv);
        TextView da_shuang_tv = inflate.findViewById(R.id.da_shuang_tv);
        dachuang_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chuang_selecttemp = "大床";
                dachuang_tv.setTextColor(getResources().getColor(R.color.my_color_4cbfa7));
                shuangchuang_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
                da_shuang_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
                dachuang_tv.setBackgroundResource(R.drawable.shape_4cbfa7_5);
                shuangchuang_tv.setBackgroundResource(R.drawable.shape_radius_5_f2f4f7);
                da_shuang_tv.setBackgroundResource(R.drawable.shape_radius_5_f2f4f7);
            }
        });
        shuangchuang_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chuang_selecttemp = "双床";
                dachuang_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
                shuangchuang_tv.setTextColor(getResources().getColor(R.color.my_color_4cbfa7));
                da_shuang_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
                dachuang_tv.setBackgroundResource(R.drawable.shape_radius_5_f2f4f7);
                shuangchuang_tv.setBackgroundResource(R.drawable.shape_4cbfa7_5);
                da_shuang_tv.setBackgroundResource(R.drawable.shape_radius_5_f2f4f7);
            }
        });
        da_shuang_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chuang_selecttemp = "大/双";
                dachuang_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
                shuangchuang_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
                da_shuang_tv.setTextColor(getResources().getColor(R.color.my_color_4cbfa7));
                dachuang_tv.setBackgroundResource(R.drawable.shape_radius_5_f2f4f7);
                shuangchuang_tv.setBackgroundResource(R.drawable.shape_radius_5_f2f4f7);
                da_shuang_tv.setBackgroundResource(R.drawable.shape_4cbfa7_5);
            }
        });

        //早餐
        TextView wuzao_tv = inflate.findViewById(R.id.wuzao_tv);
        // The breakfast views follow the same single-choice pattern. They write the same labels
        // used by the LabelsView and by filterPop's meal classification.
        TextView youzao_tv = inflate.findViewById(R.id.youzao_tv);
        TextView shuangzao_tv = inflate.findViewById(R.id.shuangzao_tv);
        wuzao_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zaocan_selecttemp = "无早";
                wuzao_tv.setTextColor(getResources().getColor(R.color.my_color_4cbfa7));
                youzao_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
                shuangzao_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
                wuzao_tv.setBackgroundResource(R.drawable.shape_4cbfa7_5);
                youzao_tv.setBackgroundResource(R.drawable.shape_radius_5_f2f4f7);
                shuangzao_tv.setBackgroundResource(R.drawable.shape_radius_5_f2f4f7);
            }
        });
        youzao_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zaocan_selecttemp = "单早";
                wuzao_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
                youzao_tv.setTextColor(getResources().getColor(R.color.my_color_4cbfa7));
                shuangzao_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
                wuzao_tv.setBackgroundResource(R.drawable.shape_radius_5_f2f4f7);
                youzao_tv.setBackgroundResource(R.drawable.shape_4cbfa7_5);
                shuangzao_tv.setBackgroundResource(R.drawable.shape_radius_5_f2f4f7);
            }
        });
        shuangzao_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zaocan_selecttemp = "双早";
                wuzao_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
                youzao_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
                shuangzao_tv.setTextColor(getResources().getColor(R.color.my_color_4cbfa7));
                wuzao_tv.setBackgroundResource(R.drawable.shape_radius_5_f2f4f7);
                youzao_tv.setBackgroundResource(R.drawable.shape_radius_5_f2f4f7);
                shuangzao_tv.setBackgroundResource(R.drawable.shape_4cbfa7_5);
            }
        });

        //宽带
        TextView you_xian_tv = inflate.findViewById(R.id.you_xian_tv);
        // The network views write 有线 or 无线, the substrings filterPop looks for in networkInfo.
        TextView wu_xian_tv = inflate.findViewById(R.id.wu_xian_tv);
        you_xian_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                kuandai_selecttemp = "有线";
                you_xian_tv.setTextColor(getResources().getColor(R.color.my_color_4cbfa7));
                wu_xian_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
                you_xian_tv.setBackgroundResource(R.drawable.shape_4cbfa7_5);
                wu_xian_tv.setBackgroundResource(R.drawable.shape_radius_5_f2f4f7);
            }
        });
        wu_xian_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                kuandai_selecttemp = "无线";
                you_xian_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
                wu_xian_tv.setTextColor(getResources().getColor(R.color.my_color_4cbfa7));
                you_xian_tv.setBackgroundResource(R.drawable.shape_radius_5_f2f4f7);
                wu_xian_tv.setBackgroundResource(R.drawable.shape_4cbfa7_5);
            }
        });

        //价格
        TextView price150_tv = inflate.findViewById(R.id.price150_tv);
        // The price views store each range's code as filterPop tests it, with 1001 for the open
        // top range.
        TextView price300_tv = inflate.findViewById(R.id.price300_tv);
        TextView price600_tv = inflate.findViewById(R.id.price600_tv);
        TextView price1000_tv = inflate.findViewById(R.id.price1000_tv);
        TextView price1000_up_tv = inflate.findViewById(R.id.price1000_up_tv);
        price150_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                price_selecttemp = 150;
                price150_tv.setTextColor(getResources().getColor(R.color.my_color_4cbfa7));
                price300_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
                price600_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
                price1000_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
                price1000_up_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
                price150_tv.setBackgroundResource(R.drawable.shape_4cbfa7_5);
                price300_tv.setBackgroundResource(R.drawable.shape_radius_5_f2f4f7);
                price600_tv.setBackgroundResource(R.drawable.shape_radius_5_f2f4f7);
                price1000_tv.setBackgroundResource(R.drawable.shape_radius_5_f2f4f7);
                price1000_up_tv.setBackgroundResource(R.drawable.shape_radius_5_f2f4f7);
            }
        });
        price300_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                price_selecttemp = 300;
                price150_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
                price300_tv.setTextColor(getResources().getColor(R.color.my_color_4cbfa7));
                price600_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
                price1000_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
                price1000_up_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
                price150_tv.setBackgroundResource(R.drawable.shape_radius_5_f2f4f7);
                price300_tv.setBackgroundResource(R.drawable.shape_4cbfa7_5);
                price600_tv.setBackgroundResource(R.drawable.shape_radius_5_f2f4f7);
                price1000_tv.setBackgroundResource(R.drawable.shape_radius_5_f2f4f7);
                price1000_up_tv.setBackgroundResource(R.drawable.shape_radius_5_f2f4f7);
            }
        });
        price600_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                price_selecttemp = 600;
                price150_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
                price300_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
                price600_tv.setTextColor(getResources().getColor(R.color.my_color_4cbfa7));
                price1000_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
                price1000_up_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
                price150_tv.setBackgroundResource(R.drawable.shape_radius_5_f2f4f7);
                price300_tv.setBackgroundResource(R.drawable.shape_radius_5_f2f4f7);
                price600_tv.setBackgroundResource(R.drawable.shape_4cbfa7_5);
                price1000_tv.setBackgroundResource(R.drawable.shape_radius_5_f2f4f7);
                price1000_up_tv.setBackgroundResource(R.drawable.shape_radius_5_f2f4f7);
            }
        });
        price1000_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                price_selecttemp = 1000;
                price150_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
                price300_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
                price600_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
                price1000_tv.setTextColor(getResources().getColor(R.color.my_color_4cbfa7));
                price1000_up_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
                price150_tv.setBackgroundResource(R.drawable.shape_radius_5_f2f4f7);
                price300_tv.setBackgroundResource(R.drawable.shape_radius_5_f2f4f7);
                price600_tv.setBackgroundResource(R.drawable.shape_radius_5_f2f4f7);
                price1000_tv.setBackgroundResource(R.drawable.shape_4cbfa7_5);
                price1000_up_tv.setBackgroundResource(R.drawable.shape_radius_5_f2f4f7);
            }
        });
        price1000_up_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                price_selecttemp = 1001;
                price150_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
                price300_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
                price600_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
                price1000_tv.setTextColor(getResources().getColor(R.color.my_color_333333));
                price1000_up_tv.setTextColor(getResources().getColor(R.color.my_color_4cbfa7));
                price150_tv.setBackgroundResource(R.drawable.shape_radius_5_f2f4f7);
                price300_tv.setBackgroundResource(R.drawable.shape_radius_5_f2f4f7);
                price600_tv.setBackgroundResource(R.drawable.shape_radius_5_f2f4f7);
                price1000_tv.setBackgroundResource(R.drawable.shape_radius_5_f2f4f7);
                price1000_up_tv.setBackgroundResource(R.drawable.shape_4cbfa7_5);
            }
        });

        // Clear dismisses the popup, resets the committed choices to empty and 0, and hides the
        // three tags. If rooms have loaded, it restores each room's full plan list from
        // loadedPlans before refreshing the list.
        inflate.findViewById(R.id.clear_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCustomPopWindow.dissmiss();
                chuang_select = "";
                zaocan_select = "";
                kuandai_select = "";
                price_select = 0;

                tag_chuang_tv.setVisibility(View.GONE);
                tag_zaocan_tv.setVisibility(View.GONE);
                tag_wifi_tv.setVisibility(View.GONE);

                if (listHttp == null) {
                    return;
                }
                // filterPop replaced ratePlanInfo on each room it kept; this puts the full lists
                // back.
                for (RatePlanInfoEntity room : listHttp) {
                    room.ratePlanInfo = loadedPlans.get(room);
                }
                mExpandableModeList.clear();
                mExpandableModeList.addAll(listHttp);
                mExpandableAdapter.notifyDataSetChanged();
            }
        });

        // OK reads each LabelsView's first selected label into its temp value, or empty/0 when
        // none is selected, then commits all four.
        inflate.findViewById(R.id.ok_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCustomPopWindow.dissmiss();


                if (labels_chuang.getSelectLabelDatas() != null && labels_chuang.getSelectLabelDatas().size() > 0) {
                    chuang_selecttemp = (String) labels_chuang.getSelectLabelDatas().get(0);
                } else {
                    chuang_selecttemp = "";
                }
                if (labels_zaocan.getSelectLabelDatas() != null && labels_zaocan.getSelectLabelDatas().size() > 0) {
                    zaocan_selecttemp = (String) labels_zaocan.getSelectLabelDatas().get(0);
                } else {
                    zaocan_selecttemp = "";
                }
                if (labels_kuandai.getSelectLabelDatas() != null && labels_kuandai.getSelectLabelDatas().size() > 0) {
                    String kuandai_str = (String) labels_kuandai.getSelectLabelDatas().get(0);
                    // The long label text is reduced to 有线 or 无线, the form filterPop matches
                    // against networkInfo.
                    if (kuandai_str.contains("有线")) {
                        kuandai_selecttemp = "有线";
                    } else if (kuandai_str.contains("无线")) {
                        kuandai_selecttemp = "无线";
                    }
                } else {
                    kuandai_selecttemp = "";
                }
                if (labels_price.getSelectLabelDatas() != null && labels_price.getSelectLabelDatas().size() > 0) {
                    String price_str = (String) labels_price.getSelectLabelDatas().get(0);
                    // Label text maps to a price code: 150元以下 to 150, 151-300元 to 300, 301-600元 to
                    // 600, 601-1000元 to 1000, and anything else to 1001. No selection gives 0,
                    // meaning no price filter.
                    if (price_str.equals("150元以下")) {
                        price_selecttemp = 150;
                    } else if (price_str.equals("151-300元")) {
                        price_selecttemp = 300;
                    } else if (price_str.equals("301-600元")) {
                        price_selecttemp = 600;
                    } else if (price_str.equals("601-1000元")) {
                        price_selecttemp = 1000;
                    } else {
                        price_selecttemp = 1001;
                    }
                } else {
                    price_selecttemp = 0;
                }
                // The commit happens only here; until then the committed choices that filterPop
                // uses stay as they were.
                chuang_select = chuang_selecttemp;
                zaocan_select = zaocan_selecttemp;
                kuandai_select = kuandai_selecttemp;
                price_select = price_selecttemp;
                // Tags are only made visible here. An empty choice leaves its tag's earlier
                // visibility, and the price choice has no tag.
                if (!TextUtil.isEmpty(chuang_select)) {
                    tag_chuang_tv.setVisibility(View.VISIBLE);
                    tag_chuang_tv.setText(chuang_select);
                }
                if (!TextUtil.isEmpty(zaocan_select)) {
                    tag_zaocan_tv.setVisibility(View.VISIBLE);
                    tag_zaocan_tv.setText(zaocan_select);
                }
                if (!TextUtil.isEmpty(kuandai_select)) {
                    tag_wifi_tv.setVisibility(View.VISIBLE);
                    tag_wifi_tv.setText(kuandai_select);
                }
                // Runs after the commit, since filterPop reads the committed fields.
                filterPop();
            }
        });

        // The popup spans the window width at the bottom, dims the background to 0.3 alpha, and is
        // focusable and outside-touchable. The field is assigned here, before any OK or clear tap
        // can read it.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(inflate)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.3f) //控制亮度
                .setFocusable(true)
                .setOutsideTouchable(true)
                .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Committed filter choices that filterPop applies: bed and breakfast label text, 有线 or 无线 for
     * network, and a price code of 150, 300, 600, 1000 or 1001. Empty or 0 means no filter.
     */
    private String chuang_select = "";
    private String zaocan_select = "";
    private String kuandai_select = "";
    private int price_select = 0;

    /**
     * Working copies edited while the popup is open; only OK copies them to the committed fields.
     */
    private String chuang_selecttemp = "";
    private String zaocan_selecttemp = "";
    private String kuandai_selecttemp = "";
    private int price_selecttemp = 0;

    /**
     * Narrows mExpandableModeList to the rate plans that pass every committed criterion, and drops
     * room groups left with none. It starts again from all loaded rooms and rate plans, so a
     * changed choice is not narrowed by the previous one. Each kept entity has its ratePlanInfo
     * replaced by the filtered list; loadedPlans keeps the full ones.
     */
    private void filterPop() {
        // Nothing to filter before rate plans load, or when none came back.
        if (listHttp == null || listHttp.size() < 1) {
            return;
        } else {
            // Puts back the full plan lists so filtering starts from everything loaded.
            for (RatePlanInfoEntity room : listHttp) {
                room.ratePlanInfo = loadedPlans.get(room);
            }
            mExpandableModeList.clear();
            mExpandableModeList.addAll(listHttp);
            // Rooms with at least one matching plan, in their loaded order.
            List<RatePlanInfoEntity> tempList = new ArrayList<>();
            for (int i = 0; i < mExpandableModeList.size(); i++) {//外层
                RatePlanInfoEntity entity = mExpandableModeList.get(i);
                List<RatePlanInfoEntity.RatePlanInfo> ratePlanInfo = entity.ratePlanInfo;
                List<RatePlanInfoEntity.RatePlanInfo> ratePlanInfoList = new ArrayList<>();
                for (int j = 0; j < ratePlanInfo.size(); j++) {//内层
                    RatePlanInfoEntity.RatePlanInfo current = ratePlanInfo.get(j);
                    boolean chuang_add = false;
                    // The bed type must equal the committed label exactly.
                    if (TextUtil.isEmpty(chuang_select) || current.bedType.equals(chuang_select)) {
                        chuang_add = true;
                    }
                    boolean zaocan_add = false;
                    String mealInfo = current.mealInfo;
                    // Meal text is classified by which phrase it contains, with the 2-person
                    // breakfast phrase checked first; empty or unmatched text counts as 无早. For
                    // example, text containing 每天1人早餐 gives 单早, which passes when 单早 is committed.
                    String zaocanStr = "无早";
                    if (!TextUtil.isEmpty(mealInfo)) {
                        if (mealInfo.contains("每天2人早餐")) {
                            zaocanStr = "双早";
                        } else if (mealInfo.contains("每天1人早餐")) {
                            zaocanStr = "单早";
                        } else {
                            zaocanStr = "无早";
                        }
                    }
                    // each check runs only when the previous ones passed
                    if (chuang_add && (TextUtil.isEmpty(zaocan_select) || zaocanStr.contains(zaocan_select))) {
                        zaocan_add = true;
                    }

                    boolean kuandai_add = false;
                    // The network check passes when networkInfo contains the committed 有线 or 无线.
                    if (zaocan_add && (TextUtil.isEmpty(kuandai_select) || current.networkInfo.contains(kuandai_select))) {
                        kuandai_add = true;
                    }
                    boolean price_add = false;
                    // Price code 0 passes here regardless of the earlier checks; the combined
                    // check below still requires the other three.
                    if (price_select == 0) {//无需要过滤的
                        price_add = true;
                    } else if (kuandai_add) {
                        Log.e("TAG", price_select + "======price_select==========averagePrice=====" + current.averagePrice + "========isAdd===" + true);
                        // Ranges by averagePrice: 150 means below 150, 300 means 150 to 300, 600
                        // means 301 to 600, 1000 means 601 to 1000, and 1001 means 1000 or more.
                        // For example, an averagePrice of 320 passes with code 600 and fails with
                        // code 300.
                        if (price_select == 150 && current.averagePrice < 150) {//150元以下
                            price_add = true;
                        } else if (price_select == 300 && current.averagePrice >= 150 && current.averagePrice <= 300) {//150-300元
                            price_add = true;
                        } else if (price_select == 600 && current.averagePrice >= 301 && current.averagePrice <= 600) {//301-600元
                            price_add = true;
                        } else if (price_select == 1000 && current.averagePrice >= 601 && current.averagePrice <= 1000) {// 601-1000元
                            price_add = true;
                        } else if (price_select == 1001 && current.averagePrice >= 1000) {// 1000元以上
                            price_add = true;
                        }
                    }
                    if (chuang_add && zaocan_add && kuandai_add && price_add) {
                        ratePlanInfoList.add(current);
                    }
                }
                // A room keeps only its matching plans and is dropped when none match; loadedPlans
                // still holds its full list.
                if (ratePlanInfoList.size() > 0) {
                    entity.ratePlanInfo = ratePlanInfoList;
                    tempList.add(entity);
                }
            }
            // The shown list is swapped in place and the adapter refreshed.
            mExpandableModeList.clear();
            mExpandableModeList.addAll(tempList);
            mExpandableAdapter.notifyDataSetChanged();
        }
    }

}
