/*
 * Holds a wallet's balance, whether a pay password is set and the owner's user id.
 */
package cn.qualerel.app.api.entity;

/**
 * The user's wallet.
 */
public class WalletEntity {
    private double money;
    /**
     * A boolean, so it can only say whether a pay password exists; it holds no password.
     */
    private boolean pay_password;
    /**
     * An int that reads 0 when never set, so 0 cannot be told apart from a missing id.
     */
    private int user_id;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public boolean isPay_password() {
        return pay_password;
    }

    public void setPay_password(boolean pay_password) {
        this.pay_password = pay_password;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
