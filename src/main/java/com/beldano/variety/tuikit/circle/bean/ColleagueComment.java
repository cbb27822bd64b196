/*
 * Carries only the nick name of whoever made the like or comment, read through its one getter.
 */
package com.beldano.variety.tuikit.circle.bean;

import java.io.Serializable;

/**
 * A like or comment of the legacy circle service (DiscoverService, WorkmateCircleItem): who made it.
 */
public class ColleagueComment implements Serializable {
    private String nickName;

    public String getNickName() {
        return nickName;
    }
}
