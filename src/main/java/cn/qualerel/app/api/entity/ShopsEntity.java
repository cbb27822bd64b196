/*
 * Holds one shop's part of the cart: its id and name, the package, service, discount and shop
 * discount amounts, its total, its list of ProductEntity rows and a shop-level check flag. All the
 * amounts are text, and nothing here works them out from the products. A reader walks
 * ShopCarEntity.getShops(), then each shop's getProducts(), to reach single rows.
 */
package cn.qualerel.app.api.entity;

import java.util.List;

/**
 * One shop's part of the cart.
 */
public class ShopsEntity {
    private String shop_id;
    private String shop_name;
    /**
     * These five amounts are text; a caller must parse them before any arithmetic, and none of
     * them is recalculated when the products change.
     */
    private String package_price;
    private String service_price;
    private String discount_amount;
    private String total;
    private String shop_discount_price;
    /**
     * Returned as stored, not copied, so changes to the list by a caller show up here; it may be
     * null until set.
     */
    private List<ProductEntity> products;
    /**
     * False until set; nothing here links it to the cheack flags of the products, so keeping the
     * two in step is up to the callers.
     */
    private boolean cheack;

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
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

    public String getDiscount_amount() {
        return discount_amount;
    }

    public void setDiscount_amount(String discount_amount) {
        this.discount_amount = discount_amount;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getShop_discount_price() {
        return shop_discount_price;
    }

    public void setShop_discount_price(String shop_discount_price) {
        this.shop_discount_price = shop_discount_price;
    }

    public List<ProductEntity> getProducts() {
        return products;
    }

    public void setProducts(List<ProductEntity> products) {
        this.products = products;
    }

    public boolean isCheack() {
        return cheack;
    }

    public void setCheack(boolean cheack) {
        this.cheack = cheack;
    }
}
