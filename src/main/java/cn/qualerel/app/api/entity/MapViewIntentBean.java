/*
 * Bundles three strings into a Serializable value: they are set once by the constructor and
 * exposed only through getters, since there are no setters, and nulls are accepted and returned as
 * given.
 */
package cn.qualerel.app.api.entity;

import java.io.Serializable;

public class MapViewIntentBean implements Serializable {

    private String mallType;
    private String Id;
    private String status;

    public MapViewIntentBean(String mallType, String Id, String status) {
        this.mallType = mallType;
        this.Id = Id;
        this.status = status;
    }

    public String getMallType() {
        return mallType;
    }

    public String getId() {
        return Id;
    }

    public String getStatus() {
        return status;
    }
}
