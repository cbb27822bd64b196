/*
 * One hot-sale video entry: its int id, the video title, and the sold product wrapped as
 * product.data, which a reader unwraps with a null check at each level.
 */
package com.beldano.variety.bean;

/**
 * A hot-sale video entry with the product it sells.
 */
public class HotDogEntity {
    /**
     * An int, so a missing id reads as 0.
     */
    private int id;
    private String video_title;
    private ProductBean product;

    public int getId() {
        return id;
    }

    public String getVideo_title() {
        return video_title;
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

    public static class ProductData {
        private String cover;
        private String title;
        private String price;
        private String market_price;
        /**
         * The view count is kept as text, so it must be parsed to compare or sort.
         */
        private String view_user_count;

        public String getCover() {
            return cover;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getView_user_count() {
            return view_user_count;
        }
    }
}
