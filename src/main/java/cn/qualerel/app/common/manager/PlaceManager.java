/*
 * Caches the top-level regions, fetched under parent_id 0 with no token. The request runs on the
 * io scheduler with no switch back to the main thread, so accept writes the list from a background
 * thread. Both that write and getRegions lock on the list.
 */
package cn.qualerel.app.common.manager;

import cn.qualerel.app.api.ApiFactory;
import cn.qualerel.app.api.entity.AreaDto;
import cn.qualerel.app.api.response.ApiResponse;
import cn.qualerel.app.ui.presenter.SafeConsumer;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The top level of the region tree, loaded in the background when the app starts.
 */
public class PlaceManager {
    private final List<AreaDto> regions = new ArrayList<>();

    public void asynInitRegion() {
        Map<String, String> map = new HashMap<>();
        map.put("parent_id", "0");
        ApiFactory.getApiService().getArea(null, map)
                .subscribeOn(Schedulers.io())
                .subscribe(new SafeConsumer<ApiResponse<List<AreaDto>>>() {
                    @Override
                    public void accept(ApiResponse<List<AreaDto>> response) {
                        // Null data keeps the regions already held, so a bad answer never empties
                        // the cache.
                        if (response.getData() != null) {
                            synchronized (regions) {
                                regions.clear();
                                regions.addAll(response.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // no regions until the next start
                    }
                });
    }

    public List<AreaDto> getRegions() {
        synchronized (regions) {
            // Returns a copy, so callers can iterate while a later load replaces the contents. The
            // list is empty until the first load succeeds.
            return new ArrayList<>(regions);
        }
    }
}
