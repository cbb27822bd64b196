/*
 * Holds a booking's order identifiers and a numeric new-flag, with no behavior.
 */
package com.beldano.variety.jiudian.entitys;

public class HotelYuDingOrderInfoEntity {
    public double isNewFlag;
    public String orderId;
    public String tmpOrderId;
    public String sourceOrderId;
}
