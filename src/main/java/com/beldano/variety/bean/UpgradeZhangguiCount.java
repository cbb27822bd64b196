/*
 * Holds two integer counts, one per day and one per month, each with a plain getter and setter.
 */
package com.beldano.variety.bean;

public class UpgradeZhangguiCount {
    /**
     * Both counts are primitive ints, so a count that was never set reads 0 rather than null and
     * cannot signal that it is absent.
     */
    private int upgrade_zhanggui_day_count;

    private int upgrade_zhanggui_month_count;

    public int getUpgrade_zhanggui_day_count() {
        return upgrade_zhanggui_day_count;
    }

    public void setUpgrade_zhanggui_day_count(int upgrade_zhanggui_day_count) {
        this.upgrade_zhanggui_day_count = upgrade_zhanggui_day_count;
    }

    public int getUpgrade_zhanggui_month_count() {
        return upgrade_zhanggui_month_count;
    }

    public void setUpgrade_zhanggui_month_count(int upgrade_zhanggui_month_count) {
        this.upgrade_zhanggui_month_count = upgrade_zhanggui_month_count;
    }
}
