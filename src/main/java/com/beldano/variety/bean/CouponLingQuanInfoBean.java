/*
 * Models one claimable coupon as a tree of public fields shaped like the sample in its comment.
 * The top level holds the coupon's id, shop id, price, discount and limit. The rules field carries
 * the spending conditions. The shop, for_products and userCoupons fields each wrap their payload
 * in a nested class with a single data field, which matches objects like for_products in the
 * sample. A reader walks down through these wrappers, for example for_products.data to reach the
 * product list. No field is initialised, so each level must be checked for null.
 */
package com.beldano.variety.bean;

import java.util.List;

/**
 * 优惠券领取
 */
public class CouponLingQuanInfoBean {

    /**
     * id : k25ew654pDgOp4yb
     * shop_id : ldwjaVkYnP1dmXy2
     * price : 20
     * name : 超市优惠券
     * description : 超市优惠券
     * coupon_type : self_use
     * discount_type : fixed_amount
     * discount_value : 20
     * rules : [{"id":"dJ87ZlPApBwixAEo","name":"weight","mall_coupon_id":"k25ew654pDgOp4yb","shop_id":"ldwjaVkYnP1dmXy2","type":"minimum_spend","config":{"total":"10"},"rule_desc":"消费满10元","created_at":"2021-06-02 16:13:34","updated_at":"2021-06-02 16:13:34","flag":""}]
     * for_products : {"data":[]}
     * rule_list_desc : ["领取人数不能大于10人"]
     * limit : 1
     */

    public String id;
    public String shop_id;
    /**
     * price and discount_value are strings, such as "20" in the sample, so they must be converted
     * to numbers before any sum or comparison.
     */
    public String price;
    public String name;
    public String description;
    public String coupon_type;
    public String discount_type;
    public String discount_value;
    public ShopData shop;
    public ForProductsData for_products;
    public UserCoupons userCoupons;
    /**
     * Primitive int, so it reads 0 when absent rather than null. In the sample it is 1.
     */
    public int limit;
    public List<Rules> rules;
    /**
     * Display lines for the coupon's conditions, kept apart from the structured rules list.
     */
    public List<String> rule_list_desc;


    /**
     * One condition on the coupon: type names the rule kind, config holds its parameters and
     * rule_desc holds its display text. In the sample, type minimum_spend pairs with config total
     * "10" and a text for spending 10.
     */
    public static class Rules {
        /**
         * id : dJ87ZlPApBwixAEo
         * name : weight
         * mall_coupon_id : k25ew654pDgOp4yb
         * shop_id : ldwjaVkYnP1dmXy2
         * type : minimum_spend
         * config : {"total":"10"}
         * rule_desc : 消费满10元
         * created_at : 2021-06-02 16:13:34
         * updated_at : 2021-06-02 16:13:34
         * flag :
         */

        public String id;
        public String name;
        public String mall_coupon_id;
        public String shop_id;
        public String type;
        public RulesConfig config;
        public String rule_desc;
        public String created_at;
        public String updated_at;
        public String flag;

    }

    /**
     * Rule parameters. total is a string such as "10", so any threshold check must parse it first.
     */
    public static class RulesConfig {
        /**
         * total : 10
         */

        public String total;
    }

    /**
     * Wrapper whose data holds the shop's details.
     */
    public static class ShopData {
        public ShopInfo data;
    }

    /**
     * One product the coupon covers. Money fields such as price "1.60" and market_price "1.80",
     * and counters like sales_count, stay strings. The is_ fields, on_sale, product_is_live and
     * the two flag fields are booleans, so only those can be tested directly.
     */
    public static class ProductsData {
        /**
         * id : 01ef6tvmsfT7MuMd
         * shop_id : ldwjaVkYnP1dmXy2
         * template_id : E6lTQbjK35g88wgW
         * type : category_single
         * title : 叮咚鸡蛋
         * slug : dingdong-egg
         * weight : 2500.00
         * price : 1.60
         * market_price : 1.80
         * cover : 9eakYHlldvpsgJvE/5e925dd2e3a46404bf5c4451/s1i46bjYoG2P88P3L.jpeg
         * order_column : 1
         * is_new : false
         * is_hot : true
         * is_recommend : false
         * content : <p><strong>健康的，甘甜的，无污染的鸡蛋</strong></p>
         * view_user_count : 0
         * comment_count : 0
         * comment_good_count : 0
         * comment_average_score : 0
         * favorite_count : 0
         * click_count : 0
         * score : 0
         * reward_score :
         * live_commission : 0.00
         * sales_count : 21
         * stock :
         * is_virtual : false
         * imgs : 9eakYHlldvpsgJvE/5e925dd2e3a46404bf5c4451/s1i46bjYoG2P88P3L.jpeg
         * imgs_full_url :
         * product_is_live : false
         * on_sale : true
         * created_at : 2021-05-26T07:10:58.471984Z
         * updated_at : 2021-06-01T06:51:40.000000Z
         * is_video_product : false
         * is_shop_recommend : false
         * is_liver_product : false
         * is_reward_score : false
         * save_money :
         * price2 :
         * flag1 : false
         * flag2 : false
         */

        public String id;
        public String shop_id;
        public String template_id;
        public String type;
        public String title;
        public String slug;
        public String weight;
        public String price;
        public String market_price;
        public String cover;
        public String order_column;
        public boolean is_new;
        public boolean is_hot;
        public boolean is_recommend;
        public String content;
        public String view_user_count;
        public String comment_count;
        public String comment_good_count;
        public String comment_average_score;
        public String favorite_count;
        public String click_count;
        public String score;
        public String reward_score;
        public String live_commission;
        public String sales_count;
        public String stock;
        public boolean is_virtual;
        public List<String> imgs;
        public List<String> imgs_full_url;
        public boolean product_is_live;
        public boolean on_sale;
        public String created_at;
        public String updated_at;
        public boolean is_video_product;
        public boolean is_shop_recommend;
        public boolean is_liver_product;
        public boolean is_reward_score;
        public String cover_full_url;
        public String save_money;
        public String price2;
        public boolean flag1;
        public boolean flag2;

    }

    /**
     * Wrapper whose data lists the covered products. The list is empty in the sample.
     */
    public static class ForProductsData {
        public List<ProductsData> data;
    }

    /**
     * Shop details. comment_count, comment_good_count and new_goods_count are ints and lat and lng
     * are doubles, while most other figures, such as sales_count and delivery_price, are strings.
     */
    public static class ShopInfo {
        public String id;
        public String open_status;
        public String shop_name;
        public String comment_average_score;
        public int comment_count;
        public int comment_good_count;
        public String sales_count;
        public String phone;
        public String logo;
        public String address;
        public String photos;
        public String type;
        public String category;
        public String industry;
        public String send_price;
        public String storehouse_area_id;
        public String storehouse_position_id;
        public String delivery_price;
        public double lat;
        public double lng;
        public String delivery_time;
        public String is_platform_delivery;
        public String is_pick;
        public String area_id;
        public String created_at;
        public String updated_at;
        public int new_goods_count;
        public String order_column;

    }

    /**
     * Wrapper whose data lists the user records attached to this coupon.
     */
    public static class UserCoupons {
        public List<UserCouponsData> data;
    }

    /**
     * One user's record for the coupon. In the sample its mall_coupon_id equals the coupon's id.
     * used is a boolean, while start_at, expire_at and created_at are numeric strings that must be
     * parsed before they can be compared.
     */
    public static class UserCouponsData {
        /**
         * id : nam81ondixtc2gwU
         * mall_coupon_id : k25ew654pDgOp4yb
         * shop_id : ldwjaVkYnP1dmXy2
         * user_id : 0CQ0D5OA7GY7JGRw
         * type : self_use
         * start_at : 1622996949
         * expire_at : 1622996949
         * created_at : 1622996949
         * used : false
         * rule_list_desc : ["领取人数不能大于10人"]
         */

        public String id;
        public String mall_coupon_id;
        public String shop_id;
        public String user_id;
        public String type;
        public String start_at;
        public String expire_at;
        public String created_at;
        public boolean used;
        public List<String> rule_list_desc;

    }
}
