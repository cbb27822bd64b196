package com.beldano.variety.bean;

/**
 * The user's wallet: the balance.
 */
public class BalanceDto {
    /**
     * A primitive double, so a missing balance reads as 0.0, never null.
     */
    private double money;

    public double getMoney() {
        return money;
    }
}
