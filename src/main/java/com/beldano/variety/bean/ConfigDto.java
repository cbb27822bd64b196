/*
 * Server settings as text: is_open_hot as a string flag, apk with the newest version and its
 * download url, and the score ranges for the points mall tabs.
 */
package com.beldano.variety.bean;

import java.util.List;

/**
 * The app's settings from the server (api/configs): whether the home page shows hot sales, the
 * latest Android package, the points mall's score ranges.
 */
public class ConfigDto {
    /** "0" hides the home page's hot-sale section. */
    public String is_open_hot;
    public Apk apk;
    private List<MallScoreFilterEntity> mall_score_filter_scope;

    public List<MallScoreFilterEntity> getMall_score_filter_scope() {
        return mall_score_filter_scope;
    }

    /**
     * version is a string, so string order misranks "1.10" against "1.9"; a comparison has to
     * parse the parts.
     */
    public static class Apk {
        public String version;
        public String url;
    }
}
