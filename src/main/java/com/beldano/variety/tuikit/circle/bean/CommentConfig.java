/*
 * Public mutable fields with Java defaults: both positions start at 0, and the type, id and
 * replyUser start at null until the caller sets them.
 */
package com.beldano.variety.tuikit.circle.bean;

/**
 * What the comment box is writing: a comment on a post, a reply to one of its comments, or a
 * share, with the post's list position and the replied comment's position.
 */
public class CommentConfig {
    public enum Type {
        PUBLIC, REPLY, SHARE
    }

    public String messageId;
    public int circlePosition;
    public int commentPosition;
    public Type commentType;
    public CircleItem.UserBean replyUser;
}
