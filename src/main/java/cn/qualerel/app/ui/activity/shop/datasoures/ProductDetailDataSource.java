/*
 * Pages through the products of the shop given by storeId, using productsList with the "take_out"
 * argument. refresh restarts at page 1, loadMore asks for toNextPage, and a successful response
 * moves toNextPage on and sets hasMore from the pagination meta. Data and errors reach the
 * ResponseSender asynchronously. The returned handle disposes the most recent subscription.
 */
package cn.qualerel.app.ui.activity.shop.datasoures;

import cn.qualerel.app.api.ApiFactory;
import cn.qualerel.app.api.entity.ShopProductsDataEntity;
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

public class  ProductDetailDataSource implements IAsyncDataSource<List<ShopProductsDataEntity>> {
    private Disposable disposable;
    private int toNextPage = 1;
    private boolean hasMore = true;
    /**
     * Fixed at construction and sent as filter[shop_id] on every page request.
     */
    private String storeId;

    public ProductDetailDataSource(String id) {
        storeId = id;
    }

    @Override
    public RequestHandle refresh(ResponseSender<List<ShopProductsDataEntity>> sender) throws Exception {
        toNextPage = 1;
        return load(sender, toNextPage);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<ShopProductsDataEntity>> sender) throws Exception {

        return load(sender, toNextPage);
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }


    /**
     * Starts the request and returns at once; pages come back through sender.
     */
    private RequestHandle load(ResponseSender<List<ShopProductsDataEntity>> sender, int page) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("filter[shop_id]", storeId);
        map.put("include", "attrs");
        map.put("exclude_fields", "content");
        map.put("page", String.valueOf(page));
        ApiFactory.getApiService().productsList(User.get().getLoginDto().getAccess_token(), "take_out", map).compose(SchedulersCompat.<ApiResponse<List<ShopProductsDataEntity>>>applyApiSchedulers())
                .subscribe(new SafeConsumer<ApiResponse<List<ShopProductsDataEntity>>>() {
                    @Override
                    public void accept(ApiResponse<List<ShopProductsDataEntity>> response) {
                        // With total_pages 2 and current_page 1, toNextPage goes from 1 to 2 and
                        // hasMore stays true. The next response reports current_page 2, so hasMore
                        // becomes false.
                        if (response.getMeta().getPagination().getTotal_pages() > response.getMeta().getPagination().getCurrent_page()) {
                            hasMore = true;
                            toNextPage = toNextPage + 1;
                        } else {
                            hasMore = false;
                        }
                        // Delivered after hasMore is set, so the receiver decides on more pages
                        // with current data.
                        sender.sendData(response.getData());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Kept so that cancel on the returned handle can dispose this request.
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
