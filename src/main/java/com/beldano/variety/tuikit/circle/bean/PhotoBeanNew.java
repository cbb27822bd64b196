/*
 * Holds one picked media item's name, path, dimensions, size, duration, orientation, type and
 * picked state in public fields, also readable through two getters.
 */
package com.beldano.variety.tuikit.circle.bean;

/**
 * A picked image or video of the post being written; an entry with no path is the add tile.
 */
public class PhotoBeanNew {
    public String name;
    public String path;
    public int width;
    public int height;
    public int size;
    public int duration;
    public int orientation;
    public String type;
    public boolean selected;

    public PhotoBeanNew() {
    }

    /**
     * Five ints sit side by side here, from width to orientation, so passing them in the wrong
     * order still compiles.
     */
    public PhotoBeanNew(String name, String path, int width, int height, int size, int duration,
                        int orientation, String type, boolean selected) {
        this.name = name;
        this.path = path;
        this.width = width;
        this.height = height;
        this.size = size;
        this.duration = duration;
        this.orientation = orientation;
        this.type = type;
        this.selected = selected;
    }

    public String getPath() {
        return path;
    }

    public String getType() {
        return type;
    }
}
