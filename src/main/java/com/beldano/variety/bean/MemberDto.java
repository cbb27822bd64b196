/*
 * Serializable set of member counts and income figures, all public strings, so any totals or
 * comparisons must parse them first.
 */
package com.beldano.variety.bean;

import java.io.Serializable;

public class MemberDto implements Serializable {
    public String all_descendants_count;
    public String all_promote_count;
    public String day_income;
    public String day_promote_income;
    public String upper_descendants_count;
    public String day_promote_count;
    public String day_platform_income;
    public String day_recommend_income;
    public String reg_count;
    public String upper_count;
}
