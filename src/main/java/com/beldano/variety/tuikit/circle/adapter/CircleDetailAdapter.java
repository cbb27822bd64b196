/*
 * Binds each circle post in datas to one image-style row, showing the author's avatar, name, time,
 * expandable text, like and comment lists, and an image grid. Taps go to the CirclePresenter given
 * to setCirclePresenter. Comment, reply and share taps build a CommentConfig for showEditTextBody,
 * and a like tap calls addFavort or deleteFavort. Deleting a post and acting on your own comment
 * open dialogs that also get the presenter. Ownership checks compare ids with the "user_id" value
 * stored in ShareUtil, and the constructor's context is used for Glide loads and activity
 * launches.
 */
package com.beldano.variety.tuikit.circle.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.qualerel.app.common.entity.PhotoInfo;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.beldano.variety.R;
import com.beldano.variety.common.utils.LogUtil;
import com.beldano.variety.tuikit.circle.bean.CircleItem;
import com.beldano.variety.tuikit.circle.bean.CommentConfig;
import com.beldano.variety.tuikit.circle.presenter.CirclePresenter;
import com.beldano.variety.tuikit.circle.ui.CommonShowImageActivity;
import com.beldano.variety.tuikit.circle.ui.DisWorkCircleHistoryActivity;
import com.beldano.variety.tuikit.circle.util.GlideCircleTransform;
import com.beldano.variety.tuikit.circle.util.ResourcesUtils;
import com.beldano.variety.tuikit.circle.util.StringUtils;
import com.beldano.variety.tuikit.circle.view.CommentDialog;
import com.beldano.variety.tuikit.circle.view.CommentListView;
import com.beldano.variety.tuikit.circle.view.DisDeleteDialog;
import com.beldano.variety.tuikit.circle.view.ExpandTextView;
import com.beldano.variety.tuikit.circle.view.MultiImageView;
import com.beldano.variety.tuikit.circle.view.PraiseListView;
import com.beldano.variety.tuikit.circle.viewHolder.CircleViewHolder;
import com.beldano.variety.tuikit.circle.viewHolder.ImageViewHolder;
import com.beldano.variety.utils.ShareUtil;

import java.util.ArrayList;
import java.util.List;

public class CircleDetailAdapter extends BaseRecycleViewAdapter<CircleItem, RecyclerView.ViewHolder> {
    public static String circleBgUrl;
    /**
     * Intent extra keys set when an avatar tap opens DisWorkCircleHistoryActivity with the
     * author's id and name.
     */
    public static final String CREATEBY = "createBy";
    public static final String NAME = "name";
    private CirclePresenter<CircleItem> presenter;
    /**
     * Time in milliseconds of the last accepted like tap. It lives on the adapter, not the row, so
     * a like on one post also blocks likes on every other post for the next second.
     */
    private long mLasttime = 0;
    /**
     * When null or empty, as judged by StringUtils.isEmpty, avatar taps open the author's history;
     * any non-empty value leaves that listener unset.
     */
    public String from;
    public int count;
    public String faceUrl;
    private Context context;

    /**
     * Until this is called presenter is null. The like and reply paths check for null, but the
     * comment and share taps call it directly, so set it before the list can be tapped.
     */
    public void setCirclePresenter(CirclePresenter presenter)
    {
        this.presenter = presenter;
    }

    //始终使用图片布局
    @Override
    public int getItemViewType(int position) {
        CircleItem item = datas.get(position);
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored and an ImageViewHolder is always created, which is what makes the
        // later cast to ImageViewHolder in onBindViewHolder hold.
        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dis_work_circle_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int cPosition) {
        final CircleViewHolder vh = (CircleViewHolder) holder;

        final CircleItem circleItem = datas.get(cPosition);
        final String circleId = circleItem.getId();
        String name = circleItem.getUser().getData().getName();
        String headImg = circleItem.getUser().getData().getAvatar();
        CircleItem.LikesBean likesBean = circleItem.getLikes();
        // Both lists stay null when the post has no likes or comments wrapper; hasFavort and
        // hasComment below treat null and empty the same way.
        List<CircleItem.CommentBean> favortDatas = null;
        List<CircleItem.CommentBean> commentsDatas = null;
        if (likesBean != null) {
            favortDatas = circleItem.getLikes().getData();
        }

        if (circleItem.getComments() != null) {
            commentsDatas = circleItem.getComments().getData();
        }
        boolean hasFavort = favortDatas != null && favortDatas.size() != 0;
        boolean hasComment = commentsDatas != null && commentsDatas.size() != 0;
        // Final copy captured by the like listener, so a tap decides between add and delete from
        // the likes as they were at bind time.
        final List<CircleItem.CommentBean> finalFavortDatas = favortDatas;
        String contentStr = circleItem.getContent();
        // The avatar is loaded only for a non-empty value other than the sentinel; the relative
        // path is put after the media uploads base. The else branch matters because a recycled
        // holder would otherwise keep the previous post's avatar.
        if (headImg != null && !headImg.isEmpty() && !headImg.equals("NO_FACE_URL")) {
            Glide.with(context)
                    .load("https://media.example/uploads/" + headImg)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.bg_no_photo).transform(new GlideCircleTransform()).error(R.drawable.user_head_img_default_cover))
                    .into(vh.headIv);
        } else {
            vh.headIv.setImageResource(R.drawable.user_head_img_default_cover);
        }
        vh.nameTv.setText(name);

        String time = circleItem.getCreated_at_tip();
        vh.timeTv.setText(time);
        if (StringUtils.isEmpty(from)) {
            vh.headIv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, DisWorkCircleHistoryActivity.class);

                    intent.putExtra(CREATEBY, circleItem.getUser_id());
                    intent.putExtra(NAME, circleItem.getUser().getData().getName());
                    context.startActivity(intent);
                }
            });
        }

        if (contentStr != null) {
            // The expand state is kept on the item through messageIsMy and written back by the
            // listener, so a post keeps its expanded or collapsed state when it scrolls out and is
            // bound again.
            vh.contentTv.setExpand(circleItem.isMessageIsMy());
            vh.contentTv.setExpandStatusListener(new ExpandTextView.ExpandStatusListener() {
                @Override
                public void statusChange(boolean isExpand) {
                    circleItem.setMessageIsMy(isExpand);
                }
            });
            vh.contentTv.setText(contentStr);
        } else {
            // Clears the text so a recycled row does not show the previous post's content.
            vh.contentTv.setText("");
        }
        vh.imgDisWorkCircleShare.setVisibility(View.GONE);
        // The delete button shows only when the post's user_id is non-empty and equals the stored
        // user_id.
        if (circleItem.getUser_id() != null && !circleItem.getUser_id().isEmpty() && circleItem.getUser_id().equals(ShareUtil.getInstance().get("user_id"))) {
            vh.deleteBtn.setVisibility(View.VISIBLE);
        } else {
            vh.deleteBtn.setVisibility(View.GONE);
        }
        vh.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the post id and the presenter, along with the confirmation
                // prompt and button text.
                DisDeleteDialog delDialog = new DisDeleteDialog(context, circleId, presenter, "确认删除该状态吗？", "删除");
                delDialog.show();
            }
        });

        // When there are neither likes nor comments, the whole like/comment area is hidden;
        // otherwise each list is shown or hidden on its own.
        if (!hasFavort && !hasComment) {
            vh.digCommentBody.setVisibility(View.GONE);

        } else {
            if (hasFavort) {
                vh.praiseListView.setOnItemClickListener(new PraiseListView.OnItemClickListener() {
                    @Override
                    public void onClick(int position) {
                    }
                });
                vh.praiseListView.setDatas(favortDatas);
                vh.praiseListView.setVisibility(View.VISIBLE);
            } else {
                vh.praiseListView.setVisibility(View.GONE);
            }

            if (hasComment) {
                CommentListView.OnItemClickListener listener = new CommentListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int commentPosition) {
                        // Your own comment (same user id) opens CommentDialog for that comment and
                        // row. Someone else's comment opens a REPLY input addressed to its
                        // author's name and msgID. When presenter is null, nothing happens.
                        CircleItem.CommentDetailBean comment = vh.commentList.getPositionItem(commentPosition);
                        if (comment.getUserID() != null && comment.getUserID().equals(ShareUtil.getInstance().get("user_id"))) {
                            new CommentDialog(context, presenter, comment, circleItem.getId(), cPosition).show();
                        } else if (presenter != null) {
                            CircleItem.UserBean bean = new CircleItem.UserBean();
                            bean.setData(new CircleItem.UerDataBean(comment.getName(), comment.getMsgID()));
                            CommentConfig config = new CommentConfig();
                            config.circlePosition = cPosition;
                            config.commentPosition = commentPosition;
                            config.commentType = CommentConfig.Type.REPLY;
                            config.replyUser = bean;
                            config.messageId = circleId;
                            presenter.showEditTextBody(config);
                        }
                    }
                };
                vh.commentList.setOnItemClickListener(listener);
                vh.commentList.setDatas(commentsDatas);
                vh.commentList.setVisibility(View.VISIBLE);
            } else {
                vh.commentList.setVisibility(View.GONE);
            }
            vh.digCommentBody.setVisibility(View.VISIBLE);
        }
        // The divider between likes and comments appears only when both are present.
        vh.digLine.setVisibility(hasFavort && hasComment ? View.VISIBLE : View.GONE);
        // A non-empty name means the current user already liked the post, which selects the
        // highlighted like icon.
        String favortName = getCurUserfavoriteName(favortDatas);
        LogUtil.d("LoggingInterceptor=FavortId", favortName);
        if (favortName == null || "".equals(favortName)) {
            vh.imgDisWorkCircleLike.setBackground(ResourcesUtils.getDrawable(R.drawable.dis_work_circle_like_normal));
        } else {
            vh.imgDisWorkCircleLike.setBackground(ResourcesUtils.getDrawable(R.drawable.dis_work_circle_like_select));
        }

        vh.imgDisWorkCircleComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A PUBLIC comment on the post itself, with no reply target.
                CommentConfig config = new CommentConfig();
                config.messageId = circleItem.getId();
                config.circlePosition = cPosition;
                config.commentType = CommentConfig.Type.PUBLIC;
                presenter.showEditTextBody(config);
            }
        });

        vh.imgDisWorkCircleShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentConfig config = new CommentConfig();
                config.messageId = circleItem.getId();
                config.circlePosition = cPosition;
                config.commentType = CommentConfig.Type.SHARE;
                presenter.showEditTextBody(config);
            }
        });


        vh.imgDisWorkCircleLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1秒内的重复点击忽略
                if (System.currentTimeMillis() - mLasttime < 1000) {
                    return;
                }

                mLasttime = System.currentTimeMillis();

                // Recomputed on each tap from the bind-time list: if already liked it calls
                // deleteFavort, otherwise addFavort, with the same row position.
                String favortName = getCurUserfavoriteName(finalFavortDatas);

                if (presenter != null) {

                    if (favortName == null || "".equals(favortName)) {
                        presenter.addFavort(circleItem, cPosition);
                    } else {
                        presenter.deleteFavort(circleItem, cPosition);
                    }
                }

            }
        });
        final List<PhotoInfo> photos = new ArrayList<>();
        // The grid is hidden only when both images and video are null, and the icon is reset so a
        // recycled row loses any play badge.
        if (circleItem.getImgs() == null && circleItem.getVideo() == null) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) vh;
            imageViewHolder.multiImageView.setVisibility(View.GONE);
            imageViewHolder.multiImageView.setIcon(0);
        } else {
            ImageViewHolder imageViewHolder = (ImageViewHolder) vh;
            imageViewHolder.multiImageView.setVisibility(View.VISIBLE);
            // A post with a video and no images still shows the grid, with an empty photo list and
            // the play icon. For example, imgs ["a.jpg","b.jpg"] gives two PhotoInfo entries whose
            // urls are the uploads base followed by each name.
            if (circleItem.getImgs() != null) {
                for (int i = 0; i < circleItem.getImgs().size(); i++) {
                    PhotoInfo info = new PhotoInfo();
                    info.url = "https://media.example/uploads/" + circleItem.getImgs().get(i);
                    photos.add(info);
                }
            }
            imageViewHolder.multiImageView.setList(photos);
            imageViewHolder.multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Builds the URL list from the captured photos and passes the tapped index, so
                    // the viewer opens on that picture.
                    List<String> picUrlList = new ArrayList<>();

                    for (PhotoInfo photoInfo : photos) {
                        picUrlList.add(photoInfo.url);
                    }
                    Intent intent = new Intent(context, CommonShowImageActivity.class);
                    intent.putStringArrayListExtra("url", new ArrayList<>(picUrlList));
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                }
            });
            if (circleItem.getVideo() != null) {
                imageViewHolder.multiImageView.setIcon(R.drawable.ic_circle_video_play_big);
            } else {
                imageViewHolder.multiImageView.setIcon(0);
            }
        }


    }

    /**
     * Returns the stored user name if any entry's user data matches the current user by id or by
     * name, else "". For example, with stored id "7", an entry whose user data id is "7" returns
     * the stored name, and a list with no match returns "". Because names also count as a match, a
     * like from a different user with the same name still marks the post as liked.
     */
    public String getCurUserfavoriteName(List<CircleItem.CommentBean> datas) {
        LogUtil.d("userStrLoggingInterceptordatas==", JSON.toJSONString(datas));
        String userId = ShareUtil.getInstance().get("user_id");
        String userName = ShareUtil.getInstance().get("user_name");
        if (datas != null && !datas.isEmpty()) {
            for (CircleItem.CommentBean commentBean : datas) {
                if (commentBean != null && commentBean.getUser() != null && commentBean.getUser().getData() != null && (userId.equals(commentBean.getUser().getData().getId()) || userName.equals(commentBean.getUser().getData().getName()))) {
                    return userName;
                }
            }
        }
        return "";
    }

    @Override
    public int getItemCount() {
        // Null-safe count: a null datas list shows zero rows.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Only delegates to the superclass; there is no per-row work on attach.
        super.onViewAttachedToWindow(holder);
    }

    /**
     * The context is kept for Glide loads, dialogs and startActivity calls made from row
     * listeners.
     */
    public CircleDetailAdapter(Context context, String from) {
        this.from = from;
        this.context = context;
    }
}
