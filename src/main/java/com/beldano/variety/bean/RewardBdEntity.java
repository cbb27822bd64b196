/*
 * One ad-wall entry with getters only. The field reward_value keeps the server's snake-case key
 * and stays as text, not a number.
 */
package com.beldano.variety.bean;

/**
 * An entry of the ad wall: the ad channel, its title and the gold it gives.
 */
public class RewardBdEntity {
    private String channel;
    private String title;
    private String reward_value;

    public String getChannel() {
        return channel;
    }

    public String getTitle() {
        return title;
    }

    public String getReward_value() {
        return reward_value;
    }
}
