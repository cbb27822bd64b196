/*
 * Wraps one ShopBean under data, readable through getData only.
 */
package com.beldano.variety.bean;

public class ShopInfo {
    private ShopBean data;

    public ShopBean getData() {
        return data;
    }
}
