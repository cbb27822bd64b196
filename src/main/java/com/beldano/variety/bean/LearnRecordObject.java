/*
 * Wraps one MyOrderItemDto under data, with a getter and a setter.
 */
package com.beldano.variety.bean;

public class LearnRecordObject {
    private MyOrderItemDto data;

    public MyOrderItemDto getData() {
        return data;
    }

    public void setData(MyOrderItemDto data) {
        this.data = data;
    }
}
