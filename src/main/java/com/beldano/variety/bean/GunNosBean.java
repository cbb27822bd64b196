/*
 * Holds a gunNo string together with a selection flag.
 */
package com.beldano.variety.bean;

public class GunNosBean {
    private String gunNo;
    /**
     * Starts false, so a new item is unselected until setCheack(true) is called.
     */
    private boolean isCheack = false;

    public boolean isCheack() {
        return isCheack;
    }

    public void setCheack(boolean cheack) {
        isCheack = cheack;
    }

    public String getGunNo() {
        return gunNo;
    }

    public void setGunNo(String gunNo) {
        this.gunNo = gunNo;
    }
}
