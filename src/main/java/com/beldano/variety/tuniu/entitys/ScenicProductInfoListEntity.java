/*
 * Holds a name and two text prices at top level, plus a list of product entries.
 */
package com.beldano.variety.tuniu.entitys;

import java.util.List;

public class ScenicProductInfoListEntity {

    public String productName;
    public String salePrice;
    public String webPrice;
    public List<ScenicProductInfoEntity> list;
}
