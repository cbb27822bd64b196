/*
 * Holds only the picture path string of one banner.
 */
package cn.qualerel.app.api.entity;

/**
 * A banner picture.
 */
public class HomeBannerEntity {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
