/*
 * Wraps one MyOrderAddressDetailDto under data, readable only through getData.
 */
package com.beldano.variety.bean;

public class MyOrderAddressDetailDtoInfo {
    private MyOrderAddressDetailDto data;

    public MyOrderAddressDetailDto getData() {
        return data;
    }
}
