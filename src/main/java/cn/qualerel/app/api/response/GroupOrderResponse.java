/*
 * Holds one open group order: its id and shop id, distance, total, delivery start and group end
 * times, and three nested parts for the user, the shop and the items. The scalar values are text
 * and only stored, so a caller must parse any time or amount before using it. The nested parts are
 * objects of ShopUserEntity, ShopNameEntity and ProductItemEntity, so their details are reached
 * through their own getters.
 */
package cn.qualerel.app.api.response;

import cn.qualerel.app.api.entity.ProductItemEntity;
import cn.qualerel.app.api.entity.ShopNameEntity;
import cn.qualerel.app.api.entity.ShopUserEntity;

/**
 * An open group order.
 */
public class GroupOrderResponse {
    private String id;
    private String shop_id;
    private String distance;
    /**
     * Text, so it must be parsed before any sum or comparison.
     */
    private String total;
    /**
     * Both times are text, and neither is parsed or checked against the other here.
     */
    private String delivery_time_start;
    private String group_end_time;
    /**
     * The user who opened the group, as a nested ShopUserEntity object.
     */
    private ShopUserEntity user;
    private ShopNameEntity shop;
    /**
     * A single ProductItemEntity, not a list, so the items are reached through its own members.
     */
    private ProductItemEntity items;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getDelivery_time_start() {
        return delivery_time_start;
    }

    public void setDelivery_time_start(String delivery_time_start) {
        this.delivery_time_start = delivery_time_start;
    }

    public String getGroup_end_time() {
        return group_end_time;
    }

    public void setGroup_end_time(String group_end_time) {
        this.group_end_time = group_end_time;
    }

    public ShopUserEntity getUser() {
        return user;
    }

    public void setUser(ShopUserEntity user) {
        this.user = user;
    }

    public ShopNameEntity getShop() {
        return shop;
    }

    public void setShop(ShopNameEntity shop) {
        this.shop = shop;
    }

    public ProductItemEntity getItems() {
        return items;
    }

    public void setItems(ProductItemEntity items) {
        this.items = items;
    }
}
