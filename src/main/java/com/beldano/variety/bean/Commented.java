/*
 * Wraps one CommentTopic under data, with a getter and a setter.
 */
package com.beldano.variety.bean;

public class Commented {
    private CommentTopic data;

    public CommentTopic getData() {
        return data;
    }

    public void setData(CommentTopic data) {
        this.data = data;
    }
}
