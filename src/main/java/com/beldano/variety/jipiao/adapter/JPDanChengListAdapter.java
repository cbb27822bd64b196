/*
 * Reuses the parent's row binding unchanged and adds a second copy of the flight map, which
 * callers read back by key.
 */
package com.beldano.variety.jipiao.adapter;

import com.beldano.variety.jipiao.entity.JiPiaoFlightInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 单程航班列表适配器: the one-way list binds its rows like the round-trip left list, and also hands
 * back the flights it was given, keyed as set, so a tapped row can be resolved to its flight.
 */
public class JPDanChengListAdapter extends JPWangFanListLeftAdapter {

    /**
     * This map only grows. Each set call adds keys with putAll and nothing ever removes them, so
     * flights from earlier calls stay.
     */
    private Map<String, JiPiaoFlightInfo.FlightInfo> flightListMap = new HashMap<>();

    @Override
    public void setFlightListMap(Map<String, JiPiaoFlightInfo.FlightInfo> flightListMap, Map<String, JiPiaoFlightInfo.FlightOptionInfo> flightOptionList) {
        // The parent receives the maps first, so its own handling runs before this copy is
        // updated.
        super.setFlightListMap(flightListMap, flightOptionList);
        // Keys repeated in a later call take the newer flight. For example, setting {A, B} and
        // then {B, C} leaves A, the second B, and C.
        this.flightListMap.putAll(flightListMap);
    }

    /**
     * Returns the live map rather than a copy, so changes made by a caller show up here too.
     */
    public Map<String, JiPiaoFlightInfo.FlightInfo> getFlightListMap() {
        return flightListMap;
    }
}
