/*
 * Shows a scenic-ticket home screen for one city. It has a banner of recommended spots, a hot
 * list, a featured strip, nearby and overseas city strips, and a preview of the user's first
 * favourite. After the views and adapters are set up, getLocation resolves the city name and then
 * fires five independent requests: scenicNearby, three scenicFilter calls with different flags,
 * and getCollectData. Every request reads the city from cityName_tv's text, so that label is the
 * shared state that decides what gets loaded. A pull-to-refresh or a city chosen in the picker
 * clears the banner list listst and re-issues the same five requests. Each response writes only
 * its own section, so they may finish in any order.
 */
package com.beldano.variety.tuniu;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meiko.banner.banner.loader.ViewItemBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.base.BaseApplication;
import com.beldano.variety.bean.AreaDto;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.jiudian.JiuDianSelectCityActivity;
import com.beldano.variety.tuniu.entitys.MenPiaoInfoEntity;
import com.beldano.variety.tuniu.entitys.ScenicFilterInfoEntity;
import com.beldano.variety.tuniu.entitys.ScenicNearbyInfoEntity;
import com.beldano.variety.tuniu.order.MenPiaoOrderActivity;
import com.beldano.variety.utils.GlideHelper;
import com.beldano.variety.utils.LocationUtils;
import com.beldano.variety.utils.ShareUtil;
import com.beldano.variety.utils.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 图牛景点主页面
 */
public class TuNiuActivity extends BaseActivity {
    /**
     * The view fields below are filled by ButterKnife from the ids in tuniu_activity_mian_layout
     * and stay null until binding has run.
     */
    @BindView(R.id.tv_title_text)
    TextView         tvTitleText;
    @BindView(R.id.img_title_right)
    ImageView        img_title_right;
    @BindView(R.id.cityName_tv)
    TextView         cityName_tv;
    @BindView(R.id.remen_tv)
    TextView         remen_tv;
    @BindView(R.id.search_tv)
    TextView         search_tv;
    @BindView(R.id.order_list_tv)
    TextView         order_list_tv;
    @BindView(R.id.my_shoucang_tv)
    TextView         my_shoucang_tv;
    @BindView(R.id.bgabanner)
    BGABanner        bgabanner;
    @BindView(R.id.tuijian_jingdian_tv)
    TextView         tuijian_jingdian_tv;
    @BindView(R.id.tuijian_jingdian_price_tv)
    TextView         tuijian_jingdian_price_tv;
    @BindView(R.id.all_jingdian_tv)
    TextView         all_jingdian_tv;
    @BindView(R.id.tuijain_recy)
    RecyclerView     tuijain_recy;
    @BindView(R.id.jingxuan_recy)
    RecyclerView     jingxuan_recy;
    @BindView(R.id.jingwai_recy)
    RecyclerView     jingwai_recy;
    @BindView(R.id.zhoubian_recy)
    RecyclerView     zhoubian_recy;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.zhoubian_ll)
    LinearLayout     zhoubian_ll;
    @BindView(R.id.jingwai_ll)
    LinearLayout     jingwai_ll;

    @BindView(R.id.iv_title_back)
    ImageView        iv_title_back;

    @BindView(R.id.my_shoucang_info_tv)
    TextView         my_shoucang_info_tv;

    /**
     * tuijianAdapter backs the vertical hot list and jingxuanAdapter the horizontal featured
     * strip. Two TuNiuMainReMenAdapter instances back the nearby and overseas strips, and the
     * nearby one is filled with plain city-name strings.
     */
    private TuNiuMainTuiJianAdapter tuijianAdapter;
    private TuNiuMainJingXuanAdapter jingxuanAdapter;
    private TuNiuMainReMenAdapter   zhoubianAdapter;
    private TuNiuMainReMenAdapter   jingwaiAdapter;

    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields to this activity's content view.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tuniu_activity_mian_layout;
    }

    @Override
    public void initView() {
        // With no city stored on BaseApplication the screen starts on 深圳. Otherwise the stored
        // name is shown with every 市 removed, e.g. 深圳市 becomes 深圳 with the heading 深圳热门景点.
        if (TextUtil.isEmpty(BaseApplication.city_name)) {
            cityName_tv.setText("深圳");
            remen_tv.setText("深圳热门景点");
        } else {
            cityName_tv.setText(BaseApplication.city_name.replace("市", ""));
            remen_tv.setText(BaseApplication.city_name.replace("市", "") + "热门景点");
        }
        cityName_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the city picker for a result with request code 3333; onActivityResult
                // reads the chosen city from the returned intent and reloads the page.
                Bundle bundle = new Bundle();
                bundle.putString("from", "entityStores");
                gotoActivity(JiuDianSelectCityActivity.class, false, bundle, 3333);
            }
        });

        search_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击进入搜索页面
                Bundle bundle = new Bundle();
                // The search screen is started for a result with the same code 3333 as the city
                // picker.
                gotoActivity(MenPiaoSearchActivity.class, false, bundle, 3333);
            }
        });

        iv_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitleText.setText("景点门票");
        img_title_right.setImageResource(R.mipmap.tuniu_icon_xiaoxi);
        img_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        all_jingdian_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击查看所有景点，进入搜索页面，将城市作为关键字查询
                Intent intent = new Intent(TuNiuActivity.this, MenPiaoSearchListActivity.class);
                // The keyword is the label's current text, which has already been stripped of 市.
                intent.putExtra("searchKey", cityName_tv.getText().toString());
                startActivity(intent);
            }
        });

        // Featured spots scroll horizontally, and tapping a child view of an item opens that
        // spot's detail page by scenicId.
        jingxuan_recy.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        jingxuanAdapter = new TuNiuMainJingXuanAdapter();
        jingxuan_recy.setAdapter(jingxuanAdapter);
        jingxuanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (position < jingxuanAdapter.getItemCount()) {
                    String scenicId = jingxuanAdapter.getItem(position).scenicId;
                    Intent intent = new Intent(TuNiuActivity.this, MenPiaoDetailActivity.class);
                    intent.putExtra("scenicId", scenicId);
                    startActivity(intent);
                }

            }
        });

        // Hot spots use a vertical list with the same navigation to the detail page.
        tuijain_recy.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        tuijianAdapter = new TuNiuMainTuiJianAdapter();
        tuijain_recy.setAdapter(tuijianAdapter);
        tuijianAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (position < tuijianAdapter.getItemCount()) {
                    String scenicId = tuijianAdapter.getItem(position).scenicId;
                    Intent intent = new Intent(TuNiuActivity.this, MenPiaoDetailActivity.class);
                    intent.putExtra("scenicId", scenicId);
                    startActivity(intent);
                }

            }
        });

        // The nearby and overseas strips share one adapter class and get no click handler here.
        zhoubian_recy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        zhoubianAdapter = new TuNiuMainReMenAdapter();
        zhoubian_recy.setAdapter(zhoubianAdapter);

        jingwai_recy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        jingwaiAdapter = new TuNiuMainReMenAdapter();
        jingwai_recy.setAdapter(jingwaiAdapter);
    }

    @Override
    public void initData() {
        // A pull reloads every section. mPage goes back to 1 and the banner list is emptied so the
        // recommend response does not append to old beans; then the same five requests as the
        // first load are sent.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                listst.clear();
                scenicNearby();

                //recommend 推荐景区
                scenicFilter("is_recommend");
                //hot 热门景区
                scenicFilter("is_hot");
                // good 精选景区
                scenicFilter("is_good");

                getCollectData();
            }
        });
        // Load-more is switched off, so the empty load-more listener below is not reached by the
        // pull gesture.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });

        // The first load starts from the location lookup rather than directly, so the requests use
        // the resolved city when one comes back.
        getLocation();
    }

    /**
     * Asks the server for the current area and updates the city label before loading. On success
     * with a null result nothing is loaded. On error the sections load with whatever city the
     * label already shows.
     */
    private void getLocation() {
        DataManager.getInstance().getLocation(new DefaultSingleObserver<HttpResult<AreaDto>>() {


            @Override
            public void onSuccess(HttpResult<AreaDto> result) {
                if (result != null) {
                    if (result.getData() != null) {
                        // A non-empty name becomes the new city. The label and
                        // BaseApplication.city_name get the name without 市, while the saved
                        // "city_name" preference keeps the server's original form.
                        String cityname = result.getData().getName();
                        if (TextUtil.isNotEmpty(cityname)) {
                            cityname = cityname.replace("市", "");
                            cityName_tv.setText(cityname);
                            BaseApplication.city_name = cityname;
                            BaseApplication.city_ids = result.getData().id;
                            ShareUtil.getInstance().save("city_id", result.getData().id);
                            ShareUtil.getInstance().save("city_name", result.getData().getName());
                            remen_tv.setText(cityname + "热门景点");
                        } else {
                            // With an empty name the label falls back to the city saved by an
                            // earlier successful lookup, again stripped of 市.
                            String cityN = ShareUtil.getInstance().get("city_name");
                            cityN = cityN.replace("市", "");
                            cityName_tv.setText(cityN);
                            remen_tv.setText(cityN + "热门景点");
                        }

                    }

                    // Loading runs whenever the result object is non-null, even if its data was
                    // null; in that case the label keeps the value set in initView.
                    scenicNearby();

                    //recommend 推荐景区
                    scenicFilter("is_recommend");
                    //hot 热门景区
                    scenicFilter("is_hot");
                    // good 精选景区
                    scenicFilter("is_good");

                    getCollectData();
                }
                // The location listener is removed in both the success and error paths, so updates
                // stop once the lookup completes.
                LocationUtils.getInstance(TuNiuActivity.this).removeLocationUpdatesListener();
            }

            @Override
            public void onError(Throwable e) {
                LocationUtils.getInstance(TuNiuActivity.this).removeLocationUpdatesListener();
                scenicNearby();
                //recommend 推荐景区
                scenicFilter("is_recommend");
                //hot 热门景区
                scenicFilter("is_hot");
                // good 精选景区
                scenicFilter("is_good");

                getCollectData();
            }
        });
    }

    @Override
    public void initListener() {
        // The orders and favourites buttons open their screens, and the favourite preview label
        // opens the same favourites screen.
        order_list_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TuNiuActivity.this, MenPiaoOrderActivity.class));
            }
        });

        my_shoucang_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TuNiuActivity.this, MenPiaoShouCangActivity.class));
            }
        });

        my_shoucang_info_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入我的收藏页面
                startActivity(new Intent(TuNiuActivity.this, MenPiaoShouCangActivity.class));

            }
        });
    }

    /**
     * Rebuilds the banner from listst, using one URL per page and an empty title per page. Images,
     * captions and clicks look up recommendList by page index, so listst and recommendList must
     * line up position by position. That holds when listst was cleared before the recommend
     * response arrived.
     */
    private void initBGABanner() {
        // Captions are blanked first, so an empty recommend list leaves no stale name or price.
        tuijian_jingdian_tv.setText("");
        tuijian_jingdian_price_tv.setText("");
        List<String> list = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        for (int i = 0; i < listst.size(); i++) {
            // Each bean's url is cast to String and becomes the page model that the image loader
            // receives.
            list.add((String) listst.get(i).getUrl());
            titleList.add("");
        }
        bgabanner.setAdapter((banner, itemView, model, position) -> {
            // Positions beyond recommendList are skipped, so a banner page without a matching
            // entry loads no image.
            if (position < recommendList.size()) {
                // img_default_three is used for both drawable arguments, so a missing or failed
                // image shows the same default picture.
                GlideHelper.loadImage((ImageView) itemView, model, R.mipmap.img_default_three, R.mipmap.img_default_three, 2);
            }


        });
        // The caption and price follow the page shown; a page without a matching entry keeps the
        // previous caption.
        ViewPager.OnPageChangeListener caption = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position < recommendList.size()) {
                    tuijian_jingdian_tv.setText(recommendList.get(position).scenicName);
                    tuijian_jingdian_price_tv.setText("¥" + recommendList.get(position).min_sale_price + "起");
                }
            }
        };
        bgabanner.setOnPageChangeListener(caption);

        bgabanner.setData(list, titleList);
        // The listener is called by hand for page 0 so the caption shows before any swipe. With an
        // empty recommendList it does nothing, and the blank text set above stays.
        caption.onPageSelected(0);
        // A tap opens the detail page for the recommended spot at that page index.
        bgabanner.setDelegate((banner, itemView, model, position) -> {
            if (position < recommendList.size()) {
                String scenicId = recommendList.get(position).scenicId;
                //点击进入景区详情页面
                Intent intent = new Intent(TuNiuActivity.this, MenPiaoDetailActivity.class);
                intent.putExtra("scenicId", scenicId);
                startActivity(intent);
            }
        });


    }

    /**
     * 获取我的收藏
     */
    private void getCollectData() {
        // Shows the load dialog and requests page 1 of the favourites, filtered by an object type
        // string; the dialog is dismissed on both success and error.
        showLoadDialog();
        Map<String, String> map = new HashMap<>();
        // The doubled backslashes are Java string escapes, so the server receives single
        // backslashes between the path segments.
        map.put("object", "Modules\\Difeng\\Entities\\DifengProduct");
        map.put("page", "1");
        DataManager.getInstance().getCollectionListMenPiao(new DefaultSingleObserver<HttpResult<List<MenPiaoInfoEntity>>>() {

            @Override
            public void onSuccess(HttpResult<List<MenPiaoInfoEntity>> listHttpResult) {
                dissLoadDialog();
                Log.e("TAG", "==========getCollectData=========onSuccess========");
                List<MenPiaoInfoEntity> dataList = listHttpResult.getData();

                // Only the first favourite's productName is previewed; a null or empty list hides
                // the label.
                if (dataList != null && dataList.size() > 0) {
                    my_shoucang_info_tv.setText(dataList.get(0).productName);
                    my_shoucang_info_tv.setVisibility(View.VISIBLE);
                } else {
                    my_shoucang_info_tv.setVisibility(View.GONE);
                }


            }

            @Override
            public void onError(Throwable e) {
                Log.e("TAG", "==========getCollectData=========onSuccess========");

                dissLoadDialog();
            }
        }, map);
    }


    /**
     * 附近景点
     */
    private void scenicNearby() {
        // Requests the popular cities for the label's city and fills the nearby and overseas
        // strips. It is the only loader that ends the pull-to-refresh animation, which it does on
        // both success and error.
        Map<String, String> map = new HashMap<>();
        map.put("city", cityName_tv.getText().toString());

        DataManager.getInstance().scenicNearby(new DefaultSingleObserver<ScenicNearbyInfoEntity>() {
            @Override
            public void onSuccess(ScenicNearbyInfoEntity scenicNearbyInfoEntity) {
                super.onSuccess(scenicNearbyInfoEntity);
                Log.e("TAG", "======scenicNearby=======onSuccess=========");
                if (scenicNearbyInfoEntity != null) {
                    // Both strips are emptied before they are refilled, so repeated calls never
                    // stack entries; with a null response they keep their old data.
                    zhoubianAdapter.getData().clear();
                    jingwaiAdapter.getData().clear();

                    Map<String, String> map = scenicNearbyInfoEntity.hot_city;
                    if (map != null && map.size() > 0) {
                        zhoubian_ll.setVisibility(View.VISIBLE);
                        // Only the map's values are used, each stripped of 市, e.g. a value 广州市 is
                        // added as 广州. The order follows the map's iteration order.
                        for (String s : map.values()) {
                            s = s.replace("市", "");
                            zhoubianAdapter.addData(s);
                        }
                        zhoubianAdapter.notifyDataSetChanged();
                    } else {
                        zhoubian_ll.setVisibility(View.GONE);
                    }


                    if (scenicNearbyInfoEntity.hot_city_foreign != null && scenicNearbyInfoEntity.hot_city_foreign.size() > 0) {
                        jingwaiAdapter.addData(scenicNearbyInfoEntity.hot_city_foreign);
                        jingwaiAdapter.notifyDataSetChanged();
                        jingwai_ll.setVisibility(View.VISIBLE);
                    } else {
                        jingwai_ll.setVisibility(View.GONE);
                    }
                }

                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                dissLoadDialog();
                Log.e("TAG", "======scenicNearby=======onError=========");
                mRefreshLayout.finishRefresh();
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(ex));
            }
        }, map);
    }

    /**
     * Banner image beans for recommended spots, in the order they were received. scenicFilter
     * appends to this list, and only a refresh or a city change clears it.
     */
    private List<ViewItemBean> listst = new ArrayList<>();

    /**
     * 按类型筛选景点查询
     */
    private void scenicFilter(String type) {
        // Requests spots flagged by type in the label's city. For "is_hot" the query holds
        // filter[is_hot]=1 plus filter[cityName]. The callback branches on the same type string to
        // decide which section the result replaces; any other type is requested but its result
        // goes unused.
        Map<String, String> map = new HashMap<>();
        map.put("filter[" + type + "]", "1");
        map.put("filter[cityName]", cityName_tv.getText().toString());
        Log.e("TAG", "======scenicFilter================" + cityName_tv.getText().toString());

        DataManager.getInstance().scenicFilter(new DefaultSingleObserver<HttpResult<List<ScenicFilterInfoEntity>>>() {
            @Override
            public void onSuccess(HttpResult<List<ScenicFilterInfoEntity>> listHttpResult) {
                super.onSuccess(listHttpResult);
                dissLoadDialog();
                Log.e("TAG", "======scenicFilter=======onSuccess=========");
                if (listHttpResult != null && listHttpResult.getData() != null) {
                    if (type.equals("is_recommend")) {
                        // recommendList is replaced outright, while listst gains one bean per
                        // entry with defaultPic as its image. The banner is then rebuilt from both
                        // lists.
                        recommendList.clear();
                        recommendList.addAll(listHttpResult.getData());
                        for (int i = 0; i < recommendList.size(); i++) {
                            // view绑定图片url
                            ViewItemBean bean = new ViewItemBean(1, "", recommendList.get(i).defaultPic, 6000, "", "");
                            // 添加到数据集合中
                            listst.add(bean);
                        }
                        initBGABanner();
                    } else if (type.equals("is_hot")) {
                        // Hot spots are added one at a time, whereas featured spots below are
                        // added as a whole list; both sections are cleared first.
                        tuijianAdapter.getData().clear();
                        for (int i = 0; i < listHttpResult.getData().size(); i++) {
                            tuijianAdapter.addData(listHttpResult.getData().get(i));
                        }
                        tuijianAdapter.notifyDataSetChanged();
                    } else if (type.equals("is_good")) {
                        jingxuanAdapter.getData().clear();
                        jingxuanAdapter.addData(listHttpResult.getData());
                        jingxuanAdapter.notifyDataSetChanged();
                    }

                }


            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                dissLoadDialog();
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(ex));
                Log.e("TAG", "======scenicFilter=======onError=========");
            }
        }, map);
    }

    /**
     * Recommended spots from the latest is_recommend response. Banner captions, prices and clicks
     * index into this list by page position.
     */
    private List<ScenicFilterInfoEntity> recommendList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that carries no intent is ignored.
        if (data == null) return;

        // Code 3333 is shared by the city picker and the search screen, and only a non-empty
        // "city" extra causes a change.
        if (requestCode == 3333 && data != null) {
            if (data.hasExtra("city")) {
                String city = data.getStringExtra("city");
                if (!TextUtil.isEmpty(city)) {
                    // The new city, stripped of 市, goes only to the labels, not to BaseApplication
                    // or the preferences. Every section then reloads as it does on a pull.
                    city = city.replace("市", "");
                    cityName_tv.setText(city);
                    remen_tv.setText(city + "热门景点");

                    mPage = 1;
                    listst.clear();
                    scenicNearby();

                    //recommend 推荐景区
                    scenicFilter("is_recommend");
                    //hot 热门景区
                    scenicFilter("is_hot");
                    // good 精选景区
                    scenicFilter("is_good");

                    getCollectData();
                }
            }
        }
    }
}
