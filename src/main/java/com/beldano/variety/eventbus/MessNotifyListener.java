/*
 * Single-method callback that receives one long count through setCouts.
 */
package com.beldano.variety.eventbus;

/**
 * 未读消息回调
 */
public interface MessNotifyListener {
    void setCouts(long i );
}
