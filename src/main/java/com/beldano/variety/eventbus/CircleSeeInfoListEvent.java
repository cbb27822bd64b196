/*
 * Holds a see_authority integer and a list of GroupMemberInfo, reachable through public fields or
 * matching getters and setters.
 */
package com.beldano.variety.eventbus;

import com.tencent.qcloud.tuikit.tuicontact.bean.GroupMemberInfo;

import java.util.ArrayList;
import java.util.List;

public class CircleSeeInfoListEvent {
    public int see_authority;
    /**
     * Starts as an empty list with the no-argument constructor; the other constructor and setList
     * store the given list reference itself, which may be null.
     */
    public List<GroupMemberInfo> list = new ArrayList<>();

    public CircleSeeInfoListEvent() {
    }

    public CircleSeeInfoListEvent(int see_authority, List<GroupMemberInfo> list) {
        this.see_authority = see_authority;
        this.list = list;
    }

    public int getSee_authority() {
        return see_authority;
    }

    public void setSee_authority(int see_authority) {
        this.see_authority = see_authority;
    }

    public List<GroupMemberInfo> getList() {
        return list;
    }

    public void setList(List<GroupMemberInfo> list) {
        this.list = list;
    }
}
