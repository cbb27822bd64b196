/*
 * Describes one purchasable spec combination: id, summary string, price and market price as text,
 * and its key/value pairs as a list of Attrs2Bean. Two more fields, a count and a selected flag,
 * sit beside these and default to 0 and false.
 */
package cn.qualerel.app.api.entity;

import java.util.List;

/**
 * One spec combination of a product (stock) with its price.
 */
public class AttrsEntity {
    private String id;
    private String attr_str;
    /**
     * Both prices are text, so parse them before comparing or summing.
     */
    private String price;
    private String market_price;
    /**
     * Null or empty when the combination lists no pairs.
     */
    private List<Attrs2Bean> attrs2;
    private long selectCount;
    private boolean selecter;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAttr_str() {
        return attr_str;
    }

    public void setAttr_str(String attr_str) {
        this.attr_str = attr_str;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public List<Attrs2Bean> getAttrs2() {
        return attrs2;
    }

    public void setAttrs2(List<Attrs2Bean> attrs2) {
        this.attrs2 = attrs2;
    }

    public long getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(long selectCount) {
        this.selectCount = selectCount;
    }

    public boolean isSelecter() {
        return selecter;
    }

    public void setSelecter(boolean selecter) {
        this.selecter = selecter;
    }
}
