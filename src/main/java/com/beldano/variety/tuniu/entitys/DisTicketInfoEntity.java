/*
 * Holds one ticket type of a scenic spot, with its id and both prices as doubles.
 */
package com.beldano.variety.tuniu.entitys;

/**
 * 景区票型实体
 */
public class DisTicketInfoEntity {

    public double productId;                  //商品id
    public String productName;                //商品名称
    public double salePrice;                  //售价
    public double webPrice;                   //门市价
}
