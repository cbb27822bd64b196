/*
 * Holds hot_city as a map from string key to city name, plus a plain list hot_city_foreign.
 */
package com.beldano.variety.tuniu.entitys;

import java.util.List;
import java.util.Map;

public class ScenicNearbyInfoEntity { //热门目的地
   // "hot_city": {"116.26":"北京","116.2":"北京","31.08":"无锡","120":"杭州","113.25":"广州"},
    public Map<String, String> hot_city ;
    public List<String> hot_city_foreign;
}
