/*
 * Serializable bean for one circle post: author, text, pictures, timestamps, agree and comment
 * lists, tip figures, topic and file fields, and a few flags. Most fields are boxed types that
 * start as null. The flags messageIsMy, myAgree, deleted and showOtherInfo are primitive booleans
 * that start false but are exposed through Boolean getters and setters. Beyond plain accessors,
 * the has* checks and getCurUserFavortId read the agree and comment lists, tipAmount, topicTitle
 * and messageId to answer yes-or-no and lookup questions.
 */
package com.beldano.variety.tuikit.circle.bean;

import android.text.TextUtils;

import com.beldano.variety.tuikit.circle.util.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 工友圈数据模型
 */
public class WorkmateCircleItem implements Serializable {
    /**
     * Prints the fields from agreeCount through persons; totalAmount and every field declared
     * after it are left out, and null values print as the text null.
     */
    @Override
    public String toString() {
        return "WorkmateCircleItem{" +
                "agreeCount=" + agreeCount +
                ", content='" + content + '\'' +
                ", createBy='" + createBy + '\'' +
                ", createDay=" + createDay +
                ", createTime=" + createTime +
                ", dateString='" + dateString + '\'' +
                ", faceUrl='" + faceUrl + '\'' +
                ", imColleagueAgreeList=" + imColleagueAgreeList +
                ", imColleagueCommentList=" + imColleagueCommentList +
                ", pictures=" + pictures +
                ", messageId='" + messageId + '\'' +
                ", messageIsMy=" + messageIsMy +
                ", myAgree=" + myAgree +
                ", nickName='" + nickName + '\'' +
                ", tipCount='" + tipCount + '\'' +
                ", tipAmount='" + tipAmount + '\'' +
                ", persons='" + persons + '\'' +
                '}';
    }

    /**
     * Boxed counters and times stay null until set; agreeCount is kept apart from the size of
     * imColleagueAgreeList, and nothing in this class keeps the two in step.
     */
    private Long agreeCount;
    private String content ;
    private String createBy ;
    /**
     * createDay and createTime each have a boxed and a primitive setter writing the same field,
     * while their getters return primitives.
     */
    private Integer createDay ;
    private Long createTime ;
    private String dateString ;
    private String faceUrl ;
    /**
     * Both lists hold ColleagueComment items; either may be null, which hasFavort and hasComment
     * treat like an empty list.
     */
    private List<ColleagueComment> imColleagueAgreeList;
    private List<ColleagueComment> imColleagueCommentList;
    private List<String> pictures ;
    private String messageId ;
    /**
     * Primitive flags default to false, so a flag that was never set reads false through both its
     * boolean and Boolean getters.
     */
    private boolean messageIsMy ;
    private boolean myAgree ; //本人是否赞过
    private String nickName ;
    private Long tipCount;
    private Long tipAmount;
    private Integer persons;
    private Long totalAmount;
    private String topicId;
    private String topicTitle;
    private String searchType;
    private String supplementContent;
    private boolean deleted;
    private Long lastModifyTime;
    private String lastModifyBy;
    private boolean showOtherInfo;//判断该人是否展示其他人的工友圈
    private Long blogAgreeCount;
    private String corpCode;
    private String referId;
    private String publishType;
    private String storefileId;
    private String storefileName;
    private Long optTime;
    public Long getOptTime() {
        return optTime;
    }
    public void setOptTime(Long optTime) {
        this.optTime = optTime;
    }

    /**
     * Boxed overload; passing null stores null, after which getCreateDay throws
     * NullPointerException on unboxing.
     */
    public void setCreateDay(Integer createDay) {
        this.createDay = createDay;
    }

    /**
     * Boxed overload; passing null here makes getCreateTime throw NullPointerException when it
     * unboxes.
     */
    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    /**
     * Boxes the primitive field, so it never returns null; isMessageIsMy reads the same value
     * unboxed.
     */
    public Boolean getMessageIsMy() {
        return messageIsMy;
    }

    /**
     * Unboxes its argument into the primitive field, so a null argument throws
     * NullPointerException.
     */
    public void setMessageIsMy(Boolean messageIsMy) {
        this.messageIsMy = messageIsMy;
    }

    public String getSupplementContent() {
        return supplementContent;
    }

    public void setSupplementContent(String supplementContent) {
        this.supplementContent = supplementContent;
    }

    public String getReferId() {
        return referId;
    }

    public void setReferId(String referId) {
        this.referId = referId;
    }

    public String getPublishType() {
        return publishType;
    }

    public void setPublishType(String publishType) {
        this.publishType = publishType;
    }

    public String getStorefileName() {
        return storefileName;
    }

    public void setStorefileName(String storefileName) {
        this.storefileName = storefileName;
    }

    public String getCorpCode() {
        return corpCode;
    }

    public void setCorpCode(String corpCode) {
        this.corpCode = corpCode;
    }

    public Long getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(Long lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public String getLastModifyBy() {
        return lastModifyBy;
    }

    public void setLastModifyBy(String lastModifyBy) {
        this.lastModifyBy = lastModifyBy;
    }

    /**
     * Never null; false until setDeleted is called.
     */
    public Boolean getDeleted() {
        return deleted;
    }

    /**
     * Same unboxing rule as setMessageIsMy: a null argument throws NullPointerException.
     */
    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public Long getBlogAgreeCount() {
        return blogAgreeCount;
    }

    public void setBlogAgreeCount(Long blogAgreeCount) {
        this.blogAgreeCount = blogAgreeCount;
    }

    public String getStorefileId() {
        return storefileId;
    }

    public void setStorefileId(String storefileId) {
        this.storefileId = storefileId;
    }

    public Boolean getShowOtherInfo() {
        return showOtherInfo;
    }

    /**
     * Same unboxing rule: a null argument throws NullPointerException.
     */
    public void setShowOtherInfo(Boolean showOtherInfo) {
        this.showOtherInfo = showOtherInfo;
    }

    public Boolean getMyAgree() {
        return myAgree;
    }

    /**
     * Same unboxing rule: a null argument throws NullPointerException.
     */
    public void setMyAgree(Boolean myAgree) {
        this.myAgree = myAgree;
    }

    public List<ColleagueComment> getImColleagueAgreeList() {
        return imColleagueAgreeList;
    }

    public void setImColleagueAgreeList(List<ColleagueComment> imColleagueAgreeList) {
        this.imColleagueAgreeList = imColleagueAgreeList;
    }

    public List<ColleagueComment> getImColleagueCommentList() {
        return imColleagueCommentList;
    }

    public void setImColleagueCommentList(List<ColleagueComment> imColleagueCommentList) {
        this.imColleagueCommentList = imColleagueCommentList;
    }

    public Long getAgreeCount() {
        return agreeCount;
    }

    public void setAgreeCount(Long agreeCount) {
        this.agreeCount = agreeCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    /**
     * Unboxes createDay, so it throws NullPointerException while the field is still null, as on a
     * fresh instance.
     */
    public int getCreateDay() {
        return createDay;
    }

    /**
     * Primitive overload, chosen over setCreateDay(Integer) when the argument is an int
     * expression.
     */
    public void setCreateDay(int createDay) {
        this.createDay = createDay;
    }

    /**
     * Unboxes createTime, so it throws NullPointerException until a time has been set.
     */
    public long getCreateTime() {
        return createTime;
    }

    /**
     * Primitive overload, chosen over setCreateTime(Long) for a long argument.
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getDateString() {
        return dateString;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public boolean isMessageIsMy() {
        return messageIsMy;
    }

    /**
     * Java picks this overload for a boolean argument and setMessageIsMy(Boolean) for a Boolean
     * one; both write messageIsMy.
     */
    public void setMessageIsMy(boolean messageIsMy) {
        this.messageIsMy = messageIsMy;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Long getTipCount() {
        return tipCount;
    }

    public void setTipCount(Long tipCount) {
        this.tipCount = tipCount;
    }

    public Long getTipAmount() {
        return tipAmount;
    }

    public void setTipAmount(Long tipAmount) {
        this.tipAmount = tipAmount;
    }

    public Integer getPersons() {
        return persons;
    }

    public void setPersons(Integer persons) {
        this.persons = persons;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public Long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public boolean  hasTopic(){
        if (StringUtils.isNotEmpty(topicTitle)){
            return true;
        }else{
            return false;
        }
    }
    public boolean hasFavort() {
        // The null test comes first, so size() is never called on a null list; hasComment below
        // applies the same rule to the comment list.
        return imColleagueAgreeList!=null&&imColleagueAgreeList.size() > 0;
    }
    public boolean hasComment() {
        return imColleagueCommentList!=null&&imColleagueCommentList.size() > 0;
    }
    public boolean hasMsgId(String MsgId) {
        // Calls equals on messageId, so messageId must be set before this is used; a null MsgId
        // argument just gives false.
        if (this.messageId.equals(MsgId)) {
            return true;
        } else {
            return false;
        }
    }
public boolean hasReward(){
    // Only tipAmount is checked: a tipCount of 5 with tipAmount 0 or null still gives false, and
    // the null test keeps the > 0 unboxing from seeing null.
    if (tipAmount!=null&&tipAmount>0){
        return true;
    }else {
        return false;
    }
}
    /**
     * Returns the matching nickname itself, so the result is either the argument's text or the
     * empty string. E.g. "Ann" against items named "Bo" and "Ann" returns "Ann", while a null or
     * empty name, or a null or empty agree list, returns "" at once.
     */
    public String getCurUserFavortId(String nickName) {
        if (TextUtils.isEmpty(nickName) || !hasFavort()) {
            return "";
        }
        for (ColleagueComment item : imColleagueAgreeList) {
            // Calling equals on the argument means an item with a null nickname simply fails to
            // match instead of throwing.
            if (nickName.equals(item.getNickName())) {
                return item.getNickName();
            }
        }
        return "";
    }



}
