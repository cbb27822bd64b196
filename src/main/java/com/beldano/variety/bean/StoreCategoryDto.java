/*
 * A category read from JSON. getCategoryName returns the title, and setId is the only setter.
 */
package com.beldano.variety.bean;

/**
 * A shop category with its sub-categories.
 */
public class StoreCategoryDto {
    public Long id;
    public String title;
    public BaseDto2 children;

    public void setId(Long id) {
        this.id = id;
    }

    public String getCategoryName() {
        return title;
    }
}
