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
    public java.util.List<NewListItemDto> list;
}
