/*
 * Mirrors the nested shape of the coupon inside a user's coupon. The outer object keeps everything
 * under data, which holds the coupon fields, a list of rules and the shop. Every wrapper level can
 * be null, so reaching a rule total means checking each step of
 * getData().getRules().get(0).getConfig().getTotal(), and the logo sits at
 * getData().getShop().getDataX().getLogo().
 */
package cn.qualerel.app.api.entity;

import java.util.List;

/**
 * The coupon nested in a user's coupon.
 */
public class CouponEntity {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String id;
        private String shop_id;
        private String name;
        private String description;
        /**
         * Discount value and end are text; nothing here parses or checks them.
         */
        private String discount_value;
        private String end;
        /**
         * A coupon can carry several rules, and each keeps its amount in config.total.
         */
        private List<Rule> rules;
        private Shop shop;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDiscount_value() {
            return discount_value;
        }

        public void setDiscount_value(String discount_value) {
            this.discount_value = discount_value;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public List<Rule> getRules() {
            return rules;
        }

        public void setRules(List<Rule> rules) {
            this.rules = rules;
        }

        public Shop getShop() {
            return shop;
        }

        public void setShop(Shop shop) {
            this.shop = shop;
        }
    }

    /**
     * Wrapper whose only member is the config.
     */
    public static class Rule {
        private Config config;

        public Config getConfig() {
            return config;
        }

        public void setConfig(Config config) {
            this.config = config;
        }
    }

    public static class Config {
        /**
         * Amount as text, not parsed here.
         */
        private String total;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }

    public static class Shop {
        /**
         * Gson maps the JSON key data onto dataX, so the Java field can be renamed freely but the
         * annotation value must stay data.
         */
        @com.google.gson.annotations.SerializedName("data")
        private ShopLogo dataX;

        public ShopLogo getDataX() {
            return dataX;
        }

        public void setDataX(ShopLogo dataX) {
            this.dataX = dataX;
        }
    }

    /**
     * Holds only the shop's logo path.
     */
    public static class ShopLogo {
        private String logo;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
