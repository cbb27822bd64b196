/*
 * Holds one hotel's detail record as public fields, with nested types for its facility, picture,
 * service and policy entries; it has no methods, so callers read and fill the fields directly.
 */
package com.beldano.variety.jiudian.entitys;

import java.util.List;

/**
 * 酒店详情Entity类
 */
public class HotelDetailInfoEntity {
    public List<FacilitieInfo> facilities;
    public List<PictureInfo> pictures;
    public List<ServiceInfo> services;
    public String hotelId;
    public double star;
    public String starName;
    public String chineseName;
    public String englishName;
    public String address;
    public double longitude;
    public double latitude;
    public double longitudeGoogle;
    public double latitudeGoogle;
    public double debutYear;
    public double decorateDate;
    public String tel;
    public double roomCount;
    public String instruction;
    public String created_at;
    public String updated_at;
    public PolicyInfo policy;
    public int isFavorited;

    /**
     * This is a non-static inner class, so creating one needs an enclosing HotelDetailInfoEntity,
     * as in detail.new FacilitieInfo(); the same holds for the other nested types here.
     */
    public class FacilitieInfo {
        public String typeName;
        public String typeCode;
        public String name;
        public String code;
        public String status;
    }

    public class PictureInfo {
        public String name;
        public String path;
    }

    public class PolicyInfo {
        public String checkInTime;
        public String checkOutTime;
        public String children;
        public String pet;
        public String arrivalDeparture;
        public String requirements;
    }

    /**
     * Unlike FacilitieInfo, whose fields are all Strings, typeCode, code and status are doubles
     * here, so code comparing the two kinds must convert one side.
     */
    public class ServiceInfo {
        public String typeName;
        public double typeCode;
        public String name;
        public double code;
        public double status;
    }
}
