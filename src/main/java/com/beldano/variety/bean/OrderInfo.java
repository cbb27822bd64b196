/*
 * Wraps one OrderBean under data, readable only through getData.
 */
package com.beldano.variety.bean;

public class OrderInfo {
    private OrderBean data;

    public OrderBean getData() {
        return data;
    }
}
