/*
 * Holds everything a shop page shows in one Serializable object: contact and address text,
 * delivery and sales figures as strings, photo and credential image lists, and nested objects for
 * industry, extra info, tags and the default group. The industry title sits two levels down as
 * getIndust().getData().getTitle(), and the group id as getDefaultGroup().getData().getId(), so
 * each step needs a null check. There is no logic; getters return fields as stored.
 */
package cn.qualerel.app.api.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A shop with everything its page shows.
 */
public class CommodityInfoEntity implements Serializable {
    private String id;
    private String shop_name;
    private String logo;
    private String address;
    private String phone;
    /**
     * Platform-delivery flag stored as text, not a boolean.
     */
    private String is_platform_delivery;
    /**
     * Favorite state as a string, named in camel case unlike the underscore names around it.
     */
    private String isFavorited;
    private String delivery_time;
    /**
     * Sales count and send price are text, so parse them before arithmetic.
     */
    private String sales_count;
    private String send_price;
    private String above_area_seller_scale;
    /**
     * Primitive, so it is false when never set; the getter is isIs_add_group.
     */
    private boolean is_add_group;
    /**
     * Image lists; either may be null or empty.
     */
    private List<String> photos;
    private List<String> credentials;
    private Indust indust;
    private CommodityExtEntity ext;
    /**
     * Typed as ExtTag, which is a different class from ExtTagEntity.
     */
    private ExtTag ext_tag;
    private DefaultGroupEntity defaultGroup;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIs_platform_delivery() {
        return is_platform_delivery;
    }

    public void setIs_platform_delivery(String is_platform_delivery) {
        this.is_platform_delivery = is_platform_delivery;
    }

    public String getIsFavorited() {
        return isFavorited;
    }

    public void setIsFavorited(String isFavorited) {
        this.isFavorited = isFavorited;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public String getSales_count() {
        return sales_count;
    }

    public void setSales_count(String sales_count) {
        this.sales_count = sales_count;
    }

    public String getSend_price() {
        return send_price;
    }

    public void setSend_price(String send_price) {
        this.send_price = send_price;
    }

    public String getAbove_area_seller_scale() {
        return above_area_seller_scale;
    }

    public void setAbove_area_seller_scale(String above_area_seller_scale) {
        this.above_area_seller_scale = above_area_seller_scale;
    }

    public boolean isIs_add_group() {
        return is_add_group;
    }

    public void setIs_add_group(boolean is_add_group) {
        this.is_add_group = is_add_group;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public List<String> getCredentials() {
        return credentials;
    }

    public void setCredentials(List<String> credentials) {
        this.credentials = credentials;
    }

    public Indust getIndust() {
        return indust;
    }

    public void setIndust(Indust indust) {
        this.indust = indust;
    }

    public CommodityExtEntity getExt() {
        return ext;
    }

    public void setExt(CommodityExtEntity ext) {
        this.ext = ext;
    }

    public ExtTag getExt_tag() {
        return ext_tag;
    }

    public void setExt_tag(ExtTag ext_tag) {
        this.ext_tag = ext_tag;
    }

    public DefaultGroupEntity getDefaultGroup() {
        return defaultGroup;
    }

    public void setDefaultGroup(DefaultGroupEntity defaultGroup) {
        this.defaultGroup = defaultGroup;
    }

    /**
     * Wrapper whose data holds the industry. It implements Serializable because Java serialization
     * of the outer object also writes this one, and would throw NotSerializableException
     * otherwise.
     */
    public static class Indust implements Serializable {
        private IndustData data;

        public IndustData getData() {
            return data;
        }

        public void setData(IndustData data) {
            this.data = data;
        }
    }

    /**
     * Holds only the industry title; it is Serializable for the same reason as Indust.
     */
    public static class IndustData implements Serializable {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
