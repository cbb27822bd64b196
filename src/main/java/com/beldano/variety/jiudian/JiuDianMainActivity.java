/*
 * Collects a destination city, a check-in and check-out date pair and a search key, then opens
 * JiuDianHotelListActivity with them. initData starts with a one-night stay from today and asks
 * DataManager for the current location, which fills get_address_tv unless ShareUtil already holds
 * a city_name. onClick opens picker screens under request codes 1111 (dates), 2222 (search) and
 * 3333 or 4444 (the two city pickers, chosen by isSelectGuoNei). onActivityResult writes their
 * answers into startDate, endDate, cityCode and cityName. A search with text and a cityCode goes
 * straight to the list; otherwise getHotelDestinationSearch2 resolves the shown city name and
 * opens the list itself.
 */
package com.beldano.variety.jiudian;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.base.BaseApplication;
import com.beldano.variety.bean.AreaDto;
import com.beldano.variety.common.utils.DateUtil;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.jiudian.entitys.HotelDestinationEntity;
import com.beldano.variety.utils.DateUtils;
import com.beldano.variety.utils.LocationUtils;
import com.beldano.variety.utils.ShareUtil;
import com.beldano.variety.utils.TextUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JiuDianMainActivity extends BaseActivity {
    @BindView(R.id.tv_title_text)
    TextView mTitleText;
    @BindView(R.id.img_title_right_ll)
    LinearLayout img_title_right_ll;
    @BindView(R.id.get_address_tv)
    TextView get_address_tv;
    @BindView(R.id.get_address_ll)
    LinearLayout get_address_ll;
    @BindView(R.id.guonei_jiudian_tv)
    TextView guonei_jiudian_tv;
    @BindView(R.id.guonei_jiudian_img)
    ImageView guonei_jiudian_img;
    @BindView(R.id.guowai_jiudian_tv)
    TextView guowai_jiudian_tv;
    @BindView(R.id.guowai_jiudian_img)
    ImageView guowai_jiudian_img;
    @BindView(R.id.ruzhu_ll)
    LinearLayout ruzhu_ll;
    @BindView(R.id.lidian_ll)
    LinearLayout lidian_ll;
    @BindView(R.id.start_time_tv)
    TextView start_time_tv;
    @BindView(R.id.end_time_tv)
    TextView end_time_tv;
    @BindView(R.id.start_week_tv)
    TextView start_week_tv;
    @BindView(R.id.end_week_tv)
    TextView end_week_tv;
    @BindView(R.id.count_day_tv)
    TextView count_day_tv;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search_clear_img)
    ImageView search_clear_img;
    @BindView(R.id.search_jiudian_tv)
    TextView search_jiudian_tv;
    @BindView(R.id.top_shoucang_ll)
    LinearLayout top_shoucang_ll;

    /**
     * Empty until a 2222 result or a destination search fills it; search_jiudian_tv checks it to
     * choose between a direct search and resolving get_address_tv first.
     */
    private String cityCode = "";
    private String cityName = "";
    /**
     * Set in initData, replaced by setSelectTime, and sent as checkin and checkout in yyyy-MM-dd
     * form with every list search.
     */
    private Date startDate, endDate;
    private String chineseName;
    /**
     * Starts true; the two tab labels toggle it, and get_address clicks read it to pick
     * JiuDianSelectCityActivity with 3333 or JiuDianSelectJingWaiCityActivity with 4444.
     */
    private boolean isSelectGuoNei = true;

    @Override
    public int getLayoutId() {
        return R.layout.jiudian_activity_main;
    }

    @Override
    public void initView() {
        mTitleText.setText("酒店预订");

        // These two rows get plain listeners here instead of appearing in @OnClick, so their
        // clicks are not debounced like the others.
        img_title_right_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(JiuDianOrderActivity.class);
            }
        });

        top_shoucang_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(JiuDianHotelShouCangListActivity.class);
            }
        });
    }

    @Override
    public void initData() {
        // Default stay: check-in now and check-out one day later via dayOrientation, which is why
        // the night label can start as fixed one-night text without calling calculateDay.
        startDate = new Date();
        endDate = DateUtil.dayOrientation(startDate, 1);
        start_time_tv.setText(DateUtils.dateToStringDate(startDate, "MM月dd日"));
        start_week_tv.setText(DateUtil.getWeek(startDate.getTime()));
        end_time_tv.setText(DateUtils.dateToStringDate(endDate, "MM月dd日"));
        end_week_tv.setText(DateUtil.getWeek(endDate.getTime()));
        count_day_tv.setText("共1晚");

        // Runs last, and its answer arrives later on the observer, so get_address_tv is filled
        // only when the request completes.
        getLocation();
    }

    @Override
    public void initListener() {

    }

    private void getLocation() {
        // Every response with data writes the area id to BaseApplication.city_ids, but the label
        // prefers a city_name already saved in ShareUtil; only when none is saved are the returned
        // id and name stored and shown, so later responses never replace a saved name.
        DataManager.getInstance().getLocation(new DefaultSingleObserver<HttpResult<AreaDto>>() {
            @Override
            public void onSuccess(HttpResult<AreaDto> dto) {
                if (dto != null && dto.getData() != null) {
                    BaseApplication.city_ids = dto.getData().id;
                    String city_name = ShareUtil.getInstance().get("city_name");
                    if (TextUtil.isNotEmpty(city_name)) {
                        get_address_tv.setText(city_name);
                    } else {
                        ShareUtil.getInstance().save("city_id", dto.getData().id);
                        ShareUtil.getInstance().save("city_name", dto.getData().getName());//存在地址信息
                        if (dto.getData() != null) {
                            String city = dto.getData().getName();
                            get_address_tv.setText(city);
                        }
                    }
                }
                // Both outcomes call removeLocationUpdatesListener, so it runs once the request
                // ends whether or not data came back.
                LocationUtils.getInstance(JiuDianMainActivity.this).removeLocationUpdatesListener();
            }

            @Override
            public void onError(Throwable throwable) {
                LocationUtils.getInstance(JiuDianMainActivity.this).removeLocationUpdatesListener();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finds every bound view in the window's decor view and attaches the onClick listeners, so
        // the fields are usable only after this call.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_title_back, R.id.get_address_tv, R.id.get_address_ll,
            R.id.guonei_jiudian_tv, R.id.guowai_jiudian_tv, R.id.ruzhu_ll,
            R.id.lidian_ll, R.id.search_et, R.id.search_clear_img,
            R.id.search_jiudian_tv})
    public void onClick(View v) {
        // Handles the ten ids listed in @OnClick; each arrives through a debounced listener, so a
        // tap that follows another too quickly is dropped.
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.get_address_tv:
            case R.id.get_address_ll:
                // Both pickers receive from=entityStores; only the target screen and the request
                // code differ, and both answers go through the same city branch in
                // onActivityResult.
                if (isSelectGuoNei) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "entityStores");
                    gotoActivity(JiuDianSelectCityActivity.class, false, bundle, 3333);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "entityStores");
                    gotoActivity(JiuDianSelectJingWaiCityActivity.class, false, bundle, 4444);
                }
                break;
            case R.id.guonei_jiudian_tv:
                // The tapped tab takes the first colour and shows its image while the other takes
                // the second colour and hides its image; only isSelectGuoNei changes behaviour.
                guonei_jiudian_tv.setTextColor(Color.parseColor("#4CBFA7"));
                guonei_jiudian_img.setVisibility(View.VISIBLE);
                guowai_jiudian_tv.setTextColor(Color.parseColor("#333333"));
                guowai_jiudian_img.setVisibility(View.GONE);
                isSelectGuoNei = true;
                break;
            case R.id.guowai_jiudian_tv:
                guonei_jiudian_tv.setTextColor(Color.parseColor("#333333"));
                guonei_jiudian_img.setVisibility(View.GONE);
                guowai_jiudian_tv.setTextColor(Color.parseColor("#4CBFA7"));
                guowai_jiudian_img.setVisibility(View.VISIBLE);
                isSelectGuoNei = false;
                break;
            case R.id.ruzhu_ll:
            case R.id.lidian_ll:
                // Check-in and check-out rows open the same calendar; its result comes back under
                // 1111 as a selectTime extra read by setSelectTime.
                Intent intent = new Intent(this, JiuDianRiLiActivity.class);
                startActivityForResult(intent, 1111);
                break;
            case R.id.search_et:
                Intent intent2 = new Intent(JiuDianMainActivity.this,
                        JiuDianSearchActivity.class);
                startActivityForResult(intent2, 2222);
                break;
            case R.id.search_clear_img:
                // Only the text and icon are reset; cityCode and cityName keep their last values,
                // so a later search with new text still uses that city.
                search_et.setText("");
                search_clear_img.setVisibility(View.GONE);
                break;
            case R.id.search_jiudian_tv:
                // Example: text typed but cityCode still empty, with get_address_tv showing a
                // city, fails the first test, so getHotelDestinationSearch2 runs on the city label
                // and the list opens with the matched city name as searchKey, not the typed text.
                if (!TextUtil.isEmpty(search_et.getText().toString()) && !TextUtil.isEmpty(cityCode)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("searchKey", search_et.getText().toString());
                    bundle.putString("cityCode", cityCode);
                    bundle.putString("cityName", cityName);
                    bundle.putString("checkin", DateUtils.formatDate(startDate, "yyyy-MM-dd"));
                    bundle.putString("checkout", DateUtils.formatDate(endDate, "yyyy-MM-dd"));
                    gotoActivity(JiuDianHotelListActivity.class, false, bundle);
                } else if (!TextUtil.isEmpty(get_address_tv.getText().toString())) {
                    getHotelDestinationSearch2(get_address_tv.getText().toString());
                } else {
                    // Shown only when the first test fails and get_address_tv is empty as well.
                    ToastUtil.showToast("请输入酒店名/地名/关键字");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen closed without returning an Intent gives null data and changes nothing;
        // resultCode is not read, so any returned Intent carrying the expected extras is applied.
        if (data == null) {
            return;
        }
        if (requestCode == 1111 && data.hasExtra("selectTime")) {
            String selectTime = data.getStringExtra("selectTime");
            setSelectTime(selectTime);
        } else if (requestCode == 2222) {
            // All three extras must be present, else the search result is ignored and the previous
            // cityCode stays.
            if (data != null && data.hasExtra("chineseName") && data.hasExtra("cityCode") && data.hasExtra("cityName")) {
                String chineseName = data.getStringExtra("chineseName");
                search_et.setText(chineseName);
                search_clear_img.setVisibility(View.VISIBLE);
                cityCode = data.getStringExtra("cityCode");
                cityName = data.getStringExtra("cityName");
            }
        } else if (requestCode == 3333 && data != null && data.hasExtra("city")) {
            String city = data.getStringExtra("city");
            if (!TextUtil.isEmpty(city)) {
                get_address_tv.setText(city);
                getHotelDestinationSearch(city);
            }
        } else if (requestCode == 4444 && data != null && data.hasExtra("city")) {
            String city = data.getStringExtra("city");
            if (!TextUtil.isEmpty(city)) {
                get_address_tv.setText(city);
                getHotelDestinationSearch(city);
            }
        }
    }

    private void setSelectTime(String selectTime) {
        // Expects start;end with each part in yyyy-MM-dd; any part after the second is ignored,
        // and a value without a semicolon leaves the old dates and labels untouched.
        if (selectTime.contains(";")) {
            String start = selectTime.split(";")[0];
            String end = selectTime.split(";")[1];
            startDate = DateUtils.parseDate(start, "yyyy-MM-dd");
            endDate = DateUtils.parseDate(end, "yyyy-MM-dd");
            start_time_tv.setText(DateUtils.dateToStringDate(startDate, "MM月dd日"));
            start_week_tv.setText(DateUtil.getWeek(startDate.getTime()));
            end_time_tv.setText(DateUtils.dateToStringDate(endDate, "MM月dd日"));
            end_week_tv.setText(DateUtil.getWeek(endDate.getTime()));
            // The label is rebuilt from calculateDay with the same prefix and suffix as initData's
            // default one-night text.
            int day = DateUtil.calculateDay(startDate, endDate);
            count_day_tv.setText("共" + day + "晚");
        }
    }

    /**
     * 照城市名称搜索，获取CityCode
     */
    private void getHotelDestinationSearch(String name) {
        showLoadDialog();
        Map<String, String> params = new HashMap<>();
        params.put("key", name);
        DataManager.getInstance().getHotelDestinationSearch(new DefaultSingleObserver<HttpResult<List<HotelDestinationEntity>>>() {
            @Override
            public void onSuccess(HttpResult<List<HotelDestinationEntity>> httpResult) {
                super.onSuccess(httpResult);
                // Dismissed before the data check so the dialog also closes when the list is
                // empty.
                dissLoadDialog();
                Log.e("TAG", "======getHote1DestinationSearch=======onSuccess=========");
                // Only the first match is used: its cityName fills search_et and cityName, and its
                // cityCode becomes cityCode through string concatenation; a null or empty list
                // leaves them unchanged.
                if (httpResult != null && httpResult.getData() != null && httpResult.getData().size() > 0) {
                    String chineseName = httpResult.getData().get(0).cityName;
                    search_et.setText(chineseName);
                    search_clear_img.setVisibility(View.VISIBLE);
                    cityCode = "" + httpResult.getData().get(0).cityCode;
                    cityName = httpResult.getData().get(0).cityName;
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                dissLoadDialog();
                Log.e("TAG", "======getHote1DestinationSearch=======onError=========");
                // The message comes from the shared ApiException instance, not from throwable.
                ToastUtil.showToast(ApiException.getInstance().getErrorMsg());
            }
        }, params);
    }

    /**
     * 照城市名称搜索，获取CityCode
     */
    private void getHotelDestinationSearch2(String name) {
        // Same lookup as getHotelDestinationSearch, but it leaves search_et alone and continues
        // the search itself instead of waiting for another tap.
        showLoadDialog();
        Map<String, String> params = new HashMap<>();
        params.put("key", name);
        DataManager.getInstance().getHotelDestinationSearch(new DefaultSingleObserver<HttpResult<List<HotelDestinationEntity>>>() {
            @Override
            public void onSuccess(HttpResult<List<HotelDestinationEntity>> httpResult) {
                super.onSuccess(httpResult);
                dissLoadDialog();
                Log.e("TAG", "======getHote1DestinationSearch=======onSuccess=========");
                // On the first match it sets cityCode and cityName and opens
                // JiuDianHotelListActivity with that city name as searchKey and the current dates;
                // an empty list closes the dialog with no message and no navigation.
                if (httpResult != null && httpResult.getData() != null && httpResult.getData().size() > 0) {
                    String chineseName = httpResult.getData().get(0).cityName;
                    cityCode = "" + httpResult.getData().get(0).cityCode;
                    cityName = httpResult.getData().get(0).cityName;

                    Bundle bundle = new Bundle();
                    bundle.putString("searchKey", chineseName);
                    bundle.putString("cityCode", cityCode);
                    bundle.putString("cityName", cityName);
                    bundle.putString("checkin", DateUtils.formatDate(startDate, "yyyy-MM-dd"));
                    bundle.putString("checkout", DateUtils.formatDate(endDate, "yyyy-MM-dd"));
                    gotoActivity(JiuDianHotelListActivity.class, false, bundle);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                dissLoadDialog();
                Log.e("TAG", "======getHote1DestinationSearch=======onError=========");
                ToastUtil.showToast(ApiException.getInstance().getErrorMsg());
            }
        }, params);
    }

}
