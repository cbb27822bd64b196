/*
 * Holds an article-style detail record as public strings, plus four boolean flags that default to
 * false.
 */
package com.beldano.variety.bean;

public class DetailDto {
    public String id;
    public String click;
    public String title;
    public String created_at;
    public String img;
    public String content;
    public String introduce;
    public String author;
    public boolean flag1;
    public boolean flag2;
    public boolean flag3;
    public boolean flag4;
}
