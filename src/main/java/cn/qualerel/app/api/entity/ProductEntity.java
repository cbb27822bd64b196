/*
 * Holds one product row of the cart: which product it is, which cart row it fills, how many, its
 * name, cover and price, its ExtEntity and a check flag. Every field is set and read through a
 * plain accessor, and nothing here keeps the fields consistent with one another.
 */
package cn.qualerel.app.api.entity;

/**
 * A product in the cart.
 */
public class ProductEntity {
    private String id;
    /**
     * Names the cart row, apart from id, which names the product; RowIdRequest carries lists of
     * such row ids.
     */
    private String rowId;
    /**
     * The quantity is text, so counting or changing it means parsing it to a number and writing it
     * back as text.
     */
    private String qty;
    private String name;
    private String cover;
    private String price;
    private ExtEntity ext;
    /**
     * Starts as false, the boolean default, until setCheack is called.
     */
    private boolean cheack;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRowId() {
        return rowId;
    }

    public void setRowId(String rowId) {
        this.rowId = rowId;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public ExtEntity getExt() {
        return ext;
    }

    public void setExt(ExtEntity ext) {
        this.ext = ext;
    }

    public boolean isCheack() {
        return cheack;
    }

    public void setCheack(boolean cheack) {
        this.cheack = cheack;
    }
}
