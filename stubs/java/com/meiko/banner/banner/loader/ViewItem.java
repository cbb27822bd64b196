// Stand-in for HBanner (com.meiko.banner.banner.loader.ViewItem): what the banner hands to an image page's
// loader: the page's title and its url as text.
package com.meiko.banner.banner.loader;

public class ViewItem {
    private final String title;
    private final String url;

    public ViewItem(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
