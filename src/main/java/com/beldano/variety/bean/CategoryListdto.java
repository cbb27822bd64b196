/*
 * Holds title and icon for one grid cell, both strings that stay null when absent.
 */
package com.beldano.variety.bean;

/**
 * A category of the family-sort grid: its title and icon (a path under uploads).
 */
public class CategoryListdto {
    private String title;
    private String icon;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }
}
