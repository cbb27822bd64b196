/*
 * Carries a public numeric id, which defaults to 0, and a public group name string.
 */
package cn.qualerel.app.api.entity;

import java.io.Serializable;

public class GroupDto implements Serializable {
    public long id;

    /**
     * 群名称
     */
    public String group_name;
}
