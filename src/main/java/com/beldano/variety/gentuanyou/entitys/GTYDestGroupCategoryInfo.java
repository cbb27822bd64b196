/*
 * Holds a count plus rows pairing a destination group id with its name. Both are strings, although
 * GTYProductInfo stores destGroupId as an int.
 */
package com.beldano.variety.gentuanyou.entitys;

import java.util.List;

public class GTYDestGroupCategoryInfo {

    public int count;
    public List<GTYDestGroupCategoryInfoData> rows;

    public class GTYDestGroupCategoryInfoData {

        public String destGroupId;
        public String destGroupName;
    }
}
