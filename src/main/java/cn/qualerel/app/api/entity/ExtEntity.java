/*
 * Carries price values as Strings; market_price is read and written through its accessor pair
 * without parsing or checks.
 */
package cn.qualerel.app.api.entity;

import java.util.List;

public class ExtEntity {
    private String market_price;
    private String discount_price;
    private List<OptionsEntity> options2;

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }
}
