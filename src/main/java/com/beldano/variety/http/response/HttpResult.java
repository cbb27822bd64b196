/*
 * Holds one reply from the back end: the payload in data, the paging figures in meta, and a
 * separate sale count field.
 */
package com.beldano.variety.http.response;

import com.beldano.variety.bean.MetaDto;

/**
 * The back end's envelope: {data, meta:{pagination:{...}}}.
 */
public class HttpResult<T> {
    private T data;
    private MetaDto meta;
    private int hotdog_sale_count;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public MetaDto getMeta() {
        return meta;
    }

    public int getHotdog_sale_count() {
        return hotdog_sale_count;
    }
}
