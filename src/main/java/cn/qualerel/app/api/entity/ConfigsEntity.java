/*
 * Holds two lists, one of strings and one of arOnsaleEntity, each stored and returned as the same
 * list object through its getter and setter.
 */
package cn.qualerel.app.api.entity;

import java.util.List;

public class ConfigsEntity {

    private List<String> order_remark_quick;
    private List<arOnsaleEntity> ar_onsale;

    public List<String> getOrder_remark_quick() {
        return order_remark_quick;
    }

    public void setOrder_remark_quick(List<String> order_remark_quick) {
        this.order_remark_quick = order_remark_quick;
    }

    public List<arOnsaleEntity> getAr_onsale() {
        return ar_onsale;
    }

    public void setAr_onsale(List<arOnsaleEntity> ar_onsale) {
        this.ar_onsale = ar_onsale;
    }
}
