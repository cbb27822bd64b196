// Stand-in for Tencent IMSDK v2: a page of the conversation list (all of it in one page).
package com.tencent.imsdk.v2;

import java.util.List;

/**
 * Has no getNextSeq or isFinished, unlike IMSDK's result.
 */
public class V2TIMConversationResult {
    private final List<V2TIMConversation> conversationList;

    V2TIMConversationResult(List<V2TIMConversation> conversationList) {
        this.conversationList = conversationList;
    }

    public List<V2TIMConversation> getConversationList() {
        return conversationList;
    }
}
