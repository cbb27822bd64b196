/*
 * Carries a sign-in with phone and password, plus an include value, all as text.
 */
package cn.qualerel.app.api.request;

/**
 * Phone and password sign-in.
 */
public class LoginRequest {
    private String phone;
    private String password;
    /**
     * Any extra value to send with the sign-in; it stays null unless set.
     */
    private String include;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getInclude() {
        return include;
    }

    public void setInclude(String include) {
        this.include = include;
    }
}
