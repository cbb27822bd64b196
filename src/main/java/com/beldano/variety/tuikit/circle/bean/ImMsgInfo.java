/*
 * Maps one notice about my posts onto read-only fields filled by parsing. The sender and the post
 * are each wrapped under data, and the post part carries only its first image and its video.
 */
package com.beldano.variety.tuikit.circle.bean;

import java.io.Serializable;

/**
 * A like (type 0) or comment (type 1) someone made on one of my posts, with that post's first
 * image or video.
 */
public class ImMsgInfo implements Serializable {
    private String id;
    private String post_id;
    private int type;
    private String msg;
    private String created_at;
    /**
     * Reuses the circle's user wrapper, so the sender is read as getUser().getData().
     */
    private CircleItem.UserBean user;
    private PostBean post;

    public String getId() {
        return id;
    }

    public String getPost_id() {
        return post_id;
    }

    public int getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }

    public String getCreated_at() {
        return created_at;
    }

    public CircleItem.UserBean getUser() {
        return user;
    }

    public PostBean getPost() {
        return post;
    }

    public static class PostBean implements Serializable {
        private PostData data;

        public PostData getData() {
            return data;
        }
    }

    public static class PostData implements Serializable {
        private String first_img;
        private String video;

        public String getFirst_img() {
            return first_img;
        }

        public String getVideo() {
            return video;
        }
    }
}
