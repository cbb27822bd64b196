/*
 * Holds one order number string, readable both directly and through getNo.
 */
package com.beldano.variety.bean;

public class CheckOutOrderResult {
    /**
     * 订单号
     */
    public String no;

    public String getNo() {
        return no;
    }
}
