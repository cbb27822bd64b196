package com.beldano.variety.bean;

import java.io.Serializable;

/**
 * A category (industry) with its id and title.
 */
public class AreaDto implements Serializable {
    public String id;
    public String title;
}
