/*
 * Binds circle message entries (ImMsgInfo) to RecyclerView rows, each showing the sender's avatar
 * and name, the time, a comment text or a like icon, and a thumbnail of the post's first image or
 * video. Row clicks and the delete button go to the CirclePresenter given through
 * setCirclePresenter, so that setter must be called before any row is tapped. getPage keeps one
 * shared Page object whose page number moves forward on each load-more call and is reset on
 * refresh. The isRead flag decides whether the last row shows a "more" link, which opens the full
 * message screen and finishes the current activity.
 */
package com.beldano.variety.tuikit.circle.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.beldano.variety.R;
import com.beldano.variety.common.utils.LogUtil;
import com.beldano.variety.tuikit.circle.bean.ImMsgInfo;
import com.beldano.variety.tuikit.circle.bean.Page;
import com.beldano.variety.tuikit.circle.presenter.CirclePresenter;
import com.beldano.variety.tuikit.circle.ui.DisWorkCircleMessageActivity;
import com.beldano.variety.tuikit.circle.util.GlideCircleTransform;
import com.beldano.variety.tuikit.circle.util.StringUtils;
import com.beldano.variety.tuikit.circle.viewHolder.MessageCircleViewHolder;

public class CircleMessageAdapter extends BaseRecycleViewAdapter<ImMsgInfo, RecyclerView.ViewHolder> {
    /**
     * When false, the final row shows the "more" link; when true the link is hidden on every row.
     */
    private boolean isRead;
    private CirclePresenter<ImMsgInfo> presenter;
    private Context context;
    /**
     * Minimum gap, in milliseconds, between two content clicks that both reach the presenter;
     * clicks inside the gap are dropped.
     */
    public static final int MIN_CLICK_DELAY_TIME = 2000;
    /**
     * Time of the last content click that was forwarded. It is shared by all rows, so a click on
     * one row also blocks clicks on every other row for the delay period.
     */
    private long lastClickTime = 0;
    /**
     * One page object is reused for every request; getPage changes this instance and returns it.
     */
    private Page<ImMsgInfo> page = new Page<>();
    /**
     * Passed to the presenter as the source tag when a post's detail is opened.
     */
    public static final String FROM = "message";

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setCirclePresenter(CirclePresenter presenter) {
        this.presenter = presenter;
    }

    public CircleMessageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dis_messge_item, viewGroup, false);
        return new MessageCircleViewHolder(v);
    }

    /**
     * Fixes the page size at 20, then either resets to page 1 on refresh or adds one to the
     * current page. Example: after a refresh, three calls with false give pages 2, 3 and 4.
     * Callers get the shared field back, so they also see any later changes to it.
     */
    public Page<ImMsgInfo> getPage(boolean isRefresh) {
        page.setPageSize(20);
        if (isRefresh) {
            page.setPageNo(1);
        } else {
            page.setPageNo(page.getPageNo() + 1);
        }
        return page;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MessageCircleViewHolder holder = (MessageCircleViewHolder) viewHolder;
        // datas is the list held by BaseRecycleViewAdapter; every view below reads the user, post
        // and message fields of this one entry.
        final ImMsgInfo circleItem = (ImMsgInfo) datas.get(position);
        String imgUrl = "https://media.example/uploads/" + circleItem.getUser().getData().getAvatar();
        //最后一条且未读时显示“更多”
        if (position == datas.size() - 1 && !isRead) {
            holder.disMessageMore.setVisibility(View.VISIBLE);
        } else {
            holder.disMessageMore.setVisibility(View.GONE);
        }
        // The listener is attached on every bind, even when the link is hidden. A click starts the
        // message list screen, then finishes the activity hosting this row, which is found by
        // unwrapping the item view's context.
        holder.disMessageMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转页面
                Intent intent = new Intent(context, DisWorkCircleMessageActivity.class);
                context.startActivity(intent);
                Activity activity = getActivityFromView(holder.itemView);
                activity.finish();
            }
        });
        //点赞或者评论没数据的时候隐藏
        holder.disMessageCommentTv.setVisibility(View.GONE);
        // Both views are hidden first so a recycled row never keeps its previous entry's state.
        // Type 1 then shows the message text, type 0 shows the like icon, and any other type
        // leaves both hidden.
        holder.disMessageCommentPriseIv.setVisibility(View.GONE);
        if (circleItem.getType() == 1) {
            holder.disMessageCommentTv.setVisibility(View.VISIBLE);
            holder.disMessageCommentTv.setText(circleItem.getMsg());
            holder.disMessageCommentPriseIv.setVisibility(View.GONE);
        }
        if (circleItem.getType() == 0) {
            holder.disMessageCommentTv.setVisibility(View.GONE);
            holder.disMessageCommentPriseIv.setVisibility(View.VISIBLE);
        }
        //内容第一张图片有就加载
        holder.disMessageContentIv.setVisibility(View.GONE);
        // The thumbnail and play icon are reset before the checks below, for the same recycling
        // reason.
        holder.disMessageVideoPlayIcon.setVisibility(View.GONE);
        if (StringUtils.isNotBlank(circleItem.getPost().getData().getFirst_img())) {
            holder.disMessageContentIv.setVisibility(View.VISIBLE);
            String cirLeImgUrl = "https://media.example/uploads/" + circleItem.getPost().getData().getFirst_img();
            LogUtil.d("图片地址", cirLeImgUrl);

            Glide.with(context).load(cirLeImgUrl)
                    .apply(new RequestOptions()
                            .error(R.drawable.rc_grid_image_default)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(holder.disMessageContentIv);
            holder.disMessageVideoPlayIcon.setVisibility(View.GONE);
        }
        // A non-blank video field makes the thumbnail and the play icon visible whatever the image
        // check found, so a post with both an image and a video shows the image plus the play
        // icon.
        if (StringUtils.isNotBlank(circleItem.getPost().getData().getVideo())) {
            holder.disMessageContentIv.setVisibility(View.VISIBLE);
            holder.disMessageVideoPlayIcon.setVisibility(View.VISIBLE);
        }
        // 设置数据
        //名字
        holder.disMessageName.setText(circleItem.getUser().getData().getName());
        //时间
        holder.disMessageTime.setText(circleItem.getCreated_at());
        // The avatar is loaded with a circular transform, and the default head image serves as
        // both placeholder and error image.
        Glide.with(context).load(imgUrl)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.user_head_img_default_cover)
                        .transform(new GlideCircleTransform())
                        .error(R.drawable.user_head_img_default_cover)
                )
                .into(holder.disMessageFace);
        // Deletion is keyed by the post id as a string and handled wholly by the presenter; the
        // adapter does not remove the row itself.
        holder.disMessageDelete.setOnClickListener(view -> presenter.deleteMessageCircle(circleItem.getPost_id() + ""));
        DisWorkCircleMessageActivity.deleteAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Debounce: a click within MIN_CLICK_DELAY_TIME of the last forwarded one returns
                // early. Example: of clicks at 0 ms and 1500 ms, only the first opens the detail;
                // a further click at 2000 ms goes through.
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime < MIN_CLICK_DELAY_TIME)
                    return;

                lastClickTime = currentTime;
                presenter.getColleagueDetail(circleItem.getPost_id() + "", context, FROM);
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so there is a single view type, 0.
        return 0;
    }


    @Override
    public int getItemCount() {
        // A null data list counts as empty.
        return datas == null ? 0 : datas.size();
    }


    /**
     * Walks the chain of ContextWrapper base contexts until it reaches an Activity. It returns
     * null if the chain ends at a context that is not a wrapper before any Activity is found.
     */
    public static Activity getActivityFromView(View view) {
        Context context = view.getContext();

        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }

        return null;
    }
}
