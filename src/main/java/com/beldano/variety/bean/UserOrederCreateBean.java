/*
 * A notice payload with getters and setters. content is the text to show, and extra carries an
 * order id and a product cover. Nothing here gives extra a default, so it stays null when the
 * payload has no extra. Code reading getExtra must allow for null before it reads the id or the
 * cover.
 */
package com.beldano.variety.bean;

/**
 * The JSON payload of the RongCloud order and wallet notice messages: the text shown and, for
 * order notices, the order's id and its product's cover.
 */
public class UserOrederCreateBean {
    private String content;
    private Extra extra;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Extra getExtra() {
        return extra;
    }

    public void setExtra(Extra extra) {
        this.extra = extra;
    }

    /**
     * Static nested class, so it can be built for the JSON object under extra without an outer
     * instance.
     */
    public static class Extra {
        private String id;
        private String product_cover;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProduct_cover() {
            return product_cover;
        }

        public void setProduct_cover(String product_cover) {
            this.product_cover = product_cover;
        }
    }
}
