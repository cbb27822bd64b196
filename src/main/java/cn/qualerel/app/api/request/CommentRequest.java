/*
 * Carries one review of an order: an id and object, the comment text, a rate map, two scores and a
 * list of image entries. Nothing here checks or builds any value; each is stored as the caller
 * sets it.
 */
package cn.qualerel.app.api.request;

import java.util.List;
import java.util.Map;

/**
 * A review of an order.
 */
public class CommentRequest {
    private String id;
    private String object;
    private String comment;
    /**
     * A raw Map with no key or value types, so the compiler checks nothing about its entries and
     * readers must cast.
     */
    private Map rate;
    /**
     * Both scores are text, so any range or number format is up to the caller.
     */
    private String weidao_score;
    private String baozhuang_score;
    /**
     * Stored as given and returned as stored, not copied; it may be null when no images are set.
     */
    private List<String> images;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Map getRate() {
        return rate;
    }

    public void setRate(Map rate) {
        this.rate = rate;
    }

    public String getWeidao_score() {
        return weidao_score;
    }

    public void setWeidao_score(String weidao_score) {
        this.weidao_score = weidao_score;
    }

    public String getBaozhuang_score() {
        return baozhuang_score;
    }

    public void setBaozhuang_score(String baozhuang_score) {
        this.baozhuang_score = baozhuang_score;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
