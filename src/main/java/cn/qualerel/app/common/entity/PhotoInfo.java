/*
 * A bare holder with one public field, url, that callers set directly.
 */
package cn.qualerel.app.common.entity;

/**
 * A picture of a post, by its address.
 */
public class PhotoInfo {
    public String url;
}
