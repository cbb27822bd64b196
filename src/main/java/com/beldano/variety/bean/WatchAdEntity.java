/*
 * Read-only answer to a watched ad; the gold earned is ext.reward_value, kept as text.
 */
package com.beldano.variety.bean;

/**
 * The answer to a watched ad: ext.reward_value is the gold earned.
 */
public class WatchAdEntity {
    /**
     * Stays null unless the answer fills it, so check it before reading the reward.
     */
    private ExtBean ext;

    public ExtBean getExt() {
        return ext;
    }

    public static class ExtBean {
        private String reward_value;

        public String getReward_value() {
            return reward_value;
        }
    }
}
