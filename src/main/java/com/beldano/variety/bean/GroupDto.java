/*
 * Serializable pair of a group name string and a long id.
 */
package com.beldano.variety.bean;

import java.io.Serializable;

public class GroupDto implements Serializable {
    public String group_name;
    public long id;
}
