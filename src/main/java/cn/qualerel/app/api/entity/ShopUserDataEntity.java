/*
 * Holds a nested user record with four text fields: id, name, avatar and phone.
 */
package cn.qualerel.app.api.entity;

/**
 * A user as nested in a review or group order.
 */
public class ShopUserDataEntity {
    private String id;
    private String name;
    private String avatar;
    /**
     * Text, not checked for format here; it is stored and returned as given.
     */
    private String phone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
