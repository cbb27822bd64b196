package com.beldano.variety.bean;

/**
 * What CouponInfo holds under "data"; its callers read no field of it.
 */
public class CouponBean {
}
