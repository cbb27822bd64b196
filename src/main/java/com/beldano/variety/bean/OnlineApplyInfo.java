/*
 * Wraps one OnlineApplyPage under page, and that page's data holds an ActionBean.
 */
package com.beldano.variety.bean;

public class OnlineApplyInfo {

    private OnlineApplyPage page;

    public OnlineApplyPage getPage() {
        return page;
    }

    public void setPage(OnlineApplyPage page) {
        this.page = page;
    }
}
