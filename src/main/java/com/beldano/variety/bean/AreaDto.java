package com.beldano.variety.bean;

/**
 * An area (province, city, district) from the areas service.
 */
public class AreaDto {
    public String id;
    private String name;

    public String getName() {
        return name;
    }
}
