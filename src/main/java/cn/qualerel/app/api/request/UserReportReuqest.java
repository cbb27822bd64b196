/*
 * Carries a report about a shop: its type and report type, a description, a contact mobile, the
 * order status and a list of images. All values are text or a list of text, and none is checked
 * here.
 */
package cn.qualerel.app.api.request;

import java.util.List;

/**
 * A report about a shop.
 */
public class UserReportReuqest {
    private String type;
    /**
     * A separate field from type; each is set on its own.
     */
    private String report_type;
    private String desc;
    private String mobile;
    /**
     * Text; no set of allowed values is checked here.
     */
    private String order_status;
    /**
     * Returned as stored, not copied, and null until set.
     */
    private List<String> images;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getReport_type() {
        return report_type;
    }

    public void setReport_type(String report_type) {
        this.report_type = report_type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
