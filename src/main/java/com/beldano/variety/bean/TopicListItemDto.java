/*
 * A favourite product as public fields named after the JSON keys. getId and getType give the id
 * and the mall type that are needed to open its detail.
 */
package com.beldano.variety.bean;

/**
 * One collected mall product of the favourites list (api/user/favorites): id, title, cover, price,
 * and the mall type the product detail is opened with.
 */
public class TopicListItemDto {
    public String id;
    public String title;
    public String cover;
    public String price;
    public String type;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
