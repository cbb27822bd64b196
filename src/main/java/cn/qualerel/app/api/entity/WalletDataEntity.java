/*
 * Wraps one WalletEntity under data, which stays null until setData is called.
 */
package cn.qualerel.app.api.entity;

public class WalletDataEntity {

    private WalletEntity data;

   public WalletEntity getData() {
        return data;
    }

    public void setData(WalletEntity data) {
        this.data = data;
    }

}
