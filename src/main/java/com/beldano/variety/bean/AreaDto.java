package com.beldano.variety.bean;

import java.io.Serializable;

/**
 * An area (province, city, district) from the areas service, or a category (industry) with its id
 * and title.
 */
public class AreaDto implements Serializable {
    public String id;
    public String title;
    private String name;

    public String getName() {
        return name;
    }
}
