/*
 * Wraps a single RefundInfoBean, read and replaced through its getter and setter; it is null until
 * set.
 */
package cn.qualerel.app.api.entity;

public class RefundInfoEntity {

    private RefundInfoBean refundInfo;

    public RefundInfoBean getRefundInfo() {
        return refundInfo;
    }

    public void setRefundInfo(RefundInfoBean refundInfo) {
        this.refundInfo = refundInfo;
    }


}
