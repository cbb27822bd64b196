/*
 * Serializable with only strings and a boolean, so a copy can be serialized whole.
 */
package com.beldano.variety.bean;

import java.io.Serializable;

/**
 * One copy of a hot item: a text, or the path of an image or video (with its cover image); isCheack
 * marks it chosen.
 */
public class CopysDateilBean implements Serializable {
    private String content;
    private String cover;
    /**
     * Defaults to false; setCheack is the only setter, so selection is the one value a screen
     * changes.
     */
    private boolean isCheack;

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public boolean isCheack() {
        return isCheack;
    }

    public void setCheack(boolean cheack) {
        isCheack = cheack;
    }
}
