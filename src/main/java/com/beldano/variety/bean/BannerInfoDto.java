/*
 * Groups the slide lists for the asked-for positions, one field per position code; a position not
 * asked for or without slides leaves its field null, so each list needs a null check before use.
 */
package com.beldano.variety.bean;

import java.util.List;

/**
 * The slides of the asked-for positions, each under its position code.
 */
public class BannerInfoDto {
    /**
     * These seven lists are public and read directly; the six below are private and read through
     * getters.
     */
    public List<BannerItemDto> oil_list_top;
    public List<BannerItemDto> index_after_category_1;
    public List<BannerItemDto> index_after_category_2_left;
    public List<BannerItemDto> index_after_category_2_right_top;
    public List<BannerItemDto> index_after_category_2_right_bottom;
    public List<BannerItemDto> index_product_list_top;
    public List<BannerItemDto> home_new_pull;
    /**
     * Each field name has to match its position code exactly, as the class holds no mapping
     * between them.
     */
    private List<BannerItemDto> index_top;
    private List<BannerItemDto> coupon_center_top;
    private List<BannerItemDto> point_mall_index_top;
    private List<BannerItemDto> ad_wall_top;
    private List<BannerItemDto> reward_score_product_list;
    private List<BannerItemDto> serviceprovider_ad_project_top;

    public List<BannerItemDto> getIndex_top() {
        return index_top;
    }

    public List<BannerItemDto> getCoupon_center_top() {
        return coupon_center_top;
    }

    public List<BannerItemDto> getPoint_mall_index_top() {
        return point_mall_index_top;
    }

    public List<BannerItemDto> getAd_wall_top() {
        return ad_wall_top;
    }

    public List<BannerItemDto> getReward_score_product_list() {
        return reward_score_product_list;
    }

    public List<BannerItemDto> getServiceprovider_ad_project_top() {
        return serviceprovider_ad_project_top;
    }
}
