/*
 * Holds a wallet as Gson reads it. The balance stays decimal text, so no float rounding happens
 * while the answer is parsed.
 */
package cn.qualerel.app.api.response;

/**
 * The wallet as the server's wallet path returns it.
 */
public class WalletResponse {
    private String money;
    /**
     * Stays false when the key is missing, because Gson leaves absent booleans at their default.
     */
    private boolean pay_password;
    private String user_id;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public boolean isPay_password() {
        return pay_password;
    }

    public void setPay_password(boolean pay_password) {
        this.pay_password = pay_password;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
