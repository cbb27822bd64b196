/*
 * Holds two strings, a cover and a file, each read and written through a plain getter and setter
 * pair with no checks.
 */
package com.beldano.variety.bean;

public class PPT {
    private String ppt_cover;

    private String ppt_file;

    public String getPpt_file() {
        return ppt_file;
    }

    public void setPpt_file(String ppt_file) {
        this.ppt_file = ppt_file;
    }

    public String getPpt_cover() {
        return ppt_cover;
    }

    public void setPpt_cover(String ppt_cover) {
        this.ppt_cover = ppt_cover;
    }
}
