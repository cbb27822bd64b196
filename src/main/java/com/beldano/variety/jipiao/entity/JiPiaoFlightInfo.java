package com.beldano.variety.jipiao.entity;

import java.util.List;
import java.util.Map;

public class JiPiaoFlightInfo {

    /**
     * Keyed by String. JPWangFanListLeftAdapter keeps maps of the same types and looks flights up
     * by a FareList's flightNos plus a tag.
     */
    public Map<String,FlightOptionInfo> flightOptionList;
    public Map<String,FlightInfo>  flightList;
    /**
     * needQueryMore and retDiffFlag are int flags. Nothing here interprets them.
     */
    public int needQueryMore;
    public String queryId;
    public int  retDiffFlag;
    public List<FareList> fareList;
    public List<Filter>   filter;
    public int channelCount;

    public class Filter {
        public String name;  //过滤器名称
        public String id;	  //过滤器id
        public List<FilterPros> pros;	//过滤器属性
    }

    public class FilterPros {

        public String name;		//过滤器属性名称
        public String id;	//过滤器属性id	有价格和出发时间顺序问题
        /**
         * isSelect holds the selection state together with the filter property.
         */
        public boolean isSelect;
    }

    /**
     * The list adapter reads only the first flightOptions entry and only the first flightPriceList
     * entry.
     */
    public class  FareList{
        public List<FlightPrice>  flightPriceList;
        public List<FlightOption> flightOptions;
    }
    public class  FlightOption{
        /**
         * flightNos is the value the list adapter uses, with a tag appended, as its flight lookup
         * key.
         */
        public String flightNos;
    }
    public class  FlightPrice{
        public String priceInfoId;
        public List<FareBreakdown> fareBreakdownList;
        public List<FlightPriceGroupInfo>  groupList;
        public List<PriceFlightCabinList> priceJourneyCabinList;
        public String vendorId;
        public String extraInfo;

    }

    public class PriceFlightCabinList{
        public List<PriceFlightCabin> priceFlightCabinList;
    }
    public class FlightOptionInfo{
        /*
           可转机9，不可转机0，无控制或者往返行程1，5	是	Integer
         */
        public int	transferTag;
		/*
		 * 起飞城市名称	是	String
		 */
        public String	dCityName;

		/*
		 * 到达城市名称	是	String
		 */
        public String	aCityName;
		/*
		 * 航班日期	是	String	日期格式：yyyy-MM-dd
		 */
        public String   departureDate	;
		/*
		 * 总转机时长	是	String
		 */
        public String	totalTransfer;
		/*
		 * 转机时间列表，用逗号隔开	是	String
		 */
        public String	transferTime;
		/*
		 * 飞行时长	是	String
		 */
        public String	duration;
		/*
		 * 航班列表	是	对象	航班号列表
		 */
        public List<FlightItem> flightItems;

    }
    /**
     * One entry per segment, holding only its flight number.
     */
    public class FlightItem{
		/*
		 * 航段航班号	是	String
		 */
        public String flightNo;
    }
    //航班
    public class FlightInfo{
		/*
		 * 航段航班号	是	String
		 */
        public   String	flightNo;
		/*
		 * 航空公司名称	是	String
		 */
        public String	airlineCompany;
		/*
		 * 航空公司二字码	是	String
		 */
        public String	airlineIataCode;
		/*
		 * 出发机场名称	是	String
		 */
        public String	dPortName;
		/*
		 * 到达机场名称	是	String
		 */
        public String	aPortName;
		/*
		 * 出发机场三字码	是	String
		 */
        public String	dPortIataCode;
		/*
		 * 到达机场三字码	是	String
		 */
        public String	aPortIataCode;
		/*
		 * 出发日期	是	String
		 * 日期格式：yyyy-MM-dd
		 */
        public String	departureDate;
		/*
		 * 出发时间	是	String
		 * 时间格式：HH:mm
		 */
        public String	departureTime;
		/*
		 * 到达日期	是	String
		 * 日期格式：yyyy-MM-dd
		 */
        public String	arrivalDate;
		/*
		 * 到达时间	是	String
		 * 时间格式：HH:mm
		 */
        public String	arrivalTime;
		/*
		 * 飞行时间	是	String
		 * 形式例如：2小时50分
		 */
        public String	flightTime;
		/*
		 * 飞行机型	是	String
		 */
        public String	craftType;
		/*
		 * 机型名称	是	String
		 */
        public String	craftTypeName;
		/*
		 * 共享标记 1为被共享，0为未被共享	是	String
		 */
        public String	codeShare;
		/*
		 * 准点率 该字段不确定	是	String
		 */
        public String	onTimeRate;
		/*
		 * 平均延误时间 该字段不确定	是	String
		 * 形式例如 5分钟
		 */
        public String	avgDelayTime;
		/*
		 * 经停 该字段不确定	是	String
		 */
        public String stopInformation	;
		/*
		 * 大轮盘航空公司图标URL	是	String
		 */
        public String	airComImageUrl;
		/*
		 * 出发机场所在地名称	是	String
		 */
        public String	dCityName;
		/*
		 * 到达机场所在城市名称	是	String
		 */
        public String	aCityName;
		/*
		 * 机票发出年份	是	String
		 * 格林威治时间  规避时差
		 */
        public String	flightYear;
		/*
		 * 出发航站楼	是	String
		 */
        public String	dTerminal;
		/*
		 * 到达航站楼	是	String
		 */
        public String	aTerminal;
		/*
		 * 经停站点数量	是	int
		 * 0 直飞,	1至10 经停
		 */
        public int stopNum;
		/*
		 * 机型	否	int
		 * 参照 机型说明
		 */
        public int	planeModel;
		/*
		 * 出发地三字码	是	String
		 */
        public String	dCityIataCode;
		/*
		 * 到达地三字码	是	String
		 */
        public String	aCityIataCode;

    }
    public class PriceFlightCabin{
		/*
		 *舱等代码	是	String
		 */
        public String cabinCode;
        public String	cabinClass;
		/*
		 *舱位代名称	是	String
		 */
        public String	seatAliasName;
		/*
		 *舱位状态	是	Integer
		 *
		 0-无座位
		 1-已约满
		 2-有限的（无产品供应商时）
		 3-数量不定时（铁路订位有时会返回一个待确定的座位数，无法确定具体数量）
		 4-有可用座位
		 6-舱位未开放
		 7-用户必须输入到达站
		 8-售票机构必须为12306
		 9-始发站到达站受限
		 */
        public int cabinStatus;
		/*
		 *值支持：S(准备)、N(后续)、D(Disable)、H(Hold保留)、P(需查询)	否	String
		 *
		 S:表示舱位可以订票，
		 D:表示舱位不可以订票
		 P:此舱位需要查询后才能确定具体状态
		 */
        public String actionCode;

        /**
         * mealCode is a String.
         */
        public String mealCode;                 //用餐否
        public String mealName;                 //用餐名称-用餐、农历春节 写作“新年”
        public String specCabinCode;			//特价舱位代码
        /**
         * specCabinStatus is an int. The code list below is written for infCabinStatus.
         */
        public int specCabinStatus;				//特价舱位状态

        /*
         * 0-无座位
         * 1-已约满
         * 2-有限的（无产品供应商时）
         * 3-数量不定时（铁路订位有时会返回一个待确定的座位数，无法确定具体数量）
         * 4-有可用座位
         * 6-舱位未开放
         * 7-用户必须输入到达站
         * 8-售票机构必须为12306
         * 9-始发站到达站受限
         */
        public int infCabinStatus;				//婴儿舱位状态
        /**
         * cabinType is an int code. Nothing here maps its values.
         */
        public int cabinType;					//舱位种类
        public String seatClassDesc;        //舱位等级描述
        //金额
        public double fullPrice;               //金额
    }
    /**
     * psgType "ADT" is the entry the list adapter shows. It displays baseFare alone, without
     * airportTax or fuleTax.
     */
    public class  FareBreakdown{
        public String psgType;
        public int airportTax;
        public int	fuleTax;
        public int	baseFare;
    }
    /**
     * Groups cabins by groupId, with one cabin list per vendor.
     */
    public class FlightPriceGroupInfo{
        public String groupId;
        public String groupName;
        public List<FlightPriceGroupInfoCabin> cabinList;
    }
    /**
     * journeyCabinList nests flightCabinList, adding one list level per journey and then per
     * flight.
     */
    public class FlightPriceGroupInfoCabin{
        public String vendorId;
        public List<JourneyCabinInfo> journeyCabinList;
    }
    public class JourneyCabinInfo{
        public List<FlightCabin> flightCabinList;
    }

    public class FlightCabin{
        public String cabinCode;
        public String actionCode;
    }
}
