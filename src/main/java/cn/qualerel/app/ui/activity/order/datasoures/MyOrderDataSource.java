/*
 * Pages through take-out refund records for a list controller, feeding MyOrderRefundAdapter
 * through its notifyDataChanged. refresh resets to page 1, and loadMore requests the page stored
 * by the last successful response. The callback raises toNextPage and sets hasMore from the
 * pagination meta before it sends the data. The latest subscription is stored so that the handle
 * can dispose it.
 */
package cn.qualerel.app.ui.activity.order.datasoures;

import cn.qualerel.app.api.ApiFactory;
import cn.qualerel.app.api.entity.OrderRefundDataEntity;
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

public class MyOrderDataSource implements IAsyncDataSource<List<OrderRefundDataEntity>> {

    /**
     * The next page to request; it moves up by one only when a response reports more pages.
     */
    private int toNextPage = 1;

    private boolean hasMore = true;
    private Disposable disposable;

    @Override
    public RequestHandle refresh(final ResponseSender<List<OrderRefundDataEntity>> sender) throws Exception {
        // Restarting at 1 lets a refresh rebuild the list from the first page whatever was loaded
        // before.
        toNextPage = 1;
        return load(sender, toNextPage);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<OrderRefundDataEntity>> sender) throws Exception {
        return load(sender, toNextPage);
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    private RequestHandle load(final ResponseSender<List<OrderRefundDataEntity>> sender, final int toNextPage) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("page", toNextPage + "");
        // Each include is prefixed with "order." because every record wraps an order, which the
        // adapter reads through getOrder().getData().
        map.put("include", "order,order.shop,order.items,order.refundInfo");
        ApiFactory.getApiService().getOrderRefundList(User.get().getLoginDto().getAccess_token(), "take_out", map)
                .compose(SchedulersCompat.applyApiSchedulers())
                .subscribe(new SafeConsumer<ApiResponse<List<OrderRefundDataEntity>>>() {
                    @Override
                    public void accept(ApiResponse<List<OrderRefundDataEntity>> mApiResponse) {
                        // For example, total_pages 5 and current_page 5 make hasMore false, so no
                        // further page is requested.
                        if (mApiResponse.getMeta().getPagination().getTotal_pages() > mApiResponse.getMeta().getPagination().getCurrent_page()) {
                            hasMore = true;
                            ++MyOrderDataSource.this.toNextPage;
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
                        // The error is wrapped in a new Exception for the sender, and the stored
                        // subscription is cleared.
                        sender.sendError(new Exception(e));
                        disposable = null;
                    }
                });


        // cancel affects only the latest stored subscription, and isRunning always returns false.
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
