/*
 * Wraps VideoLiveBean entries, but getData and setData use a raw List, so callers must cast the
 * elements themselves.
 */
package com.beldano.variety.bean;

import java.util.List;

public class Videos {
    private List<VideoLiveBean> data;

    public List getData() {
        return data;
    }

    public void setData(List data) {
        this.data = data;
    }
}
