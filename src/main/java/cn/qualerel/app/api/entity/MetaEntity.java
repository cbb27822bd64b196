/*
 * Wraps one PaginationEntity, which getPagination returns as null until setPagination is called.
 */
package cn.qualerel.app.api.entity;

public class MetaEntity {

    private PaginationEntity pagination;

    public PaginationEntity getPagination() {
        return pagination;
    }

    public void setPagination(PaginationEntity pagination) {
        this.pagination = pagination;
    }

}
