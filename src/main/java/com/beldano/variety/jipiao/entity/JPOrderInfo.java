/*
 * Holds one flight order as public fields. These cover order identity and status strings,
 * passenger counts and amounts, lists of tourists, contacts and flights, refund and change rules,
 * and a CIP resource. Every nested class is static, so each can be created without a JPOrderInfo
 * instance. No methods are declared, so counts and amounts are held exactly as set.
 */
package com.beldano.variety.jipiao.entity;

import java.util.List;

public class JPOrderInfo {

    public String orderTime;
    public String orderId;
    public String user_id;
    public String addTime;
    public String currentStatus;
    public String orderStatus;
    public String sourceOrderId;
    public String orderStatusCode;
    public String orderStatusDesc;
    public String statusDesc;
    public String flightType;
    public String productName;
    /**
     * A flag held as set; nothing in this class derives it from the status or amount fields.
     */
    public boolean canPay;
    public int adultNum;
    public int childNum;
    public int babyNum;
    /**
     * Amounts are doubles, so a value such as 0.1 is not stored exactly, and sums and equality
     * tests carry rounding error.
     */
    public double amoutPrice;
    public double payedPrice;
    /**
     * Passengers on the order. Each can carry its own booking info, refund lines and a short
     * flight summary.
     */
    public java.util.List<TouristInfo>  touristInfo;
    public java.util.List<ContactInfo>  contactList;
    public RuleInfo ruleInfos;
    public List<FlightInfo> flightList;
    public CipResourceDetail cipResourceDetail;


    /**
     * One refund line for a passenger's ticket: the refund amount and fee, plus separate coupon,
     * room, tax and fuel parts, all as doubles.
     */
    public static class RefundListItemInfo{
        public String personId;
        /**
         * A long here, while BookInfo.flightTicketId is a String, so matching the two needs a
         * conversion.
         */
        public long flightTicketId;
        public boolean refundAllow;
        public double refundAmount;
        public double refundFee;
        public double couponAmount;
        public double insuranceAmount;
        public double roomAmount;
        public double taxAmount;
        public double fuleAmount;
        public double hangsiAmount;
        public double couponDecAmount;
        public double couponPrice;
        public double roomPrice;
        public double couponDecPrice;
        public double taxPrice;
        public double fulePrice;
        public double refundPrice;

    }
    public static class TouristInfo {
        public String firstname;
        public String lastname;
        public String name;
        public String psptType;
        public String psptId;
        public String birthday;
        public String tel;
        public String email;
        public String attachmentUrl;
        public String touristType;
        public String country;
        public String specialTouristType;
        public String sex;
        public String custId;
        public String fabTouristId;
        public String fabTouristName;
        /**
         * Same field name as RefundListItemInfo.personId.
         */
        public String personId;
        public BookInfo bookInfo;
        public String id;
        public String ticketNo;



        /**
         * Refund lines for this tourist, each with its own ticket id and refundAllow flag.
         */
        public List<RefundListItemInfo>  refundList;

        /**
         * A short flight summary (airline, number, date), held apart from the order-level
         * flightList.
         */
        public FlightInfoChild flightInfo;


    }

    public static class FlightInfoChild{
        public String airlineName;
        public String flightNum;
        public String departureDate;
    }

    public static class BookInfo{
        public String seatClassName;
        public String seatClass;
        public String ticketOutDuration;
        public String cabinSeat;
        public String touristId;
        public String baggageInfo;
        public String flightTicketId;
    }

    public static class ContactInfo {
        public String name;
        public String email;
        public String tel;
        public String tel2;
    }

    /**
     * One flight of the order. Arrival time appears as both arrivalTime and arriveTime, and
     * airports appear both as codes and as names in two naming styles; each field is independent.
     */
    public static class FlightInfo {
        public String id;
        public String airlineId;
        public String airlineName;
        public String flightNo;
        public String flightType;
        public String departureAirportCode;
        public String destinationAirportCode;
        public String departureAirport;
        public String arriveAirport;
        public String departureTime;
        public String arrivalTime;
        public String arriveTime;
        public String baggage;
        public String meal;
        public String terminalDeparture;
        public String terminalArrival;
        public String stopOverTime;
        public String duration;
        /**
         * Adult and child taxes, surcharges and cabin prices are doubles, while the two baby
         * fields below are Strings.
         */
        public double fullPrice;
        public double adultAirportTax;
        public double childAirportTax;
        public double adultFuelSurcharge;
        public double childFuelSurcharge;
        public double adultCabinPrice;
        public double childCabinPrice;
        public String babyFuelSurcharge;
        public String babyAirport_tax;
        public String departureDate;
        public String arriveDate;
        public String departureCityCode;
        public String destinationCityCode;
        public String cabinSeat;            //仓位Id
        public String freeLuggage;          //免费行李额
        public String drawOrderTime;    //出票时间
        public String externalInfo;
        public String orgCityIataCode;
        public String orgCityName;
        public String orgAirportName;
        public String dstCityIataCode;
        public String dstCityName;
        public String dstAirportName;
        public String planeType;
        public String seatType;
        public String segmentNumber;
        public String journeyNumber;
        public String ibeRule;
        public String resourceName;
    }

    public static class CipResourceDetail {
        /**
         * resId : 204
         * cipCode : SHAPUDHB
         * cipName : 上海浦东国际机场东航贵宾厅
         * cipLocation : 国内与国际到达口之间
         * terminal : 2.0
         * businessHours : 24小时
         * service : 个人商务室&零食饮料&其他&livebar&SPA&灼热
         * usefulTime : 休息2.5小时(8:00
         * airportCode : PVG
         * airportName : 上海浦东国际机场
         */
        public String resId;
        public String cipCode;
        public String cipName;
        public String cipLocation;
        public String terminal;
        public String businessHours;
        public String service;
        public String usefulTime;
        public String airportCode;
        public String airportName;
    }

    /**
     * Rule texts plus two structured rules, returnRule and modifyRule, both of the ReturnRule
     * shape.
     */
    public static class RuleInfo{
        public String noticeMsg;
        public String externRuleInfo;

        public ReturnRule returnRule;
        public ReturnRule modifyRule;

    }

    public static class ReturnRule {

        /**
         * One boolean for each data field below, named set plus that field's name. Nothing here
         * links a flag to its field's value.
         */
        public boolean  setRuleName;
        public boolean  setCalculateType;
        public boolean  setPassengerType;
        public boolean  setRulestring;
        public boolean  setRuleFeeList;
        public boolean  setRuleRemark;
        public boolean  setRuleFlag;
        public boolean  setBasePrice;

        public String  passengerType;
        public String  calculateType;
        /**
         * Fee entries. ruleFeeListIterator holds a second list of the same type, and
         * ruleFeeListSize is a double that nothing here derives from either list.
         */
        public List<RuleFee> ruleFeeList;
        public List<RuleFee> ruleFeeListIterator;
        public String  ruleName;
        public String  rulestring;
        public String  ruleRemark;
        public String  ruleFlag;
        public double  basePrice;
        public double  ruleFeeListSize;
    }

    /**
     * Name and value pairs, each with a matching set-prefixed String field.
     */
    public static class RuleFee {
        public String setName;
        public String setValue;
        public String name;
        public String value;
    }
}
