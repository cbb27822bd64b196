/*
 * Paged source of nearby fuel stations, fetched through DataManager.getOilList. Each load reads
 * the stored phone and city, the current coordinates and a fixed distance of 50, and adds the
 * optional oil and query filters set on this object. Paging advances whenever the response carries
 * data. Errors show a toast unless ApiException reports success, and are then passed to the sender
 * as an Exception.
 */
package com.beldano.variety.http.manager.datasource;

import com.shizhefei.mvc.IAsyncDataSource;
import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;
import com.beldano.variety.bean.OilStationEntity;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.Response;
import com.beldano.variety.utils.LocationUtils;
import com.beldano.variety.utils.ShareUtil;

import java.util.HashMap;
import java.util.List;

public class GasDataSource implements IAsyncDataSource<List<OilStationEntity>> {

    private int toNextPage = 1;
    private boolean hasMore = true;
    private String oil_type = "";
    private String oil_no = "";
    /**
     * Defaults to "1", so query_type is sent unless a caller sets it to an empty string.
     */
    private String query_type = "1";

    public void setQuery_type(String query_type) {
        this.query_type = query_type;
    }

    /**
     * Filter setters take effect on the next load but do not reset paging. Call refresh to start
     * again from page 1 with new filters.
     */
    public void setOil_type(String oil_type) {
        this.oil_type = oil_type;
    }

    public void setOil_no(String oil_no) {
        this.oil_no = oil_no;
    }

    @Override
    public RequestHandle refresh(ResponseSender<List<OilStationEntity>> sender) throws Exception {
        toNextPage = 1;
        return load(sender, toNextPage);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<OilStationEntity>> sender) throws Exception {
        return load(sender, toNextPage);
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    private RequestHandle load(final ResponseSender<List<OilStationEntity>> sender, final int next) throws Exception {
        // The phone falls back to "" when none is stored. City, latitude and longitude are read at
        // request time, so each page uses the current stored city and location.
        String phone = ShareUtil.getInstance().getString("user_phone", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("city_name", ShareUtil.getInstance().get("city_name"));
        map.put("lat", LocationUtils.Lat + "");
        map.put("lng", LocationUtils.longt + "");
        map.put("distiance", "50");
        // Empty filters are left out of the request. A null filter would throw here, so setters
        // need non-null values.
        if (!query_type.isEmpty())
            map.put("query_type",query_type);
        if (!oil_type.isEmpty())
            map.put("oil_type",oil_type);
        if (!oil_no.isEmpty())
            map.put("oil_no",oil_no);

        map.put("page", next + "");
        DataManager.getInstance().getOilList(new DefaultSingleObserver<Response<List<OilStationEntity>>>() {
            @Override
            public void onSuccess(Response<List<OilStationEntity>> listHttpResult) {
                // Paging here depends only on whether data is present. Any non-null list, even an
                // empty one, keeps hasMore true and advances the page; only a null data field
                // stops paging.
                if (listHttpResult.getData() != null) {
                    hasMore = true;
                    toNextPage++;
                } else {
                    hasMore = false;
                }

                sender.sendData(listHttpResult.getData());
            }

            @Override
            public void onError(Throwable e) {
                // The sender needs an Exception, so throwables that are not Exceptions are wrapped
                // before sending.
                if (!ApiException.getInstance().isSuccess())
                    ToastUtil.showToast(ApiException.getHttpExceptionMessage(e));
                sender.sendError(e instanceof Exception ? (Exception) e : new Exception(e));
            }

        }, map);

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
