/*
 * Gathers what a refund form shows about an order: the package and service prices, the product
 * total, the shop, the items and the refund application. The shop and the items each sit one level
 * down, inside a wrapper with a data field, so a reader always goes through getData(). For
 * example, the shop name is read as getShop().getData().getName(), and the list of GoodsInfo as
 * getItems().getData().
 */
package cn.qualerel.app.api.entity;

import java.util.List;

/**
 * An order as the refund form shows it.
 */
public class RefundOrderInfo {
    /**
     * These three amounts are text, so a caller must parse them before adding them up.
     */
    private String package_price;
    private String service_price;
    private String product_total;
    private Shop shop;
    private Items items;
    /**
     * The refund details sit two levels down: getRefundInfo().getData() yields the DataBean with
     * the reason, describe and imgs.
     */
    private RefundInfoBean refundInfo;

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

    public String getProduct_total() {
        return product_total;
    }

    public void setProduct_total(String product_total) {
        this.product_total = product_total;
    }

    public Shop getShop() {
        return shop;
    }

    public void setShop(Shop shop) {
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
     * Only wraps ShopData, so the shop name is one getData() call away.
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

        /**
         * getName and setName read and write shop_name, so the accessor name differs from the
         * field it touches.
         */
        public String getName() {
            return shop_name;
        }

        public void setName(String name) {
            this.shop_name = name;
        }
    }

    /**
     * Only wraps the GoodsInfo list; the list is returned as stored and may be null.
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
}
