/*
 * Holds brand entries as a public ExtDto list, and pagination details behind a getter and setter.
 */
package com.beldano.variety.bean;

import java.util.List;

public class MetaDto {
    public List<ExtDto> brand;
    MetaPaginationDto pagination;

    public MetaPaginationDto getPagination() {
        return pagination;
    }

    public void setPagination(MetaPaginationDto pagination) {
        this.pagination = pagination;
    }
}
