/*
 * Holds one user's profile as plain fields with getters and setters, plus three nested holders for
 * video counts, a video list and other counters. Nothing is computed: each accessor reads or
 * writes one field, and fields that were never set keep Java defaults (0, false or null). Each
 * follow flag can be reached through two accessor pairs, so a value written through one pair is
 * read back through the other.
 */
package cn.qualerel.app.api.entity;

import java.util.List;

public class UserInfoEntity {
    private String email;
    private String avatar;
    private String area_id;
    private String wechat_number;
    private String openid;
    private int id;
    private String name;
    private String phone;
    private String im_token;
    private int followingsClick;
    /**
     * Kept as a String, not a number, so any arithmetic on it needs parsing by the caller.
     */
    private String birthday_diff_year;
    private int followersClick;
    private String created_at;
    private String updated_at;
    private int sex;
    private int level;
    /**
     * Backs both isFollowedSlef/setFollowedSlef and isIsFollowedSlef/setIsFollowedSlef; the name
     * is used as it stands.
     */
    private boolean isFollowedSlef;
    /**
     * Backs both isFollowed/setFollowed and isIsFollowed/setIsFollowed.
     */
    private boolean isFollowed;
    private int perfect;
    private String followers_created_at;
    /**
     * Stored by reference: setUserArea keeps the caller's list and getUserArea hands that same
     * list back, so a change made on either side is shared.
     */
    private List<String> userArea;
    /**
     * Null until setUserData is called, so callers must check it before reading counts through it.
     */
    private UserDataBean userData;
    private ExtEntity ext;
    private VideosBean videos;
    private UserOtherBean userOther;

    public String getFollowers_created_at() {
        return followers_created_at;
    }

    public void setFollowers_created_at(String followers_created_at) {
        this.followers_created_at = followers_created_at;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setWechat_number(String wechat_number) {
        this.wechat_number = wechat_number;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Declared to return Object although the field is a String, so callers need a cast to use
     * String methods on it.
     */
    public Object getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIm_token() {
        return im_token;
    }

    public void setIm_token(String im_token) {
        this.im_token = im_token;
    }

    /**
     * Returns Object like getEmail, while setArea_id still takes a String.
     */
    public Object getArea_id() {
        return area_id;
    }

    public int getFollowingsClick() {
        return followingsClick;
    }

    public void setFollowingsClick(int followingsClick) {
        this.followingsClick = followingsClick;
    }

    public int getFollowersClick() {
        return followersClick;
    }

    public void setFollowersClick(int followersClick) {
        this.followersClick = followersClick;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Object return type as with getEmail; the value is whatever String setWechat_number last
     * stored.
     */
    public Object getWechat_number() {
        return wechat_number;
    }

    /**
     * Same Object return type as the other id-style getters.
     */
    public Object getOpenid() {
        return openid;
    }

    public boolean isFollowedSlef() {
        return isFollowedSlef;
    }

    /**
     * Writes the same field as setIsFollowedSlef, so the two setters are interchangeable.
     */
    public void setFollowedSlef(boolean followedSlef) {
        isFollowedSlef = followedSlef;
    }

    public boolean isFollowed() {
        return isFollowed;
    }

    public void setFollowed(boolean followed) {
        isFollowed = followed;
    }

    public ExtEntity getExt() {
        return ext;
    }

    public void setExt(ExtEntity ext) {
        this.ext = ext;
    }

    public String getBirthday_diff_year() {
        return birthday_diff_year;
    }

    public void setBirthday_diff_year(String birthday_diff_year) {
        this.birthday_diff_year = birthday_diff_year;
    }

    /**
     * Second reader of isFollowedSlef, giving the same result as isFollowedSlef().
     */
    public boolean isIsFollowedSlef() {
        return isFollowedSlef;
    }

    public void setIsFollowedSlef(boolean followedSlef) {
        isFollowedSlef = followedSlef;
    }

    /**
     * Second reader of isFollowed, giving the same result as isFollowed().
     */
    public boolean isIsFollowed() {
        return isFollowed;
    }

    public void setIsFollowed(boolean followed) {
        isFollowed = followed;
    }

    public int getPerfect() {
        return perfect;
    }

    public void setPerfect(int perfect) {
        this.perfect = perfect;
    }

    public List<String> getUserArea() {
        return userArea;
    }

    public void setUserArea(List<String> userArea) {
        this.userArea = userArea;
    }

    public UserDataBean getUserData() {
        return userData;
    }

    public void setUserData(UserDataBean userData) {
        this.userData = userData;
    }

    public VideosBean getVideos() {
        return videos;
    }

    public void setVideos(VideosBean videos) {
        this.videos = videos;
    }

    public UserOtherBean getUserOther() {
        return userOther;
    }

    public void setUserOther(UserOtherBean userOther) {
        this.userOther = userOther;
    }

    /**
     * Four counters about the user's videos and likes; each starts at 0 and changes only through
     * its setter.
     */
    public static class UserDataBean {
        private int videoCount;
        private int likeSelfCount;
        private int likeCount;
        private int videoForwardCount;

        public int getVideoCount() {
            return videoCount;
        }

        public void setVideoCount(int videoCount) {
            this.videoCount = videoCount;
        }

        public int getLikeSelfCount() {
            return likeSelfCount;
        }

        public void setLikeSelfCount(int likeSelfCount) {
            this.likeSelfCount = likeSelfCount;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public int getVideoForwardCount() {
            return videoForwardCount;
        }

        public void setVideoForwardCount(int videoForwardCount) {
            this.videoForwardCount = videoForwardCount;
        }
    }

    /**
     * Wraps one list whose element type is a wildcard, so readers get its elements only as Object.
     */
    public static class VideosBean {
        private List<?> data;

        public List<?> getData() {
            return data;
        }

        public void setData(List<?> data) {
            this.data = data;
        }
    }

    /**
     * Five more counters, each 0 until set; all_other_data is a plain int like the rest and is not
     * derived from the other four here.
     */
    public static class UserOtherBean {
        private int comment_count;
        private int fens_count;
        private int like_count;
        private int atme_count;
        private int all_other_data;

        public int getComment_count() {
            return comment_count;
        }

        public void setComment_count(int comment_count) {
            this.comment_count = comment_count;
        }

        public int getFens_count() {
            return fens_count;
        }

        public void setFens_count(int fens_count) {
            this.fens_count = fens_count;
        }

        public int getLike_count() {
            return like_count;
        }

        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        public int getAtme_count() {
            return atme_count;
        }

        public void setAtme_count(int atme_count) {
            this.atme_count = atme_count;
        }

        public int getAll_other_data() {
            return all_other_data;
        }

        public void setAll_other_data(int all_other_data) {
            this.all_other_data = all_other_data;
        }
    }
}
