/*
 * Serializable holder for one attribute name. The capitalised field is reached through getName and
 * setName.
 */
package com.beldano.variety.bean;

import java.io.Serializable;

public class GoodsAttrItemDto implements Serializable {
    private String Name;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
