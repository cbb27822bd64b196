/*
 * Pairs a group name in key with its options in data; key has a setter, so a group can be built in
 * code as well as received.
 */
package com.beldano.variety.bean;

import java.util.List;

/**
 * One attribute group of a product (e.g. 颜色) with its options; the chosen option has isChoose set.
 */
public class GoodsAttrDto {
    private String key;
    public List<BaseDto> data;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
