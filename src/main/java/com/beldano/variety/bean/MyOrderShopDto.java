package com.beldano.variety.bean;

/**
 * What MyOrderShopDataDto holds under "data"; its callers read no field of it.
 */
public class MyOrderShopDto {
}
