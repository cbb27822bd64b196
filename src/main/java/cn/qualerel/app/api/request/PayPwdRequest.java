/*
 * Pairs a code with a pay password. Both are plain String fields that stay null until set.
 */
package cn.qualerel.app.api.request;

public class PayPwdRequest {
    private String code;
    private String pay_password;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPay_password() {
        return pay_password;
    }

    public void setPay_password(String pay_password) {
        this.pay_password = pay_password;
    }
}
