// Stand-in for RongCloud IMLib 2.x: base of a message's content; encode() gives its wire bytes.
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {

    protected MessageContent() {
    }

    public abstract byte[] encode();
}
