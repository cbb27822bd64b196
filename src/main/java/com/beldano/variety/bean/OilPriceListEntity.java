/*
 * Holds two lists of OilPriceEntity, qiyou and chaiyou, each with its own getter and setter.
 * Either list stays null until it is set, so check before iterating.
 */
package com.beldano.variety.bean;

import java.util.List;

public class OilPriceListEntity {

    private List<OilPriceEntity> qiyou;
    private List<OilPriceEntity> chaiyou;

    public List<OilPriceEntity> getQiyou() {
        return qiyou;
    }

    public void setQiyou(List<OilPriceEntity> qiyou) {
        this.qiyou = qiyou;
    }

    public List<OilPriceEntity> getChaiyou() {
        return chaiyou;
    }

    public void setChaiyou(List<OilPriceEntity> chaiyou) {
        this.chaiyou = chaiyou;
    }
}
