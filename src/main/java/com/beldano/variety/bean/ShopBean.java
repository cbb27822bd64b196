/*
 * Holds a shop's name, background image, follow count and average score in private fields with
 * getters only, plus a public id.
 */
package com.beldano.variety.bean;

public class ShopBean {
    private String shop_name;
    private String background_img;
    /**
     * The follow count is kept as text while the average score is a float, so only the score can
     * be used in arithmetic without parsing.
     */
    private String follow_count;
    private float comment_average_score;
    public String id;

    public String getShop_name() {
        return shop_name;
    }

    public String getBackground_img() {
        return background_img;
    }

    public String getFollow_count() {
        return follow_count;
    }

    public float getComment_average_score() {
        return comment_average_score;
    }
}
