/*
 * Holds one refund row: id, type, status, status message and shop id as strings, with the related
 * order nested.
 */
package cn.qualerel.app.api.entity;

/**
 * A refund record.
 */
public class OrderRefundDataEntity {
    private String id;
    private String type;
    private String status;
    /**
     * Status message sits beside status, and nothing here keeps the two in step.
     */
    private String status_msg;
    private String shop_id;
    /**
     * Typed OrderInfoBeanEntity, not the OrderInfoBean class; may be null.
     */
    private OrderInfoBeanEntity order;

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

    public OrderInfoBeanEntity getOrder() {
        return order;
    }

    public void setOrder(OrderInfoBeanEntity order) {
        this.order = order;
    }
}
