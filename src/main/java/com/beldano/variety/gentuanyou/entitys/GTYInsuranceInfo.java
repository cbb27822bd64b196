/*
 * Holds a count plus rows of insurance options. Each option has an id, name, price, type and
 * instruction text, plus the isZhanKai and isSelect booleans, which default to false.
 */
package com.beldano.variety.gentuanyou.entitys;

import java.util.List;

public class GTYInsuranceInfo {

    public int count;
    public List<GTYInsuranceInfoData> rows;

    /**
     * Declared static, so a row can be created without a GTYInsuranceInfo instance. Most other
     * nested row types in this package cannot be created that way.
     */
    public static class GTYInsuranceInfoData {

        public String resId;

        public String resName;
        public double price;
        public String realType;
        public String instruction;
        public boolean isZhanKai;
        public boolean isSelect;
    }
}
