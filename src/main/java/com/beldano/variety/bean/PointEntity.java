/*
 * Holds one points-mall product as read-only text fields. It has no setters or constructor, so the
 * fields can be filled only by reflection, such as JSON parsing. Price and score stay as the
 * server's text.
 */
package com.beldano.variety.bean;

/**
 * A product of the points malls: id, cover, title, price and the score it costs.
 */
public class PointEntity {
    private String id;
    private String cover;
    private String title;
    private String price;
    private String score;

    public String getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getScore() {
        return score;
    }
}
