/*
 * Public fields named after the server's JSON keys, so renaming a field breaks its mapping.
 */
package com.beldano.variety.bean;

/** A shop as the shop pages show it (GET sellers, sellers/{id}). */
public class SellerDto {
    public String id;
    public String shop_name;
    public String logo;
    public String address;
    public String phone;
    public String open_times;
}
