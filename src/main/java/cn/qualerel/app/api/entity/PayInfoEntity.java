/*
 * Holds one order's full detail. Id, number, type, shop id, status and message, fees and totals,
 * delivery service name, times and comment are strings, plus four nested wrappers for shop,
 * address, items and delivery order. Each wrapper keeps its payload under data, so the delivery
 * user is reached as getDeliveryOrder().getData().getUser() and the shop latitude as
 * getShop().getData().getLat(), with a null check at each step. The class only stores what it is
 * given and computes nothing.
 */
package cn.qualerel.app.api.entity;

import java.util.List;

/**
 * One order with its fees, items, address, shop and rider.
 */
public class PayInfoEntity {
    private String id;
    private String no;
    private String type;
    private String shop_id;
    private String status;
    private String status_msg;
    /**
     * The fee fields are text, so any sum must parse them. No relation between them, such as
     * pay_total against total and discount, is enforced here.
     */
    private String package_price;
    private String service_price;
    private String shipping_price;
    private String discount;
    private String total;
    private String pay_total;
    private String delivery_service_name;
    /**
     * Group end time and creation time are text; nothing here parses them.
     */
    private String group_end_time;
    private String created_at;
    private String comment;
    /**
     * The shop uses the nested Shop wrapper, not ShopNameEntity as the list entities do.
     */
    private Shop shop;
    /**
     * Wraps an AddressEntity, whose coordinates are strings, while ShopData's are doubles.
     */
    private Address address;
    /**
     * Items use GoodsInfo, which carries price and qty, unlike the title-only OrderItemGoodsInfo
     * of the list entities.
     */
    private Items items;
    /**
     * May be null or hold null data, so check both before reading the delivery user.
     */
    private DeliveryOrder deliveryOrder;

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

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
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

    public String getPackage_price() {
        return package_price;
    }

    public void setPackage_price(String package_price) {
        this.package_price = package_price;
    }

    public String getService_price() {
        return service_price;
    }

    public void setService_price(String service_price) {
        this.service_price = service_price;
    }

    public String getShipping_price() {
        return shipping_price;
    }

    public void setShipping_price(String shipping_price) {
        this.shipping_price = shipping_price;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPay_total() {
        return pay_total;
    }

    public void setPay_total(String pay_total) {
        this.pay_total = pay_total;
    }

    public String getDelivery_service_name() {
        return delivery_service_name;
    }

    public void setDelivery_service_name(String delivery_service_name) {
        this.delivery_service_name = delivery_service_name;
    }

    public String getGroup_end_time() {
        return group_end_time;
    }

    public void setGroup_end_time(String group_end_time) {
        this.group_end_time = group_end_time;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Shop getShop() {
        return shop;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public Items getItems() {
        return items;
    }

    public void setItems(Items items) {
        this.items = items;
    }

    public DeliveryOrder getDeliveryOrder() {
        return deliveryOrder;
    }

    public void setDeliveryOrder(DeliveryOrder deliveryOrder) {
        this.deliveryOrder = deliveryOrder;
    }

    /**
     * Wrapper only; the shop's fields sit in ShopData under data.
     */
    public static class Shop {
        private ShopData data;

        public ShopData getData() {
            return data;
        }

        public void setData(ShopData data) {
            this.data = data;
        }
    }

    public static class ShopData {
        private String shop_name;
        private String logo;
        private String phone;
        /**
         * Doubles, so an absent value reads as 0.0, and a 0.0/0.0 pair cannot be told apart from
         * missing coordinates.
         */
        private double lat;
        private double lng;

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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }

    /**
     * Wrapper whose data holds the order's AddressEntity.
     */
    public static class Address {
        private AddressEntity data;

        public AddressEntity getData() {
            return data;
        }

        public void setData(AddressEntity data) {
            this.data = data;
        }
    }

    /**
     * Its data list may be null or empty; per-item price and qty come from each GoodsInfo.
     */
    public static class Items {
        private List<GoodsInfo> data;

        public List<GoodsInfo> getData() {
            return data;
        }

        public void setData(List<GoodsInfo> data) {
            this.data = data;
        }
    }

    /**
     * Wrapper whose data holds the delivery record.
     */
    public static class DeliveryOrder {
        private Delivery data;

        public Delivery getData() {
            return data;
        }

        public void setData(Delivery data) {
            this.data = data;
        }
    }

    /**
     * Holds only the delivery user, a ShopUserEntity that may be null.
     */
    public static class Delivery {
        private ShopUserEntity user;

        public ShopUserEntity getUser() {
            return user;
        }

        public void setUser(ShopUserEntity user) {
            this.user = user;
        }
    }
}
