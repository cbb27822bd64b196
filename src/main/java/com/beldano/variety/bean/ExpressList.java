package com.beldano.variety.bean;

/**
 * What ShipmentBean holds under "info"; its callers read no field of it.
 */
public class ExpressList {
}
