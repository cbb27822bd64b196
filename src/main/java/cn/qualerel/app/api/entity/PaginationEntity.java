/*
 * Holds a list answer's paging counters as ints, which are 0 when never set.
 */
package cn.qualerel.app.api.entity;

/**
 * Paging of a list answer.
 */
public class PaginationEntity {
    private int total;
    private int current_page;
    /**
     * A test of current_page < total_pages tells whether another page exists: 2 of 5 gives yes, 5
     * of 5 gives no, and an unset 0 of 0 gives no.
     */
    private int total_pages;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
    }
}
