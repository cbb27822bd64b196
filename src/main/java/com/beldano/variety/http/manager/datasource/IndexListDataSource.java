/*
 * Paged source of home-page NewListItemDto lists fetched through DataManager.findHomeGoodLists
 * with include=brand.category. Each refresh first notifies an optional listener, pauses the
 * calling thread 100 ms, then reloads page 1. loadMore continues from toNextPage. The success
 * callback also pauses 100 ms before updating paging from the response pagination and sending the
 * list.
 */
package com.beldano.variety.http.manager.datasource;

import android.util.Log;

import com.shizhefei.mvc.IAsyncDataSource;
import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;
import com.beldano.variety.bean.NewListItemDto;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页
 */

public class IndexListDataSource implements IAsyncDataSource<List<NewListItemDto>> {

    private int toNextPage = 1;
    private boolean hasMore = true;
    /**
     * Optional; when null, refresh skips the notification.
     */
    private onrRefreshListner onrRefreshListner;

    public void setOnrRefreshListner(IndexListDataSource.onrRefreshListner onrRefreshListner) {
        this.onrRefreshListner = onrRefreshListner;
    }

    @Override
    public RequestHandle refresh(ResponseSender<List<NewListItemDto>> sender) throws Exception {
        if (onrRefreshListner != null){
            onrRefreshListner.refresh();
        }

        // Blocks the calling thread for 100 ms before the page reset and request; an interrupt
        // here propagates out of refresh.
        Thread.sleep(100);
        toNextPage = 1;
        return load(sender,toNextPage);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<NewListItemDto>> sender) throws Exception {
        return load(sender,toNextPage);
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    private RequestHandle load(final ResponseSender<List<NewListItemDto>> sender, final int next) throws Exception{
        Log.e("TAG","========findHomeGoodLists========load===========");

        Map<String,String> map = new HashMap<>();
        map.put("include","brand.category");
        map.put("page",""+next);


        // The "default" argument goes to findHomeGoodLists alongside the query map.
        DataManager.getInstance().findHomeGoodLists(new DefaultSingleObserver<HttpResult<List<NewListItemDto>>>() {

            @Override
            public void onSuccess(HttpResult<List<NewListItemDto>> listHttpResult) {
                try {
                    // This pause runs on the callback thread before paging state changes. An
                    // interrupt is only printed, and processing continues.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // For example, total_pages 5 and current_page 2 leave hasMore true and set the
                // next page to 3.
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

        },"default",map);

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

    /**
     * Callback run at the start of each refresh, before the 100 ms pause and the first-page
     * request.
     */
    public interface onrRefreshListner{
        void refresh();
    }
}
