/*
 * Wraps a list of TrackBean entries under data, with a getter and no setter.
 */
package com.beldano.variety.bean;

import java.util.List;

public class TrackInfo {
    private List<TrackBean> data;

    public List<TrackBean> getData() {
        return data;
    }
}
