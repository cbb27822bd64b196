/*
 * The user profile, with public fields and a few getters; nested parts come wrapped, so the
 * balance is wallet.data.money and the nickname ext.wx_app.nickname, each level possibly null.
 */
package com.beldano.variety.bean;

/**
 * The signed-in user as the server gives it (api/base/user, and inside the login answer).
 */
public class PersonalInfoDto {
    public String id;
    public String phone;
    public String name;
    public String avatar;
    /** 0 member, 1 掌柜, 2 导师. */
    public int level;
    /** 1 男, 2 女. */
    public int sex;
    public String openid;
    public String tbk_id;
    /** "1" while the user is new; null is read as new. */
    public String is_new_pull;
    public Ext ext;
    /** Present when asked for with include=wallet. */
    public WalletData wallet;
    public String wechat_number;
    public String created_at;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getCreated_at() {
        return created_at;
    }

    public static class Ext {
        public WxApp wx_app;
        /** The path of the user's circle cover. */
        public String post_bg;

        public String getPost_bg() {
            return post_bg;
        }
    }

    public static class WxApp {
        public String nickname;
    }

    public static class WalletData {
        public Wallet data;
    }

    public static class Wallet {
        /**
         * The balance as text, unlike BalanceDto, which holds a double.
         */
        public String money;
        /** Whether a pay password is set. */
        public boolean pay_password;
    }

    public Ext getExt() {
        return ext;
    }
}
