/*
 * Wraps one CouponCodeInfo under data, exposed only through getData.
 */
package com.beldano.variety.bean;

/**
 * 优惠券领取
 */
public class CouponCodeDataInfo {

    CouponCodeInfo data;

    public CouponCodeInfo getData() {
        return data;
    }
}
