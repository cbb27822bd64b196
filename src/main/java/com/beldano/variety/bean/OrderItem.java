/*
 * Wraps one OrderItemBean under data, readable only through getData.
 */
package com.beldano.variety.bean;

public class OrderItem {
    private OrderItemBean data;

    public OrderItemBean getData() {
        return data;
    }
}
