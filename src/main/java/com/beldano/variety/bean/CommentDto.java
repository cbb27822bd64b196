/*
 * The commenter sits two levels deep, getUser().getData(), and either level may be null, so name
 * and avatar are read only after both checks.
 */
package com.beldano.variety.bean;

import java.util.List;

/**
 * A product comment: score, text, images and the commenting user.
 */
public class CommentDto {
    /**
     * The score is kept as text, so a star count must be parsed before use; it is null when
     * absent.
     */
    private String score;
    private String comment;
    private List<String> images;
    private User user;

    public String getScore() {
        return score;
    }

    public String getComment() {
        return comment;
    }

    public List<String> getImages() {
        return images;
    }

    public User getUser() {
        return user;
    }

    public static class User {
        private UserData data;

        public UserData getData() {
            return data;
        }
    }

    public static class UserData {
        private String name;
        private String avatar;

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
