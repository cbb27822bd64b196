/*
 * Wraps one refund application's details in an inner DataBean under data, so a reader reaches them
 * through getData(). The outer object and the DataBean only store what their setters are given.
 */
package cn.qualerel.app.api.entity;

import java.util.List;

/**
 * A refund application.
 */
public class RefundInfoBean {
    /**
     * Null until setData is called; every read of the details goes through it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String reason;
        private String describe;
        /**
         * getImgs returns this same list, not a copy, so a caller's changes to it show up here; it
         * may also be null.
         */
        private List<String> imgs;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }
    }
}
