/*
 * Wraps one ProductDataEntity under data, which is null until setData is called.
 */
package cn.qualerel.app.api.entity;

public class ProductItemProductDataEntity {
    private ProductDataEntity data;

    public ProductDataEntity getData() {
        return data;
    }

    public void setData(ProductDataEntity data) {
        this.data = data;
    }
}
