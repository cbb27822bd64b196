/*
 * Holds configuration data in public string fields and private list or object fields, with four
 * public fields typed as ConfigDto itself so that nested sections reuse this same shape. A nested
 * section can therefore carry version, update_msg, download_url or any other field declared here,
 * and the ones it does not set stay null. Only the private fields have getters and setters; the
 * public ones are read and written directly.
 */
package cn.qualerel.app.api.entity;

import java.io.Serializable;
import java.util.List;

public class ConfigDto implements Serializable {
    /**
     * Recursive: reading config.apk.version goes through a nested ConfigDto, and the nested
     * reference is null when that section is absent.
     */
    public ConfigDto order;

    public String version;

    public String update_msg;

    public String download_url;

    public ConfigDto apk;

    public ConfigDto system;

    public ConfigDto wallet;

    private List<String> kf_tel;

    private List<MallScoreFilterEntity> mall_score_filter_scope;

    private UpgradeZhangguiCount upgrade_zhanggui_count;

    private HotSearchDto hot_search;

    private List<String> st_search_distance;

    public List<String> getKf_tel() {
        return kf_tel;
    }

    public void setKf_tel(List<String> kf_tel) {
        this.kf_tel = kf_tel;
    }

    public List<MallScoreFilterEntity> getMall_score_filter_scope() {
        return mall_score_filter_scope;
    }

    public void setMall_score_filter_scope(List<MallScoreFilterEntity> mall_score_filter_scope) {
        this.mall_score_filter_scope = mall_score_filter_scope;
    }

    public UpgradeZhangguiCount getUpgrade_zhanggui_count() {
        return upgrade_zhanggui_count;
    }

    public void setUpgrade_zhanggui_count(UpgradeZhangguiCount upgrade_zhanggui_count) {
        this.upgrade_zhanggui_count = upgrade_zhanggui_count;
    }

    public HotSearchDto getHot_search() {
        return hot_search;
    }

    public void setHot_search(HotSearchDto hot_search) {
        this.hot_search = hot_search;
    }

    public List<String> getSt_search_distance() {
        return st_search_distance;
    }

    public void setSt_search_distance(List<String> st_search_distance) {
        this.st_search_distance = st_search_distance;
    }
}
