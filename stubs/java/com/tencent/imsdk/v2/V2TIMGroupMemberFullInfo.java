// Stand-in for Tencent IMSDK v2: one member of a group kept by V2TIMGroupManager.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberFullInfo {
    /** Member-list filter: every member. */
    public static final int V2TIM_GROUP_MEMBER_FILTER_ALL = 0;

    private final String userID;

    V2TIMGroupMemberFullInfo(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        V2TIMUserFullInfo p = V2TIMManager.getInstance().profile(userID);
        return p == null ? null : p.getNickName();
    }

    public String getFaceUrl() {
        V2TIMUserFullInfo p = V2TIMManager.getInstance().profile(userID);
        return p == null ? null : p.getFaceUrl();
    }
}
