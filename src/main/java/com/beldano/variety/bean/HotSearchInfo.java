/*
 * Wraps one HotSearch under hot_search, with a getter and a setter.
 */
package com.beldano.variety.bean;

public class HotSearchInfo {
    private HotSearch hot_search;

    public HotSearch getHot_search() {
        return hot_search;
    }

    public void setHot_search(HotSearch hot_search) {
        this.hot_search = hot_search;
    }

}
