/*
 * Holds two int counts, a day count and a month count, each defaulting to 0 and set through plain
 * setters with no range checks, so negative values are kept as given. ConfigDto carries an
 * instance of this class in its upgrade_zhanggui_count field.
 */
package cn.qualerel.app.api.entity;

public class UpgradeZhangguiCount {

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
