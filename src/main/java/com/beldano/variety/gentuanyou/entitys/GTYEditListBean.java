/*
 * A mutable holder for one traveller row being edited. Its three constructors fill progressively
 * more fields, and anything they skip keeps its field default.
 */
package com.beldano.variety.gentuanyou.entitys;

/**
 * Description:编辑出行人用的
 */
public class GTYEditListBean {

    public String name;
    public String phone;
    public String idNo;

    /**
     * Fields a shorter constructor leaves out keep these defaults: isErTong is false, and index
     * and idType are 0.
     */
    public boolean isErTong = false;
    public int index;

    public int idType;//证件类型

    /**
     * The English name, birth date, validity and sex fields start as empty strings. They are
     * therefore non-null unless a caller passes null to the full constructor.
     */
    public String yingwenxing= "";//英文姓
    public String yingwenming= "";//英文名
    public String chushengriqi= "";//出生日期
    public String youxiaoqi= "";//有效期
    public String sex= "";//性别
    /**
     * No constructor sets idTypeStr and it has no initializer, so it stays null until assigned
     * directly.
     */
    public String idTypeStr ;//证件类型描述

    public GTYEditListBean(String name, String phone, String idNo) {
        this.name = name;
        this.phone = phone;
        this.idNo = idNo;
    }

    public GTYEditListBean(String name, String phone, String idNo, boolean isErTong, int index) {
        this.name = name;
        this.phone = phone;
        this.idNo = idNo;
        this.isErTong = isErTong;
        this.index = index;
    }
    /**
     * In the full constructor, idType is the sixth argument, between index and yingwenxing, so
     * positional callers must keep that order.
     */
    public GTYEditListBean(String name, String phone, String idNo, boolean isErTong, int index,int idType,String yingwenxing,String yingwenming,String chushengriqi,String youxiaoqi,String sex) {
        this.name = name;
        this.phone = phone;
        this.idNo = idNo;
        this.isErTong = isErTong;
        this.index = index;
        this.yingwenxing = yingwenxing;
        this.yingwenming = yingwenming;
        this.chushengriqi = chushengriqi;
        this.youxiaoqi = youxiaoqi;
        this.sex = sex;
        this.idType = idType;
    }
}
