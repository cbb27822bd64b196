/*
 * Plain holder pairing a comment's text with its CommentConfig; both start null, and the setters
 * store references without checks or copies.
 */
package com.beldano.variety.tuikit.circle.bean;

public class Comment {
    private CommentConfig commentConfig; // 评论配置
    private String comment; // 评论类容

    public CommentConfig getCommentConfig() {
        return commentConfig;
    }

    public void setCommentConfig(CommentConfig commentConfig) {
        this.commentConfig = commentConfig;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
