package com.beldano.variety.bean;

/**
 * What MyOrderAddressDetailDtoInfo holds under "data"; its callers read no field of it.
 */
public class MyOrderAddressDetailDto {
}
