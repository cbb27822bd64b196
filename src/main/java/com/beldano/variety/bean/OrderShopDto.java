/*
 * One shop's block of a points order; score is the shop's points total as text, and freight reuses
 * the product detail's FreightDto.
 */
package com.beldano.variety.bean;

import java.util.List;

/**
 * One shop's part of a points order: the shop, its total in points, freight, coupon and the
 * products. comment holds the buyer's remark typed in the row.
 */
public class OrderShopDto {
    public String shop_name;
    public String coupon_discount;
    public String coupon_name;
    public boolean available_coupon;
    /**
     * Public and writable, so the row can store what the buyer types.
     */
    public String comment;
    private String score;
    private CommodityDetailInfoDto.FreightDto freight;
    private List<MyOrderItemDto> products;

    public String getScore() {
        return score;
    }

    public CommodityDetailInfoDto.FreightDto getFreight() {
        return freight;
    }

    public List<MyOrderItemDto> getProducts() {
        return products;
    }
}
