/*
 * Serves a paged list of stores to an async list controller from the SchoolList API, with optional
 * location, sort and filter parameters that the caller sets beforehand. refresh resets the page
 * counter to 1 and loadMore reuses it. Each successful response reads its pagination meta to
 * decide whether more pages remain and whether to advance the counter. The counter, the hasMore
 * flag and the current subscription are shared fields, so the setters and loads act on one running
 * list. The returned handle can dispose the current request.
 */
package cn.qualerel.app.ui.activity.hsh.datasoures;

import android.util.Log;

import cn.qualerel.app.api.ApiFactory;
import cn.qualerel.app.api.entity.AddressEntity;
import cn.qualerel.app.api.entity.StoreInfoEntity;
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

public class HshDataSource implements IAsyncDataSource<List<StoreInfoEntity>> {
    private AddressEntity addressEntity;
    /**
     * Page number the next load requests. It starts at 1, refresh sets it back to 1, and only a
     * successful response that reports remaining pages increments it.
     */
    private int toNextPage = 1;
    /**
     * Starts true so the first loadMore is allowed, then is overwritten from each successful
     * response's pagination.
     */
    private boolean hasMore = true;
    /**
     * Subscription of the most recent request, set in onSubscribe and cleared on error, so cancel
     * acts on whichever request is current.
     */
    private Disposable disposable;
    /**
     * Filter values; a null or empty string leaves its parameter out of the query entirely.
     */
    private String per_consumption;
    private String onsale;
    private String feature;
    private String sort;

    public void setPer_consumption(String per_consumption) {
        this.per_consumption = per_consumption;
    }

    public void setOnsale(String onsale) {
        this.onsale = onsale;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getFeature() {
        return feature;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setAddressEntity(AddressEntity addressEntity) {
        this.addressEntity = addressEntity;
    }

    @Override
    public RequestHandle refresh(ResponseSender<List<StoreInfoEntity>> sender) throws Exception {
        // Restarting at page 1 makes a refresh replace the list from the top, however far loadMore
        // had advanced the counter.
        toNextPage = 1;
        return load(sender, toNextPage);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<StoreInfoEntity>> sender) throws Exception {
        // The counter is read but not changed here; it only moves in the response callback.
        return load(sender, toNextPage);
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    private RequestHandle load(ResponseSender<List<StoreInfoEntity>> sender, int page) throws Exception {
        Log.e("TAG", "============SchoolList=============load======");
        Map<String, String> map = new HashMap<>();
        // The page number is sent as a decimal string; distance and products are requested on
        // every call.
        map.put("page", "" + page);
        map.put("extra_include", "distance");
        map.put("include", "products");
        // Coordinates are added only when an address has been set, otherwise the query carries no
        // location.
        if (addressEntity != null) {
            map.put("lat", String.valueOf(addressEntity.getLat()));
            map.put("lng", String.valueOf(addressEntity.getLng()));
        }
        if (sort != null && !sort.isEmpty())
            map.put("sort", sort);
        if (feature != null && !feature.isEmpty())
            map.put("feature", feature);

        if (onsale != null && !onsale.isEmpty())
            map.put("onsale", onsale);

        if (per_consumption != null && !per_consumption.isEmpty())
            map.put("filter[per_consumption]", per_consumption);

        // The request runs asynchronously; this method returns its handle right away and the
        // results arrive through sender.
        ApiFactory.getApiService().SchoolList(User.get().getLoginDto().getAccess_token(), map)
                .compose(SchedulersCompat.applyApiSchedulers())
                .subscribe(new SafeConsumer<ApiResponse<List<StoreInfoEntity>>>() {
                    @Override
                    public void accept(ApiResponse<List<StoreInfoEntity>> response) {
                        // Example: total_pages 3 and current_page 1 give hasMore true and
                        // toNextPage 2; on page 3 of 3 hasMore becomes false and the counter stays
                        // at 3.
                        if (response.getMeta().getPagination().getTotal_pages() > response.getMeta().getPagination().getCurrent_page()) {
                            hasMore = true;
                            toNextPage++;
                        } else {
                            hasMore = false;
                        }
                        // hasMore and the counter are updated before the data is sent, so anything
                        // that checks hasMore once the data arrives sees the new value.
                        sender.sendData(response.getData());
                        Log.e("TAG", "============SchoolList===================" + response.getData().size());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // Keeps the subscription so that the handle's cancel can dispose it.
                        HshDataSource.this.disposable = disposable;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The throwable is wrapped for the sender; the counter and hasMore are
                        // unchanged, so the next loadMore requests the same page again.
                        sender.sendError(new Exception(throwable));
                        HshDataSource.this.disposable = null;
                    }
                });
        // cancel reads the disposable field at call time rather than a captured value, so it
        // disposes whatever request was subscribed most recently.
        return new RequestHandle() {
            @Override
            public void cancel() {
                if (disposable != null)
                    disposable.dispose();
            }

            @Override
            public boolean isRunning() {
                return false;
            }
        };
    }
}
