/*
 * Groups three independent banner lists, each a List of HomeBannerEntity with a plain getter and
 * setter. A list that was never set stays null, so callers should check it before iterating.
 */
package cn.qualerel.app.api.response;

import cn.qualerel.app.api.entity.HomeBannerEntity;

import java.util.List;

public class BannerResponse {

    /**
     * The setter stores the caller's list and the getter returns that same instance; nothing is
     * copied.
     */
    private List<HomeBannerEntity> group_order_list_top;

    private List<HomeBannerEntity> shop_list_top_banner_11;

    private List<HomeBannerEntity> home_banner;

    public List<HomeBannerEntity> getGroup_order_list_top() {
        return group_order_list_top;
    }

    public void setGroup_order_list_top(List<HomeBannerEntity> group_order_list_top) {
        this.group_order_list_top = group_order_list_top;
    }

    public List<HomeBannerEntity> getShop_list_top_banner_11() {
        return shop_list_top_banner_11;
    }

    public void setShop_list_top_banner_11(List<HomeBannerEntity> shop_list_top_banner_11) {
        this.shop_list_top_banner_11 = shop_list_top_banner_11;
    }

    public List<HomeBannerEntity> getHome_banner() {
        return home_banner;
    }

    public void setHome_banner(List<HomeBannerEntity> home_banner) {
        this.home_banner = home_banner;
    }

}
