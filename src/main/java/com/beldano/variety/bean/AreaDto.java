/*
 * Serves two shapes: id and title are public for a category, while name is read through its getter
 * for an area; fields left unfilled stay null.
 */
package com.beldano.variety.bean;

import java.io.Serializable;

/**
 * A category (industry) with its id and title.
 */
public class AreaDto implements Serializable {
    public String id;
    public String title;
    /** An area's name (the areas service and the located city). */
    private String name;

    public String getName() {
        return name;
    }
}
