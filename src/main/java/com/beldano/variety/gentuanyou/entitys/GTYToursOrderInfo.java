/*
 * Holds a tours order for display. It covers product, city, date, status and price strings,
 * contact details, and lists of tourists, pick-up info, bought insurance and booked resources.
 * tourResList nests journeys into SchemeInfo entries, each with a PriceInfo list carrying adult,
 * child and baby amounts. dpackOrder wraps a full GTYDongTaiOrderInfo in its data field, so one
 * object can carry both order views.
 */
package com.beldano.variety.gentuanyou.entitys;

import java.util.List;

public class GTYToursOrderInfo {

    public String productName;
    public int productType;
    public int orderType;
    public String desCityName;
    public String startCityName;

    public String orderTime;
    public String orderStatus;
    public int duration;
    public String status;
    /**
     * Prices here are strings and canPay is an int. This is the reverse of
     * GTYDongTaiOrderInfo.OrderInfo, which uses double prices and a String canPay.
     */
    public String amoutPrice;
    public String payedPrice;
    public int canPay;
    public String sourceOrderId;
    public int adultCount;
    public int childCount;
    public String departureTime;
    public String returnTime;

    public String clearTime;
    public String contactName;
    public String contactFixPhone;
    public String contactMail;
    /**
     * Reached as dpackOrder.data; either level may be null when it is not supplied.
     */
    public DpackOrderData dpackOrder;
    public List<TouristsInfo> tourists;
    public List<OrderOtherInfo> orderOtherInfo;
    public List<OrderInsuranceInfo> orderInsuranceInfo;
    public List<TourResInfo> tourResList;

    public String orderId;
    public String productId;

    public String action;
    public class DpackOrderData {

        public GTYDongTaiOrderInfo data;

    }

    /**
     * Has only pickUpInfo, unlike GTYDongTaiOrderInfo.OrderOtherInfo, which also has dfcInfo. The
     * two are separate types.
     */
    public class OrderOtherInfo {
        public String pickUpInfo;
    }

    /**
     * sex, pspt_type and personType are int codes, birthday stays a string, and firstname and
     * lastname are kept apart from name.
     */
    public class TouristsInfo {
        public String touristId;
        public int sex;
        public String name;
        public int index;
        public String pspt_id;
        public String tel;
        public int pspt_type;
        public String birthday;
        public int personType;
        public String firstname;
        public String lastname;

    }

    /**
     * The limit-day bounds are ints, while the three date and term fields are strings. totalPrice
     * is stored as given and is not computed from price and num.
     */
    public class OrderInsuranceInfo {

        public String id; //订单保险id
        public int insuranceType; //保险类型
        public String insuranceTypeDesc;//保险类型描述
        public int limitDayStart;//保险天数起始
        public int limitDayEnd;//保险天数结束
        public String name;//保险名称
        public double price;//保险价格
        public String effectiveDate;//保险生效日期
        public String term;//保险期限
        public String expirationDate;//保险过期日期
        public int buyStatus;//购买保险的状态
        public String buyStatusDesc;//购买保险状态描述
        public int num;//保险购买数量
        public double totalPrice;//保险总金额
    }

    /**
     * Each price row keeps adult, child and baby fields side by side, with mixed types. For
     * example, price is a double but cost a String, childPrice a double but childCost an int, and
     * fraPriceActual a double but childFraPriceActual an int.
     */
    public class PriceInfo {
        public String id;
        public String orderId;
        public String objectId;
        public String cfmResSiteId;
        public String departDate;
        public int num;
        public double price;
        public String cost;
        public int priceType;
        public int priceLargeType;
        public int priceLittleType;
        public int currencyType;
        public int fraPrice;
        public double fraPriceActual;
        public int childNum;
        public double childPrice;
        public int childCost;
        public int childFraPrice;
        public int childFraPriceActual;
        public int babyNum;
        public double babyPrice;
        public int babyCost;
        public int babyFraPrice;
        public int babyFraPriceActual;
        public int stateFlag;
        public String delFlag;
        public String remark;
        public String addTime;
        public String updateTime;
        public boolean hasFalse;
        public boolean hasWaiting;
        public boolean onlineChangeFlag;
        public boolean shouldDoPlugin;
        public boolean interactiveWithStm;
        public boolean nonClusterFlag;
    }

    /**
     * Groups SchemeInfo entries under a journeyId string; each SchemeInfo also repeats its own
     * journeyId.
     */
    public class TourResInfo {
        public String journeyId;
        public List<SchemeInfo> schemeList;
    }

    public class SchemeInfo {
        public String id;
        public String resourceId;
        public String resourceName;

        public int resourceType;
        public String resourceMainId;
        public int resSubType;
        public String departsStartDate;
        public String departsEndDate;
        public String resStatus;
        public String resChargerName;
        public double resCharger;
        public String baseGenTourResourceId;
        public String journeyId;
        public List<PriceInfo> priceList;
        public int desCity;
        public String resManager;
        public String resManagerName;
        public int adultCount;
        public int childCount;

        public double adultPrice;
        public double childPrice;
        /**
         * adultPriceCount is a double but childPriceCount is an int, so totals that mix them are
         * promoted to double.
         */
        public double adultPriceCount;
        public int childPriceCount;
        public String updateName;
        public String updateTime;
        public String revertName;
        public String addUid;
        public String addName;
        public String addTime;
        public String updateUid;
        public int status;
        public String busService;
        public String custNotice;
        public String opNotice;
        public int night;
        public int duration;

        /**
         * startCity and desCity are ints here, while the outer order's city fields are name
         * strings. startTransportWay is a String but backTransportWay is an int.
         */
        public int startCity;
        public String startTransportWay;
        public int backTransportWay;
        public boolean isBandTourist;
        public int isUpgradePlan;
        public String upgradePlanName;
    }

}
