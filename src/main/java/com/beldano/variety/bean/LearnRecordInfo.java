/*
 * Pairs a record id with a LearnRecordObject. The MyOrderItemDto inside is reached via
 * getObject().getData().
 */
package com.beldano.variety.bean;

public class LearnRecordInfo {
    private String id;
    private LearnRecordObject object;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public LearnRecordObject getObject() {
        return object;
    }

    public void setObject(LearnRecordObject object) {
        this.object = object;
    }
}
