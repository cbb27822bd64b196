/*
 * Declares the Retrofit endpoints for the colleague circle feed: activity lists, paged posts and
 * likes, posting, comments, deletion, unread counts and the background image. Each path is
 * relative to the Retrofit base URL. Every request is a GET whose inputs travel as query
 * parameters, including whole bean objects such as Page and WorkmateCircleItem, which Retrofit
 * turns into strings through its string converter, defaulting to toString. Methods returning Call
 * run only when execute or enqueue is called, while the RxJava 1 Observable methods send the
 * request when subscribed.
 */
package com.beldano.variety.tuikit.circle;

import com.beldano.variety.tuikit.circle.bean.ColleagueComment;
import com.beldano.variety.tuikit.circle.bean.Page;
import com.beldano.variety.tuikit.circle.bean.ResponseModel;
import com.beldano.variety.tuikit.circle.bean.WorkmateCircle;
import com.beldano.variety.tuikit.circle.bean.WorkmateCircleItem;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Retrofit leaves null query arguments out of the URL, so passing null to an optional filter such
 * as isRead drops that parameter entirely.
 */
public interface DiscoverService {

    /**
     * Takes an activityStatus filter and calls the plural path, unlike the Observable variant
     * below, which takes no arguments.
     */
    @GET("tam/listOperationalActivityInfos.do")
    Call<ResponseModel<List<Object>>> listOperationalActivityInfoCall(@Query("activityStatus") String activityStatus);

    @GET("tam/listOperationalActivityInfo.do")
    Observable<ResponseModel<List<Object>>> listOperationalActivityInfo();

    /**
     * Unlike the other publish call, this one targets a v1 html path and expects a bare Boolean
     * body rather than a ResponseModel wrapper. Each key of the map becomes a query parameter
     * name.
     */
    @GET("v1/im/message/publishColleagueMessage.html")
    Observable<Boolean> publishColleagueMessage(@Query("content") String content, @QueryMap Map<String,
            List<String>> uploadFiles);


    /**
     * 分页查询Message信息列表
     */
    @GET("im/searchUserMessagePage.do")
    Call<ResponseModel<Page<WorkmateCircleItem>>> searchUserMessagePage(@Query("queryCondition") WorkmateCircleItem queryCondition,
                                                                        @Query("openPage") Page<WorkmateCircleItem> openPage);

    /**
     * Uses the same page type as searchUserMessagePage but sends no queryCondition, so only the
     * paging object goes out.
     */
    @GET("im/searchColleagueMessagePage.do")
    Call<ResponseModel<Page<WorkmateCircleItem>>> searchColleagueMessagePage(@Query("openPage") Page<WorkmateCircleItem> openPage);

    /**
     * 朋友圈发表动态信息
     */
    @GET("im/publishColleagueMsgWithShare.do")
    Observable<ResponseModel<Boolean>> publishColleagueMsgWithShare(@Query("openColleagueMessage") WorkmateCircleItem openColleagueMessage);

    /**
     * ResponseModel<Void> means only the wrapper fields are read and no payload is modeled.
     */
    @GET("im/emptyAllPromoteMsg.do")
    Observable<ResponseModel<Void>> emptyAllPromoteMsg();

    /**
     * 查询朋友圈消息详情
     */
    @GET("im/getColleagueDetail.do")
    Observable<ResponseModel<WorkmateCircleItem>> getColleagueDetail(@Query("messageId") String messageId);

    /**
     * 添加评论
     */
    @GET("im/addMessageComment.do")
    Observable<ResponseModel<String>> addMessageComment(@Query("openColleagueComment") ColleagueComment openColleagueComment);

    /**
     * 当前用户显示名字头像
     */
    @GET("im/getMessageUserDetail.do")
    Observable<ResponseModel<Object>> getMessageUserDetail(@Query("userId") String userId);

    /**
     * 查询点赞消息列表
     */
    @GET("im/searchImColleagueCommentPage.do")
    Call<ResponseModel<Page<ColleagueComment>>> searchImColleagueCommentPage(@Query("queryCondition") ColleagueComment queryCondition,
                                                                             @Query("openPage") Page<ColleagueComment> openPage);

    /**
     * 点赞或取消点赞
     */
    @GET("im/agreeOrCancelMsg.do")
    Observable<ResponseModel<String>> agreeOrCancelMsg(@Query("messageId") String messageId, @Query("optType") String optType);


    /**
     * 假删除评论信息
     */
    @GET("im/fakeDeleteCommentMsg.do")
    Observable<ResponseModel<Void>> fakeDeleteCommentMsg(@Query("commentId") String commentId);

    /**
     * 删除评论信息
     */
    @GET("im/deleteComment.do")
    Observable<ResponseModel<Void>> deleteComment(@Query("commentId") String commentId);

    /**
     * 删除动态
     */
    @GET("im/fakeDeleteMessage.do")
    Observable<ResponseModel<Boolean>> fakeDeleteMessage(@Query("messageId") String messageId);

    /**
     * 查询未读数量
     */
    @GET("im/getUnreadCountFace.do")
    Observable<ResponseModel<ColleagueComment>> getUnreadCountFace(@Query("isRead") Boolean isRead);


    /**
     * 修改朋友圈背景图
     */
    @GET("im/saveColleagueBgImg.do")
    Observable<ResponseModel<Void>> saveColleagueBgImg(@Query("storedFileId") String storedFileId);

    /**
     * 查询新消息
     */
    @GET("im/getUnReadCountAndLastFace.do")
    Observable<ResponseModel<WorkmateCircle>> getUnReadCountAndLastFace(@Query("userId") String userId);



}
