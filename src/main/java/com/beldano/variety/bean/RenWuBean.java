/*
 * Models one task entry and also, through the list, newbie and daily fields, groups of such
 * entries, so the same class serves as both item and container.
 */
package com.beldano.variety.bean;

import java.util.List;

public class RenWuBean {

    public String id;
    public String title;
    public String description;
    public String icon;
    public String type;
    /**
     * Status and counts are primitives, so fields left unset read 0 rather than null.
     */
    public int status;
    public String reward_value;
    public String reward_type;
    public String created_at;
    public String updated_at;
    public String task_log_id;
    public long task_status;
    public int completed_count;
    public int count;
    public int poistion;
    public String flag;
    public List<RenWuBean> list;
    public List<RenWuBean> newbie;

    public List<RenWuBean> daily;
}
