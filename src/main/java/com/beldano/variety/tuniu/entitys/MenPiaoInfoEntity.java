package com.beldano.variety.tuniu.entitys;

import java.io.Serializable;
import java.util.List;

/**
 * Ticket product detail. Field names follow the JSON keys in the sample above.
 */
public class MenPiaoInfoEntity {

    /**
     * "resourceId": "50198570",
     * "productId": "1691043",
     * "scenicId": 177038, //景点id
     * "productLineId": 1547426, //产品线id
     * "productLineDestId": 0,
     * "productNewLineDestId": 0,
     * "productName": "成都大熊猫基地(熊猫家园+大熊猫圈舍)",
     * "status": 1,  //商品状态
     * "info": "不分成人与儿童，均为现场实名制购票，高铁、动车及特殊需求顾客需提前预约门票，否则基地有权不提供相应付费项目服务。  凭现场订单打印二维纸票入园； 5月上旬入园时间为8:30-17:00；从5月19日起，入园时间为8:00-17:30； 耳机、童车为可选项目，耳机价格为<SpecialField id=100000188></SpecialField>元／份、童车价格为<SpecialField id=100000189/>元／辆、小象讲解包价格为<SpecialField id=100000190></SpecialField>元／队，所有费用均为现场收取； 开馆时间：",
     * "webPrice": "128.00",  //门市价
     * "salePrice": "95.00", //售卖价
     * "type": 0, //产品类型区分：新老门票产品。删除
     * "subType": 0, //子类型
     * "admissionVoucher": {
     * "admissionVoucherCode": "6",  //见“1.5	凭证类型”
     * "admissionVoucherDesc": "二维码凭证",  // 凭证类型的描述
     * "smsMessage": "二维码",  //发送至用户手机的短信模板
     * },
     * "admissionVoucherDesc": "如乘携带/托运大件物品的航班及特殊需求顾客需提前预约门票，否则基地有权不提供相应服务。 5月上旬入园时间为8:30-17:00；从5月19日起，入园时间为8:00-18:00 现场出示身份多证入园。",
     * "costInclude": "为了您的安全，请在活动参与前请仔细阅读《参与人安全保证书》，在遵守的前提下方可参与活动。",
     * "priceCalendar": [
     * {
     * "departDate": "2015-04-03",
     * "salePrice": 99.5,
     * "startPrice": 99.5,
     * "childPrice": 0
     * },
     * {
     * "departDate": "2015-04-06",
     * "salePrice": 112,
     * "startPrice": 112,
     * "childPrice": 77
     * }
     * ],
     * "mpLossInfo": "",
     * "costType": 0,   //同客人信息的成本类型
     * "invoiceType": 0, //发票类型
     * "limitNumLow": 1, //限购数量小
     * "limitNumHigh": 6, //限购数量大
     * "systemFlag": 0,  //取消退款类型 0：线上直接退款 1：线下线上均退款 2：线上不退款线下退款
     * "advanceDay": 1,  //入园日期
     * "advanceHour": 0,
     * "indate": "", //有效期
     * "admissionVoucher.admissionVoucherCode": " 5 ",//凭证类型编码 见"1.5 凭证类型"
     * "smsMessage": "凭有效证件入园，现场核验后，方可入园，如有变化，详情可以点击取消退款说明查看", //发送至用户手机的短信模板
     * "drawType": 0, //提货方式 1、2 为线上打印, 3 现场政务服务供, 0 现场报名不用提货 4 保险公司打印凭证
     * "drawAddress": "", //提货地址
     * "mpType": 1,  //门票分类
     * "invoiceInfo": "门票不能开具发票", //发票描述
     * "certificateType": "", //证件类型，仅提供航拍传身份证
     * "isLoss": 0,
     * "costLoss": 0,
     * "enterCertisficate": "", //入园凭证类型:身份证1，二维码2
     * "custInfoLimit": 0,
     * "bookNotice": "", //预订须知
     * "bookInfoItemList": [
     * {
     * "bookInfoItemId": 1,
     * "id": 1,
     * "bookInfoItemName": "到达交通",
     * "bookInfoGroupId": 1,
     * "bookInfoGroupName": "出行信息",
     * "stage": 1,
     * "nameToGuest": "到景区交通",
     * "displayTypeToGuest": 3
     * "order": 2,
     * "textFormat": 5,
     * "optionList": [
     * {
     * "optionId": 1,
     * "order": 1,
     * "content": "可以"
     * },
     * {
     * "optionId": 2,
     * "order": 1,
     * "content": "不可以"
     * }
     * ]
     * }
     * ]
     */

    public double productLineId;
    /**
     * The sample sends productId quoted, so it stays a String. scenicId arrives as a bare number
     * and is held as a double.
     */
    public String productId;
    public double scenicId;
    public double productLineDestId;
    public double productNewLineDestId;
    public String productName;
    public double status;

    public String info;
    /**
     * The sample sends both prices quoted, e.g. "128.00" and "95.00", but they are declared as
     * doubles here.
     */
    public double webPrice;
    public double salePrice;

    /**
     * A String, although the sample sends the bare number 0.
     */
    public String type;
    public int subType;
    public AdmissionVoucher admissionVoucher;
    public String admissionVoucherDesc;

    public String costInclude;
    public List<PriceCalendar> priceCalendar;
    public String mpLossInfo;

    public double costType;
    public double invoiceType;
    /**
     * These bound the quantity one booking may take, 1 to 6 in the sample.
     */
    public int limitNumLow;
    public int limitNumHigh;

    /**
     * 0 means online refund only, 1 means refund online or offline, and 2 means offline refund
     * only.
     */
    public int systemFlag;
    public double advanceDay;
    public double advanceHour;
    public String indate;
    public String smsMessage;
    /**
     * 1 or 2 means printed online, 3 means issued on site, 0 means no pickup, and 4 means the
     * insurer prints the voucher.
     */
    public int drawType;
    public String drawAddress;
    public int mpType;
    public String invoiceInfo;
    public String certificateType;
    public double isLoss;
    public double costLoss;

    /**
     * Spelled as the JSON key. 1 means ID card and 2 means QR code.
     */
    public int enterCertisficate;
    public int custInfoLimit;
    public String bookNotice;

    public String resourceId;
    public List<BookInfoItem> bookInfoItemList;
    /**
     * One booking question shown to the guest. optionList holds its choices when the answer is
     * picked from a list.
     */
    public class BookInfoItem{ //预订信息列表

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

    public class OptionItem{ //预订信息选项

        public double optionId;
        public double order;
        public String content;
    }

    /**
     * The code stays a String. The sample shows it padded with spaces, as " 5 ".
     */
    public class AdmissionVoucher {
        // 凭证类型描述 见"1.5凭证类型"
        public String admissionVoucherCode;
        //凭证类型的描述
        public String admissionVoucherDesc;
        //发送至用户手机的短信模板
        public String smsMessage;
    }

    /**
     * One price entry per departDate, written yyyy-MM-dd in the sample.
     */
    public class PriceCalendar implements Serializable {
        public String departDate;
        public double salePrice;
        public double startPrice;
        public double childPrice;
    }
}
