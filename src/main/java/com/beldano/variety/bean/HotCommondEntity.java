/*
 * Holds a hot item in layers: copys.data lists the shareable copies, videos the clip paths, and
 * product.data the product on sale. Each wrapper may be null, so a reader goes copys then
 * getData(), product then getData(), checking at every step.
 */
package com.beldano.variety.bean;

import java.util.List;

/**
 * A hot item: its copies (texts, images, videos to share), its videos and the product it sells.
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

    private String video_title;
    private List<String> videos;
    /**
     * The group id as text, null when the item has none.
     */
    private String mall_group_id;
    private ProductBean product;

    public String getVideo_title() {
        return video_title;
    }

    public List<String> getVideos() {
        return videos;
    }

    public String getMall_group_id() {
        return mall_group_id;
    }

    public ProductBean getProduct() {
        return product;
    }

    public static class ProductBean {
        private ProductData data;

        public ProductData getData() {
            return data;
        }
    }

    /** The sold product; isliked is 0 until the user likes it. */
    public static class ProductData {
        /**
         * Primitive ints, so an absent id or isliked reads as 0 rather than null.
         */
        private int id;
        private String cover;
        private String price;
        private String market_price;
        /**
         * The saving is kept as text, apart from price and market_price, rather than worked out
         * here.
         */
        private String save_money;
        private int isliked;

        public int getId() {
            return id;
        }

        public String getCover() {
            return cover;
        }

        public String getPrice() {
            return price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getSave_money() {
            return save_money;
        }

        public int getIsliked() {
            return isliked;
        }
    }
}
