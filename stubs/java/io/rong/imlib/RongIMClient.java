// Stand-in for RongCloud IMLib 2.x (RongIMClient): the messages of each conversation kept on this
// device (there is no server: the kit's RongIM.receive keeps a message that arrives), each with the
// next message id. getHistoryMessages reads a conversation's messages older than a message id (-1:
// from the newest), count at most, newest first, and answers on the main thread.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private final List<Message> messages = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** Keeps a message that arrived in the conversation of that type with the target. */
    public Message keep(Conversation.ConversationType type, String targetId, MessageContent content) {
        Message message = Message.obtain(targetId, type, content);
        synchronized (messages) {
            // Every message that arrives is kept here, whatever the flag of its @MessageTag,
            // unlike IMLib, which stores only message types flagged ISPERSISTED or ISCOUNTED.
            message.setMessageId(messages.size() + 1);
            messages.add(message);
        }
        return message;
    }

    public void getHistoryMessages(Conversation.ConversationType conversationType, String targetId, int oldestMessageId,
                                   int count, final ResultCallback<List<Message>> callback) {
        final List<Message> found = new ArrayList<>();
        synchronized (messages) {
            for (int i = messages.size() - 1; i >= 0 && found.size() < count; i--) {
                Message message = messages.get(i);
                if (message.getConversationType() == conversationType && message.getTargetId().equals(targetId)
                        && (oldestMessageId < 0 || message.getMessageId() < oldestMessageId)) {
                    found.add(message);
                }
            }
        }
        handler.post(() -> callback.onSuccess(found));
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    /** The kit's error codes; none arises here. */
    public enum ErrorCode {
    }
}
