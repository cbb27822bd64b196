/*
 * A plain pair of a departure city's display name and its code, both strings.
 */
package com.beldano.variety.gentuanyou.entitys;

public class GTYDepartCity {

    public String departCityName;
    public String departCityCode;
}
