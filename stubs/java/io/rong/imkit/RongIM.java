// Stand-in for RongCloud IMKit 2.x (RongIM): keeps the message types and the item providers that
// the app registers. A message that arrives from a target (its object name and wire bytes) is
// decoded by the type registered under that name (its byte[] constructor) and kept by the client
// (RongIMClient) in the private conversation with that target; the conversation's message list
// finds its view provider by the content's class. There is no server: receive() is how a message
// arrives.
package io.rong.imkit;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.LinkedHashMap;
import java.util.Map;

public class RongIM {
    private static final Map<String, Class<? extends MessageContent>> TYPES = new LinkedHashMap<>();
    private static final Map<Class<?>, IContainerItemProvider.MessageProvider> TEMPLATES = new LinkedHashMap<>();

    /** Registers a message type under the object name of its @MessageTag. */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        }
        synchronized (TYPES) {
            TYPES.put(tag.value(), type);
        }
    }

    /** Registers the view provider of the message class named by its @ProviderTag. */
    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(provider.getClass().getName() + " has no @ProviderTag");
        }
        synchronized (TEMPLATES) {
            TEMPLATES.put(tag.messageContent(), provider);
        }
    }

    /** The provider registered for a content class, or null. */
    public static IContainerItemProvider.MessageProvider getMessageTemplate(Class<? extends MessageContent> type) {
        synchronized (TEMPLATES) {
            return TEMPLATES.get(type);
        }
    }

    /**
     * A message arrives from the target: decoded by the type registered for its object name and
     * kept in the private conversation with the target. Null when no type is registered for it (the
     * kit then neither keeps nor shows it).
     */
    public static Message receive(String targetId, String objectName, byte[] data) {
        Class<? extends MessageContent> type;
        synchronized (TYPES) {
            type = TYPES.get(objectName);
        }
        if (type == null) {
            return null;
        }
        MessageContent content;
        try {
            content = type.getConstructor(byte[].class).newInstance((Object) data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot decode " + objectName, e);
        }
        return RongIMClient.getInstance().keep(Conversation.ConversationType.PRIVATE, targetId, content);
    }
}
