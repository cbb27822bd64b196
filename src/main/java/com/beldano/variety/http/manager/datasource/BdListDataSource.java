/*
 * Paged source of BdListEntity lists for the shizhefei MVC list helper. refresh restarts at page
 * 1, and loadMore requests the page held in toNextPage through the DataManager ad-project call
 * with include=ad. On success the callback updates hasMore and advances toNextPage from the
 * response pagination before passing the list to the sender, so the next loadMore asks for the
 * following page. Errors go straight to the sender.
 */
package com.beldano.variety.http.manager.datasource;

import com.shizhefei.mvc.IAsyncDataSource;
import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;
import com.beldano.variety.bean.BdListEntity;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BdListDataSource implements IAsyncDataSource<List<BdListEntity>> {

    /**
     * Page to request next. It starts at 1, is reset by refresh, and only advances after a
     * successful response.
     */
    private int toNextPage = 1;
    private boolean hasMore = true;
    private String score;

    public void setScore(String score) {
        this.score = score;
    }

    @Override
    public RequestHandle refresh(ResponseSender<List<BdListEntity>> sender) throws Exception {
        toNextPage = 1;
        return load(sender,toNextPage);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<BdListEntity>> sender) throws Exception {
        return load(sender,toNextPage);
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    private RequestHandle load(final ResponseSender<List<BdListEntity>> sender, final int next) throws Exception{

        Map<String,String> map = new HashMap<>();
        map.put("include","ad");
        map.put("page",""+next);


        DataManager.getInstance().adProject(new DefaultSingleObserver<HttpResult<List<BdListEntity>>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(HttpResult<List<BdListEntity>> listHttpResult) {
                // With total_pages 3 and current_page 1 the next page becomes 2. On page 3 hasMore
                // turns false and toNextPage stays at 3.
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

        // load returns as soon as the request is issued, and the data reaches the sender later
        // through the observer. The returned handle does nothing on cancel and always reports
        // isRunning false.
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
