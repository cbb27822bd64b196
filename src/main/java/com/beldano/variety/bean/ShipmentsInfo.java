/*
 * Wraps a list of ShipmentBean entries under data, exposed by a getter only.
 */
package com.beldano.variety.bean;

import java.util.List;

public class ShipmentsInfo {
    private List<ShipmentBean> data;

    public List<ShipmentBean> getData() {
        return data;
    }
}
