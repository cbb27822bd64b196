/*
 * Holds a coupon as flat strings for id, name, description, discount and shop id, plus a used flag
 * and an optional nested CouponEntity. The nested one carries the same kind of facts under data,
 * and nothing here reconciles the two.
 */
package cn.qualerel.app.api.entity;

/**
 * A coupon of a shop or of the user.
 */
public class CouponsEntity {
    private String id;
    private String name;
    private String description;
    /**
     * Discount as text, so parse it before arithmetic.
     */
    private String discount_value;
    private String shop_id;
    /**
     * Primitive, so it is false when never set.
     */
    private boolean used;
    /**
     * May be null; its data holds the rules and the shop logo.
     */
    private CouponEntity coupon;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDiscount_value() {
        return discount_value;
    }

    public void setDiscount_value(String discount_value) {
        this.discount_value = discount_value;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public CouponEntity getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponEntity coupon) {
        this.coupon = coupon;
    }
}
