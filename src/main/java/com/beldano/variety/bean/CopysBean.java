/*
 * Wraps a list of CopysDateilBean under data. The list stays null until setData is called.
 */
package com.beldano.variety.bean;

import java.util.List;

public class CopysBean {

    private List<CopysDateilBean> data;

    public List<CopysDateilBean> getData() {
        return data;
    }

    public void setData(List<CopysDateilBean> data) {
        this.data = data;
    }
}
