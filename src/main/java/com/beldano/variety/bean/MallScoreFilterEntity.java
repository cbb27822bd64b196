/*
 * start and end are strings, so a range such as 100 to 500 must be parsed to numbers before any
 * score is compared.
 */
package com.beldano.variety.bean;

/**
 * One score range of the points mall's tabs (start to end points).
 */
public class MallScoreFilterEntity {
    private String name;
    private String start;
    private String end;
    private String label;

    public String getName() {
        return name;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getLabel() {
        return label;
    }
}
