/*
 * A plain label/value pair with setters, so rows can be built from a map one entry at a time.
 */
package com.beldano.variety.bean;

/**
 * One label/value row of a product's parameter list (e.g. 快递 / 包邮).
 */
public class MapDto {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
