/*
 * Holds a count plus rows pairing a destination class id with its name. Ids are kept as strings,
 * not numbers.
 */
package com.beldano.variety.gentuanyou.entitys;

import java.util.List;

public class GTYDestCategoryInfo {

    public int count;
    public List<GTYDestCategoryInfoData> rows;

    public class GTYDestCategoryInfoData {

        public String destClassId;
        public String destClassName;
    }
}
