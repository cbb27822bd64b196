/*
 * Feeds the ad wall's entries to a paging list through the IAsyncDataSource contract: refresh
 * restarts at page 1, loadMore asks for the page held in toNextPage, and both go through load.
 * load calls DataManager.getRewardAds with the page number. On success it sets hasMore and
 * advances toNextPage before sending the data on. A failed request leaves both fields unchanged,
 * so the next loadMore asks for the same page again.
 */
package com.beldano.variety.http.manager.datasource;

import com.beldano.variety.bean.RewardBdEntity;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.shizhefei.mvc.IAsyncDataSource;
import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The ad wall's entries, page by page.
 */
public class RewardBdListDataSource implements IAsyncDataSource<List<RewardBdEntity>> {
    private int toNextPage = 1;
    private boolean hasMore = true;

    @Override
    public RequestHandle refresh(ResponseSender<List<RewardBdEntity>> sender) throws Exception {
        toNextPage = 1;
        return load(sender, toNextPage);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<RewardBdEntity>> sender) throws Exception {
        return load(sender, toNextPage);
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    private RequestHandle load(final ResponseSender<List<RewardBdEntity>> sender, final int next) {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + next);
        DataManager.getInstance().getRewardAds(new DefaultSingleObserver<HttpResult<List<RewardBdEntity>>>() {
            @Override
            public void onSuccess(HttpResult<List<RewardBdEntity>> result) {
                // Example: total_pages 3 and current_page 2 gives hasMore true, and toNextPage
                // moves from 2 to 3; on page 3 it stays put and hasMore turns false.
                hasMore = result.getMeta().getPagination().getTotal_pages() > result.getMeta().getPagination().getCurrent_page();
                if (hasMore) {
                    toNextPage++;
                }
                sender.sendData(result.getData());
            }

            @Override
            public void onError(Throwable e) {
                sender.sendError(e);
            }
        }, map);
        // The returned handle cannot cancel the request and always reports that nothing is
        // running.
        return new RequestHandle() {
            @Override
            public void cancel() {
            }

            @Override
            public boolean isRunning() {
                return false;
            }
        };
    }
}
