/*
 * Mirrors the nesting of the answer: the token is data.access_token, and the profile is
 * data.user.data as a PersonalInfoDto.
 */
package com.beldano.variety.bean;

/**
 * The WeChat sign-in answer (api/base/authorizations/wechat with include=user): the token data with
 * the user inside, as data.user.data.
 */
public class UserInfoBean {
    public Data data;

    public static class Data {
        public String access_token;
        public User user;
    }

    public static class User {
        public PersonalInfoDto data;
    }
}
