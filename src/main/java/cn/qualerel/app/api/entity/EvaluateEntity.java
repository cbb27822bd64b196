/*
 * Holds a shop review: id, text, creation time, an image list, the reviewer as a ShopUserEntity
 * and a nested rate. The rate's value arrives under the JSON key default, which is a Java keyword,
 * so Rate maps it onto defaultX.
 */
package cn.qualerel.app.api.entity;

import java.util.List;

/**
 * A review of a shop.
 */
public class EvaluateEntity {
    private String id;
    private String comment;
    /**
     * Creation time as text, not parsed here.
     */
    private String created_at;
    /**
     * Null or empty when the review has no pictures.
     */
    private List<String> images;
    private Rate rate;
    private ShopUserEntity user;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public Rate getRate() {
        return rate;
    }

    public void setRate(Rate rate) {
        this.rate = rate;
    }

    public ShopUserEntity getUser() {
        return user;
    }

    public void setUser(ShopUserEntity user) {
        this.user = user;
    }

    public static class Rate {
        /**
         * Changing the annotation value breaks the mapping; the field name itself can be changed
         * freely.
         */
        @com.google.gson.annotations.SerializedName("default")
        private String defaultX;

        public String getDefaultX() {
            return defaultX;
        }

        public void setDefaultX(String defaultX) {
            this.defaultX = defaultX;
        }
    }
}
