package com.beldano.variety.bean;

/**
 * An order as OrderInfo wraps it; its callers read no fields of it.
 */
public class OrderBean {
}
