/*
 * Holds one ordered item: title, price and quantity as strings, with product data nested as a
 * ProductItemProductDataEntity.
 */
package cn.qualerel.app.api.entity;

/**
 * One item of an order.
 */
public class GoodsInfo {
    private String title;
    private String price;
    /**
     * Quantity is text like price, so any sum over items must parse both first.
     */
    private String qty;
    /**
     * May be null, so check it before reading product details.
     */
    private ProductItemProductDataEntity product;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public ProductItemProductDataEntity getProduct() {
        return product;
    }

    public void setProduct(ProductItemProductDataEntity product) {
        this.product = product;
    }
}
