/*
 * Holds a start and an end as plain strings; nothing here parses them or checks that the end
 * follows the start.
 */
package cn.qualerel.app.api.entity;

/**
 * A delivery window, start and end as "yyyy-MM-dd HH:mm".
 */
public class DayTimEntity {
    private String start;
    private String end;

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }
}
