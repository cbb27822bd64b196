/*
 * Pairs one shop category's id, title and icon with the ShopProductsEntity that holds its
 * products.
 */
package cn.qualerel.app.api.entity;

/**
 * A product category of a shop with its products.
 */
public class CategoriesAllDataEntity {
    private String id;
    private String title;
    private String icon;
    /**
     * May be null, since nothing here gives it a default, so check it before reading the
     * category's products.
     */
    private ShopProductsEntity shopProducts;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public ShopProductsEntity getShopProducts() {
        return shopProducts;
    }

    public void setShopProducts(ShopProductsEntity shopProducts) {
        this.shopProducts = shopProducts;
    }
}
