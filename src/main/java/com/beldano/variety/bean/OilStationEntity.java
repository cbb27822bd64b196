/*
 * A station with its id, name, logo, address, source and distance, plus oilPriceList with one
 * entry per fuel.
 */
package com.beldano.variety.bean;

import java.util.List;

/**
 * A filling station in the oil list.
 */
public class OilStationEntity {
    private String gasId;
    private String gasName;
    private String gasLogoBig;
    /**
     * Distance is kept as text, so sorting stations by it needs parsing first.
     */
    private String distance;
    private String gasAddress;
    private String gasSource;
    private List<OilPriceListBean> oilPriceList;

    public String getGasId() {
        return gasId;
    }

    public String getGasName() {
        return gasName;
    }

    public String getGasLogoBig() {
        return gasLogoBig;
    }

    public String getDistance() {
        return distance;
    }

    public String getGasAddress() {
        return gasAddress;
    }

    public String getGasSource() {
        return gasSource;
    }

    public List<OilPriceListBean> getOilPriceList() {
        return oilPriceList;
    }
}
