// Stand-in for Tencent IMSDK v2 (message manager): sent messages are kept in memory and handed to
// the in-process listeners; findMessages and modifyMessage work on what is kept.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    static final int ERR_NOT_GROUP_MEMBER = 10007;
    static final int ERR_MESSAGE_NOT_FOUND = 6004;

    private final Map<String, V2TIMMessage> store = new LinkedHashMap<>();
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();
    private long nextId = 1;

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage message = new V2TIMMessage();
        message.customElem = new V2TIMCustomElem();
        message.customElem.setData(data);
        return message;
    }

    /**
     * Sends to a user (receiver) or a group (groupID, which the sender must have joined). The
     * message gets its id, sender and time, is kept, and is handed to every listener. Returns the id.
     */
    public String sendMessage(final V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              final V2TIMSendCallback<V2TIMMessage> callback) {
        // priority, onlineUserOnly and offlinePushInfo are ignored, so an online-only message is
        // kept and shows up in history and findMessages here, whereas the SDK does not store such
        // a message.
        String self = V2TIMManager.getInstance().getLoginUser();
        int error = 0;
        String desc = null;
        if (self == null) {
            error = V2TIMManager.ERR_NOT_LOGGED_IN;
            desc = "not logged in";
        } else if (TextUtils.isEmpty(receiver) == TextUtils.isEmpty(groupID)) {
            error = V2TIMManager.ERR_INVALID_PARAMETERS;
            desc = "give either receiver or groupID";
        } else if (!TextUtils.isEmpty(groupID) && !V2TIMManager.getGroupManager().isMember(groupID, self)) {
            error = ERR_NOT_GROUP_MEMBER;
            desc = "not a member of group " + groupID;
        }
        if (error != 0) {
            final int code = error;
            final String text = desc;
            V2TIMManager.post(() -> { if (callback != null) callback.onError(code, text); });
            return null;
        }
        final V2TIMMessage kept;
        synchronized (this) {
            message.msgID = "local-" + (nextId++);
            message.sender = self;
            message.userID = TextUtils.isEmpty(groupID) ? receiver : null;
            message.groupID = TextUtils.isEmpty(groupID) ? null : groupID;
            message.timestamp = System.currentTimeMillis() / 1000;
            kept = message.copy();
            store.put(kept.msgID, kept);
        }
        V2TIMManager.post(() -> {
            if (callback != null) {
                callback.onProgress(100);
                callback.onSuccess(message);
            }
            // Every listener gets the message, the sender's own included, whereas the SDK does not
            // hand a message sent from this login back to its own onRecvNewMessage.
            for (V2TIMAdvancedMsgListener l : listeners) {
                l.onRecvNewMessage(kept.copy());
            }
        });
        return kept.msgID;
    }

    /** A group's kept messages, newest first, up to count (the
     * chat page reads the latest; paging back from lastMsg is not kept here). */
    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg,
                                           V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history(m -> groupID.equals(m.groupID), count, callback);
    }

    /** The kept messages between the signed-in user and userID, newest first, as for a group. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String self = V2TIMManager.getInstance().getLoginUser();
        history(m -> m.groupID == null && ((userID.equals(m.sender) && String.valueOf(self).equals(m.userID))
                || (userID.equals(m.userID) && String.valueOf(self).equals(m.sender))), count, callback);
    }

    private void history(java.util.function.Predicate<V2TIMMessage> inChat, int count, final V2TIMValueCallback<List<V2TIMMessage>> callback) {
        final List<V2TIMMessage> found = new ArrayList<>();
        synchronized (this) {
            List<V2TIMMessage> all = new ArrayList<>(store.values());
            for (int i = all.size() - 1; i >= 0 && found.size() < count; i--) {
                V2TIMMessage m = all.get(i);
                if (inChat.test(m)) {
                    found.add(m.copy());
                }
            }
        }
        V2TIMManager.post(() -> callback.onSuccess(found));
    }

    /**
     * The kept messages with the given ids, as copies. As the SDK answers: a lookup of no message
     * (no ids, or an empty id) fails with invalid parameters, and one of an id that names no kept
     * message fails with message-not-found.
     */
    public void findMessages(List<String> messageIDList, final V2TIMValueCallback<List<V2TIMMessage>> callback) {
        final List<V2TIMMessage> found = new ArrayList<>();
        int error = messageIDList == null || messageIDList.isEmpty() ? V2TIMManager.ERR_INVALID_PARAMETERS : 0;
        synchronized (this) {
            for (int i = 0; error == 0 && i < messageIDList.size(); i++) {
                String id = messageIDList.get(i);
                V2TIMMessage m = TextUtils.isEmpty(id) ? null : store.get(id);
                if (m == null) {
                    error = TextUtils.isEmpty(id) ? V2TIMManager.ERR_INVALID_PARAMETERS : ERR_MESSAGE_NOT_FOUND;
                } else {
                    found.add(m.copy());
                }
            }
        }
        final int code = error;
        V2TIMManager.post(() -> {
            if (code == 0) {
                callback.onSuccess(found);
            } else {
                callback.onError(code, code == ERR_MESSAGE_NOT_FOUND ? "message not found" : "invalid message id");
            }
        });
    }

    /** Every kept message, oldest first, as copies. */
    synchronized List<V2TIMMessage> kept() {
        List<V2TIMMessage> all = new ArrayList<>();
        for (V2TIMMessage m : store.values()) {
            all.add(m.copy());
        }
        return all;
    }

    /** Replaces the kept message of the same id by this one and tells the listeners. */
    public void modifyMessage(final V2TIMMessage msg, final V2TIMCompleteCallback<V2TIMMessage> callback) {
        final V2TIMMessage kept;
        synchronized (this) {
            if (msg == null || msg.msgID == null || !store.containsKey(msg.msgID)) {
                V2TIMManager.post(() -> { if (callback != null) callback.onComplete(ERR_MESSAGE_NOT_FOUND, "message not found", msg); });
                return;
            }
            kept = msg.copy();
            store.put(kept.msgID, kept);
        }
        V2TIMManager.post(() -> {
            if (callback != null) {
                callback.onComplete(0, "", msg);
            }
            for (V2TIMAdvancedMsgListener l : listeners) {
                l.onRecvMessageModified(kept.copy());
            }
        });
    }
}
