/*
 * Holds one delivery address as strings with getters only; every field is a String, so the
 * Serializable object can be serialized whole.
 */
package com.beldano.variety.bean;

import java.io.Serializable;

/** A delivery address of the user (GET package/user/addresses). */
public class AddressDto implements Serializable {
    private String id;
    private String name;
    private String mobile;
    private String area;
    private String detail;
    /**
     * A string flag rather than a boolean, so any check compares text; it is null when absent.
     */
    private String is_default;
    private String area_id;
    private String zip_code;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getArea() {
        return area;
    }

    public String getDetail() {
        return detail;
    }

    public String getIs_default() {
        return is_default;
    }

    public String getArea_id() {
        return area_id;
    }

    public String getZip_code() {
        return zip_code;
    }
}
