/*
 * Collects the inputs for placing an order in one mutable holder, from address and coupon ids
 * through the delivery window to the pay password. Every scalar is a String, counts and the group
 * flag included, so any parsing or range check happens outside this class. Each accessor only
 * reads or writes one field, and unset fields are null.
 */
package cn.qualerel.app.api.request;

import java.util.List;

public class PlaceOrderRequest {

    private String address_id;

    /**
     * Kept by reference like rows: a list given to setUser_coupon_id is shared with the caller,
     * not copied.
     */
    private List<String> user_coupon_id;

    private List<String> rows;
    /**
     * A String rather than a boolean, so whatever text is set is passed on unchanged.
     */
    private String is_group;
    private String comment;
    /**
     * A count held as text; nothing here checks that it is numeric or non-negative.
     */
    private String tableware_count;
    /**
     * The start and end of the delivery window are independent Strings, and nothing here checks
     * their order.
     */
    private String delivery_time_start;
    private String delivery_time_end;
    private String product_id;
    private String qty;
    private String pay_password;
    private String group_order_id;


    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getTableware_count() {
        return tableware_count;
    }

    public void setTableware_count(String tableware_count) {
        this.tableware_count = tableware_count;
    }

    public String getDelivery_time_start() {
        return delivery_time_start;
    }

    public void setDelivery_time_start(String delivery_time_start) {
        this.delivery_time_start = delivery_time_start;
    }

    public String getDelivery_time_end() {
        return delivery_time_end;
    }

    public void setDelivery_time_end(String delivery_time_end) {
        this.delivery_time_end = delivery_time_end;
    }

    public List<String> getRows() {
        return rows;
    }

    public void setRows(List<String> rows) {
        this.rows = rows;
    }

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

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getPay_password() {
        return pay_password;
    }

    public void setPay_password(String pay_password) {
        this.pay_password = pay_password;
    }

    public String getIs_group() {
        return is_group;
    }

    public void setIs_group(String is_group) {
        this.is_group = is_group;
    }

    public String getGroup_order_id() {
        return group_order_id;
    }

    public void setGroup_order_id(String group_order_id) {
        this.group_order_id = group_order_id;
    }
}
