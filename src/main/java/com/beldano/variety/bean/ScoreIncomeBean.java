/*
 * One points or income record entry, read-only. Its kind name, creation time and amount all stay
 * as the server's text.
 */
package com.beldano.variety.bean;

/**
 * One entry of a points/income record: its kind, when, and the amount.
 */
public class ScoreIncomeBean {
    private String type_name;
    private String created_at;
    private String value;

    public String getType_name() {
        return type_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getValue() {
        return value;
    }
}
