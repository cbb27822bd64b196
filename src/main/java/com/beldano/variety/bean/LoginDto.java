/*
 * The user sits one level down, user.data, and either level may be null.
 */
package com.beldano.variety.bean;

/**
 * The answer to a sign-in or a registration: the token and the user it belongs to.
 */
public class LoginDto {
    public String access_token;
    public String token_type;
    public User user;

    public static class User {
        public PersonalInfoDto data;
    }
}
