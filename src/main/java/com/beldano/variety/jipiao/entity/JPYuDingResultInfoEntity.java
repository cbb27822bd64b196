/*
 * Holds a booking result whose only content is the payment record in pay, with every payment
 * field, amounts included, kept as a String.
 */
package com.beldano.variety.jipiao.entity;

/**
 * Describe:预订成功对象信息
 */

public class JPYuDingResultInfoEntity {


    public JPYuDingResultInfoPayEntity pay;

    /**
     * id : 1435199075414532096
     * platform : mp-alipay
     * scene : pay_order
     * order_no : 121435199075418726400
     * model : order
     * model_data : {"order_id":"12","user_id":"20"}
     * payable_amount : 0.02
     * paid_amount : 0.02
     * user_id : 20
     * created_at : 2017-09-05 13:54:09
     * updated_at : 2017-09-05 13:54:51
     * sourceOrderId : 121435199075418726400
     */

    public static class JPYuDingResultInfoPayEntity {
        public String id;
        public String platform;
        public String scene;
        public String order_no;
        public String model;
        /**
         * JSON text inside a string, per the class sample, so reading order_id means parsing it.
         */
        public String model_data;
        /**
         * Amounts are text such as "0.02"; convert them before doing arithmetic.
         */
        public String payable_amount;
        public String paid_amount;
        public String title;
        public String describes;
        public String user_id;
        public String created_at;
        public String updated_at;
        public String sourceOrderId;
    }
}
