/*
 * Holds income amounts and user counts as strings, each with a plain getter and setter that do no
 * parsing or validation. Because every field is text, any sum or comparison needs the caller to
 * parse the values first, and a value that was never set stays null.
 */
package com.beldano.variety.bean;

public class ShouruEntity {

    private String income;
    private String cash_back;
    private String parent_platform_income;
    private String promote_income;
    private String day7_income;
    private String day30_income;
    /**
     * day7 sits beside day7_income with no link in code between them; each setter writes only its
     * own field and never updates another.
     */
    private String day7;
    /**
     * Counts are strings too, so comparing them as text orders them lexically: "10" sorts before
     * "9" because '1' is less than '9'.
     */
    private String reg_count;
    private String upper_count;
    private String upper_active_count;
    private String all_upper_active_count;


    public String getIncome() {
        return income;
    }

    /**
     * Setters store the argument exactly as given, including null or an empty string, and getters
     * return it unchanged.
     */
    public void setIncome(String income) {
        this.income = income;
    }

    public String getCash_back() {
        return cash_back;
    }

    public void setCash_back(String cash_back) {
        this.cash_back = cash_back;
    }

    public String getParent_platform_income() {
        return parent_platform_income;
    }

    public void setParent_platform_income(String parent_platform_income) {
        this.parent_platform_income = parent_platform_income;
    }

    public String getPromote_income() {
        return promote_income;
    }

    public void setPromote_income(String promote_income) {
        this.promote_income = promote_income;
    }

    public String getDay7_income() {
        return day7_income;
    }

    public void setDay7_income(String day7_income) {
        this.day7_income = day7_income;
    }

    public String getDay30_income() {
        return day30_income;
    }

    public void setDay30_income(String day30_income) {
        this.day30_income = day30_income;
    }

    public String getDay7() {
        return day7;
    }

    public void setDay7(String day7) {
        this.day7 = day7;
    }

    public String getReg_count() {
        return reg_count;
    }

    public void setReg_count(String reg_count) {
        this.reg_count = reg_count;
    }

    public String getUpper_count() {
        return upper_count;
    }

    public void setUpper_count(String upper_count) {
        this.upper_count = upper_count;
    }

    public String getUpper_active_count() {
        return upper_active_count;
    }

    public void setUpper_active_count(String upper_active_count) {
        this.upper_active_count = upper_active_count;
    }

    public String getAll_upper_active_count() {
        return all_upper_active_count;
    }

    public void setAll_upper_active_count(String all_upper_active_count) {
        this.all_upper_active_count = all_upper_active_count;
    }
}
