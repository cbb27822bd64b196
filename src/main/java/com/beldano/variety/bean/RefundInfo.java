/*
 * Wraps one RefundBean in a private data field that has only a getter.
 */
package com.beldano.variety.bean;

public class RefundInfo {
    private RefundBean data;

    public RefundBean getData() {
        return data;
    }
}
