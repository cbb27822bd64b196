/*
 * Adds a title, an Attrs2Bean list and a selection count to the library's SectionEntity, and keeps
 * its own header flag that is set after construction.
 */
package cn.qualerel.app.api.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class AttrsTagEntity extends SectionEntity {

    private String title;
    private List<Attrs2Bean> attrs2BeanList;
    /**
     * This private field hides the inherited isHeader field; it stays false until setHeader(true)
     * is called.
     */
    private boolean isHeader;
    /**
     * Defaults to 1 until setSelectCount is called.
     */
    private long selectCount=1;

    public AttrsTagEntity(Object t) {
        super(t);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Attrs2Bean> getAttrs2BeanList() {
        return attrs2BeanList;
    }

    public void setAttrs2BeanList(List<Attrs2Bean> attrs2BeanList) {
        this.attrs2BeanList = attrs2BeanList;
    }

    public long getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(long selectCount) {
        this.selectCount = selectCount;
    }
    public void  setHeader(boolean header) {
        isHeader = header;
    }

    public boolean isHeader() {
        return isHeader;
    }
}
