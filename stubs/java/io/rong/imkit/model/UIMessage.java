// Stand-in for RongCloud IMKit 2.x: a message as a conversation list item shows it.
package io.rong.imkit.model;

import io.rong.imlib.model.MessageContent;

public class UIMessage {
    private final MessageContent content;

    public UIMessage(MessageContent content) {
        this.content = content;
    }

    public MessageContent getContent() {
        return content;
    }
}
