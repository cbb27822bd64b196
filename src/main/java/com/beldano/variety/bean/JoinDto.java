/*
 * Serializable group-join record. It holds the group, its counts and status as strings, the member
 * and owner as UserDto, and nested JoinDto objects under data and followers.
 */
package com.beldano.variety.bean;

import java.io.Serializable;
import java.util.List;

public class JoinDto implements Serializable {

    public String id;
    public String name;
    /**
     * Both counts are strings, so a numeric comparison must parse them. Compared as strings, "10"
     * sorts before "9".
     */
    public String group_count;
    public String current_count;
    public String type;
    public String type_label;
    public String expired_at;
    public String label;
    public String status;
    public String created_at;
    public String user_id;
    public String owner_id;
    public String is_owner;
    public String product_id;
    public String promotion_id;
    public String group_no;

    public int src_id;

    public UserDto user;
    public UserDto owner;

    public List<JoinDto> data;

    public JoinDto followers;

}
