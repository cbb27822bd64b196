/*
 * Holds one row of a shop's menu for a sectioned list: either a header row showing a category
 * title, or a product row with its prices, sales, score, images, attrs and the count the user has
 * selected. The header flag comes from the SectionEntity base, and this class reads and writes it
 * as well. Most product fields have only getters, so they get their values from code that writes
 * the fields directly rather than through setters. parentId, title, attresId and selectCount can
 * also be set through setters.
 */
package cn.qualerel.app.api.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

/**
 * A product of a shop's menu; a header row of the menu carries only a category title.
 */
public class ShopProductsDataEntity extends SectionEntity {
    private String id;
    /**
     * Settable, unlike id, so a row can be tied to a parent after it is built.
     */
    private String parentId;
    private String title;
    private String sub_title;
    private String cover;
    private String price;
    private String market_price;
    private String month_sales_count;
    private String comment_average_score;
    private List<String> imgs;
    private AttrsBeanX attrs;
    private String attresId;
    /**
     * A long that starts at 0, the Java default, until setSelectCount changes it.
     */
    private long selectCount;

    /**
     * Passes the flag to SectionEntity and then assigns the inherited isHeader field again, so the
     * two always match on construction.
     */
    public ShopProductsDataEntity(boolean isHeader) {
        super(isHeader);
        this.isHeader = isHeader;
    }

    /**
     * Reads the inherited isHeader field, so it gives the same answer whether the flag was set
     * here or in the base.
     */
    public boolean isHeader() {
        return isHeader;
    }

    /**
     * Changes only the isHeader field after construction, so the same object can switch between
     * header and product row.
     */
    public void setHeader(boolean header) {
        this.isHeader = header;
    }

    /**
     * id, sub_title, cover, the prices, counts, score, imgs and attrs have no setters here, so
     * each stays null until written directly.
     */
    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getCover() {
        return cover;
    }

    public String getPrice() {
        return price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getMonth_sales_count() {
        return month_sales_count;
    }

    public String getComment_average_score() {
        return comment_average_score;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public AttrsBeanX getAttrs() {
        return attrs;
    }

    public String getAttresId() {
        return attresId;
    }

    public void setAttresId(String attresId) {
        this.attresId = attresId;
    }

    public long getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(long selectCount) {
        this.selectCount = selectCount;
    }
}
