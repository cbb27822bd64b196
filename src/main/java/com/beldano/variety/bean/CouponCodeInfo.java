/*
 * Holds one coupon code string, package-visible and read through getCode.
 */
package com.beldano.variety.bean;

public class CouponCodeInfo {
    String code;

    public String getCode() {
        return code;
    }
}
