// Stand-in for Tencent IMSDK v2: one conversation of the logged-in user (with a user or a group).
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    int type;
    String userID;
    String groupID;
    String showName;
    V2TIMMessage lastMessage;

    public int getType() {
        return type;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    /** The peer's nickname or the group's name; the id when there is none. */
    public String getShowName() {
        // Ignores friend remarks, unlike IMSDK, which prefers a remark to the nickname.
        return showName;
    }

    /** The newest message, null in a group with no messages yet. */
    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
