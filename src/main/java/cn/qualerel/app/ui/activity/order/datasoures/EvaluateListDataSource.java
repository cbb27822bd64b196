/*
 * Pages through comments on one shop's orders for a list controller, with the commenting users and
 * two levels of replies embedded. The shop id is fixed at construction, and setScopeComment
 * switches on an extra filter that applies from the next refresh or loadMore. refresh restarts at
 * page 1, and the success callback advances the stored page only while the pagination meta reports
 * more pages. The latest subscription is kept for cancellation.
 */
package cn.qualerel.app.ui.activity.order.datasoures;

import cn.qualerel.app.api.ApiFactory;
import cn.qualerel.app.api.entity.EvaluateEntity;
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

public class EvaluateListDataSource implements IAsyncDataSource<List<EvaluateEntity>> {

    private int toNextPage = 1;

    private boolean hasMore = true;
    private Disposable disposable;

    /**
     * Only whether this string is empty matters; its text is never sent.
     */
    private String scopeComment = "";

    private String id;

    public EvaluateListDataSource(String id) {
        this.id = id;
    }

    /**
     * Takes effect on the next request; a caller wanting the filtered list from the start calls
     * refresh after this.
     */
    public void setScopeComment(String scopeComment) {
        this.scopeComment = scopeComment;
    }

    @Override
    public RequestHandle refresh(final ResponseSender<List<EvaluateEntity>> sender) throws Exception {
        toNextPage = 1;
        return load(sender, toNextPage);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<EvaluateEntity>> sender) throws Exception {
        return load(sender, toNextPage);
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    /**
     * The parameter shadows the field, and only the callback changes the field.
     */
    private RequestHandle load(final ResponseSender<List<EvaluateEntity>> sender, final int toNextPage) throws Exception {
        Map<String, String> map = new HashMap<>();
        // After Java escaping, the sent value contains single backslashes and names the model type
        // whose comments are fetched.
        map.put("object", "SMG\\Mall\\Models\\MallOrder");
        map.put("shop_id", id);
        // Embeds the author of each comment, its replies and their authors, and replies to those
        // replies with their authors.
        map.put("include", "user,comments.user,comments.comments.user");
        // The page goes under the key "mPage", not the "page" key the order sources use.
        map.put("mPage", toNextPage + "");
        // Any non-empty value adds this filter with the fixed value "1".
        if (!scopeComment.isEmpty()) {
            map.put("filter[scopeComment]", "1");
        }

        ApiFactory.getApiService().getComment(User.get().getLoginDto().getAccess_token(), map)
                .compose(SchedulersCompat.applyApiSchedulers())
                .subscribe(new SafeConsumer<ApiResponse<List<EvaluateEntity>>>() {
                    @Override
                    public void accept(ApiResponse<List<EvaluateEntity>> mApiResponse) {
                        // For example, total_pages 4 and current_page 2 set hasMore and move the
                        // next page to 3.
                        if (mApiResponse.getMeta().getPagination().getTotal_pages() > mApiResponse.getMeta().getPagination().getCurrent_page()) {
                            hasMore = true;
                            ++EvaluateListDataSource.this.toNextPage;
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


        // cancel disposes the last stored subscription, and isRunning always reports false.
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
