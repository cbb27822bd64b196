/*
 * One departure date's price and stock entry. It holds distribute and retail prices for adults and
 * children, room charge values, a child-exclusion flag, a stock sign and count, and a booking
 * deadline string.
 */
package com.beldano.variety.gentuanyou.entitys;

public class GTYPriceStockCalendarInfo {

    public String departDate;
    public String journeyId;
    public double roomChargeprice;
    /**
     * childRoomChargeprice is a String, while roomChargeprice is a double, so the two cannot be
     * added or compared without parsing.
     */
    public String childRoomChargeprice;

    public double distributeAdultPrice;
    public double retailAdultPrice;


    public double distributeChildPrice;
    public double retailChildPrice;

    public double adultDisPmfPrice;
    public double childDisPmfPrice;

    public int excludeChildFlag;

    public int stockSign;

    public int stockNum;

    //截止预定时间
    public String deadlineTime;
}
