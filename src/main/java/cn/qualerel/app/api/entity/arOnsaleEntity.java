/*
 * Holds one "on sale" tag as an id, a name and a check flag, through plain accessors.
 */
package cn.qualerel.app.api.entity;

/**
 * An "on sale" tag from the configs.
 */
public class arOnsaleEntity {
    private String id;
    private String name;
    /**
     * Starts false, so a fresh tag is unchecked until setCheack(true) is called.
     */
    private boolean cheack;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheack() {
        return cheack;
    }

    public void setCheack(boolean cheack) {
        this.cheack = cheack;
    }
}
