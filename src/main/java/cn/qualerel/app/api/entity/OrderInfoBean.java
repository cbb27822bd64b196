/*
 * Holds the order a refund points back to: id, type and total as strings, the shop name, the item
 * list under items.data, and refund info as a RefundInfoBean.
 */
package cn.qualerel.app.api.entity;

import java.util.List;

/**
 * The order a refund belongs to.
 */
public class OrderInfoBean {
    private String id;
    private String type;
    /**
     * Total is text and is not parsed here.
     */
    private String total;
    private ShopNameEntity shop;
    private Items items;
    /**
     * Refund details, typed RefundInfoBean; may be null.
     */
    private RefundInfoBean refundInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public ShopNameEntity getShop() {
        return shop;
    }

    public void setShop(ShopNameEntity shop) {
        this.shop = shop;
    }

    public Items getItems() {
        return items;
    }

    public void setItems(Items items) {
        this.items = items;
    }

    public RefundInfoBean getRefundInfo() {
        return refundInfo;
    }

    public void setRefundInfo(RefundInfoBean refundInfo) {
        this.refundInfo = refundInfo;
    }

    /**
     * Same shape as OrderAllDataEntity.Items but a distinct type, so lists cannot be assigned
     * across the two without copying.
     */
    public static class Items {
        private List<OrderItemGoodsInfo> data;

        public List<OrderItemGoodsInfo> getData() {
            return data;
        }

        public void setData(List<OrderItemGoodsInfo> data) {
            this.data = data;
        }
    }
}
