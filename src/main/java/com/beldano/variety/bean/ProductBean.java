package com.beldano.variety.bean;

/**
 * What ProductInfo holds under "data"; its callers read no field of it.
 */
public class ProductBean {
}
