/*
 * Holds the id, cover and market_price of the product behind an order item, each read and written
 * through a plain getter and setter.
 */
package cn.qualerel.app.api.entity;

/**
 * The product of an order item.
 */
public class ProductDataEntity {
    private String id;
    private String cover;
    /**
     * Kept as text, so any sum or comparison needs a parse first.
     */
    private String market_price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }
}
