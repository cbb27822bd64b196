/*
 * Groups lists of filter options as public fields, plus a nested Param in children; nothing is
 * validated, so any field may stay null.
 */
package com.beldano.variety.bean;

import java.util.List;

public class Param {
    public Param children;
    public List<AreaDto> data;
    public List<BaseDto> onsale;
    public List<List<String>> search_price;
    public List<String> search_distance;
    public List<BaseDto> service;
    public List<String> shop_category;
    public List<String> shop_platform;
}
