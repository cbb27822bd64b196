// Stand-in for RongCloud IMLib 2.x: a conversation's type (the ones the app opens).
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE
    }
}
