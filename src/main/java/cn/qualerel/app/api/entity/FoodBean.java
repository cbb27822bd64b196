/*
 * Pairs an arbitrary payload object with a selection count as a SectionEntity row whose header
 * flag is fixed at construction.
 */
package cn.qualerel.app.api.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class FoodBean extends SectionEntity {

    private Object object;
    /**
     * Defaults to 1.
     */
    private long selectCount=1;

    public FoodBean( boolean isHeader,Object object) {
        super(isHeader);
        // Assigns the inherited isHeader field again after the super call, so isHeader() reports
        // the constructor argument whatever the super constructor did with it.
        this.isHeader = isHeader;
        this.object = object;
    }

    public long getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(long selectCount) {
        this.selectCount = selectCount;
    }

    public Object getObject() {
        return object;
    }

    public boolean isHeader() {
        return isHeader;
    }
}
