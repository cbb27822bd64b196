// Stand-in for Tencent IMSDK v2 (conversation manager): the logged-in user's conversations, made
// from the kept messages and the groups the user is in.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMConversationManager {

    V2TIMConversationManager() {
    }

    /**
     * One conversation per peer user and per joined group, the one with the newest last message
     * first; groups without messages follow. The whole list in one page (nextSeq and count are
     * not used).
     */
    public void getConversationList(long nextSeq, int count, final V2TIMValueCallback<V2TIMConversationResult> callback) {
        final String self = V2TIMManager.getInstance().getLoginUser();
        if (self == null) {
            V2TIMManager.post(() -> callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        Map<String, V2TIMConversation> byId = new LinkedHashMap<>();
        for (V2TIMMessage m : V2TIMManager.getMessageManager().kept()) {
            boolean group = m.groupID != null;
            String peer = group ? m.groupID : self.equals(m.sender) ? m.userID : m.sender;
            if (group ? !V2TIMManager.getGroupManager().isMember(m.groupID, self)
                    : !self.equals(m.sender) && !self.equals(m.userID)) {
                continue;
            }
            V2TIMConversation c = byId.remove((group ? "group_" : "c2c_") + peer);
            if (c == null) {
                c = conversation(group, peer);
            }
            c.lastMessage = m;
            byId.put((group ? "group_" : "c2c_") + peer, c);
        }
        final List<V2TIMConversation> list = new ArrayList<>(byId.values());
        Collections.reverse(list);
        for (String groupID : V2TIMManager.getGroupManager().groupsOf(self)) {
            if (!byId.containsKey("group_" + groupID)) {
                list.add(conversation(true, groupID));
            }
        }
        V2TIMManager.post(() -> callback.onSuccess(new V2TIMConversationResult(list)));
    }

    private static V2TIMConversation conversation(boolean group, String peer) {
        V2TIMConversation c = new V2TIMConversation();
        c.type = group ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C;
        c.groupID = group ? peer : null;
        c.userID = group ? null : peer;
        V2TIMUserFullInfo p = group ? null : V2TIMManager.getInstance().profile(peer);
        c.showName = group ? V2TIMManager.getGroupManager().nameOf(peer) : p == null ? null : p.getNickName();
        if (TextUtils.isEmpty(c.showName)) {
            c.showName = peer;
        }
        return c;
    }
}
