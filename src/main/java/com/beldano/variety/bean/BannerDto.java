/*
 * Holds one banner or menu entry as public string fields plus a recommend flag. toString lists
 * every field.
 */
package com.beldano.variety.bean;

public class BannerDto {
    public String id;
    public String parent_id;
    /**
     * Kept as a string, so any sort by this value must parse it into a number first.
     */
    public String order;
    public String title;
    public String img;
    public String icon;
    public String name;
    public String url;
    public String cid;
    public String description;
    public boolean is_recommend;

    @Override
    public String toString() {
        // Each string field is quoted, so a null string prints as id='null'. is_recommend prints
        // unquoted, for example is_recommend=true.
        return "BannerDto{" +
                "id='" + id + '\'' +
                ", parent_id='" + parent_id + '\'' +
                ", order='" + order + '\'' +
                ", title='" + title + '\'' +
                ", img='" + img + '\'' +
                ", icon='" + icon + '\'' +
                ", name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", cid='" + cid + '\'' +
                ", description='" + description + '\'' +
                ", is_recommend=" + is_recommend +
                '}';
    }
}
