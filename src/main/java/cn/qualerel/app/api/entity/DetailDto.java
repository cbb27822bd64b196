/*
 * Exposes all its data as public fields with no accessors: text values are Strings, and four
 * display flags are booleans that default to false.
 */
package cn.qualerel.app.api.entity;

public class DetailDto {
    public String id;
    public String created_at;
    public String content;
    public String img;
    public String click;
    public String title;
    public String introduce;
    public String author;
    public boolean flag1;  //	是否轮播图
    public boolean flag2;  //	是否闪屏
    public boolean flag3;  //	是否启动屏
    public boolean flag4;   //	是否首页顶部
}
