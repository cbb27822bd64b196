/*
 * Holds a cart or order preview: a list of ShopsEntity, each with its own products, plus the
 * overall total, market price, count, delivery times and tableware counts. The fields are only
 * stored and returned, with no sum worked out here. The total alone is a double, while the other
 * amounts are text.
 */
package cn.qualerel.app.api.entity;

import java.util.List;

/**
 * The cart, or an order preview: shops with their products and the totals.
 */
public class ShopCarEntity {
    private List<ShopsEntity> shops;
    /**
     * A double that reads 0.0 until set, unlike the text amounts beside it, so it can be used in
     * arithmetic directly.
     */
    private double total;
    private String market_price;
    /**
     * Text, so it needs a parse before use as a number.
     */
    private String count;
    private DeveliryTimesEntity develiry_times;
    /**
     * A list of text values; it is returned as stored, not copied, and may be null.
     */
    private List<String> tableware_counts;

    public List<ShopsEntity> getShops() {
        return shops;
    }

    public void setShops(List<ShopsEntity> shops) {
        this.shops = shops;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public DeveliryTimesEntity getDeveliry_times() {
        return develiry_times;
    }

    public void setDeveliry_times(DeveliryTimesEntity develiry_times) {
        this.develiry_times = develiry_times;
    }

    public List<String> getTableware_counts() {
        return tableware_counts;
    }

    public void setTableware_counts(List<String> tableware_counts) {
        this.tableware_counts = tableware_counts;
    }
}
