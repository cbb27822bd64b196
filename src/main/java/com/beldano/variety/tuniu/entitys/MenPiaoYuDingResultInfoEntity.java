/*
 * Holds two order ids, both as text, and an integer isNewFlag.
 */
package com.beldano.variety.tuniu.entitys;

public class MenPiaoYuDingResultInfoEntity {

    /**
     "orderId": "4115217427000",
     "isNewFlag": 0,
     "sourceOrderId": "50402346"
     */

    public String orderId;
    public int isNewFlag;
    public String sourceOrderId;
}
