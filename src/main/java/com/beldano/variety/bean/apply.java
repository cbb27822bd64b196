/*
 * Describes an image or app entry by title, type, id and several URL fields, and nests more
 * entries in apps, list and data; create_time is held as a long.
 */
package com.beldano.variety.bean;

import java.util.List;

public class apply {
    public String img;
    public String image_url;
    public String application_image_type;
    public String url;
    public String application_image_url;
    public List<apply> apps;
    public String category_img;
    public List<apply> list;
    public List<apply> data;

    public String type;
    public String title;


    public long create_time;
    public String id;
    public String application_image_name;
}
