/*
 * One news article with public string fields and no methods; absent values stay null.
 */
package com.beldano.variety.bean;

/**
 * A news article of the community tab.
 */
public class ArticleDto {
    public String id;
    public String type_id;
    public String title;
    public String cover;
    public String content;
    public String created_at;
}
