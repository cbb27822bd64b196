/*
 * Holds a list of ProductDetailEntity under data; getData returns the stored list itself, or null
 * if it was never set.
 */
package cn.qualerel.app.api.entity;

import java.util.List;

public class ProductsEntity {

    private List<ProductDetailEntity> data;

    public List<ProductDetailEntity> getData() {
        return data;
    }

    public void setData(List<ProductDetailEntity> data) {
        this.data = data;
    }
}
