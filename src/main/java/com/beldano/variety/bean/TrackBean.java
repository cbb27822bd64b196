package com.beldano.variety.bean;

/**
 * One entry of TrackInfo's "data" list; its callers read no field of it.
 */
public class TrackBean {
}
