/*
 * Holds one order's detail: top-level status and sales fields, a list of StatusNode steps, and an
 * OrderInfo with route, dates, prices, hotels, agents and price breakdowns. GTYToursOrderInfo can
 * carry one instance of this class through its dpackOrder.data field. Every nested type here is a
 * non-static inner class with public fields and no methods, so object and list fields stay null
 * until something fills them.
 */
package com.beldano.variety.gentuanyou.entitys;

import java.util.List;

public class GTYDongTaiOrderInfo {
    /**
     * Order ids appear at several levels and nothing here links or checks them. The outer class
     * has tour_order_id, orderId and sourceOrderId; OrderInfo has orderId and sourceOrderId again;
     * and each Agent has its own orderId.
     */
    public String tour_order_id;
    public int productCatType;
    public String orderStatus;
    /**
     * Each StatusNode carries its own index, which is separate from its position in this list. The
     * list keeps whatever order it was filled in.
     */
    public List<StatusNode> statusNodes;
    public OrderInfo orderInfo;
    public String orderSaleRemark;
    public String salerName;
    public String salerTelExt;
    public String created_at;
    public int insuranceFlag;
    public String noticePdfUrl;
    public int newConfirmNum;
    /**
     * newConfirmNum and newConfirm are independent fields; nothing here derives one from the
     * other.
     */
    public boolean newConfirm;
    public boolean isHaveAttach;
    public boolean refundFlag;
    public String distributeProductId;
    public String distributeProductName;
    public String orderId;
    public String user_id;
    public String sourceOrderId;

    public int distributeUsedGold;
    public String couponId;

    public int productType;

    public class OrderInfo {
        public String userId;
        public String desCityName;
        public String startCityName;
        public String startCityCode;
        public String orderTime;
        public String orderId;
        public String sourceOrderId;
        public String productName;
        public String productId;
        public String pgaOrderStatusCode;

        public String statusCode;
        public String status;
        /**
         * canPay is a String here but an int in GTYToursOrderInfo, so code that moves values
         * between the two classes must convert it.
         */
        public String canPay;
        public int signStatus;
        /**
         * The prices are doubles here, while GTYToursOrderInfo keeps amoutPrice and payedPrice as
         * strings.
         */
        public double payedPrice;
        public double amoutPrice;
        public String returnTime;
        public String clearTime;
        public String departureTime;
        public String action;
        public int duration;
        public int productLineDesType;
        public int orderType;
        public List<OrderOtherInfo> orderOtherInfo;
        public int night;
        public int childCount;
        public String productClassId;
        public String productChildClassId;
        public String productLineDesName;
        public int productLineDesGroup;
        public String bookCityCode;
        public String departPlace;
        public List<HotelInfo> hotelInfo;
        public int isAttachment;
        public String contactName;
        public String contactFixPhone;
        public String contactMail;
        public int source;
        public int sourceSystem;
        public List<Agent> agents;
        /**
         * productType exists both here and on the outer class. Each is a separate int and they are
         * not synchronised.
         */
        public int productType;
        public int nums;
        public String departInfo;




        /**
         * priceDetails gives per-type lines, each with a price, type code, description and adult
         * and child amounts. orderPriceDetail holds the order-level orderPrice, paidPrice and
         * remindPrice doubles.
         */
        public List<PriceDetail> priceDetails;
        public OrderPriceDetail orderPriceDetail;
        public int adultCount;
    }

    public class OrderPriceDetail {
        public double orderPrice;
        public double paidPrice;
        public double remindPrice;

    }

    public class PriceDetail {
        public double price;
        public int priceType;
        public String priceTypeDesc;
        public int indexValue;
        public int adultAmount;
        public int childAmount;
    }

    /**
     * A hotel booking line. It holds room, bed and network text, check-in and check-out dates as
     * strings, breakfastNum and count as ints, and a list of RoomDetailInfo entries for date
     * ranges.
     */
    public class HotelInfo {

        public String resId;

        public int isIndividualHotel;
        public String roomName;
        public String bedName;
        public String network;
        public String checkInDate;
        public String checkOutDate;
        public int breakfastNum;
        public int count;
        /**
         * journeyId is an int here, a long in GTYProductInfo.JourneyInfo, and a String in
         * GTYPriceStockCalendarInfo and GTYToursOrderInfo. Matching journeys across these classes
         * therefore needs conversion.
         */
        public int journeyId;
        public String resMainId;
        public List<RoomDetailInfo> roomDetailInfoList;

        public String chineseName;
        public String englishName;
        public String hotelResourceId;

    }

    /**
     * Holds a price for a start/end date range together with an adult count. Its six boolean flags
     * have the same names as those on GTYToursOrderInfo.PriceInfo.
     */
    public class RoomDetailInfo {
        public boolean shouldDoPlugin;
        public boolean interactiveWithStm;
        public boolean nonClusterFlag;

        public String startDate;
        public String endDate;
        public double price;
        public boolean hasFalse;
        public boolean hasWaiting;
        public boolean onlineChangeFlag;
        public int adultCount;
    }

    /**
     * agentId, agentManagerId and orderId are strings, agentType is an int code, and notFixAddTime
     * is a boolean.
     */
    public class Agent {
        public String agentId;
        public String agentName;
        public int agentType;
        public String agentManagerId;
        public String agentManagerName;

        public String orderId;
        public boolean notFixAddTime;

    }

    /**
     * This type also has dfcInfo, which GTYToursOrderInfo.OrderOtherInfo lacks. The two classes
     * are separate types and are not interchangeable.
     */
    public class OrderOtherInfo {
        public String pickUpInfo;
        public String dfcInfo;
    }

    public class StatusNode {
        public boolean light;
        public String desc;
        public int index;
    }
}
