/*
 * Wraps one RoomBean under data with a plain getter and setter.
 */
package com.beldano.variety.bean;

public class RoomInfo {
    private RoomBean data;

    public RoomBean getData() {
        return data;
    }

    public void setData(RoomBean data) {
        this.data = data;
    }
}
