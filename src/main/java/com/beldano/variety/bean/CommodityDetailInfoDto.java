/*
 * Holds a whole product for the detail screens: basic fields through getters, extra public fields
 * alongside, and nested objects for stock, freight, shop, group-buy promotion and brand. Shop,
 * promotion and brand come wrapped, so each needs .data and two null checks. Prices, counts and
 * rates are all strings and must be parsed by whoever reads them.
 */
package com.beldano.variety.bean;

import java.util.List;
import java.util.Map;

/**
 * A mall product as the product detail screens read it (GET package/mall/{mall}/products/{id}).
 */
public class CommodityDetailInfoDto {
    private String id;
    private String title;
    private String cover;
    private String price;
    private String market_price;
    private String score;
    private String stock;
    private String sales_count;
    private String comment_count;
    private String comment_good_rate;
    private String content;
    private String type;
    private String shop_id;
    /**
     * A string, not a boolean, so the favourite state is compared as text.
     */
    private String isFavorited;
    private List<String> imgs;
    /**
     * Parameter label mapped to value, the pairs MapDto holds one per row.
     */
    private Map<String, String> parameter;
    /**
     * Not a list itself; the stocks sit under attrs.getData().
     */
    private CommodityDetailAttrDto attrs;
    private FreightDto freight;
    private ShopDto shop;
    public String video;
    public String save_money;
    /**
     * The group-buy price of the product as a whole, while each stock carries its own.
     */
    public String promotion_price;
    public List<String> labels;
    public PromotionDto promotion;
    public BrandDto brand;
    /** True when the product can't be put in the cart. */
    public boolean flag2;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getPrice() {
        return price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getScore() {
        return score;
    }

    public String getStock() {
        return stock;
    }

    public String getSales_count() {
        return sales_count;
    }

    public String getComment_count() {
        return comment_count;
    }

    public String getComment_good_rate() {
        return comment_good_rate;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    /**
     * The getter's name differs from the field shop_id it returns.
     */
    public String getShopId() {
        return shop_id;
    }

    public String getIsFavorited() {
        return isFavorited;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public Map<String, String> getParameter() {
        return parameter;
    }

    public CommodityDetailAttrDto getAttrs() {
        return attrs;
    }

    public FreightDto getFreight() {
        return freight;
    }

    public ShopDto getShop() {
        return shop;
    }

    public static class FreightDto {
        private String freight;

        public String getFreight() {
            return freight;
        }
    }

    public static class ShopDto {
        private ShopDataDto data;

        public ShopDataDto getData() {
            return data;
        }
    }

    public static class ShopDataDto {
        public String id;
        public String shop_name;
        public String logo;

        public String getShop_name() {
            return shop_name;
        }
    }

    public static class PromotionDto {
        public PromotionDataDto data;
    }

    public static class PromotionDataDto {
        public String price;
        public String num;
        public String end;
        public String buy_num;
        /**
         * The same type nested inside, so a promotion carries a full product of its own, which can
         * in turn hold another promotion.
         */
        public CommodityDetailInfoDto origin_info;
    }

    public static class BrandDto {
        public BrandDataDto data;
    }

    public static class BrandDataDto {
        public String id;
        public String name;
        public String logo;
        public String productsCount;
    }
}
