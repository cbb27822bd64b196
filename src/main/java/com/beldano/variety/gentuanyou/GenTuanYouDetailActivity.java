/*
 * Shows one group-tour product: the id taken from the launching Intent goes to getToursDetail, and
 * setView fills the header, picks the departure and destination cities, builds the image pager and
 * favorite state, renders the first tab's HTML and then calls priceStockCalendar for up to eight
 * bookable dates. The fields chufa_city, chufa_citycode, chufa_time, desPoiCityName, desPoiCityId
 * and mScenicDetailInfoEntity are shared state that the click handlers, the date grid and
 * onActivityResult read when they start the city or calendar screens. Two tab bars, mTab and
 * mTab0, hold the same four titles and keep each other's selection in step. The scroll listener
 * shows one bar or the other and recolors the title bar. Pull-to-refresh repeats the whole detail
 * load.
 */
package com.beldano.variety.gentuanyou;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.lwkandroid.imagepicker.ui.pager.adapter.ImagePagerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.common.utils.WebViewUtil;
import com.beldano.variety.gentuanyou.adapter.GenTuanYuanRiQiAdapter;
import com.beldano.variety.gentuanyou.entitys.GTYPriceStockCalendarInfo;
import com.beldano.variety.gentuanyou.entitys.GTYProductInfo;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.tuniu.utils.Utils;
import com.beldano.variety.tuniu.widgets.AnimationNestedScrollView;
import com.beldano.variety.tuniu.widgets.MyTabLayout;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.view.adapter.ImagePreviewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The detail request must succeed before the city, calendar, date-grid and tab handlers run,
 * because each of them dereferences mScenicDetailInfoEntity, which only setView assigns.
 */
public class GenTuanYouDetailActivity extends BaseActivity {

    @BindView(R.id.iv_title_back)
    ImageView iv_title_back;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.product_name_tv)
    TextView product_name_tv;
    @BindView(R.id.price_tv)
    TextView price_tv;
    @BindView(R.id.brandname_tv)
    TextView brandname_tv;
    @BindView(R.id.product_id_tv)
    TextView product_id_tv;
    @BindView(R.id.kexuan_city_num_tv)
    TextView kexuan_city_num_tv;
    @BindView(R.id.chuyouren_num_tv)
    TextView chuyouren_num_tv;
    @BindView(R.id.titlename)
    TextView titlename;
    /**
     * chufa_city and chufa_citycode start as null, while the other four start as "". setView
     * overwrites all six, and onActivityResult replaces the two departure values with the user's
     * pick.
     */
    private String chufa_city,chufa_citycode,muDeDi_city = "",chufa_time = "",desPoiCityName = "",desPoiCityId = "";

    @BindView(R.id.rili_rl)
    RelativeLayout rili_rl;

    @BindView(R.id.chufa_city_tv)
    TextView chufa_city_tv;

    @BindView(R.id.shoucang_ll)
    LinearLayout shoucang_ll;

    @BindView(R.id.shoucang_img)
    ImageView shoucang_img;


    /**
     * Title bar behind the back button; the scroll listener switches it between a solid color and
     * transparent.
     */
    private RelativeLayout layout_top;

    /**
     * Adapter for the four-column departure-date grid. initExp creates it, so it must exist before
     * priceStockCalendar's success callback clears and refills it.
     */
    private GenTuanYuanRiQiAdapter mXuanLuAdapter;

    /**
     * 滑动Tab列表
     */
    private MyTabLayout mTab,mTab0;




    /**
     * A new instance replaces this on each non-empty image list passed to initViewPager.
     */
    private ImagePreviewAdapter mAdapter;
    @BindView(R.id.vp_image_pager)
    ViewPager mViewPager;
    /**
     * Image paths backing the pager. Its size also supplies the total in the page counter.
     */
    private ArrayList<String> mDataList = new ArrayList<>();
    /**
     * Index of the pager's current page. It is not reset when the detail reloads, so initViewPager
     * reopens at the same index.
     */
    private int mCurPosition;
    /**
     * Product returned by the last successful detail request; it stays null until the first
     * setView.
     */
    private GTYProductInfo mScenicDetailInfoEntity;
    /**
     * initData overwrites this with the "product_id" Intent extra before the first request, so the
     * initial value is not what gets sent.
     */
    private String product_id="210594104";
    @BindView(R.id.wv_webview)
    WebView wv_webview;
    @BindView(R.id.tv_page)
    TextView tvPage;
    /**
     * Index order here is the position order setWebViewData switches on: 0 features, 1 itinerary,
     * 2 costs, 3 booking notes.
     */
    private String[] titles = {"产品特色", "行程介绍", "费用说明", "预定须知"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field from the current content view; until this runs those fields
        // are null.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.gentuanyou_activity_detail_layout;
    }


    @Override
    public void initView() {
        wv_webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); //http与https混合内容使用兼容模式
        // Lets the WebView fetch images over the network, which the tab-0 HTML needs for its img
        // tags.
        wv_webview.getSettings().setBlockNetworkImage(false);
        // initTab has to assign mTab and mTab0 before the scroll listener set up next can touch
        // them. initExp creates the date adapter that the calendar callback fills.
        initTab();
        initScrollView();
        initExp();


    }

    /**
     * 获取传递过来的信息
     */
    @Override
    public void initData() {
        // getStringExtra returns null when the extra is absent, and that value is what the detail
        // and favorite requests then send.
        product_id =  getIntent().getStringExtra("product_id");
        int isSupportMultipleJourney = getIntent().getIntExtra("isSupportMultipleJourney",0);
        Log.e("TAG","======11======getScenicDetail====onCreate==product_id======"+product_id);
        // A pull-to-refresh repeats the full detail load, which ends by reloading the calendar
        // too.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getToursDetail();
            }
        });
        // The page has no paging, so only pull-to-refresh stays enabled.
        mRefreshLayout.setEnableLoadMore(false);

        // This is the first load. Everything else on the screen is filled from its success
        // callback.
        getToursDetail();

    }



    @Override
    public void initListener() {

    }

    /**
     * titlename and add_friends_ll are bound here but reach only the default branch, so tapping
     * them does nothing.
     */
    @OnClick({R.id.iv_title_back,R.id.select_city_rl,R.id.select_rili_ll,R.id.yuding_tv,R.id.shoucang_ll,R.id.titlename,R.id.add_friends_ll})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.iv_title_back:
                finish();
                break;
            // Opens the departure-city picker with request code 1234; onActivityResult reads the
            // chosen "city" and "id" back.
            case R.id.select_city_rl:

                Bundle bundle = new Bundle();
                List<String> citys = new ArrayList<String>();
                ArrayList<String> cityCodes = new ArrayList<String>();
                // Builds parallel name and code lists from departCitys, so index i in one list
                // matches index i in the other; departCitys must be non-null here.
                for(int i=0; i< mScenicDetailInfoEntity.departCitys.size(); i++){
                    citys.add(mScenicDetailInfoEntity.departCitys.get(i).name);
                    cityCodes.add(mScenicDetailInfoEntity.departCitys.get(i).code);
                }

                // The cast holds because citys was created as an ArrayList.
                bundle.putStringArrayList("citylist", (ArrayList<String>) citys);
                bundle.putStringArrayList("cityCodelist", (ArrayList<String>) cityCodes);
                gotoActivity(GenTuanYouCityActivity.class, false, bundle,1234);
                break;

            // Both the calendar row and the book button open the same calendar screen. They pass
            // the current city, the product, the chosen or first date, and the destination worked
            // out in setView.
            case R.id.select_rili_ll:
            case R.id.yuding_tv:
                Bundle bundle_rili = new Bundle();
                bundle_rili.putString("startCity",chufa_city);
                bundle_rili.putString("departCityCode",chufa_citycode);
                bundle_rili.putString("productId",product_id);
                bundle_rili.putString("chufa_time",chufa_time);
                bundle_rili.putInt("duration",mScenicDetailInfoEntity.duration);
                bundle_rili.putString("productName",mScenicDetailInfoEntity.productName);
                bundle_rili.putString("desPoiCityName",desPoiCityName);
                bundle_rili.putString("desPoiCityId",desPoiCityId);
                Log.e("TAG",desPoiCityName+"=====desPoiCityName====goto==GenTuanYouRiLiActivity====="+"==desPoiCityId====="+desPoiCityId);
                gotoActivity(GenTuanYouRiLiActivity.class, false, bundle_rili,4321);

                break;

            case R.id.shoucang_ll:
                // The tag holds the string "true" or "false", set by setView and by the favorite
                // callbacks. A missing tag counts as "false", and any other value matches neither
                // branch.
                String isFavorited = (String) shoucang_ll.getTag();
                if (TextUtil.isEmpty(isFavorited)){
                    isFavorited = "false";
                }

                if (isFavorited.equals("true")){
                    //取消收藏
                    cancleFavorites(product_id);
                }else if (isFavorited.equals("false")){
                    //添加收藏
                    addFavorites(product_id);
                }
                break;
            default:
                break;
        }

    }









    /**
     * 请求数据
     */
    private void getToursDetail() {
        // Shows the loading dialog; both callbacks dismiss it and end the refresh animation.
        Log.e("TAG", "============getToursDetail======scenic_id======" + product_id);
        showLoadDialog();
        // These three entries are sent with product_id. setView later reads isFavorited, buyCount
        // and lowPrice from the result.
        Map<String, String> map = new HashMap<>();
        map.put("include","isFavorited");
        map.put("is_buy_count","1");
        map.put("is_low_price","1");

        DataManager.getInstance().getToursDetail(new DefaultSingleObserver<HttpResult<GTYProductInfo>>() {
            @Override
            public void onSuccess(HttpResult<GTYProductInfo> result) {
                super.onSuccess(result);
                dissLoadDialog();
                Log.e("TAG", "======getToursDetail=======onSuccess=========");
                // A null result or data leaves the screen as it was but still ends the refresh.
                if (result != null && result.getData() != null) {
                    setView(result.getData());
                }

                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                // Any failure, including one during a pull-to-refresh, shows the error text and
                // closes this screen.
                super.onError(e);
                dissLoadDialog();
                mRefreshLayout.finishRefresh();
                Log.e("TAG", "======getToursDetail=======onError=========");
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                finish();
            }
        }, product_id, map);
    }


    private void setView(GTYProductInfo result) {
        // This assignment must come first, since setWebViewData and the click handlers read the
        // product through the field rather than this parameter.
        mScenicDetailInfoEntity = result;
        product_name_tv.setText(result.productName);
        price_tv.setText(result.lowPrice);
        chuyouren_num_tv.setText(result.buyCount+"人出游");
        brandname_tv.setText("跟团游·"+result.brandName);
        product_id_tv.setText("产品编号："+result.productId);

        // When departCitys is null or empty, chufa_city keeps its earlier value, which is null on
        // the first load. The equals call further down is made on desPoiCityName, so it copes with that.
        if (result.departCitys != null && result.departCitys.size()>0){
            // The first departure city becomes the default, and its code is the one the calendar
            // request sends.
            chufa_city = result.departCitys.get(0).name;
            chufa_citycode = ""+result.departCitys.get(0).code;
            kexuan_city_num_tv.setText(result.departCitys.size()+"个城市可选");
        }
        // teamType 0 labels the group as formed at the departure city. For teamType 1 the loop
        // does not break, so the last entry with isMain 1 supplies the label. Any other value
        // keeps muDeDi_city from the previous load, which is "" on the first.
        if (result.teamType == 0){
            muDeDi_city = "("+chufa_city+"成团)";
        }else if (result.teamType == 1 && result.desPoiNameList != null && result.desPoiNameList.size()>0){
            for (int i=0;i<result.desPoiNameList.size();i++){
                if (result.desPoiNameList.get(i).isMain==1){
                    muDeDi_city = "("+result.desPoiNameList.get(i).desCityName+"成团)";
                }
            }
        }
        chufa_city_tv.setText(chufa_city+"出发"+muDeDi_city);

        // Picks the destination city. The first pass stops at the first main entry that has a
        // code, but writes every visited name into desPoiCityName on the way. For example, with
        // [{A, "", main}, {B, "12", not main}], the first pass ends with name B and no code found,
        // so the second pass takes the first entry with any code, giving B/12.
        if (result.desPoiNameList != null && result.desPoiNameList.size()>0){
            for (int i=0;i<result.desPoiNameList.size();i++) {
                String city = result.desPoiNameList.get(i).desCityName;
                String cityid = result.desPoiNameList.get(i).desCityCode;
                desPoiCityName = city;
                if (result.desPoiNameList.get(i).isMain != 1) {
                    continue;
                }
                Log.e("TAG", i + city + "=======city=====11111111========cityid=====" + cityid);

                if (TextUtil.isEmpty(cityid)){
                    continue;
                }else{
                    desPoiCityId = cityid;
                    break;
                }
            }
            // desPoiCityId is cleared only by its "" initial value, so on a reload a code left
            // over from the previous load can stop this fallback from running.
            if (TextUtil.isEmpty(desPoiCityName) || TextUtil.isEmpty(desPoiCityId)){
                for (int i = 0; i < result.desPoiNameList.size(); i++) {
                    String city = result.desPoiNameList.get(i).desCityName;
                    String cityid = result.desPoiNameList.get(i).desCityCode;
                    Log.e("TAG", i + city + "=======city=====222222========cityid=====" + cityid);
                    if (TextUtil.isEmpty(cityid)) {
                        continue;
                    } else {
                        desPoiCityName = city;
                        desPoiCityId = cityid;
                        break;
                    }
                }
            }
        }
        // With no destination name, or one equal to the departure city, the departure city and its
        // code stand in for the destination passed to the calendar screen.
        if (TextUtil.isEmpty(desPoiCityName) || desPoiCityName.equals(chufa_city)){
            desPoiCityId = chufa_citycode;
            desPoiCityName = chufa_city;
        }
        Log.e("TAG",desPoiCityName+"=======city=====33333333========cityid====="+desPoiCityId);


        // A null or empty picture list returns early, so the pager keeps whatever images it
        // already had.
        initViewPager(result.productPicList);

        // isFavorited 0 means not a favorite; any other value shows the checked icon. The tag
        // written here drives the toggle in onClick.
        if (mScenicDetailInfoEntity.isFavorited == 0) {
            shoucang_ll.setTag("false");
            shoucang_img.setImageResource(R.mipmap.gentuan_icon_sc);
        } else {
            shoucang_ll.setTag("true");
            shoucang_img.setImageResource(R.mipmap.tuniu_menpiao_icon_check_sel);
        }
        // Always renders tab 0 after a load, whichever tab is currently selected.
        setWebViewData(0);
        // Must run after the departure code is set above, because the calendar request is keyed on
        // chufa_citycode.
        priceStockCalendar();

    }

    /**
     * 价格日历接口
     */
    private void priceStockCalendar() {
        // The date row stays hidden unless the response has at least one date, so a null, empty or
        // failed response leaves it hidden.
        rili_rl.setVisibility(View.GONE);
        Log.e("TAG", "============priceStockCalendar======scenic_id======");
        showLoadDialog();
        Map<String, String> map = new HashMap<>();
        // The request uses the current departure city. onActivityResult calls this again after the
        // city changes, so the dates follow the selection.
        map.put("departCityCode",chufa_citycode);
        map.put("productId",product_id);

        DataManager.getInstance().priceStockCalendar(new DefaultSingleObserver<HttpResult<List<GTYPriceStockCalendarInfo>>>() {
            @Override
            public void onSuccess(HttpResult<List<GTYPriceStockCalendarInfo>> result) {
                super.onSuccess(result);
                dissLoadDialog();
                Log.e("TAG", "======priceStockCalendar=======onSuccess=========");
                if (result == null || result.getData() == null) {
                    return;
                }
                // The list is cleared before the size check, so an empty response leaves the
                // adapter with no items.
                mXuanLuAdapter.getData().clear();
                if (result.getData().size()>0){
                    // The first date becomes the default date passed to the calendar screen until
                    // a grid cell is tapped.
                    chufa_time = result.getData().get(0).departDate;
                    rili_rl.setVisibility(View.VISIBLE);
                    List<GTYPriceStockCalendarInfo> data =new ArrayList<>();
                    for (int i=0;i<result.getData().size();i++){
                        // Only the first eight dates go in, which is two rows of the four-column
                        // grid. For example, 20 dates show indices 0 to 7.
                        if (i<8){
                            data.add(result.getData().get(i));
                        }
                    }
                    mXuanLuAdapter.setNewData(data);
                    mXuanLuAdapter.notifyDataSetChanged();
                }


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
                Log.e("TAG", "======priceStockCalendar=======onError=========");
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
            }
        }, map);
    }


    private void initExp() {
        //创建4列的表格布局管理器
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        // Four columns, matching the eight-date cap in priceStockCalendar.
        recyclerview.setLayoutManager(manager);
        mXuanLuAdapter = new GenTuanYuanRiQiAdapter();
        recyclerview.setAdapter(mXuanLuAdapter);
        mXuanLuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped cell; the full notify redraws every cell so the previous
                // selection clears.
                mXuanLuAdapter.setSelctedPos(position);
                mXuanLuAdapter.notifyDataSetChanged();
                // The tapped date replaces chufa_time, so a later tap on the calendar row or book
                // button also passes this date.
                chufa_time = mXuanLuAdapter.getData().get(position).departDate;

                Bundle bundle_rili = new Bundle();
                bundle_rili.putString("startCity",chufa_city);
                bundle_rili.putString("departCityCode",chufa_citycode);
                bundle_rili.putString("productId",product_id);
                bundle_rili.putString("chufa_time",chufa_time);
                bundle_rili.putInt("duration",mScenicDetailInfoEntity.duration);
                bundle_rili.putString("productName",mScenicDetailInfoEntity.productName);
                bundle_rili.putString("desPoiCityName",desPoiCityName);
                bundle_rili.putString("desPoiCityId",desPoiCityId);
                // Same extras and request code 4321 as the calendar branch in onClick.
                // onActivityResult only acts on code 1234.
                gotoActivity(GenTuanYouRiLiActivity.class, false, bundle_rili,4321);

            }
        });

    }

    private void initScrollView() {
        layout_top = findViewById(R.id.layout_top);

        AnimationNestedScrollView scrollView = findViewById(R.id.search_sv_view);
        scrollView.setOnAnimationScrollListener(new AnimationNestedScrollView.OnAnimationScrollChangeListener() {
            @Override
            public void onScrollChanged(float maxOffset) {
                // getLocationOnScreen writes into the same array after getLocationInWindow, so the
                // check below uses screen coordinates.
                int[]  location = new int[2];
                mTab.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
                mTab.getLocationOnScreen(location);//获取在整个屏幕内的绝对坐标
                // Once mTab's top edge is above 70 px on screen, the copy mTab0 is shown and mTab
                // hidden; below that the two swap back. Their selections are kept equal by the tab
                // listeners.
                if(location[1] < 70){
                    mTab0.setVisibility(View.VISIBLE);
                    mTab.setVisibility(View.GONE);
                }else{
                    mTab0.setVisibility(View.GONE);
                    mTab.setVisibility(View.VISIBLE);
                }
                // Past 160 of scroll offset the title bar turns solid and shows the title. At 160
                // or less it stays transparent with no title.
                if (maxOffset > 160) {
                    layout_top.setBackgroundResource(R.color.my_color_4cbfa7);
                    titlename.setVisibility(View.VISIBLE);

                } else {
                    layout_top.setBackgroundResource(R.color.transparent);
                    titlename.setVisibility(View.GONE);

                }
            }
        });
    }



    private void initTab() {
        mTab = findViewById(R.id.mTab);
        mTab0 = findViewById(R.id.mTab0);
        // Both bars get the same titles in the same order, so a position index means the same
        // section in either bar.
        for (int i = 0; i < titles.length; i++) {
            mTab.addCustomView(titles[i], i == 0);
        }
        mTab.addOnTabSelectedListener(mOnTabSelectedListener);


        for (int i = 0; i < titles.length; i++) {
            mTab0.addCustomView(titles[i], i == 0);
        }
        // Each bar gets its own listener, and each listener selects the same position in the other
        // bar.
        mTab0.addOnTabSelectedListener(mOnTab0SelectedListener);

    }

    /**
     * Styles the selected and unselected tab through its custom view's tv_name text and
     * img_tab_falg marker. Both views must exist in the layout that addCustomView inflates.
     */
    TabLayout.OnTabSelectedListener mOnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            View tabView = tab.getCustomView();
            TextView txtTitle = tabView.findViewById(R.id.tv_name);
            txtTitle.setTextColor(Utils.getColor(R.color.my_color_4cbfa7));
            ImageView imgFlag = tabView.findViewById(R.id.img_tab_falg);
            imgFlag.setVisibility(View.VISIBLE);
            // Selecting the already-selected tab in the other bar only triggers its reselect
            // callback, which is empty, so the mirroring stops after one hop. Both listeners then
            // call setWebViewData with the same position.
            mTab0.getTabAt(tab.parent.getSelectedTabPosition()).select();
            int pos = tab.parent.getSelectedTabPosition();
            setWebViewData(pos);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            View tabView = tab.getCustomView();
            TextView txtTitle = tabView.findViewById(R.id.tv_name);
            txtTitle.setTextColor(Utils.getColor(R.color.my_color_333333));
            ImageView imgFlag = tabView.findViewById(R.id.img_tab_falg);
            imgFlag.setVisibility(View.INVISIBLE);

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Maps a numeric type code, passed as a string, to its section label; for example "3" gives
     * "行". Codes outside 1 to 15 return null, which string concatenation turns into the text
     * "null".
     */
    private String getType(String type){
        Map<String,String> map = new HashMap<>();
        map.put("1","吃");
        map.put("2","住");
        map.put("3","行");
        map.put("4","游");
        map.put("5","购");
        map.put("6","娱");
        map.put("7","赠");
        map.put("8","概述");
        map.put("9","特别优惠");
        map.put("10","重要提示");
        map.put("11","交通信息");
        map.put("12","详情");
        map.put("13","其他信息");
        map.put("14","产品特色图片");
        map.put("15","产品特色详情");

        return map.get(type);
    }


    /**
     * 行程详情
     */
    private void setWebViewData(int position) {
        // The WebView is set up again on every render, before any early return below.
        WebViewUtil.setWebView(wv_webview, this);

        String info="";
        // A null journeyInfo in any branch returns without loading, so the previous tab's HTML
        // stays on screen.
        if(position == 0){
            GTYProductInfo.JourneyInfo journeyInfo = mScenicDetailInfoEntity.journeyInfo;

            if (journeyInfo ==null){
                return;
            }
            if (journeyInfo.tourRecommend != null && journeyInfo.tourRecommend.size()>0){
                for (int i=0;i<journeyInfo.tourRecommend.size();i++){
                    GTYProductInfo.TourRecommendInfo tourRecommendInfo = journeyInfo.tourRecommend.get(i);
                    // Type 15 holds a JSON string rather than text. Each element of its "modules"
                    // array adds an img tag whose src is that element's "imgs" value. Every other
                    // type becomes a bold label from getType followed by its description.
                    if (tourRecommendInfo.type == 15){
                        info = info+"<p><b>产品特色详情</b><br/></p>";
                        JSONObject json = JSONObject.parseObject(tourRecommendInfo.description);
                        JSONArray modules= json.getJSONArray("modules");
                        for (int j=0;j<modules.size();j++){
                            JSONObject object = modules.getJSONObject(j);
                            String imgs = object.getString("imgs");
                            info = info+"<img src=\""+imgs+"\"/>";
                        }

                    }else {
                        info = info+"<p><b>"+getType(""+tourRecommendInfo.type)+"</b><br/>"+tourRecommendInfo.description+"</p>";
                    }

                }

            }

            //使用WebView加载html页面
            WebViewUtil.loadHtmls(wv_webview, info);

        }else if(position == 1){
            GTYProductInfo.JourneyInfo journeyInfo = mScenicDetailInfoEntity.journeyInfo;

            if (journeyInfo ==null){
                return;
            }
            // An empty itinerary skips the load entirely, so the previously shown content remains.
            if (!TextUtil.isEmpty(journeyInfo.journeyDesc)){
                info = "<p>" + journeyInfo.journeyDesc + "</p>";
                // Turns each backslash-quote pair in the itinerary into a plain double quote
                // before it is loaded as HTML.
                info = info.replace("\\\"","\"");

                //使用WebView加载html页面
                WebViewUtil.loadHtmls(wv_webview, info);
            }



        }else if(position == 2){
            GTYProductInfo.JourneyInfo journeyInfo = mScenicDetailInfoEntity.journeyInfo;
            if (journeyInfo ==null){
                return;
            }
            // Either section may be missing. If both are empty, an empty string is still loaded,
            // which blanks the view.
            if (!TextUtil.isEmpty(journeyInfo.costInclude)){
                info = "<p><b>费用包含</b><br/>" + journeyInfo.costInclude + "</p>";
            }
            if (!TextUtil.isEmpty(journeyInfo.costExclude)){
                info = info+"<p><b>费用不包含</b><br/>" + journeyInfo.costExclude + "</p>";
            }

            //使用WebView加载html页面
            WebViewUtil.loadHtmls(wv_webview, info);

        }else if(position == 3){
            GTYProductInfo.JourneyInfo journeyInfo = mScenicDetailInfoEntity.journeyInfo;
            if (journeyInfo ==null){
                return;
            }
            // Each section below is appended only when its text is non-empty or its list has
            // items. List sections get a heading paragraph and then one paragraph per item.
            GTYProductInfo.BookNoticeInfo bookNotice = journeyInfo.bookNotice;
            if (bookNotice ==null){
                return;
            }

            if (!TextUtil.isEmpty(bookNotice.departureNotice)){
                info = info+"<p><b>出团通知</b><br/>" + bookNotice.departureNotice + "</p>";
            }

            if (bookNotice.diffPrice != null && bookNotice.diffPrice.size()>0){

                info = info+"<p><b>差价说明</b><br/></p>";
                for (int i=0;i<bookNotice.diffPrice.size();i++){
                    info = info+"<p>" + bookNotice.diffPrice.get(i) + "</p>";
                }
            }

            if (!TextUtil.isEmpty(bookNotice.accInfos)){
                info = info+"<p><b>住宿信息</b><br/>" + bookNotice.accInfos + "</p>";
            }

            if (bookNotice.activityArrangment != null && bookNotice.activityArrangment.size()>0){

                info = info+"<p><b>活动说明</b><br/></p>";
                for (int i=0;i<bookNotice.activityArrangment.size();i++){
                    info = info+"<p>" + bookNotice.activityArrangment.get(i) + "</p>";
                }
            }

            if (bookNotice.trafficInfos != null && bookNotice.trafficInfos.size()>0){

                info = info+"<p><b>交通信息</b><br/></p>";
                for (int i=0;i<bookNotice.trafficInfos.size();i++){
                    info = info+"<p>" + bookNotice.trafficInfos.get(i) + "</p>";
                }
            }

            if (bookNotice.tour != null && bookNotice.tour.size()>0){

                info = info+"<p><b>游览</b><br/></p>";
                for (int i=0;i<bookNotice.tour.size();i++){
                    info = info+"<p>" + bookNotice.tour.get(i) + "</p>";
                }
            }

            if (!TextUtil.isEmpty(bookNotice.shopping)){
                info = info+"<p><b>购物</b><br/>" + bookNotice.shopping + "</p>";
            }

            if (!TextUtil.isEmpty(bookNotice.suggestionFeedback)){
                info = info+"<p><b>意见反馈</b><br/>" + bookNotice.suggestionFeedback + "</p>";
            }

            if (!TextUtil.isEmpty(bookNotice.mealInfos)){
                info = info+"<p><b>团队用餐</b><br/>" + bookNotice.mealInfos + "</p>";
            }

            if (bookNotice.orderAttentions != null && bookNotice.orderAttentions.size()>0){

                info = info+"<p><b>附加预订须知</b><br/></p>";
                for (int i=0;i<bookNotice.orderAttentions.size();i++){
                    info = info+"<p>" + bookNotice.orderAttentions.get(i) + "</p>";
                }
            }

            //使用WebView加载html页面
            WebViewUtil.loadHtmls(wv_webview, info);

        }

    }


    /**
     * 产品图片轮播
     *
     * @param list
     */
    private void initViewPager(List<GTYProductInfo.ProductPicInfo> list) {

        // A null or empty list leaves mDataList, the adapter and the counter from the previous
        // load in place.
        if(list == null || list.size() <1){
            return;
        }

        mDataList.clear();
        for(int i=0;i< list.size();i++){
            mDataList.add(list.get(i).path);
        }
        Log.e("TAG","===============mDataList============"+mDataList.size());
        // A new adapter is built over the refilled mDataList on every non-empty load.
        mAdapter = new ImagePreviewAdapter(this, mDataList);
        mViewPager.setAdapter(mAdapter);
        // The page listener is added on each call, so it has been attached once per non-empty
        // load.
        mViewPager.addOnPageChangeListener(mPageChangeListener);
        // Restores the remembered page. With fewer images than before, ViewPager limits the index
        // to the last page.
        mViewPager.setCurrentItem(mCurPosition, false);
        mAdapter.setPhotoViewClickListener(new ImagePagerAdapter.PhotoViewClickListener() {
            @Override
            public void OnPhotoTapListener(View view, float v, float v1) {
            }
        });


        // Shows the remembered page again, and the counter is written directly afterwards because
        // a page-selected callback may not fire when the index does not change.
        mViewPager.setCurrentItem((int) (mCurPosition));
        updateActionbarTitle();
    }

    /**
     * Formats the counter through a string resource with a 1-based index and the image count; for
     * example, index 1 of 5 images passes "2" and "5".
     */
    private void updateActionbarTitle() {
        if (tvPage != null) {
            tvPage.setText(getResources().getString(R.string.imagepicker_pager_title_count, String.valueOf(mCurPosition + 1), String.valueOf(mDataList.size())));
        }
    }

    private ViewPager.SimpleOnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);

            // The position is stored even when it lies outside mDataList, but the counter only
            // updates for positions inside the list.
            mCurPosition = position;
            if (mDataList != null) {
                if (position < mDataList.size()) {
                    updateActionbarTitle();
                }
            }

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the city picker's result (1234) carrying a "city" extra is used. The name and its
        // code come from the "city" and "id" extras.
        if (requestCode == 1234 && data !=null && data.hasExtra("city")){
            chufa_city = data.getStringExtra("city");
            chufa_citycode = data.getStringExtra("id");
            Log.e("TAG",chufa_city+"====city============onActivityResult==========="+"citycode======"+chufa_citycode);

            // The group-formation suffix comes from the last setView. desPoiCityName and
            // desPoiCityId are not worked out again for the new city.
            chufa_city_tv.setText(chufa_city+"出发"+muDeDi_city);
            // Reloads the date grid for the newly chosen departure code.
            priceStockCalendar();
        }

    }

    /**
     * 添加收藏
     */
    private void addFavorites(String product_id) {
        showLoadDialog();
        // The request names the entity type and the product id; cancleFavorites sends the same two
        // entries.
        Map<String,Object> choiceParams = new HashMap<>();
        choiceParams.put("object","Modules\\Difeng\\Entities\\ToursProduct");
        choiceParams.put("id",product_id);
        DataManager.getInstance().addProductFavorites(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                Log.e("TAG", "===============添加收藏======onSuccess=======" );
                ToastUtil.showToast("收藏成功");
                // Success sets the tag to "true" and shows the checked icon, so the next tap on
                // the favorite row cancels.
                shoucang_ll.setTag("true");
                shoucang_img.setImageResource(R.mipmap.tuniu_menpiao_icon_check_sel);
                dissLoadDialog();

            }

            @Override
            public void onError(Throwable e) {

                Log.e("TAG", "===============添加收藏======onError=======" );
                // The error path checks the shared ApiException instance. If it reports success,
                // the add is shown as done, exactly as in onSuccess; otherwise the error message
                // is shown.
                if (!ApiException.getInstance().isSuccess()) {
                    Log.e("TAG", "===============添加收藏======onError====1111111===" );
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));

                }else{
                    ToastUtil.showToast("收藏成功");
                    shoucang_ll.setTag("true");
                    shoucang_img.setImageResource(R.mipmap.tuniu_menpiao_icon_check_sel);
                }
                dissLoadDialog();
            }
        }, choiceParams);
    }

    /**
     * 取消收藏
     */
    private void cancleFavorites(String product_id) {
        // Same loading-dialog and parameter handling as addFavorites, with the tag and icon set
        // back to the not-favorite state.
        showLoadDialog();
        Map<String,Object> choiceParams = new HashMap<>();
        choiceParams.put("object","Modules\\Difeng\\Entities\\ToursProduct");
        choiceParams.put("id",product_id);
        DataManager.getInstance().cancleProductFavorites(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                Log.e("TAG", "===============取消收收藏======onSuccess=======" );
                ToastUtil.showToast("取消收藏成功");
                shoucang_ll.setTag("false");
                shoucang_img.setImageResource(R.mipmap.gentuan_icon_sc);
                dissLoadDialog();

            }

            @Override
            public void onError(Throwable e) {

                Log.e("TAG", "===============取消收收藏======onError=======" );
                // The same shared-instance check as in addFavorites decides whether an error still
                // counts as a successful cancel.
                if (!ApiException.getInstance().isSuccess()) {
                    Log.e("TAG", "===============取消收收藏======onError====11111111===" );
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));

                }else{
                    ToastUtil.showToast("取消收藏成功");
                    shoucang_ll.setTag("false");
                    shoucang_img.setImageResource(R.mipmap.gentuan_icon_sc);
                }
                dissLoadDialog();
            }
        }, choiceParams);
    }


    /**
     * Handles the pinned copy of the tab bar; selecting here selects the same position in mTab and
     * renders that section.
     */
    TabLayout.OnTabSelectedListener mOnTab0SelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            View tabView = tab.getCustomView();
            TextView txtTitle = tabView.findViewById(R.id.tv_name);
            txtTitle.setTextColor(Utils.getColor(R.color.my_color_4cbfa7));
            ImageView imgFlag = tabView.findViewById(R.id.img_tab_falg);
            imgFlag.setVisibility(View.VISIBLE);
            mTab.getTabAt(tab.parent.getSelectedTabPosition()).select();
            int pos = tab.parent.getSelectedTabPosition();
            setWebViewData(pos);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            View tabView = tab.getCustomView();
            TextView txtTitle = tabView.findViewById(R.id.tv_name);
            txtTitle.setTextColor(Utils.getColor(R.color.my_color_333333));
            ImageView imgFlag = tabView.findViewById(R.id.img_tab_falg);
            imgFlag.setVisibility(View.INVISIBLE);

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };



}
