/*
 * Plain data holder for one destination entry: coordinates, hotel count, POI type and its city,
 * with no behavior.
 */
package com.beldano.variety.jiudian.entitys;

/**
 * 目的地Entity类
 */
public class HotelDestinationEntity {
    public int code;
    public String displayName;
    public double latitude;
    public double longitude;
    public int hotelCount;
    public int poiType;
    public int cityCode;
    public String cityName;
    public String chineseName;
    public String englishName;
}
