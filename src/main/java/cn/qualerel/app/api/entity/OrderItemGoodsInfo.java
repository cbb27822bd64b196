/*
 * Keeps only the item's title string, with no price or quantity.
 */
package cn.qualerel.app.api.entity;

/**
 * One item of an order in a list.
 */
public class OrderItemGoodsInfo {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
