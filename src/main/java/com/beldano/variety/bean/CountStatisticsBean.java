/*
 * Holds a user's count totals as public strings. Four of them have getters, while footprints_count
 * is read only as a field.
 */
package com.beldano.variety.bean;

public class CountStatisticsBean {
    /**
     * The counts are strings, so arithmetic or comparison needs parsing first, for example "12" to
     * 12.
     */
    public String favorites_count;
    public String followings_count;
    /**
     * 我的动态数量
     */
    public String posts_count;
    public String comments_count;

    public String getFavorites_count() {
        return favorites_count;
    }

    public String getFollowings_count() {
        return followings_count;
    }

    public String getPosts_count() {
        return posts_count;
    }

    public String getComments_count() {
        return comments_count;
    }

    /**
     * 浏览足迹的数量
     */
    public String footprints_count;
}
