/*
 * Holds a hotel availability result: search counts for adults, children, rooms and pages, a total
 * count, and rows of hotels. Each GTYStockHotelInfoRow lists rooms, each room lists rate packages,
 * and each package lists DepartsDate entries with a price, stock left and a StockPurchase flag
 * set. Packages also carry cancel rules and room pictures. Every type here implements
 * Serializable, so a whole result can be serialized as one object graph.
 */
package com.beldano.variety.gentuanyou.entitys;

import java.io.Serializable;
import java.util.List;

public class GTYStockHotelInfo implements Serializable {


    public int pageCount;
    public int adultNum;
    public int childNum;
    public int roomNum;

    public int count;
    public List<GTYStockHotelInfoRow> rows;
    public int nationType;
    public boolean newHotel;

    /**
     * Declared static, unlike the other nested types here, so a row can be created on its own. The
     * inner types below each keep a reference to an enclosing GTYStockHotelInfo, which is
     * serialized along with them.
     */
    public static class GTYStockHotelInfoRow implements Serializable{

        public String hotelId;
        public String chineseName;
        public String englishName;
        public String address;
        public double latitude;
        public double longitude;
        public String districtCode;
        public String districtName;
        /**
         * star is text and starCode is an int; they are separate fields with nothing tying them
         * together.
         */
        public String star;
        public int fullScore;
        public double commentScore;
        public int remarkAmount;
        public String satisfaction;
        public String isDomestic;
        public String hotelPic;
        /**
         * Several separate doubles hold prices: price on a row; lowestRoomPrice on a room; and
         * price, lowestRoomPrice and discountPrice on a package. Nothing here keeps these values
         * consistent.
         */
        public double price;
        public List<GTYStockHotelInfoRoom> rooms;
        public int starCode;

        public int saleCount;
    }

    public class GTYStockHotelInfoRoom  implements Serializable{

        public String roomId;

        public String name;
        public boolean evenLive;
        public double lowestRoomPrice;
        public int adultNum;
        public int childNum;
        public List<HotelPackagesInfo> hotelPackages;
    }

    public class HotelPackagesInfo  implements Serializable{

        public String resourceId;
        public String ratePlanName;

        public String availableProType;
        public String bedType;
        public String bedSize;
        public String breakfast;
        public String network;
        public String hotelId;

        public int salesType;
        public int vendorId;
        /**
         * stockPurchase here is a boolean, whereas DepartsDate.stockPurchase is a StockPurchase
         * object with the same field name.
         */
        public boolean stockPurchase;
        public int maxAdultNum;
        public int maxChildNum;
        public CancelInfo cancelInfo;

        public int isJiBao;
        public String bookingMemo;

        public double price;
        public double lowestRoomPrice;

        public double discountPrice;
        public List<RoomPics> roomPics;

        /**
         * One entry per departure date. Each carries distributionPrice, price, sanKePrice,
         * stkLeft, breakfastNum, roomStatus and purchaseType.
         */
        public List<DepartsDate> departsDates;


    }
    public class StockPurchase implements Serializable{

        public boolean hasStock;
        public int leftNum;
        public boolean hasPurchase;
    }
    public class DepartsDate  implements Serializable{

        public String departsDate;
        public double distributionPrice;
        public double price;
        public double sanKePrice;
        public int stkLeft;
        public int breakfastNum;
        public int roomStatus;
        public int purchaseType;
        public StockPurchase stockPurchase;
    }

    public class CancelInfo implements Serializable{

        /**
         * A cancel rule has an int policy type, a detail object and a description string.
         */
        public int cancelPolityType;
        public CancelPolityDetail cancelPolityDetail;
        public String cancelPolityDesc;

    }

    public class CancelPolityDetail  implements Serializable{
        /**
         * The day and hour advance values are strings, so any date arithmetic must parse them
         * first.
         */
        public String dayInAdvance;
        public String deductionType;
        public String hourInAdvance;
        public String type;
    }
    public class RoomPics  implements Serializable{

        public String path;
        public String name;
    }
}
