/*
 * Carries a refund id that has a getter but no setter here.
 */
package com.beldano.variety.bean;

public class RefundBean {
    private String id;

    public String getId() {
        return id;
    }
}
