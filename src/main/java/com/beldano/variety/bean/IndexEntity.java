/*
 * Gives each index row a view type through the adapter library's MultiItemEntity, so a multi-item
 * adapter can choose a layout from getItemType.
 */
package com.beldano.variety.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class IndexEntity implements MultiItemEntity {

    /**
     * Six type constants running from 1000 to 1005, one apart, so each row kind has its own value.
     */
    public static final int INDEX_HEARD_BANNER =1000;
    public static final int INDEX_HEARD_MENU =1001;
    public static final int INDEX_HEARD_MENUS =1002;
    public static final int INDEX_HEARD_IMAGES =1003;
    public static final int HOT_COMMONDITY =1004;
    public static final int ITEM_CONSUME_PUSH =1005;

    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }
}
