/*
 * Holds the top_msg list of strings, which stays null until setTop_msg is called.
 */
package com.beldano.variety.bean;

import java.util.List;

public class LiveMessageBean {
    private List<String> top_msg;

    public List<String> getTop_msg() {
        return top_msg;
    }

    public void setTop_msg(List<String> top_msg) {
        this.top_msg = top_msg;
    }
}
