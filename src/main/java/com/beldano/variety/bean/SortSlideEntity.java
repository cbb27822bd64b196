/*
 * A read-only sort choice: the name shown, and the cheack flag that marks the checked choice.
 */
package com.beldano.variety.bean;

/**
 * A sort choice: its name and whether it is the checked one.
 */
public class SortSlideEntity {
    private String name;
    private boolean cheack;

    public String getName() {
        return name;
    }

    public boolean isCheack() {
        return cheack;
    }
}
