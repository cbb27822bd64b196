/*
 * Wraps the stock list; getData() is null, not an empty list, when no stocks are sent.
 */
package com.beldano.variety.bean;

import java.util.List;

/** A product's attribute stocks: {"data": [stock, ...]}. */
public class CommodityDetailAttrDto {
    private List<CommodityDetailAttrItemDto> data;

    public List<CommodityDetailAttrItemDto> getData() {
        return data;
    }
}
