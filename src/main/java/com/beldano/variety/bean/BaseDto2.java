/*
 * Holds a record whose data field is a list of BaseDto2. Its children, mallBrands and
 * have_footprint fields each nest a single BaseDto2, so records form a tree.
 */
package com.beldano.variety.bean;

import java.util.List;

public class BaseDto2 {
    public String id;
    public String title;
    public String real_name;
    public String slogan;
    public String cover;
    public String price;
    public String market_price;
    public String status;
    public String brand;

    //栏目模型
    public String logo;

    //栏目模型
    public String icon;

    //品牌
    public BaseDto2 mallBrands;
    //计算器集合
    public List<BaseDto2> data;

    //计算器集合
    public BaseDto2 children;

    public BaseDto2 have_footprint;
}
