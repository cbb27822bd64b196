package com.beldano.variety.bean;

/**
 * An entry of the ad-project list; a click opens its ad's target link.
 */
public class BdListEntity {
    private AdBean ad;

    public AdBean getAd() {
        return ad;
    }

    public static class AdBean {
        private AdData data;

        public AdData getData() {
            return data;
        }
    }

    public static class AdData {
        private String target_link;

        public String getTarget_link() {
            return target_link;
        }
    }
}
