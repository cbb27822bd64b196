/*
 * Carries one online-application entry as plain strings with getters only; any value the entry
 * lacks stays null, and created_at is kept as text rather than parsed.
 */
package com.beldano.variety.bean;

/**
 * One online-application entry: title, introduction, creation time and an image path under the
 * uploads folder.
 */
public class ActionBean {
    private String title;
    private String introduce;
    private String created_at;
    private String img;

    public String getTitle() {
        return title;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getImg() {
        return img;
    }
}
