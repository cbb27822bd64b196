// Stand-in for Tencent IMSDK v2: a message (custom element only), as kept by V2TIMMessageManager.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    String msgID;
    String sender;
    String userID;
    String groupID;
    long timestamp;
    V2TIMCustomElem customElem;

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    /** The peer of a one-to-one message, null in a group. */
    public String getUserID() {
        return userID;
    }

    /** The sender's nickname in the IM, or null. */
    public String getNickName() {
        V2TIMUserFullInfo p = V2TIMManager.getInstance().profile(sender);
        return p == null ? null : p.getNickName();
    }

    public String getGroupID() {
        return groupID;
    }

    /** Seconds since the epoch, set when sent. */
    public long getTimestamp() {
        return timestamp;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    /** A copy, so what the store keeps changes only through modifyMessage. */
    V2TIMMessage copy() {
        V2TIMMessage m = new V2TIMMessage();
        m.msgID = msgID;
        m.sender = sender;
        m.userID = userID;
        m.groupID = groupID;
        m.timestamp = timestamp;
        if (customElem != null) {
            m.customElem = new V2TIMCustomElem();
            byte[] data = customElem.getData();
            m.customElem.setData(data == null ? null : data.clone());
        }
        return m;
    }
}
