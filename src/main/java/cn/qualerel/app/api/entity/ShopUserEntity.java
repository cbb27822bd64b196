/*
 * Wraps one ShopUserDataEntity under data, which is null until setData is called.
 */
package cn.qualerel.app.api.entity;

public class ShopUserEntity {
    private ShopUserDataEntity data;

    public ShopUserDataEntity getData() {
        return data;
    }

    public void setData(ShopUserDataEntity data) {
        this.data = data;
    }
}
