/*
 * The cart answer as public fields named after the JSON keys: the shops, each with its products,
 * plus the cart total as text and the item count. The selected flag is transient, so serialization
 * leaves it out and it starts false on each fresh object.
 */
package com.beldano.variety.bean;

import java.util.List;

/**
 * The cart as the server gives it: the products grouped by shop.
 */
public class ShopCartDto {
    public List<Shop> shops;
    public String total;
    public int count;

    public static class Shop {
        public String shop_id;
        public String shop_name;
        public List<Product> products;
    }

    public static class Product {
        public String rowId;
        public String id;
        public String stock_id;
        public String attr_str;
        /**
         * The quantity of this product in its cart row.
         */
        public int qty;
        public String name;
        public String title;
        public String cover;
        public String price;
        /** Ticked in the cart screen. */
        public transient boolean selected;
    }
}
