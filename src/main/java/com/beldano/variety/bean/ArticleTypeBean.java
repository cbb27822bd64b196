/*
 * Holds an article type's id, logo and title as public strings with no accessors.
 */
package com.beldano.variety.bean;

public class ArticleTypeBean {
    public String id;
    public String logo;
    public String title;
}
