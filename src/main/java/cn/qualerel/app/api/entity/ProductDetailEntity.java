/*
 * Holds a shop's product as a plain record of id, title, cover and price, with one getter and one
 * setter for each field and no other logic.
 */
package cn.qualerel.app.api.entity;

/**
 * A product as listed under a shop.
 */
public class ProductDetailEntity {
    private String id;
    private String title;
    private String cover;
    /**
     * Text rather than a number; a caller that adds or compares prices must parse it and deal with
     * null or malformed values.
     */
    private String price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
