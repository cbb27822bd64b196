/*
 * Holds a list of ShopProductsDataEntity under data; the same list object is stored and returned.
 */
package cn.qualerel.app.api.entity;

import java.util.List;

public class ShopProductsEntity {

    private List<ShopProductsDataEntity> data;

    public List<ShopProductsDataEntity> getData() {
        return data;
    }

    public void setData(List<ShopProductsDataEntity> data) {
        this.data = data;
    }
}
