package com.beldano.variety.bean;

/**
 * A product of the points mall.
 */
public class PointEntity {
    private int id;

    public int getId() {
        return id;
    }
}
