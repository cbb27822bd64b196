/*
 * Shows the stores that match a search keyword and lets the user re-sort and filter them. The
 * keyword, sort key, feature tags and spending range are stored on a TakeOutOrderDataSource, and
 * an MVCSwipeRefreshHelper loads pages from it into a SearchFoodAdapter. Each control first
 * changes a value on the data source and then calls refresh, so the list reloads from the first
 * page with the new criteria. The sales and distance toggles and the sort popup exclude one
 * another, and the feature tag list is fetched on first use and kept for later.
 */
package cn.qualerel.app.ui.activity.shop;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.qualerel.app.api.ApiFactory;
import cn.qualerel.app.api.entity.StoreInfoEntity;
import cn.qualerel.app.api.entity.UserOrderEntity;
import cn.qualerel.app.api.response.ApiResponse;
import cn.qualerel.app.net.SchedulersCompat;
import cn.qualerel.app.ui.activity.shop.datasoures.TakeOutOrderDataSource;
import cn.qualerel.app.ui.base.BaseFragment;
import cn.qualerel.app.ui.presenter.LoadingViewObserver;
import cn.qualerel.app.ui.widget.MVCSwipeRefreshHelper;
import cn.qualerel.app.ui.widget.dialog.CustomPartShadowPopupView;
import cn.qualerel.app.ui.widget.dialog.SortPopupView;

import com.app.smgdiancan.R;
import com.zalrelia.baselibrary.User;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchFoodFragment extends BaseFragment implements View.OnClickListener {


    TextView sortText;
    TextView saleText;
    TextView distanceText;
    TextView screenText;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;

    private MVCSwipeRefreshHelper mvcHelper;

    private TakeOutOrderDataSource takeOutOrderDataSource;
    private SearchFoodAdapter takeOutOrderAdapter;

    /**
     * Feature tags fetched from the server, kept after the first successful fetch so the filter
     * popup opens without another request; null means none has been loaded yet.
     */
    private List<UserOrderEntity> userOrderEntityList;

    /**
     * The same map instance is handed to the data source when it is created.
     */
    Map<String, String> map;

    /**
     * Lower and upper bounds of the spending range last chosen in the filter popup, used to reopen
     * it with that selection; they start at 0 and 120.
     */
    private int left = 0;

    private int right = 120;

    private String keyWord;

    @Override
    protected int getContentViewId() {
        return R.layout.frgment_searchfood;
    }

    @Override
    public void onInflateView(View rootView) {
        super.onInflateView(rootView);
        sortText = rootView.findViewById(R.id.sortText);
        saleText = rootView.findViewById(R.id.saleText);
        distanceText = rootView.findViewById(R.id.distanceText);
        screenText = rootView.findViewById(R.id.screenText);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        swipeRefresh = rootView.findViewById(R.id.swipeRefresh);

        // The search keyword comes from the "KEY" argument and becomes the shop name filter for
        // every request.
        keyWord = getArguments().getString("KEY");


        map = new HashMap<>();
        takeOutOrderAdapter = new SearchFoodAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mvcHelper = new MVCSwipeRefreshHelper(swipeRefresh);
        takeOutOrderDataSource = new TakeOutOrderDataSource(map);
        takeOutOrderDataSource.setShop_name(keyWord);
        // The helper needs both the data source and the adapter before refresh, since it reads
        // pages from the first and passes them to the second.
        mvcHelper.setDataSource(takeOutOrderDataSource);
        mvcHelper.setAdapter(takeOutOrderAdapter);
        mvcHelper.refresh();
        recyclerView.setAdapter(takeOutOrderAdapter);

        takeOutOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // Opens the commodity list for the tapped store, passing its id under "ID".
            bundle.putString("ID", (((StoreInfoEntity)takeOutOrderAdapter.getData().get(position)).getId()));
            showActivity(CommodityListActivity.class, bundle);
        });

        // The tags start as empty strings because onClick calls getTag().equals, and a view's tag
        // is null until one is set.
        saleText.setTag("");
        distanceText.setTag("");
        sortText.setOnClickListener(this);
        screenText.setOnClickListener(this);
        saleText.setOnClickListener(this);
        distanceText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.sortText) {
            showSortView(sortText);
        } else if (id == R.id.screenText) {
            // The tag list is fetched only while nothing is cached; once it is loaded, later taps
            // open the popup straight away.
            if (userOrderEntityList == null) {
                getUserTag(screenText);
            } else {
                showPartShadow(screenText);
            }
        } else if (id == R.id.saleText) {
            // Sorting by sales clears the distance toggle and resets the sort label to its first
            // option, so only one sort is shown as active. Tapping it again while active sets the
            // sort back to empty.
            sortText.setText("综合排序");
            distanceText.setTextColor(Color.parseColor("#626262"));
            distanceText.setTag("");
            if (saleText.getTag().equals("cheack")) {
                saleText.setTag("");
                saleText.setTextColor(Color.parseColor("#626262"));
                takeOutOrderDataSource.setSort("");
            } else {
                saleText.setTextColor(Color.parseColor("#313131"));
                saleText.setTag("cheack");
                takeOutOrderDataSource.setSort("-sales_count");
            }
            mvcHelper.refresh();
        } else if (id == R.id.distanceText) {
            sortText.setText("综合排序");
            saleText.setTextColor(Color.parseColor("#626262"));
            saleText.setTag("");
            // Mirrors the sales toggle: the sales highlight is cleared, and a second tap on an
            // active distance toggle sets the sort back to empty.
            if (distanceText.getTag().equals("cheack")) {
                distanceText.setTextColor(Color.parseColor("#626262"));
                distanceText.setTag("");
                takeOutOrderDataSource.setSort("");
            } else {
                distanceText.setTextColor(Color.parseColor("#313131"));
                distanceText.setTag("cheack");
                takeOutOrderDataSource.setSort("distance");
            }
            mvcHelper.refresh();
        }
    }

    //获取用户所以标签
    private void getUserTag(View tag) {
        // This local map shadows the field, so the query parameters sent with this request never
        // reach the data source.
        Map<String, String> map = new HashMap<>();
        map.put("type", "feature");
        ApiFactory.getApiService().userOrders(User.get().getLoginDto().getAccess_token(), map)
                .compose(SchedulersCompat
                        .applyIoSchedulers())
                .safeSubscribe(new LoadingViewObserver<ApiResponse<List<UserOrderEntity>>>(this) {
                    @Override
                    protected void onNextInActive(ApiResponse<List<UserOrderEntity>> listApiResponse) {
                        // The list is cached before the null check; if the response has no data
                        // the popup is not shown and the field stays null, so the next tap sends
                        // the request again.
                        userOrderEntityList = listApiResponse.getData();
                        if (userOrderEntityList != null) {
                            showPartShadow(tag);
                        }
                    }

                });
    }

    //展示距离，智能排序等PopView
    private void showSortView(final View v) {
        // The popup gets the current sort label, and on a choice it resets both toggles and maps
        // the chosen label to a sort key.
        SortPopupView partShadowPopupView = new SortPopupView(getContext(), sortText.getText().toString().trim())
                .setOnPartShadowListener((s) -> {
                    sortText.setText(s);
                    distanceText.setTextColor(Color.parseColor("#626262"));
                    saleText.setTextColor(Color.parseColor("#626262"));
                    saleText.setTag("");
                    distanceText.setTag("");
                    // A label that matches none of these cases leaves the previous sort key in
                    // place, but the list is still refreshed.
                    switch (s) {
                        case "综合排序":
                            takeOutOrderDataSource.setSort("");
                            break;
                        case "起送价最低":
                            takeOutOrderDataSource.setSort("send_price");
                            break;
                        case "速度最快":
                            takeOutOrderDataSource.setSort("delivery_time");
                            break;
                        case "评分最高":
                            takeOutOrderDataSource.setSort("-comment_good_count");
                            break;
                        case "人均高到低":
                            takeOutOrderDataSource.setSort("-per_consumption");
                            break;
                        case "人均低到高":
                            takeOutOrderDataSource.setSort("per_consumption");
                            break;
                    }
                    mvcHelper.refresh();
                });

        new XPopup.Builder(getContext()).atView(v)
                .autoOpenSoftInput(true)
                .asCustom(partShadowPopupView)
                .show();
    }

    //更多筛选
    private void showPartShadow(final View d) {

        // Before the popup opens, each cached tag is marked selected exactly when its id is among
        // the features the data source already filters by, so reopening shows the current filter.
        // With no features set, every tag is cleared.
        if (takeOutOrderDataSource.getFeature() != null && !takeOutOrderDataSource.getFeature().isEmpty()) {
            for (int i = 0; i < userOrderEntityList.size(); i++) {
                if (takeOutOrderDataSource.getFeature().contains(userOrderEntityList.get(i).getId())) {
                    userOrderEntityList.get(i).setSelecter(true);
                } else {
                    userOrderEntityList.get(i).setSelecter(false);
                }
            }
        } else {
            for (int i = 0; i < userOrderEntityList.size(); i++) {
                userOrderEntityList.get(i).setSelecter(false);
            }
        }

        // The popup is seeded with the last chosen range; its callback returns a new range and the
        // selected features.
        CustomPartShadowPopupView partShadowPopupView = new CustomPartShadowPopupView(getContext(), left, right, userOrderEntityList)
                .setOnPartShadowListener((left, right, s) -> {
                    // Features and range are stored only when the popup returns a non-null
                    // selection, and the range is joined as "left:::right", so 0 and 120 give
                    // "0:::120". The refresh and the saved bounds happen whether or not a
                    // selection came back.
                    if (s != null) {
                        takeOutOrderDataSource.setFeature(s);
                    }
                    if (s != null) {
                        takeOutOrderDataSource.setPer_consumption(left + ":::" + right);
                    }
                    mvcHelper.refresh();
                    this.left = left;
                    this.right = right;
                });
        new XPopup.Builder(getContext())
                .atView(d)
                .autoOpenSoftInput(true)
                .asCustom(partShadowPopupView)
                .show();
    }


}
