// Stand-in for Tencent IMSDK v2: one entry of the logged-in user's friend list.
package com.tencent.imsdk.v2;

public class V2TIMFriendInfo {
    private final String userID;

    V2TIMFriendInfo(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }

    public V2TIMUserFullInfo getUserProfile() {
        V2TIMUserFullInfo p = V2TIMManager.getInstance().profile(userID);
        if (p != null) {
            return p.copy();
        }
        p = new V2TIMUserFullInfo();
        p.setUserID(userID);
        return p;
    }
}
