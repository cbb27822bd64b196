/*
 * Row type built on the adapter library's SectionEntity, either a header or an item, carrying a
 * typeName and a selection flag.
 */
package com.beldano.variety.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class OilEntity extends SectionEntity {
    public OilEntity(boolean isHeader, String header ,String typeName) {
        // Passes the header flag and text to SectionEntity. typeName is stored for both kinds of
        // row.
        super(isHeader, header);
        this.typeName = typeName;
    }

    public String typeName;
    /**
     * Starts false, so each new row is unselected until setCheack(true) is called.
     */
    private boolean isCheack = false;

    public boolean isCheack() {
        return isCheack;
    }

    public void setCheack(boolean cheack) {
        isCheack = cheack;
    }

}
