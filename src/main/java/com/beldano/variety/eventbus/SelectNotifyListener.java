/*
 * Single-method callback taking a content string and an integer, through notityContent.
 */
package com.beldano.variety.eventbus;

public interface SelectNotifyListener {
    void notityContent(String content, int i);
}
