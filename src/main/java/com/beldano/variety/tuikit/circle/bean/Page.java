/*
 * Holds one page's rows with its paging settings, starting at page 1 with 10 rows per page.
 */
package com.beldano.variety.tuikit.circle.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a list: its number, size and rows. A page has a next one when it came back full.
 */
public class Page<T> {
    private int pageNo = 1;
    private int pageSize = 10;
    private String sortName;
    private long total;
    private List<T> rows = new ArrayList<>();

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }

    public boolean isHasNext() {
        // A full page counts as having a next one: with pageSize 10, 10 rows give true and 7 give
        // false. Null or empty rows give false, and a last page that happens to be full still
        // reads true.
        return rows != null && !rows.isEmpty() && rows.size() >= pageSize;
    }
}
