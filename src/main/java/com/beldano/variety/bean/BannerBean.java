/*
 * Holds a banner's photo string and integer id behind getters and setters.
 */
package com.beldano.variety.bean;

public class BannerBean {
    private String bannerPhoto;
    /**
     * Primitive int, so it reads 0 until setId is called.
     */
    private int id;

    public String getBannerPhoto() {
        return bannerPhoto;
    }

    public void setBannerPhoto(String bannerPhoto) {
        this.bannerPhoto = bannerPhoto;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
