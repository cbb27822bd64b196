/*
 * Holds one scenic row of a list page: id, name, picture link, salePrice, hours, address, two
 * location strings and a ticket list.
 */
package com.beldano.variety.tuniu.entitys;

import java.util.List;

public class TuNiuScenicInfoEntity {

     /*     "scenicId": 177134,
            "scenicName": "上海欢乐谷",
            "salePrice": 280,
            "newPicUrl": "http://www.tuniucdn.com/image/destscenic/scenic_1471554748590.jpg_c96fcd11a1.jpg",
            "bizTime": "周六:10:00-20:00;周二:10:00-20:00;平时:10:00-20:00",
            "address": "上海市万祥镇傅刘路2288号",
            "blocation": "31.103406,121.241805",
            "glocation": "121.241805,31.099700"
            ...
            "disTickets": [{...},{...},{...}]*/
    public String scenicId;
    public String scenicName;
    public String newPicUrl;
    /**
     * A double here, while the detail entity's ticket prices are text.
     */
    public double salePrice;
    public String bizTime;
    public String address;
    public String blocation;
    public String glocation;
    /**
     * Uses DisTicketInfoEntity, whose productId and prices are doubles.
     */
    public List<DisTicketInfoEntity> disTickets;
}
