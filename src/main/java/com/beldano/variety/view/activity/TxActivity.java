/*
 * Lists the wallet log entries of type withdraw, page by page. initView builds the row adapter and
 * hands it, with the RecyclerView, to a ListPager. initData gives the pager a loader, which the
 * pager runs for each page it needs. Each run asks DataManager for the withdraw logs at the
 * pager's current page, and the reply goes back to the pager through loaded or failed.
 */
package com.beldano.variety.view.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.bean.IncomeDto;
import com.beldano.variety.common.utils.ListPager;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.view.widgets.autoview.EmptyView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The withdrawal record: the wallet log entries of type withdraw, newest first.
 */
public class TxActivity extends BaseActivity {
    private BaseQuickAdapter<IncomeDto, BaseViewHolder> adapter;
    private ListPager<IncomeDto> pages;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tx;
    }

    @Override
    public void initView() {
        actionbar.setTitle("提现记录");
        RecyclerView list = findViewById(R.id.rv_records);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<IncomeDto, BaseViewHolder>(R.layout.item_tx_record) {
            @Override
            protected void convert(BaseViewHolder helper, IncomeDto item) {
                // Each row shows the entry's type name, amount and creation time exactly as the
                // server sent them, with no formatting.
                helper.setText(R.id.tv_tx_name, item.type_name)
                        .setText(R.id.tv_tx_money, item.money)
                        .setText(R.id.tv_tx_time, item.created_at);
            }
        };
        list.setAdapter(adapter);
        pages = new ListPager<>(list, adapter);
    }

    @Override
    public void initData() {
        // One map serves every page: type stays fixed, and page is overwritten just before each
        // request.
        Map<String, String> map = new HashMap<>();
        map.put("type", "withdraw");
        pages.start(() -> {
            map.put("page", pages.page());
            DataManager.getInstance().getWithdrawLogs(new DefaultSingleObserver<HttpResult<List<IncomeDto>>>() {
                @Override
                public void onSuccess(HttpResult<List<IncomeDto>> result) {
                    pages.loaded(result);
                    // The empty view is set only after a successful reply leaves the adapter with
                    // no rows, for example for a user who has never withdrawn.
                    if (adapter.getData().isEmpty()) {
                        adapter.setEmptyView(new EmptyView(TxActivity.this));
                    }
                }

                @Override
                public void onError(Throwable error) {
                    // The pager is told of the failure before the error's message is shown as a
                    // toast.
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
