/*
 * Wraps one ProductItemProductDataEntity, so reaching the product data takes
 * getProduct().getData(), with a null check at each step.
 */
package cn.qualerel.app.api.entity;

public class ProductItemDataEntity {
    private ProductItemProductDataEntity product;

    public ProductItemProductDataEntity getProduct() {
        return product;
    }

    public void setProduct(ProductItemProductDataEntity product) {
        this.product = product;
    }
}
