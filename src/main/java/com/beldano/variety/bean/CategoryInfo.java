/*
 * Serializable wrapper around one CategoryBean, read through getData. Serializing it needs a
 * non-null CategoryBean to be serializable too.
 */
package com.beldano.variety.bean;

import java.io.Serializable;

public class CategoryInfo implements Serializable {

    private CategoryBean data;

    public CategoryBean getData() {
        return data;
    }
}
