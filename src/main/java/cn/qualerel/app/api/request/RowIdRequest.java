/*
 * Carries a list of cart row ids, the same ids as ProductEntity.getRowId(), to act on in one
 * request.
 */
package cn.qualerel.app.api.request;

import java.io.Serializable;
import java.util.List;

/**
 * Cart rows to act on.
 */
public class RowIdRequest implements Serializable {
    /**
     * Stored and returned as given, not copied.
     */
    private List<String> rows;

    public List<String> getRows() {
        return rows;
    }

    public void setRows(List<String> rows) {
        this.rows = rows;
    }
}
