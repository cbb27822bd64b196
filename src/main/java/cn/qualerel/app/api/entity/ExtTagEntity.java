/*
 * Holds a single label name as a string, nothing else.
 */
package cn.qualerel.app.api.entity;

/**
 * A service label of a shop.
 */
public class ExtTagEntity {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
