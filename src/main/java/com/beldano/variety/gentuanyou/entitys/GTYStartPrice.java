/*
 * Lists starting prices per departure city code. Both price fields are strings, so they must be
 * parsed before any arithmetic.
 */
package com.beldano.variety.gentuanyou.entitys;

import java.util.List;

public class GTYStartPrice {

    public List<GTYStartPriceInfo> startPriceList;

    public class GTYStartPriceInfo {
        public String adultPrice;
        public String tuniuPrice;
        public String departCityCode;
    }
}
