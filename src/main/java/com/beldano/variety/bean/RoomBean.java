package com.beldano.variety.bean;

/**
 * What RoomInfo holds under "data"; its callers read no field of it.
 */
public class RoomBean {
}
