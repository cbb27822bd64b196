/*
 * Holds a member's daily and monthly figures as private strings behind getters and setters. These
 * cover income split by source and upgrade counts. Every value is a string, as the sample in the
 * class comment shows, and a value may be empty, as day_cash_back is there. Code that does
 * arithmetic must therefore parse each value and handle the blank case, because Integer.parseInt
 * or Double.parseDouble on an empty string throws NumberFormatException.
 */
package com.beldano.variety.bean;

public class MemberDetailEntity {

    /**
     * all_descendants_count : 0
     * day_income : 0
     * day_mentor_promote_income : 0
     * day_other_user_income : 20
     * day_parent_user_income : 0
     * day_self_promote_income : 10
     * day_cash_back :
     * day_upgrade_count : 0
     * month_upgrade_count : 0
     */

    private String all_descendants_count;
    /**
     * The class does not derive this total from the per-source incomes below; each field is set
     * separately. In the sample it is 0 while day_other_user_income is 20.
     */
    private String day_income;
    private String day_mentor_promote_income;
    private String day_other_user_income;
    private String day_parent_user_income;
    private String day_self_promote_income;
    private String day_cash_back;
    /**
     * Upgrade counts are strings too, "0" in the sample, so parse them before comparing or adding.
     */
    private String day_upgrade_count;
    private String month_upgrade_count;


    public String getDay_cash_back() {
        return day_cash_back;
    }

    public void setDay_cash_back(String day_cash_back) {
        this.day_cash_back = day_cash_back;
    }

    public String getDay_self_promote_income() {
        return day_self_promote_income;
    }

    public void setDay_self_promote_income(String day_self_promote_income) {
        this.day_self_promote_income = day_self_promote_income;
    }

    public String getDay_parent_user_income() {
        return day_parent_user_income;
    }

    public void setDay_parent_user_income(String day_parent_user_income) {
        this.day_parent_user_income = day_parent_user_income;
    }

    public String getDay_other_user_income() {
        return day_other_user_income;
    }

    public void setDay_other_user_income(String day_other_user_income) {
        this.day_other_user_income = day_other_user_income;
    }

    public String getDay_mentor_promote_income() {
        return day_mentor_promote_income;
    }

    public void setDay_mentor_promote_income(String day_mentor_promote_income) {
        this.day_mentor_promote_income = day_mentor_promote_income;
    }

    public String getDay_income() {
        return day_income;
    }

    public void setDay_income(String day_income) {
        this.day_income = day_income;
    }


    public String getDay_upgrade_count() {
        return day_upgrade_count;
    }

    public void setDay_upgrade_count(String day_upgrade_count) {
        this.day_upgrade_count = day_upgrade_count;
    }

    public String getMonth_upgrade_count() {
        return month_upgrade_count;
    }

    public void setMonth_upgrade_count(String month_upgrade_count) {
        this.month_upgrade_count = month_upgrade_count;
    }

    public String getAll_descendants_count() {
        return all_descendants_count;
    }

    public void setAll_descendants_count(String all_descendants_count) {
        this.all_descendants_count = all_descendants_count;
    }
}
