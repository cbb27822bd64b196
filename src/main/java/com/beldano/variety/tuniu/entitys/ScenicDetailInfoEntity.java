/*
 * Holds the detail of one scenic spot: text fields for name, description, city, picture, location,
 * hours and address, plus ticket lists, booking notices and a wrapped product list. Tickets come
 * in two shapes that share the static Ticket type: ticketList groups them under an mpType and its
 * name, while disTickets is a flat list. Products arrive as an object whose data field holds the
 * list, so they are read through products.data.
 */
package com.beldano.variety.tuniu.entitys;

import java.io.Serializable;
import java.util.List;

public class ScenicDetailInfoEntity {

    public String scenicId;

    public String scenicName;

    public String scenicDescription;

    public List<TicketList> ticketList;

    public String cityName;

    public String defaultPic;

    /**
     * In the scenic list entity's sample, the two numbers of glocation and blocation come in
     * opposite order, so check which comes first before splitting on the comma.
     */
    public String glocation;

    public String blocation;

    public List<Ticket> disTickets;

    public String openTime;

    public String recommend;

    /**
     * Kept as text, unlike the double salePrice of the list entity, so parse it before comparing.
     */
    public String min_sale_price;

    public String scenicAddress;
    public List<BookNotice> bookNotice;

    public class BookNotice{

        public String key;

        public String value;

        public String name;
    }

    public Product products;

    public String type;

    public String trafficBus;

    public class Product {

        public List<ProductData> data;
    }

    /**
     * Has MenPiaoInfoEntity's field names but other types: prices are text, and the id fields are
     * long, not double or String.
     */
    public class ProductData {
        public int id;
        public String productName;
        public int mpType;
        public String info;
        public int advanceDay;
        public int advanceHour;
        public String indate;
        public String salePrice;
        public String webPrice;
        public String type;
        public int subType;
        public AdmissionVoucher admissionVoucher;
        public String smsMessage;
        public String costInclude;
        public int custInfoLimit;
        public List<PriceCalendar> priceCalendar;
        public String mpLossInfo;
        public int status;
        public String bookNotice;
        public int limitNumLow;
        public int limitNumHigh;
        public String admissionVoucherDesc;
        public int drawType;
        public int invoiceType;
        public int systemFlag;
        public String drawAddress;
        public String certificateType;
        public int isLoss;
        public int costLoss;
        public int costType;
        public long productId;
        public long scenicId;
        public long resourceId;
        public String invoiceInfo;
        public long productLineId;
        public long productLineDestId;
        public long productNewLineDestId;
        public List<BookInfoItem> bookInfoItemList;
    }

    public class BookInfoItem {
        public double bookInfoItemId;
        public double id;
        public String bookInfoItemName;
        public double bookInfoGroupId;
        public String bookInfoGroupName;
        public double stage;
        public String nameToGuest;
        public double displayTypeToGuest;
        public double order;
        public double textFormat;
        public List<OptionItem> optionList;
    }

    public class OptionItem {
        public double optionId;
        public double order;
        public String content;
    }

    public class AdmissionVoucher {
        public String admissionVoucherCode;
        public String admissionVoucherDesc;
        public String smsMessage;
    }

    public class PriceCalendar implements Serializable {
        public String departDate;
        public double salePrice;
        public double startPrice;
        public double childPrice;
    }

    /**
     * Static, so it can be built without a ScenicDetailInfoEntity instance, unlike the inner
     * classes above.
     */
    public static class TicketList {
        public int mpType;
        public String mpTypeName;
        public List<Ticket> ticket;
    }

    public static class Ticket {
        public String id;
        public String productId;
        public String productName;
        /**
         * Prices are kept as the text sent, so a fractional amount such as the calendar sample's
         * 99.5 fits as well as a whole one.
         */
        public String webPrice;
        public String salePrice;
        /**
         * An int flag that exists only on this Ticket; the filter entity's Ticket has no such
         * field.
         */
        public int isFavorited;
    }

}
