/*
 * Holds a single count kept as a String, so callers must parse it before doing arithmetic.
 */
package cn.qualerel.app.api.entity;

public class ExtBean {

    private String month_sales_count;

    public String getMonth_sales_count() {
        return month_sales_count;
    }

    public void setMonth_sales_count(String month_sales_count) {
        this.month_sales_count = month_sales_count;
    }
}
