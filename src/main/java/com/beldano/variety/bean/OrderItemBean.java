package com.beldano.variety.bean;

/**
 * What OrderItem holds under "data"; its callers read no field of it.
 */
public class OrderItemBean {
}
