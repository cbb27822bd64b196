/*
 * Holds one person row; the constructor takes name, phone and idNo in that order and leaves idType
 * null.
 */
package com.beldano.variety.tuniu.entitys;

public class TuNiuEditListBean {

    public String name;
    public String idType;
    public String idNo;
    public String phone;

    public TuNiuEditListBean(String name, String phone, String idNo) {
        this.name = name;
        this.phone = phone;
        this.idNo = idNo;
    }
}
