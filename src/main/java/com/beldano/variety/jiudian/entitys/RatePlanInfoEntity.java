/*
 * Describes one room type with its pictures, facilities and a list of rate plans, each plan
 * carrying prices, bed and meal data, promotion rules and cancel and refund terms. All types
 * implement Serializable so a whole entity can be serialized, which works only if every map value
 * and list held inside is serializable as well.
 */
package com.beldano.variety.jiudian.entitys;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 房型信息
 */
public class RatePlanInfoEntity implements Serializable {
    /**
     * Non-static inner classes such as this keep a hidden reference to their enclosing
     * RatePlanInfoEntity, which is serialized along with them; a static RatePlanInfo can only get
     * a cancel, refund or promotion rule object made through some entity instance.
     */
    public class RatePlanInfoRefund implements Serializable {
        public String timeZone;
        public boolean returnable;
    }

    public class RatePlanInfoCancel implements Serializable {
        public String name;
        public double type;
        public String desc;
    }

    public static class RatePlanInfo implements Serializable {
        public String name;
        public int ratePrice;
        public int totalPrice;
        public double guestType;
        public int averagePrice;
        public String guidedPrice;
        public double taxAndFeePrice;
        public double otaForbid;
        public double maxOccupancy;
        public String bedType;
        public double invoiceType;
        public String id;
        public String bedInfo;
        public String counts;
        public boolean instantConfirm;
        public double resNum;
        public String wifi;
        public String mealInfo;
        public Map<String, Object> meal;
        public String networkInfo;
        public List<PromotionRule> promotionRules;
        public RatePlanInfoCancel cancel;
        public RatePlanInfoRefund refund;

    }

    public class PictureInfo implements Serializable {
        public String name;
        public String path;
    }

    public class FacilitieInfoTmpSubFacilitie implements Serializable {
        public String subName;
        public double subCode;
    }

    public class FacilitieInfo implements Serializable {
        public String name;
        public String code;
        public List<FacilitieInfoTmpSubFacilitie> tmpSubFacilities;
    }

    public class PromotionRule implements Serializable {
        public String code;
        public String desc;
    }

    public String area;
    public String bedDescription;
    public double broadband;
    public List<FacilitieInfo> facilities;
    public String floor;
    public String isExtraBed;
    /**
     * lowRatePrice is a String while each plan's ratePrice is an int.
     */
    public String lowRatePrice;
    public List<PictureInfo> pictures;
    public List<RatePlanInfo> ratePlanInfo;
    public double roomId;
    public String roomNameCn;
    public double wifi;
    public double window;
}
