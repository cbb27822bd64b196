/*
 * Wraps a list of AttrsEntity in one serializable holder, read and replaced whole through its
 * accessors.
 */
package cn.qualerel.app.api.entity;

import java.io.Serializable;
import java.util.List;

public class AttrsBeanX implements Serializable {

    private List<AttrsEntity> data;

    public List<AttrsEntity> getData() {
        return data;
    }

    public void setData(List<AttrsEntity> data) {
        this.data = data;
    }


}
