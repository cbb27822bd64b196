/*
 * Forwards each user action on the circle feed, such as liking, commenting, deleting or changing
 * the background image, to a CircleModel, and passes the model's results back to the view through
 * the matching *Success methods. initModel builds the model with this presenter, which is how the
 * model reaches those callbacks. Requests run in one direction (presenter to model) and results in
 * the other (model to presenter to view). recycle() clears mView, after which the guarded
 * callbacks do nothing.
 */
package com.beldano.variety.tuikit.circle.presenter;

import android.content.Context;
import android.view.View;

import com.beldano.variety.bean.PersonalInfoDto;
import com.beldano.variety.tuikit.circle.base.BaseMVPPresenter;
import com.beldano.variety.tuikit.circle.bean.CircleItem;
import com.beldano.variety.tuikit.circle.bean.CommentConfig;
import com.beldano.variety.tuikit.circle.bean.Page;
import com.beldano.variety.tuikit.circle.model.CircleModel;
import com.beldano.variety.tuikit.circle.view.DisCircleContract;

public class CirclePresenter<T> extends BaseMVPPresenter<DisCircleContract.View, CircleModel>
    implements DisCircleContract.Presenter<T> {
  /**
   * Only stored and returned through the getter and setter; nothing else in this class reads it.
   */
  private int canUseCoinAmount = 0; //可使用的金币数量

  public CirclePresenter(DisCircleContract.View mView) {
    attachView(mView);
  }

  public int getCanUseCoinAmount() {
    return canUseCoinAmount;
  }

  public void setCanUseCoinAmount(int canUseCoinAmount) {
    this.canUseCoinAmount = canUseCoinAmount;
  }

  /**
   * Passes the request straight to the model; the view is updated only when the model later calls
   * a *Success method here.
   */
  public void getColleagueDetail(String colleagueId, Context context, String type) {
    mModel.getColleagueDetail(colleagueId, context, type);
  }

  public void getMessageUserDetail(String userId) {
    mModel.getMessageUserDetail(userId);
  }

  public void getMessageUserDetailSuccess(PersonalInfoDto bean) {
    mView.update2MessageUserDetail(bean);
  }

  @Override
  public void loadData(Page<T> list, boolean isFlash) {
    if (mView != null) {
      mView.update2loadData(isFlash, list);
    }
  }

  @Override
  public void deleteCircle(String circleId) {
    // circleId must not be null because equals is called on it; "all" empties the promote messages
    // first, and then fakeDeleteMessage still runs with "all" as the id.
    if (circleId.equals("all")) {//删除全部
      mModel.emptyAllPromoteMsg();
    }
    mModel.fakeDeleteMessage(circleId);
  }

  public void deleteCircleSuccess(String circleId) {
    if (mView != null) {
      mView.update2DeleteCircle(circleId);
    }
  }

  public void deleteMessageCircle(String string) {
    mModel.fakeDeleteCommentMsg(string);//删除评论消息
  }

  @Override
  public void addFavort(CircleItem item, final int circlePosition) {
    // The same model call both likes and unlikes: "0" here and "5" in deleteFavort select the
    // action, and circlePosition is carried along so the success callback can address the row.
    mModel.agreeOrCancelMsg(item.getId(), circlePosition, "0");
  }

  public void addFavortSuccess(final int circlePosition, String userId) {
    // Like the other guarded callbacks, this is dropped once recycle() has cleared mView.
    if (mView != null) {
      mView.update2AddFavorite(circlePosition, userId);
    }
  }

  @Override
  public void deleteFavort(CircleItem item, final int circlePosition) {//取消点赞时会触发
    mModel.agreeOrCancelMsg(item.getId(), circlePosition, "5");
  }

  public void deleteFavortSuccess(final int circlePosition, String userId) {
    if (mView != null) {
      mView.update2DeleteFavort(circlePosition, userId);
    }
  }

  public void addMessageComment(String content, CommentConfig config, String forUserId) {
    mModel.addMessageComment(content, config, forUserId);
  }

  public void addMessageCommentSuccess(CommentConfig config, CircleItem.CommentBean comment, String content) {
    if (mView != null) {
      // config.circlePosition picks the feed row that gets the new comment.
      mView.update2AddComment(config.circlePosition, comment, content);
    }
  }

  @Override
  public void deleteComment(int circlePosition, String moments_msg_id, String voice_msg_id) {
    mModel.deleteComment(circlePosition, moments_msg_id, voice_msg_id);
  }

  public void deleteCommentSuccess(int circlePosition, String moments_msg_id, String voice_msg_id) {
    if (mView != null) {
      mView.update2DeleteComment(circlePosition, moments_msg_id, voice_msg_id);
    }
  }

  @Override
  public void upBackGroundImg(String fileUrl) {
    mModel.uploadCustomBg(fileUrl);
  }

  public void upBackGroundImgSuccess(String url) {
    mView.updateBackgroundBg(url);
  }

  public void showEditTextBody(CommentConfig config) {
    if (mView != null) {
      mView.updateEditTextBodyVisible(View.VISIBLE, config);
    }
  }

  public void recycle() {
    // After this, the callbacks that check mView stop updating the view.
    mView = null;
  }

  @Override
  protected CircleModel initModel() {
    // The model gets this presenter so it can report results through the *Success methods.
    return new CircleModel(this);
  }
}
