/*
 * One fuel, by number and name, with gunNos listing the pumps; gunNos is null when none are sent.
 */
package com.beldano.variety.bean;

import java.util.List;

/**
 * One fuel at a station with the pump guns that give it.
 */
public class OilPriceEntity {
    private String oilNo;
    private String oilName;
    private List<GunNosBean> gunNos;

    public String getOilNo() {
        return oilNo;
    }

    public String getOilName() {
        return oilName;
    }

    public List<GunNosBean> getGunNos() {
        return gunNos;
    }
}
