/*
 * Holds one editable traveller row. idType defaults to "身份证", the three-argument constructor
 * leaves type at 0, and the four-argument one stores its position argument in type.
 */
package com.beldano.variety.jipiao.entity;

public class JiPiaoEditListBean {

    public JiPiaoEditListBean(String touristName, String touristPhone, String touristIdNum) {
        this.name = touristName;
        this.phone = touristPhone;
        this.idNo = touristIdNum;
    }

    public JiPiaoEditListBean(String touristName, String touristPhone, String touristIdNum, int position) {
        this.name = touristName;
        this.phone = touristPhone;
        this.idNo = touristIdNum;
        this.type = position;
    }
    public String name;
    public String phone;
    public String idType = "身份证";
    public String idNo;
    public int type;
    /**
     * Set by neither constructor, so it stays null until assigned.
     */
    public String birthday;
}
