/*
 * Wraps one LiveMessageBean under live_message, so its strings are reached via
 * getLive_message().getTop_msg().
 */
package com.beldano.variety.bean;

public class LiveMessageInfo {
    private LiveMessageBean live_message;

    public LiveMessageBean getLive_message() {
        return live_message;
    }

    public void setLive_message(LiveMessageBean live_message) {
        this.live_message = live_message;
    }
}
