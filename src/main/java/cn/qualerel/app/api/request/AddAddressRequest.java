/*
 * Carries an address to add or change: contact name and mobile, detail text, area id, coordinates
 * and a default flag. Every value is text and only stored, so no format, range or required field
 * is checked here.
 */
package cn.qualerel.app.api.request;

/**
 * A new or changed address.
 */
public class AddAddressRequest {
    private String name;
    private String mobile;
    private String detail;
    /**
     * Text, even when it holds a numeric id.
     */
    private String area_id;
    /**
     * Text, not numbers, so coordinates pass through unchanged; a caller wanting math on them must
     * parse them first.
     */
    private String lat;
    private String lng;
    /**
     * Text rather than a boolean, so the caller must set the exact value the server expects.
     */
    private String is_default;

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

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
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

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }
}
