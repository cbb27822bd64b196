/*
 * Holds one filter tag: an id, a name and whether it is selected.
 */
package cn.qualerel.app.api.entity;

/**
 * A feature tag that shops can be filtered by.
 */
public class UserOrderEntity {
    private String id;
    private String name;
    /**
     * False by default, so a new tag starts unselected until setSelecter(true) is called.
     */
    private boolean selecter;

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

    public boolean isSelecter() {
        return selecter;
    }

    public void setSelecter(boolean selecter) {
        this.selecter = selecter;
    }
}
