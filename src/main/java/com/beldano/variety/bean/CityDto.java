/*
 * Lets the indexable list library sort and group cities by cityName: getFieldIndexBy hands the
 * name to the library and setFieldIndexBy writes a value back into that same field, so cityName
 * can change after indexing.
 */
package com.beldano.variety.bean;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * A city of an indexed city list, indexed by its name.
 */
public class CityDto implements IndexableEntity {
    public String id;
    private String cityName;
    private String cityCode;
    private String pinyin;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    @Override
    public String getFieldIndexBy() {
        return cityName;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        this.cityName = indexField;
    }

    /**
     * Receives the pinyin the library works out for the indexed name.
     */
    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }
}
