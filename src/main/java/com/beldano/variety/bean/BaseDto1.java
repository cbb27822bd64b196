/*
 * Holds a product, brand or account record as public strings. BaseDto1 objects nest under ext,
 * data, have_footprint and wx_app, so the same type serves each level.
 */
package com.beldano.variety.bean;

import java.util.List;

public class BaseDto1 {
    public String id;
    public String name;
    public String nickname;
    public String real_name;
    public String title;
    public String slogan;
    public String logo;
    public String cover;
    public String price;
    public String market_price;
    public String brand_page_background;
    public String status;

    //图文详情
    public List<String> imgs;

    //品牌馆
    public String productsCount;

    //品牌介绍
    public String instructions;

    public BaseDto1 ext;
    public BaseDto1 data;

    public BaseDto1 have_footprint;


    /**
     * 公众号
     */
    public BaseDto1 wx_app;
    /**
     * 公众号签名课堂 - 教室背景
     */
    private String post_bg;

    public String getPost_bg() {
        return post_bg;
    }

    public void setPost_bg(String post_bg) {
        this.post_bg = post_bg;
    }
}
