/*
 * Sends circle requests through DataManager and turns each response into a call on the
 * CirclePresenter given to the constructor, or into a toast on error. Likes and comments both go
 * through postForward and are told apart by the type entry in the request map. Deleting a post and
 * deleting a comment each use their own endpoint. Opening a post's detail first fetches the post,
 * then starts DisWorkCircleDetailActivity with the item in a Bundle.
 */
package com.beldano.variety.tuikit.circle.model;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.beldano.variety.bean.PersonalInfoDto;
import com.beldano.variety.common.utils.LogUtil;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.error.ErrorUtil;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;
import com.beldano.variety.tuikit.circle.base.BaseMVPModel;
import com.beldano.variety.tuikit.circle.bean.CircleItem;
import com.beldano.variety.tuikit.circle.bean.CommentConfig;
import com.beldano.variety.tuikit.circle.presenter.CirclePresenter;
import com.beldano.variety.tuikit.circle.ui.DisWorkCircleDetailActivity;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class CircleModel extends BaseMVPModel {

    /**
     * Set once in the constructor and used by the like, comment, delete and user-info callbacks.
     */
    private CirclePresenter mCirclePresenter;
    String                  imgUrl;

    @Override
    protected void detachModel() {
        super.detachModel();
    }

    public CircleModel(CirclePresenter marketPresenter) {
        this.mCirclePresenter = marketPresenter;
    }

    /**
     * Fetches the post by post_id. A result with null data opens nothing, and a failure shows
     * ErrorUtil's message as a toast. The context is kept until the response arrives, where it
     * starts the detail screen.
     */
    public void getColleagueDetail(String post_id, Context context, String from) {
        DataManager.getInstance().getCircleDetailData(new DefaultSingleObserver<HttpResult<CircleItem>>() {
            @Override
            public void onSuccess(HttpResult<CircleItem> result) {
                if (result.getData() != null) {
                    getColleagueDetailSuccess(result.getData(), context, from);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ErrorUtil.getInstance().getErrorMessage(e));
            }
        }, post_id);
    }

    /**
     * Packs the item under "workmateCircleItem" and the source under "FROM". putSerializable needs
     * CircleItem to be serializable, and the context should be an Activity because no new-task
     * flag is added to the Intent.
     */
    public void getColleagueDetailSuccess(CircleItem postsBean, Context context, String from) {
        Intent intent = new Intent(context, DisWorkCircleDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("workmateCircleItem", postsBean);
        bundle.putString("FROM", from);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    /**
     * Sends the uid as the "id" entry, joined to an empty string, so a null uid becomes the text
     * "null" instead of throwing.
     */
    public void getMessageUserDetail(String uid) {
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + uid);
        DataManager.getInstance().getIMUserInfo(new DefaultSingleObserver<PersonalInfoDto>() {
            @Override
            public void onSuccess(PersonalInfoDto usersBean) {
                mCirclePresenter.getMessageUserDetailSuccess(usersBean);
            }

            @Override
            public void onError(Throwable e) {

            }
        }, map);
    }

    /**
     * Once the request succeeds, type "0" is treated as a like and any other value as an unlike,
     * and because equals is called on type it must not be null. circlePosition is not sent to the
     * server; it only goes back to the presenter with post_id.
     */
    public void agreeOrCancelMsg(final String post_id, final int circlePosition, final String type) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("post_id", post_id);
        DataManager.getInstance().postForward(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {

                //type为"0"时为点赞成功，否则为取消点赞成功
                if (type.equals("0")) {
                    mCirclePresenter.addFavortSuccess(circlePosition, post_id);
                } else {
                    mCirclePresenter.deleteFavortSuccess(circlePosition, post_id);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(com.beldano.variety.http.error.ErrorUtil.getInstance().getErrorMessage(e));
            }
        }, map);
    }

    /**
     * Deletes the post through deletePostById and, on success, passes the same id to the
     * presenter. Errors show ApiException's message rather than ErrorUtil's.
     */
    public void fakeDeleteMessage(String messageId) {
        DataManager.getInstance().deletePostById(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                super.onSuccess(result);
                mCirclePresenter.deleteCircleSuccess(messageId);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.showToast(com.beldano.variety.http.error.ApiException.getHttpExceptionMessage(e));
            }
        }, messageId);
    }

    /**
     * Only commentId goes to the server; circlePosition and messageId are handed back to the
     * presenter on success.
     */
    public void deleteComment(final int circlePosition, final String commentId,final  String messageId) {
        LogUtil.d("评论", "deleteComment" + commentId);
        DataManager.getInstance().deleteForwardById(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                super.onSuccess(result);
                mCirclePresenter.deleteCommentSuccess(circlePosition, commentId,messageId);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.showToast(com.beldano.variety.http.error.ApiException.getHttpExceptionMessage(e));
            }
        }, commentId);
    }

    public static CircleItem.CommentBean createPublicComment(String content, String commentID) {
        // Stamps the current time as year-month-day followed by 24-hour hour:minute, without
        // seconds, using the default locale and time zone.
        String date_time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(System.currentTimeMillis());
        LogUtil.d("评论", "创建发布评论" + content);
        CircleItem.CommentBean commentsBean = new CircleItem.CommentBean();
        commentsBean.setMsg(content);
        commentsBean.setId(commentID);
        commentsBean.setCreated_at(date_time);
        return commentsBean;
    }

    /**
     * Fills the bean with the content, commentID and the current time, in the same format as
     * createPublicComment.
     */
    public static CircleItem.CommentBean createReplyComment(CommentConfig config, String content, String commentID) {
        LogUtil.d("评论", "回复评论" + content);
        String date_time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(System.currentTimeMillis());
        CircleItem.CommentBean commentsBean = new CircleItem.CommentBean();
        commentsBean.setMsg(content);
        commentsBean.setId(commentID);
        commentsBean.setCreated_at(date_time);
        return commentsBean;
    }

    /**
     * Builds the request map from content and messageId, then sets type by commentType. REPLY
     * sends "2" with recover_msg_id, SHARE sends "4" and replaces msg with an empty string, and
     * any other type sends "1".
     */
    public void addMessageComment(
            final String messageId, final CommentConfig config, final String content) {
        LogUtil.d("评论", "addMessageComment" + content);
        Map<String, String> map = new HashMap<>();
        map.put("msg", content);
        map.put("post_id", messageId);
        if (config.commentType == CommentConfig.Type.REPLY) {
            map.put("type", "2");
            // Falls back to an empty string when replyUser or its data is null; otherwise it sends
            // the replied user's id.
            map.put(
                    "recover_msg_id",
                    config.replyUser != null ? config.replyUser.getData() == null ? "" : config.replyUser.getData().getId() : "");
        } else if (config.commentType == CommentConfig.Type.SHARE) {
            map.put("type", "4");
            map.put("msg", "");
        } else {
            //自己或其他给自己或其他时为公开类型
            map.put("type", "1");
        }
        DataManager.getInstance().postForward(new DefaultSingleObserver<HttpResult<Object>>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                // Starts from an empty bean, so a SHARE comment, which matches neither branch,
                // reaches the presenter with no message, id or time set. In the other two branches
                // the bean's id is an empty string.
                CircleItem.CommentBean commentsBean = new CircleItem.CommentBean();
                //新增评论，回复评论观察者通知
                if (config.commentType == CommentConfig.Type.PUBLIC) {
                    commentsBean = createPublicComment(content, "");
                } else if (config.commentType == CommentConfig.Type.REPLY) {
                    commentsBean = createReplyComment(config, content, "");
                }

                mCirclePresenter.addMessageCommentSuccess(config, commentsBean, messageId);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ErrorUtil.getInstance().getErrorMessage(e));
            }
        }, map);
    }


    public void emptyAllPromoteMsg() {

    }

    public void fakeDeleteCommentMsg(String id) {

    }

    public void uploadCustomBg(String path) {

    }
}
