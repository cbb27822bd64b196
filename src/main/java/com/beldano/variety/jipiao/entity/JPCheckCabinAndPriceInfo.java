/*
 * Holds a cabin-and-price check result as plain public fields nested four levels deep. vendorList
 * holds vendors, each vendor holds a jouneyList of journeys, and each journey holds a priceList of
 * fares and a flightOptions list whose options hold flightSegs. Field names match the keys of the
 * sample written on the class, misspellings included, such as jouneyList and adultFuleTax. No
 * methods are declared, so nothing validates or totals the values. Dates and times are strings in
 * the yyyy-MM-dd and HH:mm shapes of the sample, and prices and counts are ints, except balance
 * and cabinCodes.
 */
package com.beldano.variety.jipiao.entity;

import java.util.List;

/**
 * Describe:数据对象
 */

public class JPCheckCabinAndPriceInfo {


    /**
     * checkID : 5a5a1da83b932cdf8052898c147c764b
     * flightChange : 1
     * vendorList : [{"jouneyList":[{"departureDate":"2017-12-24","flightKey":"","resId":"704","vendorId":"","priceList":[{"adultBasePrice":2810,"adultAirportTax":90,"adultFuleTax":45,"adultPrice":2945,"childBasePrice":2106,"childAirportTax":68,"childFuleTax":45,"childPrice":2219,"cabinCodes":"GB","cabinStatus":4,"specCabinStatus":-1,"adultQuantity":1,"childQuantity":0,"babyQuantity":0,"gmjcQuantity":0,"balance":"1","gmjcBasePrice":0,"gmjcAirportTax":0,"gmjcFuleTax":0,"gmjcPrice":0,"babyBasePrice":0,"babyAirportTax":0,"babyFuleTax":0,"babyPrice":0}],"flightOptions":[{"flightSegs":[{"departureDate":"2017-12-24","departureTime":"19:05","arrivalDate":"2017-12-24","arrivalTime":"21:30","dCityIataCode":"PVG","dPortIataCode":"PVG","aCityIataCode":"XMN","aPortIataCode":"XMN"}]}]},{"departureDate":"2017-12-25","flightKey":"","resId":"705","vendorId":"","priceList":[{"adultBasePrice":2810,"adultAirportTax":90,"adultFuleTax":45,"adultPrice":2945,"childBasePrice":2106,"childAirportTax":68,"childFuleTax":45,"childPrice":2219,"cabinCodes":"GB","cabinStatus":4,"specCabinStatus":-1,"adultQuantity":1,"childQuantity":0,"babyQuantity":0,"gmjcQuantity":0,"balance":"1","gmjcBasePrice":0,"gmjcAirportTax":0,"gmjcFuleTax":0,"gmjcPrice":0,"babyBasePrice":0,"babyAirportTax":0,"babyFuleTax":0,"babyPrice":0}],"flightOptions":[{"flightSegs":[{"departureDate":"2017-12-25","departureTime":"18:15","arrivalDate":"2017-12-25","arrivalTime":"20:40","dCityIataCode":"PVG","dPortIataCode":"PVG","aCityIataCode":"XMN","aPortIataCode":"XMN"}]}]},{"departureDate":"2017-12-25","flightKey":"","resId":"706","vendorId":"","priceList":[{"adultBasePrice":2810,"adultAirportTax":90,"adultFuleTax":45,"adultPrice":2945,"childBasePrice":2106,"childAirportTax":68,"childFuleTax":45,"childPrice":2219,"cabinCodes":"GB","cabinStatus":4,"specCabinStatus":-1,"adultQuantity":1,"childQuantity":0,"babyQuantity":0,"gmjcQuantity":0,"balance":"1","gmjcBasePrice":0,"gmjcAirportTax":0,"gmjcFuleTax":0,"gmjcPrice":0,"babyBasePrice":0,"babyAirportTax":0,"babyFuleTax":0,"babyPrice":0}],"flightOptions":[{"flightSegs":[{"departureDate":"2017-12-25","departureTime":"21:05","arrivalDate":"2017-12-25","arrivalTime":"23:35","dCityIataCode":"PVG","dPortIataCode":"PVG","aCityIataCode":"XMN","aPortIataCode":"XMN"}]}]},{"departureDate":"2017-12-26","flightKey":"","resId":"707","vendorId":"","priceList":[{"adultBasePrice":2810,"adultAirportTax":90,"adultFuleTax":45,"adultPrice":2945,"childBasePrice":2106,"childAirportTax":68,"childFuleTax":45,"childPrice":2219,"cabinCodes":"GB","cabinStatus":4,"specCabinStatus":-1,"adultQuantity":1,"childQuantity":0,"babyQuantity":0,"gmjcQuantity":0,"balance":"1","gmjcBasePrice":0,"gmjcAirportTax":0,"gmjcFuleTax":0,"gmjcPrice":0,"babyBasePrice":0,"babyAirportTax":0,"babyFuleTax":0,"babyPrice":0}],"flightOptions":[{"flightSegs":[{"departureDate":"2017-12-26","departureTime":"19:05","arrivalDate":"2017-12-26","arrivalTime":"21:30","dCityIataCode":"PVG","dPortIataCode":"PVG","aCityIataCode":"XMN","aPortIataCode":"XMN"}]}]},{"departureDate":"2017-12-26","flightKey":"","resId":"708","vendorId":"","priceList":[{"adultBasePrice":2810,"adultAirportTax":90,"adultFuleTax":45,"adultPrice":2945,"childBasePrice":2106,"childAirportTax":68,"childFuleTax":45,"childPrice":2219,"cabinCodes":"GB","cabinStatus":4,"specCabinStatus":-1,"adultQuantity":1,"childQuantity":0,"babyQuantity":0,"gmjcQuantity":0,"balance":"1","gmjcBasePrice":0,"gmjcAirportTax":0,"gmjcFuleTax":0,"gmjcPrice":0,"babyBasePrice":0,"babyAirportTax":0,"babyFuleTax":0,"babyPrice":0}],"flightOptions":[{"flightSegs":[{"departureDate":"2017-12-26","departureTime":"14:10","arrivalDate":"2017-12-26","arrivalTime":"16:30","dCityIataCode":"PVG","dPortIataCode":"PVG","aCityIataCode":"XMN","aPortIataCode":"XMN"}]}]},{"departureDate":"2017-12-27","flightKey":"","resId":"709","vendorId":"","priceList":[{"adultBasePrice":2703,"adultAirportTax":90,"adultFuleTax":45,"adultPrice":2838,"childBasePrice":2026,"childAirportTax":68,"childFuleTax":45,"childPrice":2139,"cabinCodes":"GB","cabinStatus":4,"specCabinStatus":-1,"adultQuantity":1,"childQuantity":0,"babyQuantity":0,"gmjcQuantity":0,"balance":"1","gmjcBasePrice":0,"gmjcAirportTax":0,"gmjcFuleTax":0,"gmjcPrice":0,"babyBasePrice":0,"babyAirportTax":0,"babyFuleTax":0,"babyPrice":0}],"flightOptions":[{"flightSegs":[{"departureDate":"2017-12-27","departureTime":"19:05","arrivalDate":"2017-12-27","arrivalTime":"21:35","dCityIataCode":"PVG","dPortIataCode":"PVG","aCityIataCode":"XMN","aPortIataCode":"XMN"}]}]},{"departureDate":"2017-12-27","flightKey":"","resId":"710","vendorId":"","priceList":[{"adultBasePrice":2703,"adultAirportTax":90,"adultFuleTax":45,"adultPrice":2838,"childBasePrice":2026,"childAirportTax":68,"childFuleTax":45,"childPrice":2139,"cabinCodes":"GB","cabinStatus":4,"specCabinStatus":-1,"adultQuantity":1,"childQuantity":0,"babyQuantity":0,"gmjcQuantity":0,"balance":"1","gmjcBasePrice":0,"gmjcAirportTax":0,"gmjcFuleTax":0,"gmjcPrice":0,"babyBasePrice":0,"babyAirportTax":0,"babyFuleTax":0,"babyPrice":0}],"flightOptions":[{"flightSegs":[{"departureDate":"2017-12-27","departureTime":"18:15","arrivalDate":"2017-12-27","arrivalTime":"20:45","dCityIataCode":"PVG","dPortIataCode":"PVG","aCityIataCode":"XMN","aPortIataCode":"XMN"}]}]},{"departureDate":"2017-12-27","flightKey":"","resId":"711","vendorId":"","priceList":[{"adultBasePrice":2703,"adultAirportTax":90,"adultFuleTax":45,"adultPrice":2838,"childBasePrice":2026,"childAirportTax":68,"childFuleTax":45,"childPrice":2139,"cabinCodes":"GB","cabinStatus":4,"specCabinStatus":-1,"adultQuantity":1,"childQuantity":0,"babyQuantity":0,"gmjcQuantity":0,"balance":"1","gmjcBasePrice":0,"gmjcAirportTax":0,"gmjcFuleTax":0,"gmjcPrice":0,"babyBasePrice":0,"babyAirportTax":0,"babyFuleTax":0,"babyPrice":0}],"flightOptions":[{"flightSegs":[{"departureDate":"2017-12-27","departureTime":"21:05","arrivalDate":"2017-12-27","arrivalTime":"23:35","dCityIataCode":"PVG","dPortIataCode":"PVG","aCityIataCode":"XMN","aPortIataCode":"XMN"}]}]},{"departureDate":"2017-12-27","flightKey":"","resId":"712","vendorId":"","priceList":[{"adultBasePrice":2439,"adultAirportTax":90,"adultFuleTax":45,"adultPrice":2574,"childBasePrice":1830,"childAirportTax":68,"childFuleTax":45,"childPrice":1943,"cabinCodes":"GB","cabinStatus":2,"specCabinStatus":-1,"adultQuantity":1,"childQuantity":0,"babyQuantity":0,"gmjcQuantity":0,"balance":"1","gmjcBasePrice":0,"gmjcAirportTax":0,"gmjcFuleTax":0,"gmjcPrice":0,"babyBasePrice":0,"babyAirportTax":0,"babyFuleTax":0,"babyPrice":0}],"flightOptions":[{"flightSegs":[{"departureDate":"2017-12-27","departureTime":"06:55","arrivalDate":"2017-12-27","arrivalTime":"09:25","dCityIataCode":"PVG","dPortIataCode":"PVG","aCityIataCode":"XMN","aPortIataCode":"XMN"}]}]},{"departureDate":"2017-12-28","flightKey":"","resId":"713","vendorId":"","priceList":[{"adultBasePrice":2810,"adultAirportTax":90,"adultFuleTax":45,"adultPrice":2945,"childBasePrice":2106,"childAirportTax":68,"childFuleTax":45,"childPrice":2219,"cabinCodes":"GB","cabinStatus":4,"specCabinStatus":-1,"adultQuantity":1,"childQuantity":0,"babyQuantity":0,"gmjcQuantity":0,"balance":"1","gmjcBasePrice":0,"gmjcAirportTax":0,"gmjcFuleTax":0,"gmjcPrice":0,"babyBasePrice":0,"babyAirportTax":0,"babyFuleTax":0,"babyPrice":0}],"flightOptions":[{"flightSegs":[{"departureDate":"2017-12-28","departureTime":"18:15","arrivalDate":"2017-12-28","arrivalTime":"20:45","dCityIataCode":"PVG","dPortIataCode":"PVG","aCityIataCode":"XMN","aPortIataCode":"XMN"}]}]},{"departureDate":"2017-12-28","flightKey":"","resId":"714","vendorId":"","priceList":[{"adultBasePrice":2810,"adultAirportTax":90,"adultFuleTax":45,"adultPrice":2945,"childBasePrice":2106,"childAirportTax":68,"childFuleTax":45,"childPrice":2219,"cabinCodes":"GB","cabinStatus":4,"specCabinStatus":-1,"adultQuantity":1,"childQuantity":0,"babyQuantity":0,"gmjcQuantity":0,"balance":"1","gmjcBasePrice":0,"gmjcAirportTax":0,"gmjcFuleTax":0,"gmjcPrice":0,"babyBasePrice":0,"babyAirportTax":0,"babyFuleTax":0,"babyPrice":0}],"flightOptions":[{"flightSegs":[{"departureDate":"2017-12-28","departureTime":"21:05","arrivalDate":"2017-12-28","arrivalTime":"23:35","dCityIataCode":"PVG","dPortIataCode":"PVG","aCityIataCode":"XMN","aPortIataCode":"XMN"}]}]}]}]
     */

    public String checkID;
    /**
     * Kept as an int; the sample value is 1.
     */
    public int flightChange;
    /**
     * Vendors returned by the check; the sample has one vendor with eleven journeys.
     */
    public List<VendorListInfo> vendorList;


    /**
     * A non-static inner class, so creating one with new needs an enclosing
     * JPCheckCabinAndPriceInfo instance; the same holds for every nested class here.
     */
    public class VendorListInfo {

        /**
         * Journeys offered by this vendor. In the sample each one is a separate departure with its
         * own resId.
         */
        public List<JouneyListInfo> jouneyList;

    }

    /**
     * One journey: a departure date, with its fares in priceList and its flights in flightOptions.
     */
    public class JouneyListInfo {
        /**
         * departureDate : 2017-12-24
         * flightKey :
         * resId : 704
         * vendorId :
         * priceList : [{"adultBasePrice":2810,"adultAirportTax":90,"adultFuleTax":45,"adultPrice":2945,"childBasePrice":2106,"childAirportTax":68,"childFuleTax":45,"childPrice":2219,"cabinCodes":"GB","cabinStatus":4,"specCabinStatus":-1,"adultQuantity":1,"childQuantity":0,"babyQuantity":0,"gmjcQuantity":0,"balance":"1","gmjcBasePrice":0,"gmjcAirportTax":0,"gmjcFuleTax":0,"gmjcPrice":0,"babyBasePrice":0,"babyAirportTax":0,"babyFuleTax":0,"babyPrice":0}]
         * flightOptions : [{"flightSegs":[{"departureDate":"2017-12-24","departureTime":"19:05","arrivalDate":"2017-12-24","arrivalTime":"21:30","dCityIataCode":"PVG","dPortIataCode":"PVG","aCityIataCode":"XMN","aPortIataCode":"XMN"}]}]
         */

        public String departureDate;
        /**
         * Empty in every journey of the sample, as is vendorId.
         */
        public String flightKey;
        /**
         * Identifier string for the journey; the sample numbers them consecutively from 704 to
         * 714.
         */
        public String resId;
        public String vendorId;
        /**
         * Fares for the journey; each sample journey has exactly one entry.
         */
        public List<PriceListInfo> priceList;
        /**
         * Flight options; each sample journey has one option with one segment.
         */
        public List<FlightOption> flightOptions;

    }

    /**
     * Fares and seat counts for one cabin. Each passenger type (adult, child, baby, gmjc) has a
     * base price, an airport tax, a fuel tax and a price field.
     */
    public class PriceListInfo {
        /**
         * adultBasePrice : 2810
         * adultAirportTax : 90
         * adultFuleTax : 45
         * adultPrice : 2945
         * childBasePrice : 2106
         * childAirportTax : 68
         * childFuleTax : 45
         * childPrice : 2219
         * cabinCodes : GB
         * cabinStatus : 4
         * specCabinStatus : -1
         * adultQuantity : 1
         * childQuantity : 0
         * babyQuantity : 0
         * gmjcQuantity : 0
         * balance : 1
         * gmjcBasePrice : 0
         * gmjcAirportTax : 0
         * gmjcFuleTax : 0
         * gmjcPrice : 0
         * babyBasePrice : 0
         * babyAirportTax : 0
         * babyFuleTax : 0
         * babyPrice : 0
         */

        public int adultBasePrice;
        public int adultAirportTax;
        public int adultFuleTax;
        /**
         * In the sample the price is the base plus both taxes: 2810 + 90 + 45 = 2945, and for the
         * cheaper fare 2439 + 90 + 45 = 2574.
         */
        public int adultPrice;
        public int childBasePrice;
        public int childAirportTax;
        public int childFuleTax;
        /**
         * Child fares follow the same sum in the sample, 2106 + 68 + 45 = 2219, with an airport
         * tax of 68 against the adult's 90.
         */
        public int childPrice;
        /**
         * Cabin code as text; it is "GB" in every sample fare.
         */
        public String cabinCodes;
        /**
         * Integer status: the sample uses 4 for most fares and 2 for one. The code list written on
         * JiPiaoFlightInfo.PriceFlightCabin reads 4 as seats available and 2 as limited.
         */
        public int cabinStatus;
        /**
         * It is -1 in every sample fare.
         */
        public int specCabinStatus;
        /**
         * Passenger counts per type; the sample prices one adult and zero of each other type.
         */
        public int adultQuantity;
        public int childQuantity;
        public int babyQuantity;
        public int gmjcQuantity;
        /**
         * Kept as a String, unlike the int counts around it; the sample sends "1".
         */
        public String balance;
        /**
         * The gmjc and baby amounts are 0 in the sample, where their quantities are also 0.
         */
        public int gmjcBasePrice;
        public int gmjcAirportTax;
        public int gmjcFuleTax;
        public int gmjcPrice;
        public int babyBasePrice;
        public int babyAirportTax;
        public int babyFuleTax;
        public int babyPrice;
    }

    /**
     * Wrapper holding the segments of one flight option.
     */
    public class FlightOption {

        /**
         * Flight segments; each sample option has a single segment from PVG to XMN.
         */
        public List<FlightSeg> flightSegs;

    }

    /**
     * One flown segment, with its dates, its times, and its departure and arrival city and airport
     * codes.
     */
    public class FlightSeg {
        /**
         * departureDate : 2017-12-24
         * departureTime : 19:05
         * arrivalDate : 2017-12-24
         * arrivalTime : 21:30
         * dCityIataCode : PVG
         * dPortIataCode : PVG
         * aCityIataCode : XMN
         * aPortIataCode : XMN
         */

        public String departureDate;
        /**
         * Time as HH:mm text. Together with arrivalTime it gives the segment's span, for example
         * 19:05 to 21:30 in the first sample journey.
         */
        public String departureTime;
        /**
         * Kept apart from departureDate; the sample keeps the two equal for every segment.
         */
        public String arrivalDate;
        public String arrivalTime;
        /**
         * d-prefixed codes are the departure side and a-prefixed codes the arrival side, matching
         * the departure and arrival meaning written on JiPiaoFlightInfo.FlightInfo.
         */
        public String dCityIataCode;
        /**
         * The airport code sits beside the city code. In the sample both are PVG, so the two can
         * coincide.
         */
        public String dPortIataCode;
        public String aCityIataCode;
        public String aPortIataCode;

    }
}
