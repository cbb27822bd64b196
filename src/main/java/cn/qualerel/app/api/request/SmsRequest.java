/*
 * Asks for an SMS code: the phone number and a type, both as plain text.
 */
package cn.qualerel.app.api.request;

/**
 * Asks for an SMS code.
 */
public class SmsRequest {
    private String phone;
    private String type;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
