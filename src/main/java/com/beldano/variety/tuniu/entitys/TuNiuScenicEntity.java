/*
 * Holds one page of a scenic list: its rows plus totalPages and totalCount.
 */
package com.beldano.variety.tuniu.entitys;

import java.util.List;

public class TuNiuScenicEntity {

    /*"totoalPages": 8,

            "rows": []   列表对应的数据

            "totalCount": 62*/
    public int totalPages;
    public int totalCount;
    public List<TuNiuScenicInfoEntity> rows;



}
