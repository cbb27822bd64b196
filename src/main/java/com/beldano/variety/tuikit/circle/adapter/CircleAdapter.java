/*
 * Shows a feed of circle posts in a RecyclerView, with one header row at adapter position 0 and
 * one row per CircleItem after it, so a row's index in datas is its adapter position minus
 * HEADVIEW_SIZE. The header shows the signed-in user's avatar, name and background, read from
 * ShareUtil preferences, plus an unread-message banner driven by the count and faceUrl fields.
 * Each post row fills in the avatar, text, likes, comments, and an image grid or video. Like,
 * comment, share, reply and delete actions go to the CirclePresenter, which must be set through
 * setCirclePresenter before the user taps comment or share. getCurUserFavoriteId decides the like
 * state both when a row is bound and when it is tapped, and avatar() asks for permissions before
 * it opens a single-image picker with cropping.
 */
package com.beldano.variety.tuikit.circle.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualerel.app.common.entity.PhotoInfo;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lwkandroid.imagepicker.ImagePicker;
import com.lwkandroid.imagepicker.data.ImagePickType;
import com.lwkandroid.imagepicker.utils.GlideImagePickerDisplayer;
import com.beldano.variety.R;
import com.beldano.variety.common.utils.LogUtil;
import com.beldano.variety.tuikit.circle.bean.CircleItem;
import com.beldano.variety.tuikit.circle.bean.CommentConfig;
import com.beldano.variety.tuikit.circle.presenter.CirclePresenter;
import com.beldano.variety.tuikit.circle.ui.CommonShowImageActivity;
import com.beldano.variety.tuikit.circle.ui.DisWorkCircleHistoryActivity;
import com.beldano.variety.tuikit.circle.ui.DisWorkCircleMessageActivity;
import com.beldano.variety.tuikit.circle.util.GlideCircleTransform;
import com.beldano.variety.tuikit.circle.util.ResourcesUtils;
import com.beldano.variety.tuikit.circle.util.StringUtils;
import com.beldano.variety.tuikit.circle.view.CommentDialog;
import com.beldano.variety.tuikit.circle.view.CommentListView;
import com.beldano.variety.tuikit.circle.view.DisDeleteDialog;
import com.beldano.variety.tuikit.circle.view.ExpandTextView;
import com.beldano.variety.tuikit.circle.view.MultiImageView;
import com.beldano.variety.tuikit.circle.view.PraiseListView;
import com.beldano.variety.tuikit.circle.view.SuperPlayerVideoPop;
import com.beldano.variety.tuikit.circle.viewHolder.CircleViewHolder;
import com.beldano.variety.tuikit.circle.viewHolder.ImageViewHolder;
import com.beldano.variety.utils.ShareUtil;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CircleAdapter extends BaseRecycleViewAdapter<CircleItem, RecyclerView.ViewHolder> {

    /**
     * Receives every user action from the rows. It is null until setCirclePresenter runs; the like
     * and reply paths check for null, but the comment and share buttons call it directly.
     */
    private CirclePresenter<CircleItem> presenter;
    /**
     * View type returned for position 0; onCreateViewHolder and onBindViewHolder both branch on
     * it.
     */
    public static final int TYPE_HEAD = 0;
    /**
     * Number of rows in front of the posts, used as the offset between adapter position and list
     * index: adapter position 3 maps to datas.get(2).
     */
    public static final int HEADVIEW_SIZE = 1;
    /**
     * Created on the first video tap and kept, so later taps on any row reuse the same popup.
     */
    private SuperPlayerVideoPop superPlayerVideoPop;//播放微视频
    private Context context;
    public static String cameraPic;//相机地址
    /**
     * Shared by all rows, so after an accepted like tap on any post, a second like tap anywhere
     * within 700 ms is ignored.
     */
    private long mLasttime = 0;//点赞时快速点击，闪烁
    /**
     * Keys for the intent extras sent to the history and message screens.
     */
    public static final String ISREAD = "isRead";
    public static final String CREATEBY = "createBy";
    public static final String NAME = "name";
    /**
     * Unread message count shown in the header. Zero hides the banner, and tapping the banner sets
     * it back to 0.
     */
    public int count;//新消息
    /**
     * Avatar for the unread banner, loaded exactly as given, with no uploads prefix added.
     */
    public String faceUrl;//头像
    /**
     * Static, and rewritten on every header bind, either from the user_circle_bg preference or
     * from the user_head value.
     */
    public static String circleBgUrl; //背景图

    public CircleAdapter(Context context) {
        this.context = context;
    }

    public void setCirclePresenter(CirclePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setDatas(List<CircleItem> datas) {
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dis_work_headview, parent, false);
            return new HeaderViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dis_work_circle_item, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // A one-slot array gives the anonymous video listener a final reference to capture, while
        // the slot itself is written later inside the video branch.
        final String[] url = new String[1];
        if (getItemViewType(position) == TYPE_HEAD) {
            String user_head = ShareUtil.getInstance().get("user_head");
            String user_name = ShareUtil.getInstance().get("user_name");
            HeaderViewHolder viewHolder0 = (HeaderViewHolder) viewHolder;
            // The stored avatar value is a file name that is appended to the uploads URL prefix;
            // an empty value shows the default avatar without a network load.
            if (StringUtils.isNotEmpty(user_head)) {
                Glide.with(context)
                        .load("https://media.example/uploads/" + user_head)
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .transform(new GlideCircleTransform())
                                .error(R.drawable.user_head_img_default_cover))
                        .into(viewHolder0.dis_headView_face);
            } else {
                viewHolder0.dis_headView_face.setImageResource(R.drawable.user_head_img_default_cover);
            }
            // The assignment inside the condition updates the static circleBgUrl from preferences
            // before it is tested, so the field always holds the value used on the latest bind.
            if (StringUtils.isNotBlank(circleBgUrl = ShareUtil.getInstance().get("user_circle_bg"))) {
                Glide.with(context)
                        .load(circleBgUrl)
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .error(R.drawable.dis_main_custom_cover))
                        .into(viewHolder0.dis_headView_img);
            } else {
                // Falls back to the user_head value exactly as stored, without the uploads prefix
                // the avatar load adds; if it fails to load, the error drawable is shown.
                circleBgUrl = user_head;
                Glide.with(context)
                        .load(circleBgUrl)
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .error(R.drawable.dis_main_custom_cover))
                        .into(viewHolder0.dis_headView_img);
            }
            // Listeners are set again on every bind, replacing any set by an earlier bind of this
            // holder.
            viewHolder0.iv_change_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    avatar();
                }
            });
            viewHolder0.dis_headView_face.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the post history of the signed-in user, passing that user's id and
                    // name from preferences.
                    Intent intent0 = new Intent(context, DisWorkCircleHistoryActivity.class);
                    intent0.putExtra(CREATEBY, ShareUtil.getInstance().get("user_id"));
                    intent0.putExtra(NAME, ShareUtil.getInstance().get("user_name"));
                    context.startActivity(intent0);
                }
            });
            viewHolder0.dis_headView_text.setText(user_name);
            //新消息
            if (count != 0) {
                viewHolder0.dis_read_rl.setVisibility(View.VISIBLE);
                if (StringUtils.isNotEmpty(faceUrl)) {
                    Glide.with(context)
                            .load(faceUrl)
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .transform(new GlideCircleTransform())
                                    .error(R.drawable.user_head_img_default_cover))
                            .into(viewHolder0.dis_read_face);
                } else {
                    viewHolder0.dis_read_face.setImageResource(R.drawable.user_head_img_default_cover);
                }
                viewHolder0.dis_read_tv.setText(count + "条新消息");
                // Sets count to 0 and rebinds row 0 before leaving, so the banner is gone on
                // return; without notifyItemChanged(0) the stale banner would stay on screen.
                viewHolder0.dis_read_rl.setOnClickListener(view -> {
                    count = 0;
                    notifyItemChanged(0);
                    Intent intent = new Intent(context, DisWorkCircleMessageActivity.class);
                    intent.putExtra(ISREAD, "false");
                    context.startActivity(intent);
                });
            } else {
                // INVISIBLE rather than GONE, so the banner's space stays in the header layout.
                viewHolder0.dis_read_rl.setVisibility(View.INVISIBLE);
            }
        } else {
            // Takes the header off the position: adapter position 1 is the first post, datas index
            // 0.
            final int circlePosition = position - HEADVIEW_SIZE;
            final CircleViewHolder holder = (CircleViewHolder) viewHolder;
            final CircleItem circleItem = datas.get(circlePosition);
            // Logs the whole item as JSON on every bind of a post row.
            LogUtil.d("资源23" + circlePosition, JSONObject.toJSONString(circleItem));
            //创建状态的id
            final String circleId = circleItem.getId();
            // getUser().getData() is dereferenced without a null check, so every item must carry
            // user data or binding throws.
            CircleItem.UerDataBean userBean = circleItem.getUser().getData();
            final String name = userBean.getName();
            String id = userBean.getAvatar();
            final String content = circleItem.getContent();
            CircleItem.LikesBean likesBeans = circleItem.getLikes();
            // Either list can be null. hasPraise and hasComment are true only when their list is
            // non-null and non-empty.
            List<CircleItem.CommentBean> digData = (likesBeans != null) ? circleItem.getLikes().getData() : null;
            List<CircleItem.CommentBean> commentBeans = (circleItem.getComments() != null) ? circleItem.getComments().getData() : null;
            final boolean hasPraise = digData != null && digData.size() != 0;
            final boolean hasComment = commentBeans != null && commentBeans.size() != 0;
            // The avatar is loaded only when the value is non-empty and is not the NO_FACE_URL
            // marker; anything else shows the default avatar.
            if (id != null && !id.isEmpty() && !id.equals("NO_FACE_URL")) {
                GlideEngine.loadUserIcon(holder.headIv, "https://media.example/uploads/" + id, 10);
            } else {
                holder.headIv.setImageResource(R.drawable.user_head_img_default_cover);
            }
            holder.nameTv.setText(name);
            holder.timeTv.setText(circleItem.getCreated_at_tip());//设置时间
            //跳转到用户圈子，头像点击
            holder.headIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent0 = new Intent(context, DisWorkCircleHistoryActivity.class);
                    intent0.putExtra(CREATEBY, circleItem.getUser_id());
                    intent0.putExtra(NAME, name);
                    context.startActivity(intent0);
                }

            });
            // On the signed-in user's own post, only delete is shown; on other users' posts, only
            // share is shown. A null or empty user id counts as someone else's post.
            if (circleItem.getUser_id() != null && !circleItem.getUser_id().isEmpty() && circleItem.getUser_id().equals(ShareUtil.getInstance().get("user_id"))) {
                holder.deleteBtn.setVisibility(View.VISIBLE);
                holder.imgDisWorkCircleShare.setVisibility(View.GONE);
            } else {
                holder.deleteBtn.setVisibility(View.GONE);
                holder.imgDisWorkCircleShare.setVisibility(View.VISIBLE);
            }
            if (content != null) {
                // The expanded state is kept on the item in messageIsMy, and the listener writes
                // changes back, so a recycled view shows each post's own state instead of the
                // previous one.
                holder.contentTv.setExpand(circleItem.isMessageIsMy());
                holder.contentTv.setExpandStatusListener(new ExpandTextView.ExpandStatusListener() {
                    @Override
                    public void statusChange(boolean isExpand) {
                        circleItem.setMessageIsMy(isExpand);
                    }
                });
                holder.contentTv.setText(content);
            } else {
                // Clears text left over from whichever post this recycled view showed before.
                holder.contentTv.setText("");
            }
            holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog gets the post id and the presenter, so the delete request itself
                    // goes through the presenter.
                    new DisDeleteDialog(context, circleId, presenter, "确认删除该状态吗？", "删除").show();
                }
            });
            // With no likes and no comments, the whole likes and comments block is hidden,
            // including the divider.
            if (!hasPraise && !hasComment) {
                holder.digCommentBody.setVisibility(View.GONE);
            } else {
                if (hasPraise) {
                    // The like list's item clicks do nothing.
                    holder.praiseListView.setOnItemClickListener(new PraiseListView.OnItemClickListener() {
                        @Override
                        public void onClick(int position) {
                        }
                    });
                    holder.praiseListView.setDatas(digData);
                    holder.praiseListView.setVisibility(View.VISIBLE);
                } else {
                    holder.praiseListView.setVisibility(View.GONE);
                }
                if (hasComment) {
                    holder.commentList.setOnItemClickListener(new CommentListView.OnItemClickListener() {
                        @Override
                        public void onItemClick(int commentPosition) {
                            // Tapping your own comment opens CommentDialog with the post id and
                            // list index. Tapping anyone else's comment opens a reply box aimed at
                            // that comment's author.
                            CircleItem.CommentDetailBean commentBean = holder.commentList.getPositionItem(commentPosition);
                            if (commentBean.getUserID() != null && commentBean.getUserID().equals(ShareUtil.getInstance().get("user_id"))) {
                                new CommentDialog(context, presenter, commentBean, circleItem.getId(), circlePosition).show();

                            } else {
                                if (presenter != null) {
                                    CircleItem.UserBean userBean = new CircleItem.UserBean();
                                    // The reply target is built from the comment's getName() and
                                    // getMsgID(), and the config records both the post's and the
                                    // comment's positions so the presenter can place the reply.
                                    userBean.setData(new CircleItem.UerDataBean(commentBean.getName(), commentBean.getMsgID()));
                                    CommentConfig config = new CommentConfig();
                                    config.circlePosition = circlePosition;
                                    config.commentPosition = commentPosition;
                                    config.commentType = CommentConfig.Type.REPLY;
                                    config.replyUser = userBean;
                                    config.messageId = circleId;
                                    presenter.showEditTextBody(config);
                                }
                            }
                        }
                    });
                    holder.commentList.setDatas(commentBeans);
                    holder.commentList.setVisibility(View.VISIBLE);
                } else {
                    holder.commentList.setVisibility(View.GONE);
                }
                holder.digCommentBody.setVisibility(View.VISIBLE);
            }
            // The divider appears only when both the like list and the comment list are shown.
            holder.digLine.setVisibility(hasPraise && hasComment ? View.VISIBLE : View.GONE);
            // A non-empty return means the current user already likes the post, which selects the
            // filled like icon; null or "" selects the outline icon.
            String favortId = getCurUserFavoriteId(circleItem);
            LogUtil.d("LoggingInterceptor=FavortId", favortId);
            if (favortId == null || ("".equals(favortId))) {
                holder.imgDisWorkCircleLike.setBackground(ResourcesUtils.getDrawable(R.drawable.dis_work_circle_like_normal));
            } else {
                holder.imgDisWorkCircleLike.setBackground(ResourcesUtils.getDrawable(R.drawable.dis_work_circle_like_select));
            }
            // Starts a top-level comment: type PUBLIC, with no commentPosition or replyUser set.
            holder.imgDisWorkCircleComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommentConfig config = new CommentConfig();
                    config.messageId = circleItem.getId();
                    config.circlePosition = circlePosition;
                    config.commentType = CommentConfig.Type.PUBLIC;
                    presenter.showEditTextBody(config);
                }

            });
            // Share goes through the same input box as comments, marked with type SHARE.
            holder.imgDisWorkCircleShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommentConfig config = new CommentConfig();
                    config.messageId = circleItem.getId();
                    config.circlePosition = circlePosition;
                    config.commentType = CommentConfig.Type.SHARE;
                    presenter.showEditTextBody(config);
                }
            });
            //喜欢
            holder.imgDisWorkCircleLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: if an accepted like tap happened at t=1000 ms, a tap at t=1500 is
                    // ignored, while a tap at t=1700 goes through because 700 is not less than
                    // 700.
                    if (System.currentTimeMillis() - mLasttime < 700) {
                        return;
                    }
                    // The like state is recomputed at tap time from the current item, so the tap
                    // follows any change the presenter made after the row was bound.
                    String favortId = getCurUserFavoriteId(circleItem);
                    // The timestamp is updated even when presenter is null, so that tap still
                    // starts the 700 ms quiet period.
                    mLasttime = System.currentTimeMillis();
                    if (presenter != null) {
                        if (favortId == null || ("".equals(favortId))) {
                            presenter.addFavort(circleItem, circlePosition);
                        } else {
                            presenter.deleteFavort(circleItem, circlePosition);
                        }
                    }
                }
            });
            // The media grid is shown when the item has images, a video, or both; otherwise it is
            // hidden.
            if (circleItem.getImgs() != null || circleItem.getVideo() != null) {
                ImageViewHolder holder1 = (ImageViewHolder) holder;
                holder1.multiImageView.setVisibility(View.VISIBLE);
                List<PhotoInfo> photos = new ArrayList<>();
                if (circleItem.getImgs() != null) {
                    // Each image name gets the uploads URL prefix. The listener below captures the
                    // resulting photos list, so the viewer receives the same URLs the grid shows.
                    for (int i = 0; i < circleItem.getImgs().size(); i++) {
                        PhotoInfo info = new PhotoInfo();
                        info.url = "https://media.example/uploads/" + circleItem.getImgs().get(i);
                        photos.add(info);
                    }
                    holder1.multiImageView.setList(photos);
                    holder1.multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Passes every image URL plus the tapped index, so the viewer opens on
                            // the image that was tapped.
                            List<String> urls = new ArrayList<>();
                            for (PhotoInfo info : photos) {
                                urls.add(info.url);
                            }
                            Intent intent = new Intent(context, CommonShowImageActivity.class);
                            intent.putStringArrayListExtra("url", new ArrayList<>(urls));
                            intent.putExtra("position", position);
                            context.startActivity(intent);
                        }
                    });
                }
                //加载视频
                if (circleItem.getVideo() != null) {
                    // The video is played from getVideo(), with the uploads prefix added.
                    url[0] = "https://media.example/uploads/" + circleItem.getVideo();
                    // This listener replaces the image listener set above, so when a post has both
                    // images and a video, tapping the grid plays the video.
                    holder1.multiImageView.setIcon(R.drawable.ic_circle_video_play_big);
                    holder1.multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // The vertical ratio is set only when the popup is created; later taps
                            // just load the new URL into the existing popup.
                            if (superPlayerVideoPop == null) {
                                superPlayerVideoPop = new SuperPlayerVideoPop(context);
                                //微视频高度设置建议按照此逻辑设置
                                superPlayerVideoPop.setVideoDimensionRatioVertical();
                            }
                            superPlayerVideoPop.playVideo(url[0]);
                            superPlayerVideoPop.setPopupGravity(Gravity.CENTER);
                            superPlayerVideoPop.showPopupWindow();
                        }
                    });
                } else {
                    // setIcon(0) removes a play icon left on a recycled view by an earlier video
                    // post.
                    holder1.multiImageView.setIcon(0);
                }
            } else {
                ImageViewHolder holder2 = (ImageViewHolder) holder;
                // Hides the grid and clears the icon, so a recycled row shows no media from its
                // previous post.
                holder2.multiImageView.setVisibility(View.GONE);
                holder2.multiImageView.setIcon(0);
            }
        }
    }

    /**
     * The context must be an Activity, because it is cast for both RxPermissions and the picker.
     * requestEach emits one result per permission, and the picker is started only on a granted
     * CAMERA result; a storage result on its own does nothing.
     */
    public void avatar() {
        RxPermissions mRxPermissions = new RxPermissions((Activity) context);
        mRxPermissions
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                )
                .subscribe(
                        new Consumer<Permission>() {
                            @SuppressLint("CheckResult")
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (!permission.granted) {
                                    return;
                                }
                                if (Manifest.permission.CAMERA.equals(permission.name)) {
                                    // Opens a single-image picker with camera capture and
                                    // cropping, started from the Activity with request code 50.
                                    new ImagePicker().pickType(ImagePickType.SINGLE).maxNum(1).needCamera(true).displayer(new GlideImagePickerDisplayer())
                                            .doCrop(1, 1, 300, 300).start((Activity) context, 50);
                                }
                            }
                        }
                );
    }

    /**
     * Scans the post's likes for an entry whose user id matches the stored user_id, or whose name
     * matches the stored user_name. On the first match it returns the current user name, otherwise
     * "". For example, a user with id "7" who appears in the likes gets back their own name, and
     * the row shows the liked icon. Both stored values must be non-null, since equals is called on
     * them.
     */
    public String getCurUserFavoriteId(final CircleItem circleItem) {
        String curUserFavortName = ShareUtil.getInstance().get("user_id");
        String curUserName = ShareUtil.getInstance().get("user_name");
        List<CircleItem.CommentBean> commentBeans = null;
        CircleItem.LikesBean bean = null;
        // Skipped unless hasFavort() is true; a null item returns "" right away.
        if (circleItem != null && circleItem.hasFavort()) {
            bean = circleItem.getLikes();
            if (bean != null) {
                commentBeans = bean.getData();
                if (commentBeans != null) {
                    for (int i = 0; i < commentBeans.size(); i++) {
                        CircleItem.CommentBean item = commentBeans.get(i);
                        if (item != null && item.getUser() != null) {
                            CircleItem.UerDataBean circleBean = item.getUser().getData();
                            if (circleBean != null) {
                                if (curUserFavortName.equals(circleBean.getId()) || curUserName.equals(circleBean.getName())) {
                                    return curUserName;
                                }
                            }
                        }
                    }
                }
            }
        }
        return "";
    }

    @Override
    public int getItemCount() {
        if (datas == null) {
            return 0;
        }
        return datas.size() + HEADVIEW_SIZE;
    }

    /**
     * Inner class that holds references to the header views, looked up once when the header row is
     * created.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public ImageView dis_headView_img;
        public TextView dis_headView_text;
        public ImageView dis_headView_face;
        public View lin_dig;
        //新消息
        public LinearLayout dis_read_rl;
        public ImageView dis_read_face;
        public TextView dis_read_tv;
        public ImageView iv_change_bg;

        public HeaderViewHolder(View headView) {
            super(headView);
            dis_read_rl = headView.findViewById(R.id.dis_read_rl);
            dis_read_face = headView.findViewById(R.id.dis_read_face);
            dis_read_tv = headView.findViewById(R.id.dis_read_tv);
            iv_change_bg = headView.findViewById(R.id.iv_change_bg);
            dis_headView_img = headView.findViewById(R.id.dis_headView_img);
            dis_headView_text = headView.findViewById(R.id.dis_headView_text);
            dis_headView_face = headView.findViewById(R.id.dis_headView_face);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    /**
     * 获取视频的一帧缩略图
     *
     * @param videoPath 视频的路径
     * @return Bitmap 返回获取的Bitmap
     */
    public static Bitmap getVideoThumb(String videoPath) {
        // setDataSource throws IllegalArgumentException for a path it cannot use. getFrameAtTime
        // with no arguments returns a frame chosen by the platform, or null if none can be taken.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(videoPath);
        return media.getFrameAtTime();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEAD;
        } else {
            return 2;
        }
    }


}
