/*
 * Holds one shop as a list shows it: identity, logo, score, minimum send price, delivery mode and
 * time, distance, sales count, an ext of type CommodityExtEntity and a products entry. Every value
 * is only stored and returned, and none of the numbers is parsed or checked. The products field is
 * a single ProductsEntity, not a list, so any list of products lives inside that object.
 */
package cn.qualerel.app.api.entity;

/**
 * A shop as listed: name, score, delivery, distance and its first products.
 */
public class StoreInfoEntity {
    private String id;
    private String shop_name;
    private String logo;
    /**
     * Text, not a number; a caller that sorts or compares scores must parse it and deal with null.
     */
    private String comment_average_score;
    private String send_price;
    /**
     * Text rather than a boolean, so a caller must compare it with the value the server sends
     * instead of testing it as true or false.
     */
    private String is_platform_delivery;
    private String delivery_time;
    /**
     * distance and sales_count are text as given, with no unit or format applied here.
     */
    private String distance;
    private String sales_count;
    private CommodityExtEntity ext;
    /**
     * One ProductsEntity object; reaching a product means going through its own members.
     */
    private ProductsEntity products;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getComment_average_score() {
        return comment_average_score;
    }

    public void setComment_average_score(String comment_average_score) {
        this.comment_average_score = comment_average_score;
    }

    public String getSend_price() {
        return send_price;
    }

    public void setSend_price(String send_price) {
        this.send_price = send_price;
    }

    public String getIs_platform_delivery() {
        return is_platform_delivery;
    }

    public void setIs_platform_delivery(String is_platform_delivery) {
        this.is_platform_delivery = is_platform_delivery;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getSales_count() {
        return sales_count;
    }

    public void setSales_count(String sales_count) {
        this.sales_count = sales_count;
    }

    public CommodityExtEntity getExt() {
        return ext;
    }

    public void setExt(CommodityExtEntity ext) {
        this.ext = ext;
    }

    public ProductsEntity getProducts() {
        return products;
    }

    public void setProducts(ProductsEntity products) {
        this.products = products;
    }
}
