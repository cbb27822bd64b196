/*
 * Pairs one image path with a picked flag; both can change, and a new entry starts unpicked with a
 * null path.
 */
package com.beldano.variety.tuikit.circle.bean;

/**
 * A local image of the gallery picker and whether it is picked.
 */
public class ImageAlbum {
    private String imagePath;
    private boolean selected;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
