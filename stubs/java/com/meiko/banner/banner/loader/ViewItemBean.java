// Stand-in for HBanner (com.meiko.banner.banner.loader.ViewItemBean): one banner page as the caller
// describes it: type (TYPE_VIDEO or TYPE_IMAGE), title, url (a String or a Uri) and how long it shows, in ms.
package com.meiko.banner.banner.loader;

public class ViewItemBean {
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_IMAGE = 1;

    private final int type;
    private final String title;
    private final Object url;
    private final int time;

    public ViewItemBean(int type, String title, Object url, int time) {
        this(type, title, url, time, null, null);
    }

    /** desc and extra are texts this banner does not show. */
    public ViewItemBean(int type, String title, Object url, int time, String desc, String extra) {
        this.type = type;
        this.title = title;
        this.url = url;
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    /** The url as given: a String or a Uri. */
    public Object getUrl() {
        return url;
    }

    public int getTime() {
        return time;
    }

}
