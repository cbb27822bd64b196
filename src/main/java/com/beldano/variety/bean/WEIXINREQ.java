/*
 * A serializable holder for payment request fields; data and pay_params nest further WEIXINREQ
 * objects, so one type covers each level.
 */
package com.beldano.variety.bean;

import java.io.Serializable;

public class WEIXINREQ implements  Serializable {



    public String packages;
    public WEIXINREQ data;
    public String orderId;

    public WEIXINREQ pay_params;
    public String prepayid;
    public String timestamp;
    public String sign;
    public String partnerid;
    public String appid;
    public String noncestr;
    public String mch_id;

}
