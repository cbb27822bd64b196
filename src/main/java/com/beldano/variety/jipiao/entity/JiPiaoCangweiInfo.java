/*
 * Holds a flight's cabin and price options. groupedLowPrices groups SpecListInfo price entries by
 * vendor, alrSet, traSet and specList hold further price entries, and flightOptions lists the
 * flights with their segment details. A price entry carries fare breakdowns per passenger type,
 * cabin lists per journey, extras with sale limits, and lowest-refund lines. All classes implement
 * Serializable. The nested ones are inner classes, so each instance keeps a hidden reference to
 * its enclosing JiPiaoCangweiInfo, and Java serialization writes that along with it.
 */
package com.beldano.variety.jipiao.entity;

import java.io.Serializable;
import java.util.List;

public class JiPiaoCangweiInfo implements Serializable{

   public List<GroupedLowPrice>  groupedLowPrices;
   public List<SpecListInfo> alrSet;
   public List<SpecListInfo> traSet;
   public List<SpecListInfo> specList;
   public List<FlightOption> flightOptions;
   public String flightId;


    public class AdditionInfo  implements Serializable{

        public SaleControl  saleControl;

    }

    public class BaggageInfoEntity  implements Serializable{
        public String remark;
    }

    /**
     * Fare for one passenger type, with the base fare and taxes as ints and per-policy
     * alternatives in optionFareBreakdowns.
     */
    public class FareBreakdown  implements Serializable{

        public String  psgType;
        public int  airportTax;
        public int  fuleTax;
        public int  baseFare;
        public String  specVendorId;
        /**
         * Kept as a String, though the specCabinStatus fields in this file are ints.
         */
        public String specCabinStatusChange;
        public List<OptionFareBreakdown>  optionFareBreakdowns;

    }

    /**
     * Segment details with every field of JiPiaoFlightInfo.FlightInfo plus sAirComImageUrl and
     * sAirComName. All are Strings except stopNum and planeModel.
     */
    public class FlightInfo  implements Serializable{
        public String flightNo;
        public String airlineCompany;
        public String airlineIataCode;
        public String dCityIataCode;
        public String aCityIataCode;
        public String dCityName;
        public String aCityName;
        public String dPortName;
        public String aPortName;
        public String dPortIataCode;
        public String aPortIataCode;

        public String departureDate;
        public String departureTime;
        public String arrivalDate;
        public String arrivalTime;
        public String onTimeRate;
        public String avgDelayTime;
        public String stopInformation;
        public String codeShare;
        public String craftType;
        public String craftTypeName;
        public int stopNum;

        public String airComImageUrl;
        public String sAirComImageUrl;
        public String sAirComName;
        public String flightYear;
        public String flightTime;
        public String dTerminal;
        public String aTerminal;
        public int planeModel;
    }

    /**
     * One flight option: flightItems holds its FlightInfo segments, and totalTransfer and
     * transferTime are Strings.
     */
    public class FlightOption  implements Serializable{

        public String flightNos;
        public String departureDate;
        public String totalTransfer;
        public String transferTime;
        public List<FlightInfo> flightItems;
        public String  aCityName;
        public String  dCityName;
        public String  airPorts;
        public String airCodes;

    }

    public class GroupedLowPrice  implements Serializable{
        public String vendorId;

        public List<SpecListInfo> flightPriceList;
    }

    public class OptionExtra  implements Serializable{

        public String iataCode;
        public String iataName;
        public String extraInfo;
        public AdditionInfo  additionInfo;
        /**
         * A long, unlike the text times elsewhere in this class.
         */
        public long drawTicketTime;
        public String realVendorId;

    }

    /**
     * Per-policy alternative amounts for one fare breakdown, using FareBreakdown's three amount
     * fields.
     */
    public class OptionFareBreakdown  implements Serializable{
        //内容为以下常量值： 1-规定政策；2-协议政策 3-偏门政策
        public int  policyType;

        public int  airportTax;
        public int  fuleTax;
        public int baseFare;
    }

    public class Portable  implements Serializable{

        public String weight;
        public String size;
        public String number;

    }

    /**
     * One cabin offer. Adult and child baggage appear both as text fields and as BaggageInfoEntity
     * objects.
     */
    public class PriceFlightCabin  implements Serializable{

        public String cabinCode;
        public String cabinClass;
        public String seatAliasName;
        /**
         * An int status, like specCabinStatus and infCabinStatus; the code list on
         * JiPiaoFlightInfo.PriceFlightCabin describes fields of the same names.
         */
        public int cabinStatus;
        public String actionCode;
        public String mealCode;
        public String mealName;
        public String baggageInfo;
        public String baggageInfoCHD;
        public String specCabinCode;
        public int specCabinStatus;
        public int infCabinStatus;
        public int cabinType;
        public String seatClassDesc;
        //金额
        public double fullPrice;
        public BaggageInfoEntity  baggageInfoEntity;
        public BaggageInfoEntity  baggageInfoEntityCHD;

    }



    public class PriceJourneyCabin  implements Serializable{

       public List<PriceFlightCabin> priceFlightCabinList;

    }

    public class PsgTypeLimit  implements Serializable{

        public String allowPsgType;
        //证件类型集合：证件护照：PP、casPort:CP、华侨证件：GA、中国台湾证件：RP；//身份证：NI;港澳通行证：TW
        public List<String> allowIdType;
        /**
         * Int bounds here, while SaleControl's minPsgCnt and maxPsgCnt are Strings.
         */
        public int maxCnt;
        public int minCnt;

    }

    public class SaleControl  implements Serializable{

        public List<PsgTypeLimit> psgTypeLimit;
        //出行年龄 周岁
        public String ageLimit;
        public String minPsgCnt;
        public String maxPsgCnt;
    }

    /**
     * One priced offer: vendor and group labels, fares per passenger type, cabins per journey,
     * extras and lowest-refund lines.
     */
    public class SpecListInfo implements Serializable{

        public String aduDivideBaby;
        public String aduDivideChdBaby;

        public String priceInfoId;
        public String vendorId;
        public String applyType;
        public String discountRate;
        public String iconPath;
        public String groupId;
        public String groupName;

        public String groupDescribe;

        public List<FareBreakdown>  fareBreakdownList;
        public List<PriceJourneyCabin>  priceJourneyCabinList;
        public List<OptionExtra>  optionExtras;
        public List<LowestRefund> lowestRefundList;

    }

    /**
     * Lowest refund amounts for one flightNos value, held as Strings.
     */
    public class LowestRefund implements Serializable{

        public String flightNos;
        public String adultLowestRefund;
        public String childLowestRefund;

    }
}
