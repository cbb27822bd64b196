/*
 * Describes one video ad as strings with getters only; any value the ad lacks stays null, so a
 * caller showing the logo or opening target_link must check it first.
 */
package com.beldano.variety.bean;

/**
 * The video ad to watch: its id, video (materiel), logo, title, text and link.
 */
public class AdEntity {
    private String id;
    /**
     * Holds the video itself, while logo holds the ad's image.
     */
    private String materiel;
    private String logo;
    private String title;
    private String desc;
    private String target_link;

    public String getId() {
        return id;
    }

    public String getMateriel() {
        return materiel;
    }

    public String getLogo() {
        return logo;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getTarget_link() {
        return target_link;
    }
}
