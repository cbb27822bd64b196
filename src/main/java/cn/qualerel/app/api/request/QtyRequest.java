/*
 * Holds a quantity that is set once through the constructor; the class has no getter or setter for
 * it.
 */
package cn.qualerel.app.api.request;

public class QtyRequest {

    private String qty;

    public QtyRequest(String qty) {
        this.qty = qty;
    }
}
