/*
 * Holds one hotel search result: a total count, the hotel list and filter groups, where each group
 * holds options that can in turn hold sub-options. Besides the data, the filter types carry
 * selection fields (isSelectGroup, isSelectItem, isSelectChild, selectFilterInfoProsInfo) that
 * this class only stores and never sets beyond their defaults.
 */
package com.beldano.variety.jiudian.entitys;

import java.util.List;

/**
 * 搜索酒店Entity类
 */
public class HotelSearchEntity {

    public static class FilterInfoProsFilterInfo {
        public String name;
        public int code;
        public double longitude;
        public double poiType;
        public double latitude;
        public int hotelCount;
        public double heat;
        public boolean isSelectChild;
    }

    public static class FilterInfoProsInfo {
        public String name;
        public List<FilterInfoProsFilterInfo> filter;
        public String poiKey;
        public int code;
        public String poiName;
        public int hotelCount;
        public boolean isSelectGroup;
        /**
         * The explicit false matches the field default, so a new option starts unselected either
         * way.
         */
        public boolean isSelectItem = false;
    }

    public class FilterInfo {
        public String filterId;
        public String filterName;
        public List<FilterInfoProsInfo> pros;
        public FilterInfoProsInfo selectFilterInfoProsInfo;
    }

    public static class HotelInfo {
        public String starName;
        public String address;
        public double longitude;
        public String chineseName;
        public String englishName;
        public double latitude;
        public String hotelId;
        public int price;
        public String picture;
        public int star;
    }

    public long count;
    public List<FilterInfo> filter;
    public List<HotelInfo> hotelList;
}
