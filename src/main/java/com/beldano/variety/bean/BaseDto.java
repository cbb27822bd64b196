/*
 * Holds a general item record. Further BaseDto objects nest under data, ext and have_footprint, so
 * one class describes several levels of a response.
 */
package com.beldano.variety.bean;

import java.util.List;

public class BaseDto {
    public String id;
    public String name;
    public String slogan;
    public String title;
    public String cover;
    public String price;
    public String market_price;
    public String real_name;
    public String status;


    /**
     * 是否选中
     */
    public boolean isChoose;
    public BaseDto data;
    public BaseDto ext;
    public List<BannerDto> home_two;
    public List<NewListItemDto> home_four;

    public BaseDto have_footprint;
}
