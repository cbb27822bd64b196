/*
 * Pages through take-out orders that the server filters to completed and shipped ones, for a list
 * controller. The controller calls refresh to restart at page 1 and loadMore to fetch the stored
 * next page. The success callback updates toNextPage and hasMore from the response's pagination
 * meta before it hands the list to the sender. The latest subscription is kept so that the
 * returned handle can dispose it.
 */
package cn.qualerel.app.ui.activity.order.datasoures;

import cn.qualerel.app.api.ApiFactory;
import cn.qualerel.app.api.entity.AllOrderEntity;
import cn.qualerel.app.api.response.ApiResponse;
import cn.qualerel.app.net.SchedulersCompat;
import cn.qualerel.app.ui.presenter.SafeConsumer;

import com.zalrelia.baselibrary.User;
import com.shizhefei.mvc.IAsyncDataSource;
import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaluateDataSource implements IAsyncDataSource<List<AllOrderEntity>> {

    /**
     * The next page that loadMore will ask for; it only advances when the server reports pages
     * beyond the current one.
     */
    private int toNextPage = 1;

    private boolean hasMore = true;
    private Disposable disposable;

    @Override
    public RequestHandle refresh(final ResponseSender<List<AllOrderEntity>> sender) throws Exception {
        // Resetting the field here means a later loadMore continues from page 2 once this response
        // confirms more pages.
        toNextPage = 1;
        return load(sender, toNextPage);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<AllOrderEntity>> sender) throws Exception {
        return load(sender, toNextPage);
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    /**
     * The page number arrives as a parameter that shadows the field of the same name.
     */
    private RequestHandle load(final ResponseSender<List<AllOrderEntity>> sender, final int toNextPage) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("page", toNextPage + "");
        // Only orders whose status is completed or shipped are returned, with the shop, items and
        // refund info embedded.
        map.put("filter[status]", "completed,shipped");
        map.put("include", "shop,items,refundInfo");
        ApiFactory.getApiService().order(User.get().getLoginDto().getAccess_token(), "take_out", map)
                .compose(SchedulersCompat.applyApiSchedulers())
                .subscribe(new SafeConsumer<ApiResponse<List<AllOrderEntity>>>() {
                    @Override
                    public void accept(ApiResponse<List<AllOrderEntity>> mApiResponse) {
                        // For example, with total_pages 2 and current_page 2 the condition fails
                        // and hasMore becomes false, so the controller stops calling loadMore.
                        if (mApiResponse.getMeta().getPagination().getTotal_pages() > mApiResponse.getMeta().getPagination().getCurrent_page()) {
                            hasMore = true;
                            ++EvaluateDataSource.this.toNextPage;
                        } else {
                            hasMore = false;
                        }
                        sender.sendData(mApiResponse.getData());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure is wrapped in a new Exception for the sender, and the stored
                        // subscription is dropped.
                        sender.sendError(new Exception(e));
                        disposable = null;
                    }
                });


        // The handle can only dispose the latest stored subscription, and isRunning always returns
        // false.
        return new RequestHandle() {
            @Override
            public void cancel() {
                if (null != disposable) {
                    disposable.dispose();
                }
            }

            @Override
            public boolean isRunning() {
                return false;
            }
        };
    }
}
