/*
 * Describes one bank card with strings and getters only; all fields are strings, so serializing
 * the card never meets a non-serializable field.
 */
package com.beldano.variety.bean;

import java.io.Serializable;

/**
 * A bank card of the user (api/package/user/card): holder name, bank (org, code, logo), card type
 * ("CC" credit, else debit) and number. Handed between screens as the "cardItem" extra.
 */
public class BankCardDto implements Serializable {
    private String id;
    private String name;
    private String org;
    private String code;
    private String type;
    /**
     * The card number is kept as text, which keeps leading zeros and lengths beyond a long.
     */
    private String number;
    private String bank_logo;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOrg() {
        return org;
    }

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public String getNumber() {
        return number;
    }

    public String getBank_logo() {
        return bank_logo;
    }
}
