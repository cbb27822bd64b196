/*
 * Holds sixteen string values, ten is_ flags and six comment aggregates, each behind a plain
 * getter and setter with no checks or conversion. Nothing is parsed: the flags stay text rather
 * than booleans, and the counts and averages stay text rather than numbers, so callers must
 * interpret or parse them. Every field starts null, and the setters keep whatever they receive.
 */
package cn.qualerel.app.api.entity;

public class PayInfoExtEntity {

    /**
     * The is_ fields are Strings, so compare them as literal.equals(value); that way a null from a
     * field that was never set does not throw.
     */
    private String is_buhc;
    private String is_fenlz;
    private String is_henxx;
    private String is_sonhk;
    private String is_weidh;
    private String is_wumjl;
    private String is_baozjm;
    private String is_fenlyb;
    private String is_images;
    private String is_peismyd;

    /**
     * The total, bad and good counts are separate strings; nothing here ties them together or
     * checks that they are numeric.
     */
    private String comment_count;
    private String comment_bad_count;
    private String comment_good_count;
    /**
     * Averages are text too: Double.parseDouble("4.8") gives 4.8, but a null or empty value makes
     * it throw, so guard the value before parsing.
     */
    private String comment_average_score;
    private String comment_average_weidao;
    private String comment_average_baozhuang;

    public String getIs_buhc() {
        return is_buhc;
    }

    public void setIs_buhc(String is_buhc) {
        this.is_buhc = is_buhc;
    }

    public String getIs_fenlz() {
        return is_fenlz;
    }

    public void setIs_fenlz(String is_fenlz) {
        this.is_fenlz = is_fenlz;
    }

    public String getIs_henxx() {
        return is_henxx;
    }

    public void setIs_henxx(String is_henxx) {
        this.is_henxx = is_henxx;
    }

    public String getIs_sonhk() {
        return is_sonhk;
    }

    public void setIs_sonhk(String is_sonhk) {
        this.is_sonhk = is_sonhk;
    }

    public String getIs_weidh() {
        return is_weidh;
    }

    public void setIs_weidh(String is_weidh) {
        this.is_weidh = is_weidh;
    }

    public String getIs_wumjl() {
        return is_wumjl;
    }

    public void setIs_wumjl(String is_wumjl) {
        this.is_wumjl = is_wumjl;
    }

    public String getIs_baozjm() {
        return is_baozjm;
    }

    public void setIs_baozjm(String is_baozjm) {
        this.is_baozjm = is_baozjm;
    }

    public String getIs_fenlyb() {
        return is_fenlyb;
    }

    public void setIs_fenlyb(String is_fenlyb) {
        this.is_fenlyb = is_fenlyb;
    }

    public String getIs_images() {
        return is_images;
    }

    public void setIs_images(String is_images) {
        this.is_images = is_images;
    }

    public String getIs_peismyd() {
        return is_peismyd;
    }

    public void setIs_peismyd(String is_peismyd) {
        this.is_peismyd = is_peismyd;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getComment_bad_count() {
        return comment_bad_count;
    }

    public void setComment_bad_count(String comment_bad_count) {
        this.comment_bad_count = comment_bad_count;
    }

    public String getComment_good_count() {
        return comment_good_count;
    }

    public void setComment_good_count(String comment_good_count) {
        this.comment_good_count = comment_good_count;
    }

    public String getComment_average_score() {
        return comment_average_score;
    }

    /**
     * Stores the value unchanged; any rounding or formatting is left to whoever supplies or
     * displays it.
     */
    public void setComment_average_score(String comment_average_score) {
        this.comment_average_score = comment_average_score;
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

}
