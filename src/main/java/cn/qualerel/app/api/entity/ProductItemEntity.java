/*
 * Holds a list of ProductItemDataEntity under data; the list is stored and returned without
 * copying.
 */
package cn.qualerel.app.api.entity;

import java.util.List;

public class ProductItemEntity {

    private List<ProductItemDataEntity> data;

    public List<ProductItemDataEntity> getData() {
        return data;
    }

    public void setData(List<ProductItemDataEntity> data) {
        this.data = data;
    }
}
