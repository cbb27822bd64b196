/*
 * Holds one delivery address as strings: contact name and mobile, area text with its area ids,
 * detail line, default flag and coordinates, plus a boolean usability flag. It is Serializable, so
 * it can be written with Java serialization, for example into an Intent extra.
 */
package cn.qualerel.app.api.entity;

import java.io.Serializable;

/**
 * A delivery address of the user.
 */
public class AddressEntity implements Serializable {
    private String id;
    private String name;
    private String mobile;
    private String area;
    private String area_ids;
    private String detail;
    /**
     * Kept as text, not a boolean, so any test of it must compare strings.
     */
    private String is_default;
    /**
     * Latitude and longitude are strings here but doubles in PayInfoEntity.ShopData, so parse them
     * before any distance math.
     */
    private String lat;
    private String lng;
    /**
     * Primitive, so it is false when never set; its getter is getCan_use, not isCan_use.
     */
    private boolean can_use;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getArea_ids() {
        return area_ids;
    }

    public void setArea_ids(String area_ids) {
        this.area_ids = area_ids;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public boolean getCan_use() {
        return can_use;
    }

    public void setCan_use(boolean can_use) {
        this.can_use = can_use;
    }
}
