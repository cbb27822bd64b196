/*
 * Holds the login answer as Gson fills it. Field names equal the JSON keys, since the shared
 * Retrofit converter maps fields by their names.
 */
package cn.qualerel.app.api.response;

import cn.qualerel.app.api.entity.UserEntity;

/**
 * The session: a token and the user it belongs to.
 */
public class LoginResponse {
    private String access_token;
    /**
     * Stays 0 when the answer has no expires_in key, because Gson leaves missing primitives at
     * their default.
     */
    private int expires_in;
    private String token_type;
    /**
     * Public as well as behind getUser, so callers may read or set it directly.
     */
    public UserEntity user;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }
}
