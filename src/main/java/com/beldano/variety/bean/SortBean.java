/*
 * Holds only the index letter that the sorting reads; it has no setter.
 */
package com.beldano.variety.bean;

/**
 * An entry sorted by PinyinComparator under its index letter ("@" first, "#" last).
 */
public class SortBean {
    private String letters;

    public String getLetters() {
        return letters;
    }
}
