package com.beldano.variety.bean;

import java.io.Serializable;

/**
 * What CategoryInfo holds under "data"; serializable like its holder. Its callers read no field of it.
 */
public class CategoryBean implements Serializable {
}
