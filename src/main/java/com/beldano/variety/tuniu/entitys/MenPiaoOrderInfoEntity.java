/*
 * Holds one ticket order: ids, names, price, status text, booking count and date, two int flags,
 * and a nested contact, traveler list and entry voucher. The scenic spot and the product each
 * arrive wrapped one level down, so their fields are read through scenic.data and product.data.
 * The nested classes are inner rather than static, so code that builds them with new needs an
 * enclosing order instance.
 */
package com.beldano.variety.tuniu.entitys;

import java.util.List;

public class MenPiaoOrderInfoEntity {

    /**
     *      "sourceOrderId": "50402376",
     *      "orderId": "4115217441000",
     *      "productName": "成都大熊猫基地(熊猫家园+大熊猫圈舍)【抢购】",
     *      "scenicName": "成都大熊猫研究基地",
     *      "amoutPrice": 19,
     *      "orderStatus": "待付款",
     *      "orderTime": "2015-03-29 20:25:33",
     *      "bookNumber": 1,
     *      "planDate": "2015-03-31",
     *      "canCancel": 1,
     *      "canPay": 1,
     *      "statusDesc": "",
     *      "type": 0,
     *      "productId": "1659598",
     *      "scenicId": "177038",
     *      "user_id": "",
     *      "contact": {
     *          "contactName": "",
     *          "contactTel": "",
     *          "psptId": "",
     *          "psptType": 0
     *      },
     *      "touristList": [
     *          {
     *              "name": "",
     *              "psptType": 0,
     *              "psptId": "",
     *              "tel": "",
     *              "email": "",
     *              "sex": 0
     *          }
     *      ],
     *      "enterCertificate": {
     *          "enterCertificateType": 0,
     *          "enterCertificateTxt": "取票人可在入园时，出示与取票时使用的身份证件上的姓名相符的证件（有效期内的身份证、护照、港澳通行证、回乡证）原件，身份证、护照、港澳通行证、回乡证动车票，进行凭证取票"
     *      }
     */

    public String productId;
    /**
     * Stored as text here, while MenPiaoInfoEntity stores scenicId as a double, so one side must
     * be converted before comparing.
     */
    public String scenicId;
    public String orderId;
    public String sourceOrderId;
    public String productName;
    public String scenicName;
    public double amoutPrice;
    public String orderStatus;
    public String orderTime;
    public int bookNumber;
    public String planDate;
    public int canCancel;     //是否可以取消订单(1：可取消,0:不可取消)
    public int canPay;        //是否可以支付订单(1：可支付,0:不可支付)
    public String statusDesc;
    /**
     * Declared as text, although the sample above shows a bare 0 for it.
     */
    public String type;
    public String user_id;

    public Contact contact;   //联系人
    public List<Tourist> touristList;       //出游人列表
    public EnterCertificate enterCertificate;  //入园凭证
    public ScenicData scenic;    //景区
    /**
     * Holds the same MenPiaoInfoEntity type that MenPiaoShouCangAdapter binds.
     */
    public MenPiaoInfoEntityData product;   //产品

    public class Contact {
        public String contactName;
        public String contactTel;
        public String psptId;
        public int psptType;
    }
    /**
     * Row type of the traveler adapter; its psptId decides whether that adapter shows the extra
     * row.
     */
    public class Tourist {
        public String name;
        public int psptType;
        public String psptId;
        public String tel;
        public String email;
        public int sex;
    }
    public class EnterCertificate {
        public String enterCertificateType;
        public String enterCertificateTxt;
    }
    public class ScenicData{
        public ScenicDetailInfoEntity data;
    }
    public class MenPiaoInfoEntityData{
        public MenPiaoInfoEntity data;
    }
}
