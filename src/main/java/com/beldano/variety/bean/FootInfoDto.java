/*
 * Holds a list of BaseDto3 under data and a nested FootInfoDto under have_footprint.
 */
package com.beldano.variety.bean;

import java.util.List;

public class FootInfoDto {
    public List<BaseDto3> data;
    public FootInfoDto have_footprint;
}
