/*
 * A shop order with its items, refund, and shipments.data holding one express number per shipment;
 * promotion_type_id and flag1 are public strings.
 */
package com.beldano.variety.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A shop order of the user: its items, refund and shipments.
 */
public class MyOrderDto {
    private String id;
    private String type;
    private MyOrderDtoObject items;
    private RefundInfo refundInfo;
    public Shipments shipments;
    public String promotion_type_id;
    public String flag1;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public MyOrderDtoObject getItems() {
        return items;
    }

    public RefundInfo getRefundInfo() {
        return refundInfo;
    }

    /**
     * Serializable, unlike the order, so the shipment list can be serialized without the order.
     */
    public static class Shipments implements Serializable {
        public List<Shipment> data;
    }

    public static class Shipment implements Serializable {
        public String express_no;
    }
}
