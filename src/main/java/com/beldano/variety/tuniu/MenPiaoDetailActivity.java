/*
 * Loads and shows the details of one scenic spot, whose id comes from the "scenicId" intent extra.
 * initView sets up two tab strips, the scroll listener and the expandable ticket list, and
 * initData starts the first load. getScenicDetailInfo passes a successful result to setView, which
 * stores the entity, fills the header views, refills the ticket list that MenPiaoExpAdapter shares
 * by reference and renders tab 0 into the WebView. The two tab strips copy each other's selection,
 * and scrolling switches which one is visible and changes the top bar's colour. setWebViewData
 * reads the stored entity, so setView has to run before it.
 */
package com.beldano.variety.tuniu;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.common.utils.WebViewUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.tuniu.entitys.ScenicDetailInfoEntity;
import com.beldano.variety.tuniu.utils.CommonUtil;
import com.beldano.variety.tuniu.utils.Utils;
import com.beldano.variety.tuniu.widgets.AnimationNestedScrollView;
import com.beldano.variety.tuniu.widgets.MyExpandableListView;
import com.beldano.variety.tuniu.widgets.MyTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenPiaoDetailActivity extends BaseActivity {

    /**
     * Pull-to-refresh reloads the whole detail. Load-more is turned off in initData.
     */
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;


    @BindView(R.id.iv_title_back)
    ImageView iv_title_back;
    @BindView(R.id.menpiao_image_bg)
    ImageView menpiao_image_bg;

    @BindView(R.id.jingdian_name_tv)
    TextView jingdian_name_tv;
    @BindView(R.id.open_time_tv)
    TextView open_time_tv;
    @BindView(R.id.jingdian_address_tv)
    TextView jingdian_address_tv;

    /**
     * Shows the HTML for whichever of the three titles is selected. setWebViewData reloads it on
     * every tab change and after every successful load.
     */
    @BindView(R.id.wv_webview)
    WebView wv_webview;

    /**
     * Holds the entity from the latest successful load. setView sets it and setWebViewData reads
     * it.
     */
    private ScenicDetailInfoEntity  mScenicDetailInfoEntity;
    /**
     * mTab scrolls with the content, and mTab0 replaces it once mTab nears the top. Selecting a
     * tab on either strip selects the same position on the other.
     */
    private  MyTabLayout mTab;
    private  MyTabLayout mTab0;
    private String[] tabs = {"first", "second", "third", "fourth"};
    private LayoutInflater layoutInflater;
    private RelativeLayout layout_top;
    private float LL_SEARCH_MIN_TOP_MARGIN;
    private float LL_SEARCH_MAX_TOP_MARGIN;
    private float LL_SEARCH_MAX_WIDTH;
    private float LL_SEARCH_MIN_WIDTH;
    private float TV_TITLE_MAX_TOP_MARGIN;
    private TabLayout tabLayout;
    private ViewGroup.MarginLayoutParams searchLayoutParams;
    private ViewGroup.MarginLayoutParams titleLayoutParams;

    private int mPage = 1;//页码
    private MenPiaoExpAdapter mExpandableAdapter;
    /**
     * This is the same list object that MenPiaoExpAdapter holds. setView must clear and refill it
     * in place, because assigning a new list here would cut the adapter off from the data.
     */
    private List<ScenicDetailInfoEntity.TicketList> mExpandableModeList = new ArrayList<>();

    private String scenicId;

    /**
     * The order of these titles matches the positions in setWebViewData: 0 is the notice, 1 the
     * description and 2 the traffic text.
     */
    private String[] titles = {"景点须知", "景区简介", "交通指南"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields, which are null until this call.
        ButterKnife.bind(this);

    }
    @Override
    public void initView() {
        layoutInflater = LayoutInflater.from(this);
        // initTab has to run before initScrollView, because the scroll listener reads mTab and
        // mTab0. initExp builds the adapter over a list that is still empty.
        initTab();
        initScrollView();
        initExp();
    }

    @Override
    public void initData() {

        // If the extra is missing, this is null and is passed on unchanged to the request.
        scenicId = getIntent().getStringExtra("scenicId");
        Log.e("TAG", "======11======getScenicDetail====onCreate==scenic_id======" + scenicId);

        //刷新 加载更多设置
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                getScenicDetailInfo();
            }
        });
        // The screen shows one detail object, so only refresh is used.
        mRefreshLayout.setEnableLoadMore(false);

        getScenicDetailInfo();

    }

    /**
     * Shows the loading dialog and requests the detail with include=products and
     * is_get_fvavorited=1. Both callbacks close the dialog and end the refresh animation, so a
     * refresh never stays stuck.
     */
    private void getScenicDetailInfo(){
        Log.e("TAG", "============getScenicDetailInfo======scenic_id======" + scenicId);
        showLoadDialog();
        Map<String, String> map = new HashMap<>();
        map.put("include", "products");
        map.put("is_get_fvavorited", "1");

        DataManager.getInstance().getScenicDetailInfo(new DefaultSingleObserver<HttpResult<ScenicDetailInfoEntity>>() {
            @Override
            public void onSuccess(HttpResult<ScenicDetailInfoEntity> baseEntity) {
                super.onSuccess(baseEntity);
                dissLoadDialog();
                Log.e("TAG", "======getScenicDetailInfo=======onSuccess=========");

                // A null response or null data leaves the screen as it was, and the refresh still
                // finishes below.
                if (baseEntity != null && baseEntity.getData() != null) {
                    ScenicDetailInfoEntity mData = baseEntity.getData();
                    setView(mData);
                }
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dissLoadDialog();
                mRefreshLayout.finishRefresh();

                Log.e("TAG", "======getScenicDetailInfo=======onError=========");
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                // Any failure, including one from a pull-to-refresh, shows the error message and
                // closes the screen.
                MenPiaoDetailActivity.this.finish();
            }
        }, scenicId, map);
    }

    /**
     * Copies the entity into the header views and rebuilds the ticket groups. It then always shows
     * the tab-0 content, whichever tab was selected before.
     */
    private void setView(ScenicDetailInfoEntity entity){
        mScenicDetailInfoEntity = entity;

        GlideUtils.getInstances().loadProcuctNormalImg(this, menpiao_image_bg, entity.defaultPic);

        jingdian_name_tv.setText(entity.scenicName);
        open_time_tv.setText(entity.openTime);
        jingdian_address_tv.setText(entity.scenicAddress);

        // The list is cleared first so that each refresh does not add the groups again.
        mExpandableModeList.clear();
        List<ScenicDetailInfoEntity.Ticket> disTickets = entity.disTickets;
        // Discount tickets become an extra first group named 特惠. For example, 2 discount tickets
        // and 3 ticketList groups give 4 groups, with the discount group at index 0.
        if(disTickets != null && disTickets.size() > 0){
            ScenicDetailInfoEntity.TicketList ticketLists = new ScenicDetailInfoEntity.TicketList();
            ticketLists.mpTypeName = "特惠";
            ticketLists.ticket = entity.disTickets;
            mExpandableModeList.add(ticketLists);
        }

        if(entity.ticketList != null && entity.ticketList.size() > 0){
            mExpandableModeList.addAll(entity.ticketList);
        }

        // The adapter is notified only when at least one group exists.
        if(mExpandableModeList.size() > 0) {
            mExpandableAdapter.notifyDataSetChanged();
        }

        setWebViewData(0);
    }

    @Override
    public void initListener() {

        iv_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.tuniu_activity_menpiao_layout3;
    }


    private void initExp() {
        MyExpandableListView expandableListView = findViewById(R.id.expandable_listview);
        mExpandableAdapter = new MenPiaoExpAdapter(mExpandableModeList, this);
        expandableListView.setAdapter(mExpandableAdapter);
        // Returning false leaves the click to the list's default handling. The adapter also
        // reports its children as not selectable.
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                return false;
            }
        });

        //展开所有group
        for (int i = 0; i < mExpandableModeList.size(); i++) {
            expandableListView.expandGroup(i);
        }
    }

    private void initScrollView() {

        layout_top = findViewById(R.id.layout_top);

        AnimationNestedScrollView scrollView = findViewById(R.id.search_sv_view);

        // These values are dp converted to pixels for this device. The widths take 30 dp, or
        // 30+150 dp, away from the screen width.
        LL_SEARCH_MIN_TOP_MARGIN = CommonUtil.dp2px(this, 8);
        LL_SEARCH_MAX_TOP_MARGIN = CommonUtil.dp2px(this, 49);
        LL_SEARCH_MAX_WIDTH = CommonUtil.getScreenWidth(this) - CommonUtil.dp2px(this, 30);
        LL_SEARCH_MIN_WIDTH = CommonUtil.getScreenWidth(this) - CommonUtil.dp2px(this, 30 + 150);
        TV_TITLE_MAX_TOP_MARGIN = CommonUtil.dp2px(this, 11.5f);

        scrollView.setOnAnimationScrollListener(new AnimationNestedScrollView.OnAnimationScrollChangeListener() {
            @Override
            public void onScrollChanged(float scrollY) {

                Log.e("TAG", "==========onScrollChanged======" + "dy=====" + scrollY);

                // getLocationOnScreen overwrites what getLocationInWindow wrote, so locations[1]
                // ends up as mTab's on-screen y in pixels.
                int[] locations =new int[2];
                mTab.getLocationInWindow(locations);
                mTab.getLocationOnScreen(locations);
                Log.e("TAG", locations[0] + "==========onScrollChanged====11111==" + "dy=====" + locations[1]);
                // 选项卡滑到顶部附近时改用固定在顶部的mTab0
                if(locations[1] < 70){
                    mTab0.setVisibility(View.VISIBLE);
                    mTab.setVisibility(View.GONE);
                }else{
                    mTab0.setVisibility(View.GONE);
                    mTab.setVisibility(View.VISIBLE);
                }

                // For example, scrollY 161 uses colour 4cbfa7, while 160 or less uses colour
                // 80000000.
                if(scrollY > 160){
                    layout_top.setBackgroundResource(R.color.my_color_4cbfa7);
                }else{
                    layout_top.setBackgroundResource(R.color.my_color_80000000);
                }
            }
        });
    }


    /**
     * Both strips get the same three titles with the first one selected. The listeners are
     * attached only after the tabs are added, so selecting a tab during setup cannot call
     * setWebViewData before any data exists.
     */
    private  void initTab() {

        mTab = findViewById(R.id.mTab);
        mTab0 = findViewById(R.id.mTab0);

        for (int i = 0; i < titles.length; i++) {
            mTab.addCustomView(titles[i], i == 0);
        }
        mTab.addOnTabSelectedListener(mOnTabSelectedListener);

        for (int i = 0; i < titles.length; i++) {
            mTab0.addCustomView(titles[i], i == 0);
        }
        mTab0.addOnTabSelectedListener(mOnTab0SelectedListener);
    }


    /**
     * Highlights the new tab, then selects the same position on mTab0 and renders that content.
     * mTab0's listener then selects this tab again. Because it is already selected, TabLayout
     * reports a reselect, which does nothing, so the two listeners do not loop.
     */
    TabLayout.OnTabSelectedListener mOnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            View view = tab.getCustomView();
            TextView tv = (TextView) view.findViewById(R.id.tv_name);
            tv.setTextColor(Utils.getColor(R.color.my_color_4cbfa7));
            ImageView view_flag = (ImageView) view.findViewById(R.id.img_tab_falg);
            view_flag.setVisibility(View.VISIBLE);

            // tab.parent is the strip that owns the tab, and its selected position already points
            // to the new tab.
            mTab0.getTabAt(tab.parent.getSelectedTabPosition()).select();
            int checkedID = tab.parent.getSelectedTabPosition();
            setWebViewData(checkedID);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            View view = tab.getCustomView();
            TextView tv = (TextView) view.findViewById(R.id.tv_name);
            tv.setTextColor(Utils.getColor(R.color.my_color_333333));
            ImageView view_flag1 = (ImageView) view.findViewById(R.id.img_tab_falg);
            // INVISIBLE, not GONE, so the flag keeps its space and the tab does not change size.
            view_flag1.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /**
     * This listener mirrors mOnTabSelectedListener with the two strips swapped. One tap therefore
     * renders the content twice, once from each listener.
     */
    TabLayout.OnTabSelectedListener mOnTab0SelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            View view = tab.getCustomView();
            TextView tv = (TextView) view.findViewById(R.id.tv_name);
            tv.setTextColor(Utils.getColor(R.color.my_color_4cbfa7));
            ImageView view_flag = (ImageView) view.findViewById(R.id.img_tab_falg);
            view_flag.setVisibility(View.VISIBLE);

            mTab.getTabAt(tab.parent.getSelectedTabPosition()).select();
            int checkedID = tab.parent.getSelectedTabPosition();
            setWebViewData(checkedID);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            View view = tab.getCustomView();
            TextView tv = (TextView) view.findViewById(R.id.tv_name);
            tv.setTextColor(Utils.getColor(R.color.my_color_333333));
            ImageView view_flag1 = (ImageView) view.findViewById(R.id.img_tab_falg);
            view_flag1.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /**
     * Applies the WebViewUtil settings again on every call, then loads the HTML for the position.
     * An empty notice list at position 0, or a position other than 0–2, loads nothing and leaves
     * the previous page showing.
     */
    private void setWebViewData(int position){
        WebViewUtil.setWebView(wv_webview, this);

        if(position == 0){
            if(mScenicDetailInfoEntity.bookNotice != null && mScenicDetailInfoEntity.bookNotice.size() > 0){

                // Each notice adds a bold title paragraph and then a value paragraph. For example,
                // two notices A/a and B/b give <p><b>A</b></p><p>a</p><p><b>B</b></p><p>b</p>.
                String mBookNotice = "";
                for (int i = 0; i < mScenicDetailInfoEntity.bookNotice.size(); i++){

                    String mBookNotice_title = "<p><b>" + mScenicDetailInfoEntity.bookNotice.get(i).name+ "</b></p>";
                    String mBookNotice_content = "<p>" + mScenicDetailInfoEntity.bookNotice.get(i).value + "</p>";

                    mBookNotice = mBookNotice + mBookNotice_title + mBookNotice_content;
                }
                WebViewUtil.loadHtmls(wv_webview, mBookNotice);
            }
        }else if(position == 1){
            // Concatenation turns a null field into the text "null" inside the paragraph.
            String mScenicDescription = "<p>" + mScenicDetailInfoEntity.scenicDescription+ "</p>";
            WebViewUtil.loadHtmls(wv_webview, mScenicDescription);

        }else if(position == 2){
            String mTraffic = "<p>" + mScenicDetailInfoEntity.trafficBus + "</p>";
            WebViewUtil.loadHtmls(wv_webview, mTraffic);
        }
    }
}
