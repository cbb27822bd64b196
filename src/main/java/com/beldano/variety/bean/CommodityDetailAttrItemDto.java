/*
 * One stock of a product with its price, points score and count, all kept as strings.
 */
package com.beldano.variety.bean;

/** One attribute stock of a product: attr_str is "key:value|key:value". */
public class CommodityDetailAttrItemDto {
    private String id;
    /**
     * For example "颜色:红|尺码:L" names two groups: split on | into pairs, then each pair on the
     * colon.
     */
    private String attr_str;
    private String price;
    private String score;
    private String stock;
    /** The stock's group-buy price. */
    public String promotion_price;

    public String getId() {
        return id;
    }

    public String getAttr_str() {
        return attr_str;
    }

    public String getPrice() {
        return price;
    }

    public String getScore() {
        return score;
    }

    public String getStock() {
        return stock;
    }
}
