/*
 * Holds one home-grid entry as four strings: id, title, image and url.
 */
package cn.qualerel.app.api.entity;

/**
 * A category entry of the home grid.
 */
public class HshGoodsEntity {
    private String id;
    private String title;
    private String img;
    /**
     * Stored as given; nothing here checks that it is a well-formed link or non-empty.
     */
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
