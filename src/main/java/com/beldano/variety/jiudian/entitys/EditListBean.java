/*
 * Holds one guest name in a public field, set on construction and replaceable through setName.
 */
package com.beldano.variety.jiudian.entitys;

/**
 * One guest-name row of the booking form.
 */
public class EditListBean {
    public String name;

    public EditListBean(String name) {
        this.name = name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
