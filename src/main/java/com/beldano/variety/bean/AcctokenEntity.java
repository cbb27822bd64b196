/*
 * Holds one URL string, h5payUrl, which is read and written through its getter and setter.
 */
package com.beldano.variety.bean;

public class AcctokenEntity {
    private String h5payUrl;

    public String getH5payUrl() {
        return h5payUrl;
    }

    public void setH5payUrl(String h5payUrl) {
        this.h5payUrl = h5payUrl;
    }
}
