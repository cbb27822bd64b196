/*
 * Public string fields only; productsCount is text, not a number, and null when absent.
 */
package com.beldano.variety.bean;

/** A mall brand (GET package/mall/default/brands/{id}). */
public class BrandInfoDto {
    public String id;
    public String name;
    public String logo;
    public String description;
    public String productsCount;
}
