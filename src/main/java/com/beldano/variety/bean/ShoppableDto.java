/*
 * Holds one cover string in a package-private field with a getter and setter.
 */
package com.beldano.variety.bean;

public class ShoppableDto {

    String cover;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
