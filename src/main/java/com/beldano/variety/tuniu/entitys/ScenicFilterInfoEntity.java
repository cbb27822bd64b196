/*
 * Holds a scenic spot with the same field names as the detail entity, but without blocation,
 * disTickets or products. Its TicketList and Ticket are inner classes, not static, and its Ticket
 * has no isFavorited flag.
 */
package com.beldano.variety.tuniu.entitys;

import java.util.List;

public class ScenicFilterInfoEntity {

    public String scenicId;

    public String scenicName;

    public String scenicDescription;

    public List<TicketList> ticketList;

    public String cityName;

    public String defaultPic;

    public String glocation;

    public String openTime;

    public String recommend;

    public String min_sale_price;

    public String scenicAddress;
    public List<BookNotice> bookNotice;

    public class BookNotice{

        public String key;

        public String value;

        public String name;
    }

    public String type;

    public String trafficBus;

    public class TicketList {
        public int mpType;
        public String mpTypeName;
        public List<Ticket> ticket;
    }

    public class Ticket {
        public String id;
        public String productId;
        public String productName;
        public String webPrice;
        /**
         * Prices are text here, as in the detail entity's Ticket.
         */
        public String salePrice;
    }

}
