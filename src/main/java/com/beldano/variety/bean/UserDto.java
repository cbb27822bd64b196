/*
 * Wraps the user under data, nested the way the include answer nests it. It is Serializable, as is
 * the UserInfoDto it holds.
 */
package com.beldano.variety.bean;

import java.io.Serializable;

/**
 * An included user: {"data": {name, avatar}}.
 */
public class UserDto implements Serializable {
    private UserInfoDto data;

    public UserInfoDto getData() {
        return data;
    }

    public void setData(UserInfoDto data) {
        this.data = data;
    }
}
