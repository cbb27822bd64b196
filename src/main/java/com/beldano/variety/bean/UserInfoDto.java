/*
 * Name and avatar as public fields. Serializable, so a UserDto that holds it can be serialized.
 */
package com.beldano.variety.bean;

import java.io.Serializable;

/**
 * A user as shown beside what they did: name and avatar.
 */
public class UserInfoDto implements Serializable {
    public String name;
    public String avatar;
}
