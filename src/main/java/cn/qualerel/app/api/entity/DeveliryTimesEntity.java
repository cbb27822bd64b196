/*
 * Holds two separate lists of DayTimEntity, day1 and day2, each read and replaced on its own
 * through its getter and setter; either may be null.
 */
package cn.qualerel.app.api.entity;

import java.util.List;

public class DeveliryTimesEntity {

    private List<DayTimEntity> day1;
    private List<DayTimEntity> day2;

    public List<DayTimEntity> getDay1() {
        return day1;
    }

    public void setDay1(List<DayTimEntity> day1) {
        this.day1 = day1;
    }

    public List<DayTimEntity> getDay2() {
        return day2;
    }

    public void setDay2(List<DayTimEntity> day2) {
        this.day2 = day2;
    }
}
