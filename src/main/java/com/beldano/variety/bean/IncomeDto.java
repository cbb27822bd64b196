/*
 * Serializable income or wallet record. Amounts are strings, id and status are ints, and further
 * IncomeDto objects nest under data and user.
 */
package com.beldano.variety.bean;

import java.io.Serializable;

public class IncomeDto implements Serializable {
    /**
     * Money values such as money, day_income and total are strings, so sums must parse them first.
     */
    public String money;
    public String day_income;
    public String month_income;
    public String created_at;
    public String user_id;
    public int id;
    public String qty;
    public int status;

    public String all_income;


    /**
     * 礼物名称
     */
    public String gift_name;


    /**
     * 用于余额，积分记录的type_name
     */
    public String type_name;

    public String wallet_type;
    public String wallet_type_name;
    public String type;
    public String type_id;
    public String name;
    public String updated_at;
    public String month_spend;
    public String total;
    public String value;

    public IncomeDto data;

    public IncomeDto user;
}
