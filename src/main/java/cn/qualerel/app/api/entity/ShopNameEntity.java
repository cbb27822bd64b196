/*
 * Holds one shop name string, stored and returned unchanged, including null.
 */
package cn.qualerel.app.api.entity;

public class ShopNameEntity {

    private String shop_name;

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }
}
