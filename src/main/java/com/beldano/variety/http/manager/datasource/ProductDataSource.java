/*
 * Sends the score range set by setScore as the filter[score] request parameter, through the filter
 * hook this class overrides from BonusPointProductDataSource.
 */
package com.beldano.variety.http.manager.datasource;

import java.util.Map;

/**
 * 积分商城按积分区间
 */

public class ProductDataSource extends BonusPointProductDataSource {

    /**
     * Paged list of points products whose score lies in the range "start:::end" set by setScore.
     */
    private String score = "";

    public void setScore(String score) {
        this.score = score;
    }

    @Override
    protected void filter(Map<String,String> map) {
        // An unset score sends an empty value for the filter.
        map.put("filter[score]",score);
    }
}
