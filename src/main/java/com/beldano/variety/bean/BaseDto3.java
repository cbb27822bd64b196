/*
 * Holds an item record as public strings. It has one NewListItemDto under data, and BaseDto3
 * objects nest under have_footprint and ext.
 */
package com.beldano.variety.bean;

public class BaseDto3 {
    public String id;
    public String name;
    public String slogan;
    public String price;
    public String market_price;
    public String status;
    public String title;
    public String cover;
    public String real_name;

    public NewListItemDto data;

    public BaseDto3 have_footprint;
    public BaseDto3 ext;
}
