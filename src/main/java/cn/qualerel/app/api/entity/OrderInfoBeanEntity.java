/*
 * Wraps a single OrderInfoBean under data, which is null until setData is called.
 */
package cn.qualerel.app.api.entity;

public class OrderInfoBeanEntity {
    private OrderInfoBean data;

    public OrderInfoBean getData() {
        return data;
    }

    public void setData(OrderInfoBean data) {
        this.data = data;
    }
}
