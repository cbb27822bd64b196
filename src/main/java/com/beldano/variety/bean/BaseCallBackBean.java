/*
 * Groups public string fields that describe an item: its images, its share link and share type,
 * and its url.
 */
package com.beldano.variety.bean;

public class BaseCallBackBean {
    public String id;
    public String name;
    public String type;
    public String cover;
    public String img;
    public String title;
    public String shareUrl;
    public String share_type;
    public String introduce;
    public String url;
}
