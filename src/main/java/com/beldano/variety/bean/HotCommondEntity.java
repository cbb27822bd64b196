package com.beldano.variety.bean;

import java.util.List;

/**
 * A hot item: its copies (texts, images, videos to share).
 */
public class HotCommondEntity {
    private CopysBean copys;

    public CopysBean getCopys() {
        return copys;
    }

    public static class CopysBean {
        private List<CopysDateilBean> data;

        public List<CopysDateilBean> getData() {
            return data;
        }
    }
}
