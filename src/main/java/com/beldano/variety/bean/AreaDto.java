package com.beldano.variety.bean;

import java.io.Serializable;

/**
 * A category (industry) with its id and title; an area (province, city, district) with its id and
 * name.
 */
public class AreaDto implements Serializable {
    public String id;
    public String title;
    private String name;

    public String getName() {
        return name;
    }
}
