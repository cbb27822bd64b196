/*
 * Paged source of PointEntity lists for the MVC list helper, fetched through
 * DataManager.BonusPoint. Each request map is built from the overridable filter plus the page
 * number. refresh resets to page 1 and loadMore uses toNextPage. On success the callback advances
 * toNextPage and sets hasMore from the response pagination before sending the list.
 */
package com.beldano.variety.http.manager.datasource;

import com.shizhefei.mvc.IAsyncDataSource;
import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;
import com.beldano.variety.bean.PointEntity;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分项目
 */

public class BonusPointProductDataSource implements IAsyncDataSource<List<PointEntity>> {

    /**
     * Page to request next; refresh resets it to 1 and only a successful response moves it
     * forward.
     */
    private int toNextPage = 1;
    private boolean hasMore = true;

    @Override
    public RequestHandle refresh(ResponseSender<List<PointEntity>> sender) throws Exception {
        toNextPage = 1;
        return load(sender,toNextPage);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<PointEntity>> sender) throws Exception {
        return load(sender,toNextPage);
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    /** The filter of the items listed; the points mall's score range replaces it. */
    protected void filter(Map<String,String> map) {
        map.put("filter[is_reward_score]","1");
    }

    private RequestHandle load(final ResponseSender<List<PointEntity>> sender, final int next) throws Exception{

        Map<String,String> map = new HashMap<>();
        // filter runs first so a subclass can add its own criteria. page is put afterwards, so it
        // overrides any page value a filter sets.
        filter(map);
        map.put("page",""+next);


        DataManager.getInstance().BonusPoint(new DefaultSingleObserver<HttpResult<List<PointEntity>>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(HttpResult<List<PointEntity>> listHttpResult) {
                // For example, with total_pages 4 and current_page 4, hasMore becomes false and
                // the page counter no longer moves.
                if (listHttpResult.getMeta().getPagination().getTotal_pages() > listHttpResult.getMeta().getPagination().getCurrent_page()) {
                    hasMore = true;
                    toNextPage++;
                } else {
                    hasMore = false;
                }

                sender.sendData(listHttpResult.getData());
            }

            @Override
            public void onError(Throwable e) {
                sender.sendError(e);
            }

        },map);

        // The handle does not track the request: cancel does nothing and isRunning is always
        // false, while results arrive later via the sender.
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
