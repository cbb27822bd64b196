/*
 * Fetches the take-out order list page by page for a list controller, which calls refresh for page
 * 1 and loadMore for later pages. Two fields hold the paging state: toNextPage advances only after
 * a response reports more pages, and hasMore is read back by the controller to decide whether to
 * load more. The newest subscription is kept so that the returned handle can cancel it.
 */
package cn.qualerel.app.ui.activity.order.datasoures;

import cn.qualerel.app.api.ApiFactory;
import cn.qualerel.app.api.entity.OrderAllDataEntity;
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

public class AllOrderDataSource implements IAsyncDataSource<List<OrderAllDataEntity>> {

    /**
     * The page number the next loadMore requests; it starts at 1 and grows by one per response
     * that reports further pages.
     */
    private int toNextPage = 1;

    /**
     * Starts true so that loading is allowed before any response has arrived.
     */
    private boolean hasMore = true;
    private Disposable disposable;

    @Override
    public RequestHandle refresh(final ResponseSender<List<OrderAllDataEntity>> sender) throws Exception {
        toNextPage = 1;
        return load(sender, toNextPage);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<OrderAllDataEntity>> sender) throws Exception {
        return load(sender, toNextPage);
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    /**
     * The parameter shadows the field; the success callback advances the field, never this copy.
     */
    private RequestHandle load(final ResponseSender<List<OrderAllDataEntity>> sender, final int toNextPage) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("page", toNextPage + "");
        // Asks the server to embed the shop, items and refund info in each order.
        map.put("include", "shop,items,refundInfo");
        ApiFactory.getApiService().getOrderAllList(User.get().getLoginDto().getAccess_token(), "take_out", map)
                .compose(SchedulersCompat.applyApiSchedulers())
                .subscribe(new SafeConsumer<ApiResponse<List<OrderAllDataEntity>>>() {
                    @Override
                    public void accept(ApiResponse<List<OrderAllDataEntity>> mApiResponse) {
                        // For example, total_pages 3 and current_page 1 make hasMore true and move
                        // the next page to 2. At current_page 3, hasMore turns false and the page
                        // number stays.
                        if (mApiResponse.getMeta().getPagination().getTotal_pages() > mApiResponse.getMeta().getPagination().getCurrent_page()) {
                            hasMore = true;
                            ++AllOrderDataSource.this.toNextPage;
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
                        sender.sendError(new Exception(e));
                        disposable = null;
                    }
                });


        // cancel disposes whichever subscription was stored last, and isRunning reports false in
        // every case.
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
