/*
 * All fields are public strings with no methods; status and the amounts stay text, null when
 * absent.
 */
package com.beldano.variety.bean;

/** One of the user's mall orders as the order list shows it (package/mall/{mall}/user/orders). */
public class MallOrderDto {
    public String id;
    public String no;
    public String status;
    public String total;
    /** "point" for a points exchange, whose total is its score. */
    public String type;
    public String score;
    public String created_at;
}
