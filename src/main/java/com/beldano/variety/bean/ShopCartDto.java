package com.beldano.variety.bean;

import java.util.List;

/**
 * The cart, or an order preview: the rows grouped by shop with the shop totals and the sum
 * (package/mall/{mall}/cart, package/mall/{mall}/order/preview).
 */
public class ShopCartDto {
    public List<ShopDto> shops;
    public String total;
    public String count;

    public static class ShopDto {
        public String shop_id;
        public String shop_name;
        public String shipping_price;
        public String total;
        public List<RowDto> products;
    }

    public static class RowDto {
        public String rowId;
        public String id;
        public String stock_id;
        public String attr_str;
        public String qty;
        public String title;
        public String cover;
        public String price;
    }
}
