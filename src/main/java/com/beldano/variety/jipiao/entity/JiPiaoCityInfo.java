/*
 * Holds two city lists, all cities and hot cities, sharing one entry type whose fields, abroad
 * included, are all Strings.
 */
package com.beldano.variety.jipiao.entity;

import java.util.List;

/**
 * Describe:国内航班城市名实体类
 */

public class JiPiaoCityInfo {
    public List<JiPiaoCityInfoData> cityList;
    public List<JiPiaoCityInfoData> hotCityList;

    public class JiPiaoCityInfoData{
        public String cityName;
        public String cityAbbr;
        public String abroad;
        public String cityCode;
        public String cityEnglishName;
        public String cityIataCode;
    }

}
