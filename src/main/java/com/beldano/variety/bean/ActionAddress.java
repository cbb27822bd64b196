package com.beldano.variety.bean;

/**
 * What ActionExtra holds under "data"; its callers read no field of it.
 */
public class ActionAddress {
}
