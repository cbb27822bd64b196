/*
 * The data field nests another NoticeDto, so a reader may need to look one level down for the
 * content.
 */
package com.beldano.variety.bean;

/**
 * A notice: when, title and content; data nests the same type (may be null).
 */
public class NoticeDto {
    public String created_at;
    public String title;
    public String content;
    private NoticeDto data;

    public String getCreated_at() {
        return created_at;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public NoticeDto getData() {
        return data;
    }
}
