/*
 * Holds an image, a title and a url, plus two BannerDto entries named one and two.
 */
package com.beldano.variety.bean;

public class GAME {
    public String img;

    public String title;
    public String url;
    public BannerDto one;
    public BannerDto two;
}
