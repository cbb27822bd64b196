/*
 * One fuel with three prices as strings, priceYfq, priceOfficial and priceGun; isCheack marks the
 * selected fuel and defaults to false.
 */
package com.beldano.variety.bean;

/**
 * One fuel's prices at a station.
 */
public class OilPriceListBean {
    private String oilNo;
    private String oilName;
    private String priceYfq;
    private String priceOfficial;
    private String priceGun;
    private boolean isCheack;

    public String getOilNo() {
        return oilNo;
    }

    public String getOilName() {
        return oilName;
    }

    public String getPriceYfq() {
        return priceYfq;
    }

    public String getPriceOfficial() {
        return priceOfficial;
    }

    public String getPriceGun() {
        return priceGun;
    }

    public boolean isCheack() {
        return isCheack;
    }

    /**
     * The only setter, so selection is the one value a screen changes.
     */
    public void setCheack(boolean cheack) {
        isCheack = cheack;
    }
}
