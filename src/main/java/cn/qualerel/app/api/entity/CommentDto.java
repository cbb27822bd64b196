/*
 * Holds a product review: id, score and text as strings, an image list, and the reviewer as a
 * ShopUserEntity.
 */
package cn.qualerel.app.api.entity;

import java.util.List;

/**
 * A product review.
 */
public class CommentDto {
    private String id;
    /**
     * Score is text, so parse it before any numeric use such as averaging.
     */
    private String score;
    private String comment;
    /**
     * Null or empty when the review has no pictures.
     */
    private List<String> images;
    private ShopUserEntity user;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public ShopUserEntity getUser() {
        return user;
    }

    public void setUser(ShopUserEntity user) {
        this.user = user;
    }
}
