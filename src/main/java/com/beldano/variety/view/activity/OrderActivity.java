/*
 * Lists the user's orders through ListPager. initView reads the page extra, sets the title and
 * builds the adapter. initData fixes the sort and the status filter, then hands ListPager a
 * request to run for each page. Each run writes the current page number into the same shared map
 * before calling getAllUserOrders, and the result or the failure goes back to the pager. status()
 * maps the four status codes to their tab labels and is also used by MyOrderDetailActivity.
 */
package com.beldano.variety.view.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.bean.MallOrderDto;
import com.beldano.variety.common.utils.ListPager;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.view.widgets.autoview.EmptyView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's mall orders and points exchanges, newest first, page by page: number, status and total (in 积分
 * for an exchange). The callers' page extra picks
 * the status tab: 0 all, else the orders of STATUSES[page - 1].
 */
public class OrderActivity extends BaseActivity {
    /** The statuses of the tabs after "all": 待支付, 待发货, 已完成, 已取消. */
    public static final String[] STATUSES = {"created", "paid", "completed", "cancelled"};
    /**
     * The tab index from the extra: 0 means all orders, and 1 to 4 select STATUSES[page - 1].
     * Values above 4 fall outside STATUSES.
     */
    private int page;
    private BaseQuickAdapter<MallOrderDto, BaseViewHolder> adapter;
    private ListPager<MallOrderDto> pages;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ss_list;
    }

    @Override
    public void initView() {
        page = getIntent().getIntExtra("page", 0);
        // For example, page 2 selects STATUSES[1], paid, and gives the title 我的订单-待发货.
        actionbar.setTitle(page > 0 ? "我的订单-" + status(STATUSES[page - 1]) : "我的订单");
        // The layout's ll_ss_head header row is hidden on this screen.
        findViewById(R.id.ll_ss_head).setVisibility(android.view.View.GONE);
        adapter = new BaseQuickAdapter<MallOrderDto, BaseViewHolder>(R.layout.item_ss_row, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, MallOrderDto order) {
                // Orders of type point show their score in 积分; every other type shows the money
                // total with ¥.
                helper.setText(R.id.tv_ss_title, "订单号：" + order.no)
                        .setText(R.id.tv_ss_sub, status(order.status))
                        .setText(R.id.tv_ss_price, "point".equals(order.type) ? order.score + "积分" : "¥" + order.total);
            }
        };
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        pages = new ListPager<>(recyclerView, adapter);
    }

    /**
     * Unknown codes, and null, are returned unchanged, so a status not listed here shows as its
     * raw code.
     */
    static String status(String status) {
        if ("created".equals(status)) {
            return "待支付";
        } else if ("paid".equals(status)) {
            return "待发货";
        } else if ("completed".equals(status)) {
            return "已完成";
        } else if ("cancelled".equals(status)) {
            return "已取消";
        }
        return status;
    }

    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        // sort and the optional status filter are put once and stay in the map for every page.
        map.put("sort", "-id");
        if (page > 0) {
            map.put("filter[status]", STATUSES[page - 1]);
        }
        pages.start(() -> {
            // The same map object is reused, so each run overwrites page with the pager's current
            // value while sort and filter stay as they are.
            map.put("page", pages.page());
            DataManager.getInstance().getAllUserOrders(new DefaultSingleObserver<HttpResult<List<MallOrderDto>>>() {
                @Override
                public void onSuccess(HttpResult<List<MallOrderDto>> result) {
                    pages.loaded(result);
                    // The empty view is set after each answer, so the placeholder can only appear
                    // once a response has come back.
                    adapter.setEmptyView(new EmptyView(OrderActivity.this));
                }

                @Override
                public void onError(Throwable error) {
                    // Tells the pager that this load ended without data, then shows the server or
                    // network message.
                    pages.failed();
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(error));
                }
            }, map);
        });
    }

    @Override
    public void initListener() {
    }
}
