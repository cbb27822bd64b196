/*
 * Carries one string result in data, plus a nested BaseDto4 under have_footprint.
 */
package com.beldano.variety.bean;

public class BaseDto4 {
    public String data;//是否生成海报（1成功 0失败）

    public BaseDto4 have_footprint;
}
