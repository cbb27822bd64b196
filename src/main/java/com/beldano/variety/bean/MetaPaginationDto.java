/*
 * Page counters as ints, so missing values read 0; only total, current_page and total_pages have
 * getters, e.g. current_page 2 of total_pages 3 leaves one more page.
 */
package com.beldano.variety.bean;

/**
 * The list paging the back end sends in meta.pagination.
 */
public class MetaPaginationDto {
    private int total;
    private int count;
    private int per_page;
    private int current_page;
    private int total_pages;

    public int getTotal() {
        return total;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public int getTotal_pages() {
        return total_pages;
    }
}
