/*
 * Holds one order row for the order list: id, number, type, status, status message, shop id, total
 * and review flag as strings, with the shop name, item titles and refund info nested. It has the
 * same fields as AllOrderEntity plus no and refundInfo, and its items use OrderItemGoodsInfo. A
 * title is read as getItems().getData().get(i).getTitle() once both levels are non-null.
 */
package cn.qualerel.app.api.entity;

import java.util.List;

/**
 * An order in the order list.
 */
public class OrderAllDataEntity {
    private String id;
    private String no;
    private String type;
    private String status;
    private String status_msg;
    private String shop_id;
    /**
     * Total is text and is never parsed here.
     */
    private String total;
    /**
     * Review flag as a string, not a boolean.
     */
    private String is_comment_order;
    private ShopNameEntity shop;
    private Items items;
    /**
     * Typed RefundInfoEntity, unlike OrderInfoBean, which uses RefundInfoBean; it may be null.
     */
    private RefundInfoEntity refundInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_msg() {
        return status_msg;
    }

    public void setStatus_msg(String status_msg) {
        this.status_msg = status_msg;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getIs_comment_order() {
        return is_comment_order;
    }

    public void setIs_comment_order(String is_comment_order) {
        this.is_comment_order = is_comment_order;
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

    public RefundInfoEntity getRefundInfo() {
        return refundInfo;
    }

    public void setRefundInfo(RefundInfoEntity refundInfo) {
        this.refundInfo = refundInfo;
    }

    /**
     * Wrapper whose only member is the item list. This Items class is separate from the
     * same-shaped one in OrderInfoBean.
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
