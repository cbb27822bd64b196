/*
 * One item type shared by many lists: product fields, promotion link fields, group-buy fields and
 * the name/logo fields of other lists sit in one class. Fields a list does not send stay null, and
 * ext, brand, category and data recurse into this same type.
 */
package com.beldano.variety.bean;

/**
 * A product in a list: id, title, cover and prices.
 */
public class NewListItemDto {
    public String id;
    public String title;
    public String cover;
    public String price;
    public String market_price;
    public String real_price;
    /**
     * The coupon amount is kept as text, apart from price and real_price; nothing here subtracts
     * it.
     */
    public String coupon_amount;
    public String commission;
    public String search_id;
    public String app_url;
    /** Suning: the product and coupon pages a promotion link is asked for, and the link itself. */
    public String product_url;
    public String coupon_url;
    public String url;
    /**
     * Nested items of the same type, so one entry can carry a whole sub-list.
     */
    public java.util.List<NewListItemDto> list;

    // A group-buy item: the promoted product, its group price (price), how many joined, and the
    // product as it is sold alone.
    public String product_id;
    public String product_name;
    public String buy_num;
    public CommodityDetailInfoDto origin_info;
    // read by the footprint, globe, and shop-products lists (view/adapter)
    public String name;
    public String logo;
    public String icon;
    public String slogan;
    public String score;
    public String type;
    public java.util.List<String> labels;
    public java.util.Map<String, String> parameter;
    /** ext, brand, category and data nest this same type; each may be null. */
    public NewListItemDto ext;
    public NewListItemDto brand;
    public NewListItemDto category;
    public NewListItemDto data;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getPrice() {
        return price;
    }

    public String getScore() {
        return score;
    }

    public String getType() {
        return type;
    }

    public java.util.List<String> getLabels() {
        return labels;
    }

    public java.util.Map<String, String> getParameter() {
        return parameter;
    }
}
