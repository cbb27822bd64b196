/*
 * Wraps one ActionAddress in the package-visible field data, with a getter and a setter.
 */
package com.beldano.variety.bean;

public class ActionExtra {
    ActionAddress data;

    public ActionAddress getData() {
        return data;
    }

    public void setData(ActionAddress data) {
        this.data = data;
    }
}
