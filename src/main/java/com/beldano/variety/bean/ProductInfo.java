/*
 * Wraps one ProductBean in a package-private data field that getData exposes.
 */
package com.beldano.variety.bean;

public class ProductInfo {
    ProductBean data;

    public ProductBean getData() {
        return data;
    }
}
