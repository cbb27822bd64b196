/*
 * Wraps one serializable list of ExtTagEntity; the getter returns the stored list itself, so edits
 * made through it change this object.
 */
package cn.qualerel.app.api.entity;

import java.io.Serializable;
import java.util.List;

public class ExtTag implements Serializable {

    private List<ExtTagEntity> ar_service;

    public List<ExtTagEntity> getAr_service() {
        return ar_service;
    }

    public void setAr_service(List<ExtTagEntity> ar_service) {
        this.ar_service = ar_service;
    }
}
