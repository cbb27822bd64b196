/*
 * Pages through results of the groupOrders endpoint as an IAsyncDataSource. refresh resets to page
 * 1, loadMore requests the page held in toNextPage, and each successful response moves toNextPage
 * on and sets hasMore from the pagination meta. Each request carries the user's access token and,
 * when known, coordinates. Results and errors reach the ResponseSender asynchronously, and the
 * returned handle disposes the latest subscription on cancel.
 */
package cn.qualerel.app.ui.activity.shop.datasoures;

import cn.qualerel.app.api.ApiFactory;
import cn.qualerel.app.api.response.ApiResponse;
import cn.qualerel.app.api.response.GroupOrderResponse;
import cn.qualerel.app.net.SchedulersCompat;
import cn.qualerel.app.ui.presenter.SafeConsumer;

import com.zalrelia.baselibrary.App;
import com.zalrelia.baselibrary.User;
import com.shizhefei.mvc.IAsyncDataSource;
import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拼单的dateSoures
 */

public class PinDanDataSource implements IAsyncDataSource<List<GroupOrderResponse>> {
    /**
     * Holds the subscription of the most recent load. Every handle shares it, so cancel on an
     * older handle disposes the newest request.
     */
    private Disposable disposable;
    /**
     * Page the next loadMore will ask for; starts at 1 and is reset to 1 by refresh.
     */
    private int toNextPage = 1;
    private boolean hasMore = true;

    public PinDanDataSource() {
    }

    @Override
    public RequestHandle refresh(ResponseSender<List<GroupOrderResponse>> sender) throws Exception {
        toNextPage = 1;
        return load(sender, toNextPage);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<GroupOrderResponse>> sender) throws Exception {
        return load(sender, toNextPage);
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }


    /**
     * Builds the query and starts the request without waiting. It returns at once, and the outcome
     * arrives later through sender.
     */
    private RequestHandle load(ResponseSender<List<GroupOrderResponse>> sender, int page) throws Exception {
        Map<String, String> map = new HashMap<>();

        map.put("page", "" + page);
        // Asks the server to embed the address, user, shop, and items with their product in each
        // order.
        map.put("include", "address,user,shop,items.product");
        map.put("extra_include", "distance");
        map.put("per_page", "1");
        map.put("exclude_fields", "content");
        if (App.getApplication().getLocation() != null) {
            map.put("lat", String.valueOf(App.getApplication().getLocation().getLatitude()));
            map.put("lng", String.valueOf(App.getApplication().getLocation().getLongitude()));
        }
        // Runs after the location block, so when both are present the saved address's lat and lng
        // replace the device coordinates.
        if (App.getApplication().getAddressEntity() != null) {
            map.put("lat", String.valueOf(App.getApplication().getAddressEntity().getLat()));
            map.put("lng", String.valueOf(App.getApplication().getAddressEntity().getLng()));
        }
        ApiFactory.getApiService().groupOrders(User.get().getLoginDto().getAccess_token(), map)
                .compose(SchedulersCompat.<ApiResponse<List<GroupOrderResponse>>>applyApiSchedulers())
                .subscribe(new SafeConsumer<ApiResponse<List<GroupOrderResponse>>>() {
                    @Override
                    public void accept(ApiResponse<List<GroupOrderResponse>> response) {
                        // With total_pages 3 and current_page 1, hasMore stays true and toNextPage
                        // goes from 1 to 2. Once current_page reaches 3, hasMore turns false and
                        // toNextPage stays put.
                        if (response.getMeta().getPagination().getTotal_pages() > response.getMeta().getPagination().getCurrent_page()) {
                            hasMore = true;
                            toNextPage = toNextPage + 1;
                        } else {
                            hasMore = false;
                        }
                        // Sent after hasMore is updated, so a listener that checks hasMore on
                        // receipt sees the new value.
                        sender.sendData(response.getData());
                    }


                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Stored so that the handle's cancel can dispose this request.
                        disposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        sender.sendError(new Exception(e));
                        // After an error, cancel on the handle has nothing left to dispose.
                        disposable = null;
                    }
                });
        return new RequestHandle() {
            @Override
            public void cancel() {
                if (disposable != null) {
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
