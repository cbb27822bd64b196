/*
 * Describes one tour product as a tree of public-field holders with no methods. Top-level listing
 * data covers ids, names, profit rates, brand, duration and price text. The product also holds
 * lists of departure cities, destination points and pictures, and one JourneyInfo with the
 * itinerary and notices. The itinerary nests JourneyInfo, then JourneyDescJsonInfo, then
 * JourneyDescJsonInfoData, whose data list holds one JourneyDescJsonInfoDataData per day with its
 * modules and traffic legs. Object and list fields start null until filled.
 */
package com.beldano.variety.gentuanyou.entitys;

import java.io.Serializable;
import java.util.List;

public class GTYProductInfo {
    /**
     * productId is a long, while destGroupId and most other ids here are ints.
     * GTYDestGroupCategoryInfo holds destGroupId as a String, so matching across these classes
     * needs conversion.
     */
    public long productId;
    public String productName;
    /**
     * The profit rates are strings, so comparing or averaging them requires parsing first.
     */
    public String avgProfitRate;
    public String minProfitRate;
    public String maxProfitRate;
    public int productType;
    public int destGroupId;
    public String destGroupName;
    public int teamType;
    public int isSupportMultipleJourney;
    public int productNewLineTypeId;
    public String productNewLineTypeName;
    public int productNewLineDestId;
    public String productNewLineDestName;
    public int prodMode;
    public int brandId;
    public String brandName;
    public int classBrandId;
    public String classBrandName;
    public String classBrandParentName;
    public int isFavorited;
    public List<DepartCityInfo> departCitys;
    public List<DesPoiNameInfo> desPoiNameList;
    public List<ProductPicInfo> productPicList;
    public JourneyInfo journeyInfo;
    public String created_at;
    public String updated_at;
    public int productNight;
    public String childStdInfo;

    public int groupSize;
    public int duration;
    public String buyCount;
    public List<CustomConditionInfo> customCondition;
    /**
     * lowPrice and buyCount are strings, unlike the numeric groupSize, duration and productNight.
     */
    public String lowPrice;
    public int trafficGo;
    public int trafficBack;

    public int firstDestGroupId;
    public String firstDestGroupName;
    /**
     * Implements Serializable; it is the only nested type in this class that does.
     */
    public class DepartCityInfo implements Serializable {

        public String code;
        public String name;

    }

    public class DesPoiNameInfo {
        public String desCityCode;
        public String desCityName;
        public String desProvinceName;
        public String desCountyName;
        public String desCountryName;
        public String desContinentName;
        public int isMain;
    }

    public class ProductPicInfo {

        public String name;
        public String path;
        /**
         * seqNum is text, so sorting pictures by it as a string would put "10" before "2". Numeric
         * order needs parsing.
         */
        public String seqNum;
    }

    public class JourneyInfo {

        /**
         * JourneyInfo holds both the plain journeyDesc string and the structured journeyDescJson
         * tree. It also has cost, safety, risk, traffic, recommendation and booking-notice
         * sections.
         */
        public long journeyId;
        public String journeyDesc;
        public JourneyDescJsonInfo journeyDescJson;
        public List<RiskContentInfo> riskContents;
        public String characteristic;
        public int joinGroupItem;
        public String civilizedLedge;
        public String costInclude;   //费用包含

        public String beginPlaceDesc;   //出发地描述
        public String peopleLimitDesc;  //参团人数限制
        public String costExclude;   //费用不包含
        public String safeNoticeUrl;    //安全须知地址
        public String legalRemark;
        public int independentTeam;
        public List<String> importantAddition;
        public int isNewJson;
        public TourTrafficInfo tourTrafficInfo;
        public List<TourRecommendInfo> tourRecommend;
        public BookNoticeInfo bookNotice;
    }

    /**
     * Wraps the per-day itinerary data with an int type and a long id.
     */
    public class JourneyDescJsonInfo {
        public int type;
        public long id;
        public JourneyDescJsonInfoData data;
    }

    /**
     * One titled risk with its list of detail lines.
     */
    public class RiskContentInfo {

        public String riskTitle;
        public List<String> riskDetails;
    }

    /**
     * departInfo text plus a list of bus departures. Each departure has a time, a departure and
     * return place, a remark and an int id; provideServiceType is an int code.
     */
    public class TourTrafficInfo {

        public String departInfo;
        public List<DepartBusInfo> departBusInfo;
        public String emergencyContactInfo;
        public String routeRemark;
        public int provideServiceType;
        public String remark;
    }

    /**
     * Each recommendation has an int type, a description and an int sort value stored alongside
     * it.
     */
    public class TourRecommendInfo {
        public int type;
        public String description;
        public int sort;
    }

    /**
     * Mixes single text blocks with string lists; selfDrive is the only int among these fields.
     */
    public class BookNoticeInfo {
        public String mealInfos;
        public String departureNotice;
        public List<String> abroadNotice;
        public String warmAttention;
        public String shopping;
        public List<String> specialTerms;
        public String suggestionFeedback;
        public String accInfos;
        public int selfDrive;
        public List<String> trafficInfos;
        public List<String> diffPrice;
        public List<String> orderAttentions;
        public List<String> tour;
        public List<String> activityArrangment;
    }

    public class JourneyDescJsonInfoData {

        public String content;
        public List<JourneyDescJsonInfoDataData> data;
    }

    /**
     * One itinerary day. It holds the day number, a list of modules, and one traffic entry whose
     * toList fans a single origin out to several destinations.
     */
    public class JourneyDescJsonInfoDataData {

        public int day;
        public List<ModuleInfo> moduleList;
        public TrafficInfo traffic;

    }

    public class DepartBusInfo {

        public String departTime;
        public String departPlace;
        public String departRemark;
        public String backPlace;
        public int id;
    }

    /**
     * A module's type is held twice: as the moduleType string and as the moduleTypeValue int.
     * remind carries a type and content text.
     */
    public class ModuleInfo {

        public long timeIdentity;
        public String moduleType;
        public int moduleTypeValue;
        public int relative;
        public RemindInfo remind;

    }

    public class TrafficInfo {

        public long fromId;
        public String from;
        public List<ToListInfo> toList;

    }

    public class RemindInfo {

        public String type;
        public String content;

    }

    /**
     * Each destination leg has a long toId and a name. The travel means is kept as a means string
     * plus a meansType int.
     */
    public class ToListInfo {

        public long toId;
        public String to;
        public String means;
        public int meansType;
    }

    /**
     * Each condition groups a list of sub-conditions that carry only a name.
     */
    public class CustomConditionInfo {

        public int conditionId;
        public String conditionName;
        public List<SubConditionsInfo> subConditions;
    }

    public class SubConditionsInfo {

        public String conditionName;
    }
}
