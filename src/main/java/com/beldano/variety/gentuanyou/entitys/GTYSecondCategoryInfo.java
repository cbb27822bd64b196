/*
 * Holds a count plus rows pairing a product type id with its name, both as strings.
 */
package com.beldano.variety.gentuanyou.entitys;

import java.util.List;

public class GTYSecondCategoryInfo {

    public int count;
    public List<GTYSecondCategoryInfoData> rows;

    public class GTYSecondCategoryInfoData {

        public String productTypeId;
        public String productTypeName;
    }
}
