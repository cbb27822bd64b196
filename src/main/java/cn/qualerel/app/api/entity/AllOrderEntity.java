/*
 * Holds one order from the review or search lists: text fields for id, type, status, status
 * message, shop id, total and review flag, with the shop name and item titles nested below. Item
 * titles sit two levels down, read as getItems().getData().get(i).getTitle(), and either level can
 * be null. The class only stores and returns values.
 */
package cn.qualerel.app.api.entity;

import java.util.List;

/**
 * An order to review or found by search.
 */
public class AllOrderEntity {
    private String id;
    private String type;
    private String status;
    private String status_msg;
    private String shop_id;
    /**
     * Total is text and is never parsed here.
     */
    private String total;
    /**
     * Review flag kept as a string, not a boolean, so compare its text.
     */
    private String is_comment_order;
    private ShopNameEntity shop;
    private ItemsBean items;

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

    public ItemsBean getItems() {
        return items;
    }

    public void setItems(ItemsBean items) {
        this.items = items;
    }

    /**
     * Wrapper whose only member is the data list, the same items-under-data shape the other order
     * entities use.
     */
    public static class ItemsBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Each item carries only its title.
         */
        public static class DataBean {
            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
