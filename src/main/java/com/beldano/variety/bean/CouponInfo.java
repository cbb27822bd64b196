/*
 * Wraps one CouponBean under data, readable only through getData.
 */
package com.beldano.variety.bean;

public class CouponInfo {
    private CouponBean data;

    public CouponBean getData() {
        return data;
    }
}
