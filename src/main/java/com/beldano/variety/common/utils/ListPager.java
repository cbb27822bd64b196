/*
 * A scroll listener that drives paging. start stores the screen's request and asks for page 1; the
 * request reads page() and later calls loaded or failed. loaded fills or extends the adapter and
 * reads from the pagination whether more pages exist. onScrolled asks for the next page only when
 * more is true, nothing is loading and the list can't scroll further down. Together these flags
 * keep one request in flight at a time.
 */
package com.beldano.variety.common.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.bean.MetaPaginationDto;
import com.beldano.variety.http.response.HttpResult;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages a server list into a list screen: page 1 on start, the next page once
 * the list is scrolled to its end, until the answer's pagination has no more. The screen's
 * request asks for {@link #page()} and hands the answer to {@link #loaded} (or {@link #failed}).
 */
public class ListPager<T> extends RecyclerView.OnScrollListener {
    private final BaseQuickAdapter<T, ?> adapter;
    private Runnable request;
    private int page = 1;
    /**
     * True from ask until loaded or failed, which blocks further asks.
     */
    private boolean loading;
    private boolean more;

    public ListPager(RecyclerView list, BaseQuickAdapter<T, ?> adapter) {
        this.adapter = adapter;
        list.addOnScrollListener(this);
    }

    /** Asks for page 1 through this request, and for the later pages as the list is scrolled. */
    public void start(Runnable request) {
        this.request = request;
        ask(1);
    }

    /** The page that the request asks for. */
    public String page() {
        return String.valueOf(page);
    }

    private void ask(int page) {
        this.page = page;
        loading = true;
        // Cleared so that no scroll asks again until an answer says there are more pages.
        more = false;
        request.run();
    }

    /** Page 1 replaces the rows, a later page goes below them. */
    public void loaded(HttpResult<List<T>> result) {
        // A null data counts as an empty page.
        List<T> rows = result.getData() == null ? new ArrayList<>() : result.getData();
        if (page == 1) {
            adapter.setNewData(rows);
        } else {
            adapter.addData(rows);
        }
        more = hasMore(result);
        loading = false;
    }

    /** A page that didn't come is asked for again at the next scroll to the end. */
    public void failed() {
        loading = false;
        // Steps back so the next scroll to the end asks for the same page again. If page 3 fails,
        // page becomes 2 and the next ask is for 3. A failed page 1 leaves more false, so only a
        // new start asks again.
        if (page > 1) {
            page--;
            more = true;
        }
    }

    /** Whether the answer's pagination has pages after this one. */
    public static boolean hasMore(HttpResult<?> result) {
        MetaPaginationDto pagination = result.getMeta() == null ? null : result.getMeta().getPagination();
        // current_page 2 of total_pages 3 gives true, and 3 of 3 gives false. A missing meta or
        // pagination also gives false.
        return pagination != null && pagination.getCurrent_page() < pagination.getTotal_pages();
    }

    @Override
    public void onScrolled(@NonNull RecyclerView list, int dx, int dy) {
        // canScrollVertically(1) is false once the list is at its bottom.
        if (more && !loading && !list.canScrollVertically(1)) {
            ask(page + 1);
        }
    }
}
