/*
 * A hot city with settable id, name and depth, so entries can be built in code as well as
 * received; all three are strings.
 */
package com.beldano.variety.bean;

/**
 * A hot city of a city picker's header grid.
 */
public class HotCityDto {
    private String id;
    private String name;
    private String depth;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDepth(String depth) {
        this.depth = depth;
    }
}
