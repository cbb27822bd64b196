/*
 * Wraps one MyOrderShopDto under data, with a getter and a setter.
 */
package com.beldano.variety.bean;

public class MyOrderShopDataDto {
    MyOrderShopDto data;

    public MyOrderShopDto getData() {
        return data;
    }

    public void setData(MyOrderShopDto data) {
        this.data = data;
    }
}
