/*
 * Wraps one ActionBean under data, with a getter and a setter.
 */
package com.beldano.variety.bean;

public class OnlineApplyPage {
    private ActionBean data;

    public ActionBean getData() {
        return data;
    }

    public void setData(ActionBean data) {
        this.data = data;
    }
}
