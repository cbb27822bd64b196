/*
 * The two click fields go together: click_event_type says what click_event_value names, so the
 * value alone cannot be acted on without its type.
 */
package com.beldano.variety.bean;

/**
 * One slide: its image path and what a click on it opens (type and value).
 */
public class BannerItemDto {
    private String path;
    private String click_event_type;
    private String click_event_value;

    public String getPath() {
        return path;
    }

    public String getClick_event_type() {
        return click_event_type;
    }

    public String getClick_event_value() {
        return click_event_value;
    }
}
