/*
 * Declares the view and presenter contracts for the circle feed screen, both generic in the item
 * type T carried by Page. Presenter methods take user actions such as loading pages, adding or
 * removing a like, deleting a comment or a circle and changing the background. The View methods
 * are update callbacks for the same operations, and some signatures match exactly, for example
 * deleteComment and update2DeleteComment both take position, message id and comment id. View also
 * declares loadDataForPage, which returns a Page.
 */
package com.beldano.variety.tuikit.circle.view;

import com.beldano.variety.bean.PersonalInfoDto;
import com.beldano.variety.tuikit.circle.base.BaseMVPView;
import com.beldano.variety.tuikit.circle.bean.CircleItem;
import com.beldano.variety.tuikit.circle.bean.CommentConfig;
import com.beldano.variety.tuikit.circle.bean.Page;

/**
 * 朋友圈内容view&presenter
 */
public interface DisCircleContract {

    /**
     * Extends BaseMVPView; most methods here take already loaded data and update the screen.
     */
    interface View<T> extends BaseMVPView {

        //更新背景
        void updateBackgroundBg(String url);

        //获取顶部用户缩略图信息
        void update2MessageUserDetail(PersonalInfoDto personalInfoDto);

        //加载圈列表
        void update2loadData(boolean isRefresh, Page<T> page);

        //新增点赞
        void update2AddFavorite(int circlePosition, String msgID);

        //取消点赞
        void update2DeleteFavort(int circlePosition, String msgID);

        //删除评论
        void update2DeleteComment(int circlePosition, String msgID, String commentID);

        //新增评论
        void update2AddComment(int circlePosition, CircleItem.CommentBean comment, String userID);

        //更新评论编辑框
        void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig);

        //加载下一页
        Page<T> loadDataForPage(Page<T> page);

        //删除圈子
        void update2DeleteCircle(String id);

    }

    /**
     * Holds no view type parameter; its methods take user actions and, in the add and delete like
     * calls, the CircleItem and its list position.
     */
    interface Presenter<T> {

        //加载圈列表
        void loadData(Page<T> page, boolean isRefresh);

        //新增点赞
        void addFavort(CircleItem circleItem, int circlePosition);

        //取消点赞
        void deleteFavort(CircleItem circleItem, int circlePosition);

        //删除评论
        void deleteComment(int circlePosition, String msgID, String commentID);

        //删除圈子
        void deleteCircle(String msgID);
        //修改背景
        void upBackGroundImg(String bgImgPath);

    }
}
