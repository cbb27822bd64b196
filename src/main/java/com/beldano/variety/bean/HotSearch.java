package com.beldano.variety.bean;

/**
 * What HotSearchInfo holds under "hot_search"; its callers read no field of it.
 */
public class HotSearch {
}
