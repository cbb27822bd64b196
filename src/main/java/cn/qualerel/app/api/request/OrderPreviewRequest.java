/*
 * Carries the inputs for an order preview: an address, a quantity, two text options and two lists
 * of ids. Every scalar, the quantity included, is kept as a String. Each accessor just reads or
 * writes one field, so anything never set stays null.
 */
package cn.qualerel.app.api.request;

import java.util.List;

public class OrderPreviewRequest {

    private String address_id;
    private String qty;
    private String use_slug;
    private String include;

    /**
     * Stored by reference; the setter keeps the caller's list rather than copying it, as it also
     * does for rows.
     */
    private List<String> user_coupon_id;

    private List<String> rows;

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public List<String> getUser_coupon_id() {
        return user_coupon_id;
    }

    public void setUser_coupon_id(List<String> user_coupon_id) {
        this.user_coupon_id = user_coupon_id;
    }

    public List<String> getRows() {
        return rows;
    }

    public void setRows(List<String> rows) {
        this.rows = rows;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getUse_slug() {
        return use_slug;
    }

    public void setUse_slug(String use_slug) {
        this.use_slug = use_slug;
    }

    public String getInclude() {
        return include;
    }

    public void setInclude(String include) {
        this.include = include;
    }
}
