/*
 * One downline member; it is Serializable and holds only strings and an int, so the whole entry
 * serializes.
 */
package com.beldano.variety.bean;

import java.io.Serializable;

/**
 * A member below the user (a downline): who, since when, and the level.
 */
public class MyChildEntity implements Serializable {
    private String id;
    private String avatar;
    private String name;
    private String created_at;
    private String wechat_number;
    private String phone;
    /**
     * A primitive, so a missing level reads 0.
     */
    private int level;

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getWechat_number() {
        return wechat_number;
    }

    public String getPhone() {
        return phone;
    }

    public int getLevel() {
        return level;
    }

    // today's income of the member (MemeberAdapter)
    private String all_income;

    /**
     * Returns the income as sent; it is text and stays null when the member has none.
     */
    public String getAll_income() {
        return all_income;
    }
}
