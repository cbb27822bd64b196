package com.beldano.variety.bean;

/**
 * A delivery address of the user; is_default is "1" for the default one.
 */
public class AddressDto {
    private String id;
    private String is_default;

    public String getId() {
        return id;
    }

    public String getIs_default() {
        return is_default;
    }
}
