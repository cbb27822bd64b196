package cn.qualerel.app.common;

/**
 * A "+" ("Add") or "-" ("Sub") tap on a product row.
 */
public interface OnPSelectListener {
    /**
     * Gets the type string of the tap together with the row's position and item.
     */
    void onSelect(String type, int position, Object item);
}
