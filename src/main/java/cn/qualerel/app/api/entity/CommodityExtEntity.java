/*
 * Holds a group of values as plain strings plus a list of string labels, each exposed through a
 * matching getter and setter pair with no checks or conversion. Every field starts null, and each
 * setter stores whatever it is given, including null or an empty string. Averages and counts stay
 * text, so a caller must parse them before comparing or adding. The class is Serializable, and its
 * only field that is not a String is the List of labels.
 */
package cn.qualerel.app.api.entity;

import java.io.Serializable;
import java.util.List;

public class CommodityExtEntity implements Serializable {
    /**
     * The average is held as text: a value of "4.5" must go through Double.parseDouble before use,
     * and parsing a null or empty value throws.
     */
    private String comment_average_score;
    /**
     * This flag is carried as a String rather than a boolean, so the caller decides which text
     * counts as set.
     */
    private String is_brand;
    /**
     * Returned exactly as stored; no format is imposed on it.
     */
    private String open_times;
    private String announcement;
    private String instructions;
    private String peisongmy_rate;
    /**
     * This and the count fields after it are all Strings, so a sum needs each one parsed first:
     * "3" and "5" give 8 only after Integer.parseInt, while string concatenation gives "35".
     */
    private String comment_bad_count;
    private String comment_buhc_count;
    private String comment_fenlz_count;
    private String comment_henxx_count;
    private String comment_sonhk_count;
    private String comment_weidh_count;
    private String comment_wumjl_count;
    private String comment_baozjm_count;
    private String comment_fenlyb_count;
    private String comment_images_count;
    private String comment_average_weidao;
    private String comment_average_baozhuang;
    /**
     * Stored by reference: setLabel keeps the list it receives and getLabel hands that same object
     * back, so changes made through either side affect this instance.
     */
    private List<String> label;

    public String getComment_average_score() {
        return comment_average_score;
    }

    /**
     * No validation: any text, including a non-numeric one, is kept as given.
     */
    public void setComment_average_score(String comment_average_score) {
        this.comment_average_score = comment_average_score;
    }

    public String getIs_brand() {
        return is_brand;
    }

    public void setIs_brand(String is_brand) {
        this.is_brand = is_brand;
    }

    public String getOpen_times() {
        return open_times;
    }

    public void setOpen_times(String open_times) {
        this.open_times = open_times;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public String getPeisongmy_rate() {
        return peisongmy_rate;
    }

    public void setPeisongmy_rate(String peisongmy_rate) {
        this.peisongmy_rate = peisongmy_rate;
    }

    public String getComment_bad_count() {
        return comment_bad_count;
    }

    public void setComment_bad_count(String comment_bad_count) {
        this.comment_bad_count = comment_bad_count;
    }

    public String getComment_buhc_count() {
        return comment_buhc_count;
    }

    public void setComment_buhc_count(String comment_buhc_count) {
        this.comment_buhc_count = comment_buhc_count;
    }

    public String getComment_fenlz_count() {
        return comment_fenlz_count;
    }

    public void setComment_fenlz_count(String comment_fenlz_count) {
        this.comment_fenlz_count = comment_fenlz_count;
    }

    public String getComment_henxx_count() {
        return comment_henxx_count;
    }

    public void setComment_henxx_count(String comment_henxx_count) {
        this.comment_henxx_count = comment_henxx_count;
    }

    public String getComment_sonhk_count() {
        return comment_sonhk_count;
    }

    public void setComment_sonhk_count(String comment_sonhk_count) {
        this.comment_sonhk_count = comment_sonhk_count;
    }

    public String getComment_weidh_count() {
        return comment_weidh_count;
    }

    public void setComment_weidh_count(String comment_weidh_count) {
        this.comment_weidh_count = comment_weidh_count;
    }

    public String getComment_wumjl_count() {
        return comment_wumjl_count;
    }

    public void setComment_wumjl_count(String comment_wumjl_count) {
        this.comment_wumjl_count = comment_wumjl_count;
    }

    public String getComment_baozjm_count() {
        return comment_baozjm_count;
    }

    public void setComment_baozjm_count(String comment_baozjm_count) {
        this.comment_baozjm_count = comment_baozjm_count;
    }

    public String getComment_fenlyb_count() {
        return comment_fenlyb_count;
    }

    public void setComment_fenlyb_count(String comment_fenlyb_count) {
        this.comment_fenlyb_count = comment_fenlyb_count;
    }

    public String getComment_images_count() {
        return comment_images_count;
    }

    public void setComment_images_count(String comment_images_count) {
        this.comment_images_count = comment_images_count;
    }

    public String getComment_average_weidao() {
        return comment_average_weidao;
    }

    public void setComment_average_weidao(String comment_average_weidao) {
        this.comment_average_weidao = comment_average_weidao;
    }

    public String getComment_average_baozhuang() {
        return comment_average_baozhuang;
    }

    public void setComment_average_baozhuang(String comment_average_baozhuang) {
        this.comment_average_baozhuang = comment_average_baozhuang;
    }

    public List<String> getLabel() {
        return label;
    }

    /**
     * Accepts null, which getLabel then returns, so code that iterates the labels must check for
     * it first.
     */
    public void setLabel(List<String> label) {
        this.label = label;
    }
}
