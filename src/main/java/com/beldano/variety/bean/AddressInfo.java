/*
 * Wraps one AddressDto in data. It can be read through getData, but the class has no setter.
 */
package com.beldano.variety.bean;

public class AddressInfo {

    private AddressDto data;

    public AddressDto getData() {
        return data;
    }
}
