/*
 * Wraps a list of TagDto entries under st, exposed by a getter only.
 */
package com.beldano.variety.bean;

import java.util.List;

public class TagListBean {

    private List<TagDto> st;

    public List<TagDto> getSt() {
        return st;
    }
}
