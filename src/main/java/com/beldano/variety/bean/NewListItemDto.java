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
    public String coupon_amount;
    public String commission;
    public String search_id;
    public String app_url;
    /** Suning: the product and coupon pages a promotion link is asked for, and the link itself. */
    public String product_url;
    public String coupon_url;
    public String url;
    public java.util.List<NewListItemDto> list;

    // A group-buy item: the promoted product, its group price (price), how many joined, and the
    // product as it is sold alone.
    public String product_id;
    public String product_name;
    public String buy_num;
    public CommodityDetailInfoDto origin_info;

    public String getPrice() {
        return price;
    }
}
