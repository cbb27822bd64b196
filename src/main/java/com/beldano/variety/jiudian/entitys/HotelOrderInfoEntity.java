/*
 * Holds one hotel order as public fields: times, status and prices, plus nested records for room,
 * invoice, hotel, tourists, contact and rate plan. Room, invoice and rate plan each sit behind a
 * one-field wrapper (RoomData, InvoiceData, RatePlanInfoData), so reading the room takes
 * order.room.data. Prices at this level are Strings, while the rate plan keeps them as numbers, so
 * callers must parse before comparing.
 */
package com.beldano.variety.jiudian.entitys;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 酒店订单详情类
 */
public class HotelOrderInfoEntity {

    public class InvoiceInfo {
        public String name;
        public String updated_at;
        public int type;
        public String mobile;
        public String look_up;
        public String address;
        public String price;
        public String orderId;
        public String zip_code;
        public String user_id;
        public int area_id;
        public String area_name;
        public String created_at;
        public int invoice_type;
        public String identification;
    }

    public class TouristInfo {
        public String firstName;
        public String lastName;
        public String name;
        public int psptType;
    }

    public class PictureInfo {
        public String name;
        public String path;
    }

    public class RoomDataInfo {
        public String roomId;
        public int broadband;
        public String area;
        public String updated_at;
        public String floor;
        public String roomNameCn;
        public String bedDescription;
        public int wifi;
        public String isExtraBed;
        public String created_at;
        public List<PictureInfo> pictures;
        public int window;
    }

    public class Breakfast {
        public String count;
    }

    public class Dinner {
        public String count;
    }

    public class Lunch {
        public String count;
    }

    /**
     * Each meal is its own object holding a count String, so an unset meal is a null field rather
     * than a zero count.
     */
    public class Meal {
        public Breakfast breakfast;
        public Dinner dinner;
        public Lunch lunch;
    }

    public class Refund {
        public boolean returnable;
    }

    public class HotelInfo {
        public String hotelTel;
        public String broadband;
        public String hotelAddress;
        public String roomType;
        public String hotelId;
        public double invoiceType;
        public String roomName;
        public String bedType;
        public String hotelName;
        public String guestType;
        public Meal meal;
        public double maxOccupancy;
        public String wifi;
        public String breakfastDesc;
        public String cancelRule;
        public Refund refund;
    }

    /**
     * This is the only static and Serializable nested type here, so it can be built without an
     * order and passed on its own; the other nested types need an enclosing HotelOrderInfoEntity
     * instance. Its instantConfirm is an int and averagePrice a double, unlike the boolean and int
     * of the same-named fields in RatePlanInfoEntity.RatePlanInfo.
     */
    public static class RatePlanInfo implements Serializable {
        public String name;
        public double guestType;
        public double invoiceType;
        /**
         * Meal details are kept as an untyped map, so serializing this object succeeds only if
         * every value in it is serializable too.
         */
        public Map<String, Object> meal;
        public String id;
        public int ratePrice;
        public int totalPrice;
        public double averagePrice;
        public String guidedPrice;
        public double taxAndFeePrice;
        public double otaForbid;
        public double maxOccupancy;
        public String bedType;
        public String bedInfo;
        public String wifi;
        public String networkInfo;
        public double resNum;
        public String counts;
        public String mealInfo;
        public int instantConfirm;
    }

    public class ContactInfo {
        public String contactName;
        public String contactPhone;
    }

    public class InvoiceData {
        public InvoiceInfo data;
    }

    public class RatePlanInfoData {
        public RatePlanInfo data;
    }

    public String orderTime;
    public String checkout;
    public int numberofRooms;
    public String sourceOrderId;
    public String orderStatus;
    public String updated_at;
    public String payedPrice;
    public RoomData room;
    public InvoiceData invoice;
    /**
     * user_id is a double here, while InvoiceInfo.user_id is a String.
     */
    public double user_id;
    public String orderId;
    public HotelInfo hotelInfo;
    public String totalPrice;
    public List<TouristInfo> tourists;
    public String checkin;
    public String created_at;
    public ContactInfo contactInfo;
    public RatePlanInfoData ratePlan;

    public class RoomData {
        public RoomDataInfo data;
    }
}
