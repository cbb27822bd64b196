/*
 * Holds only the id and the order number of an order made by checkout, both as strings.
 */
package cn.qualerel.app.api.entity;

/**
 * An order made by checkout.
 */
public class OrderInfoEntity {
    private String id;
    private String no;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }
}
