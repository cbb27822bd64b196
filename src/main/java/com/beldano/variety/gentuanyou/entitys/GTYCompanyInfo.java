/*
 * Holds a company list result: a total count plus rows, each row one company with its contact,
 * hours, parking and route texts, all as strings. Rows are non-static inner objects tied to an
 * enclosing instance.
 */
package com.beldano.variety.gentuanyou.entitys;

import java.util.List;

public class GTYCompanyInfo {

    public int count;
    public List<GTYCompanyInfoRow> rows;

    public class GTYCompanyInfoRow {

        public String id;  //公司ID
        public String name;//公司名
        public String addressDes;//地址
        public String landmarkBuilding;//地标建筑
        public String phone;//电话
        public String bussinessHour;//营业时间
        public String parkInfo;//停车
        public String driveRoute;//驾车路线
        public String busRoute;//公交路线
        public String metroRoute;//地铁路线
        public String address;//街道门址
    }
}
