package com.beldano.variety.bean;

/**
 * A city of the whole city list.
 */
public class AllCityDto {
}
