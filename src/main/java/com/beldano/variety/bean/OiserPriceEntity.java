/*
 * Fuels come in two lists under oilPriceList, qiyou and chaiyou; either list may be null, so a
 * reader checks the wrapper and then each list.
 */
package com.beldano.variety.bean;

import java.util.List;

/**
 * A station's fuels for the signed-in user, petrol (qiyou) and diesel (chaiyou).
 */
public class OiserPriceEntity {
    private OilPriceList oilPriceList;

    public OilPriceList getOilPriceList() {
        return oilPriceList;
    }

    public static class OilPriceList {
        private List<OilPriceEntity> qiyou;
        private List<OilPriceEntity> chaiyou;

        public List<OilPriceEntity> getQiyou() {
            return qiyou;
        }

        public List<OilPriceEntity> getChaiyou() {
            return chaiyou;
        }
    }
}
