/*
 * Paged source of HotDogEntity lists fetched through DataManager.hotdog. Each request asks for
 * is_hotdog=1 and includes product and group data. refresh resets to page 1 and loadMore requests
 * toNextPage. The success callback advances the page and updates hasMore from the response
 * pagination before sending the list; errors go straight to the sender.
 */
package com.beldano.variety.http.manager.datasource;

import com.shizhefei.mvc.IAsyncDataSource;
import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;
import com.beldano.variety.bean.HotDogEntity;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 热狗
 */
public class HotDogDataSource implements IAsyncDataSource<List<HotDogEntity>> {

    /**
     * Page to request next; only a successful response with pages remaining increments it.
     */
    private int toNextPage = 1;
    private boolean hasMore = true;
    private String is_all_type;
    private String sort;
    private String level;

    public void setIs_all_type(String is_all_type) {
        this.is_all_type = is_all_type;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    @Override
    public RequestHandle refresh(ResponseSender<List<HotDogEntity>> sender) throws Exception {
        toNextPage = 1;
        return load(sender,toNextPage);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<HotDogEntity>> sender) throws Exception {
        return load(sender,toNextPage);
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    private RequestHandle load(final ResponseSender<List<HotDogEntity>> sender, final int next) throws Exception{

        Map<String,String> map = new HashMap<>();
        // The include value asks the endpoint for product and group data along with each item.
        map.put("include","product,group");
        map.put("is_hotdog","1");
        map.put("page",""+next);

        DataManager.getInstance().hotdog(new DefaultSingleObserver<HttpResult<List<HotDogEntity>>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(HttpResult<List<HotDogEntity>> listHttpResult) {
                // With total_pages 2: after page 1 the next loadMore asks for page 2, and after
                // page 2 hasMore is false.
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

        // The handle does not control the request: cancel is empty and isRunning always returns
        // false.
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
