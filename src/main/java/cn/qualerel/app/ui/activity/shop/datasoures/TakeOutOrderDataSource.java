/*
 * Pages through store listings, built on a query map the caller supplies. Setters hold optional
 * filters, and each load writes page, include, distance and location into the map, then adds every
 * filter that is set and removes the key of every one that is null or empty. refresh restarts at
 * page 1, loadMore asks for toNextPage, and a successful response moves it on and updates hasMore.
 * Since the map is changed in place, the caller's map holds these keys after the first load.
 */
package cn.qualerel.app.ui.activity.shop.datasoures;

import cn.qualerel.app.api.ApiFactory;
import cn.qualerel.app.api.entity.StoreInfoEntity;
import cn.qualerel.app.api.response.ApiResponse;
import cn.qualerel.app.net.SchedulersCompat;
import cn.qualerel.app.ui.presenter.SafeConsumer;

import com.zalrelia.baselibrary.App;
import com.zalrelia.baselibrary.User;
import com.shizhefei.mvc.IAsyncDataSource;
import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

/**
 * 这里需要一个，商铺属性，位置，等数据进行加载
 */

public class TakeOutOrderDataSource implements IAsyncDataSource<List<StoreInfoEntity>> {
    private Disposable disposable;
    private int toNextPage = 1;
    private boolean hasMore = true;
    private String shop_name;//名字
    /**
     * Held by reference, not copied: load writes into it, and keys from earlier loads stay unless
     * load overwrites or removes them.
     */
    Map<String, String> map;
    private String per_consumption;//人均消费
    private String feature;//特定属性
    private String onsale;
    private String sort;
    /**
     * Filter setters only store a value; it reaches the server on the next refresh or loadMore.
     */
    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setPer_consumption(String per_consumption) {
        this.per_consumption = per_consumption;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }
    public String getFeature(){
        return feature;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setOnsale(String onsale) {
        this.onsale = onsale;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }

    /**
     * The map must be non-null and must accept put and remove, because load changes it directly.
     */
    public TakeOutOrderDataSource(Map<String, String> map) {
        this.map = map;
    }

    @Override
    public RequestHandle refresh(ResponseSender<List<StoreInfoEntity>> sender) throws Exception {
        toNextPage = 1;
        return load(sender, toNextPage);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<StoreInfoEntity>> sender) throws Exception {

        return load(sender, toNextPage);
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }


    private RequestHandle load(ResponseSender<List<StoreInfoEntity>> sender, int page) throws Exception {
        map.put("page", "" + page);
        map.put("include", "products");
        map.put("extra_include", "distance");
        // Set only when a location is known; otherwise any lat or lng already in the map, from the
        // caller or an earlier load, is sent again.
        if (App.getApplication().getLocation() != null) {
            map.put("lat", String.valueOf(App.getApplication().getLocation().getLatitude()));
            map.put("lng", String.valueOf(App.getApplication().getLocation().getLongitude()));
        }
        // Each filter is either written or its key removed. Clearing a setter to null or ""
        // therefore drops the filter from the next request, instead of resending the value left in
        // the shared map.
        if (onsale == null || onsale.isEmpty()) {
            map.remove("onsale");
        } else {
            map.put("onsale", onsale);
        }
        if (sort == null || sort.isEmpty()) {
            map.remove("sort");
        } else {
            map.put("sort", sort);
        }
        if (feature == null || feature.isEmpty()) {
            map.remove("feature");
        } else {
            map.put("feature", feature);
        }
        if (per_consumption == null || per_consumption.isEmpty()) {
            map.remove("filter[per_consumption]");
        } else {
            map.put("filter[per_consumption]", per_consumption);
        }
        if (shop_name == null || shop_name.isEmpty()) {
            map.remove("shop_name");
        } else {
            map.put("shop_name", shop_name);
        }

        // Starts the request and returns at once; the page arrives later through sender.
        ApiFactory.getApiService().SchoolList(User.get().getLoginDto().getAccess_token(), map).compose(SchedulersCompat.<ApiResponse<List<StoreInfoEntity>>>applyApiSchedulers())
                .subscribe(new SafeConsumer<ApiResponse<List<StoreInfoEntity>>>() {
                    @Override
                    public void accept(ApiResponse<List<StoreInfoEntity>> response) {
                        // With total_pages 5 and current_page 4, toNextPage goes from 4 to 5 and
                        // hasMore stays true. On the response for page 5, hasMore becomes false.
                        if (response.getMeta().getPagination().getTotal_pages() > response.getMeta().getPagination().getCurrent_page()) {
                            hasMore = true;
                            toNextPage = toNextPage + 1;
                        } else {
                            hasMore = false;
                        }
                        // Sent after hasMore is updated, so the listener sees whether more pages
                        // remain.
                        sender.sendData(response.getData());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        sender.sendError(new Exception(e));
                        // Cleared so that a later cancel does not dispose a finished subscription.
                        disposable = null;
                    }
                });
        return new RequestHandle() {
            @Override
            public void cancel() {
                // Disposes whichever subscription load stored last, even if this handle came from
                // an earlier load.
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
