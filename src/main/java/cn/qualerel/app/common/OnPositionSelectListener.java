package cn.qualerel.app.common;

/**
 * A choice made in a popup: its position and what was chosen.
 */
public interface OnPositionSelectListener {
    /**
     * position indexes the popup's list and item is the entry at that position.
     */
    void onSelect(int position, Object item);
}
