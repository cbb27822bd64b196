/*
 * Wraps a list of MyOrderItemDto under data, readable only through getData.
 */
package com.beldano.variety.bean;

import java.util.List;

public class MyOrderDtoObject {

    private List<MyOrderItemDto> data;

    public List<MyOrderItemDto> getData() {
        return data;
    }


}
