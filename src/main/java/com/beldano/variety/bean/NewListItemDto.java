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
}
