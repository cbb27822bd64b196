/*
 * One order line: title, price, points score and quantity as strings, the product wrapped as
 * product.data, a vcode, a type and the chosen options as a map.
 */
package com.beldano.variety.bean;

/**
 * One line of a shop order.
 */
public class MyOrderItemDto {
    private String title;
    private String price;
    private String score;
    /**
     * Quantity is text, so a line total needs it parsed, e.g. "2" at price "9.90" gives 19.80.
     */
    private String qty;
    private Product product;
    private CouponCodeDataInfo vcode;
    private String type;
    /**
     * Attribute name to chosen value, e.g. 颜色 to 红; null when the line has no options.
     */
    private java.util.Map<String, String> options;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getScore() {
        return score;
    }

    public String getQty() {
        return qty;
    }

    public Product getProduct() {
        return product;
    }

    public CouponCodeDataInfo getVcode() {
        return vcode;
    }

    public String getType() {
        return type;
    }

    public java.util.Map<String, String> getOptions() {
        return options;
    }

    /** The ordered product, as the order embeds it. */
    public static class Product {
        private ProductData data;

        public ProductData getData() {
            return data;
        }
    }

    public static class ProductData {
        private String id;
        private String cover;

        public String getId() {
            return id;
        }

        public String getCover() {
            return cover;
        }
    }
}
