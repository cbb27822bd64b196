/*
 * A reader unwraps in steps, getAd() then getData() then the AdEntity getters; ad or its data may
 * be null, so each step needs a check.
 */
package com.beldano.variety.bean;

/**
 * An ad project with its ad included: {title, ad: {data: {title, logo, target_link}}}.
 */
public class BdListEntity {
    private String title;
    private AdBean ad;

    public String getTitle() {
        return title;
    }

    public AdBean getAd() {
        return ad;
    }

    public static class AdBean {
        private AdEntity data;

        public AdEntity getData() {
            return data;
        }
    }
}
