/*
 * Caches the views of one feed item so an adapter can bind data without repeated lookups. The
 * constructor first lets the concrete subclass inflate its type-specific body into the item's
 * ViewStub through initSubView, and only then resolves the shared header, text, action and comment
 * views. The viewType the subclass passes records which body was inflated.
 */
package com.beldano.variety.tuikit.circle.viewHolder;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;
import com.beldano.variety.tuikit.circle.view.CommentListView;
import com.beldano.variety.tuikit.circle.view.ExpandTextView;
import com.beldano.variety.tuikit.circle.view.PraiseListView;

public abstract class CircleViewHolder extends RecyclerView.ViewHolder {
    /**
     * Stored in viewType so code holding only a CircleViewHolder can tell which body the stub was
     * inflated with.
     */
    public static final int TYPE_URL   = 1;
    public static final int TYPE_IMAGE = 2;

    public ImageView headIv;
    public TextView nameTv;
    public View digLine;
    public ExpandTextView contentTv;
    public TextView timeTv;
    public TextView deleteBtn;
    public ImageView imgDisWorkCircleLike;
    public ImageView imgDisWorkCircleComment;
    public ImageView imgDisWorkCircleShare;
    public PraiseListView praiseListView;
    public LinearLayout digCommentBody;
    public CommentListView commentList;
    public TextView tvDisWorkCircleType;
    public int viewType;
    /**
     * Called from the constructor before the subclass's own field initializers run and before the
     * shared views below are resolved, so implementations may rely only on their parameters;
     * fields it assigns must have no initializers, because those run after super() returns and
     * would overwrite the values.
     */
    public abstract void initSubView(int viewType, final ViewStub viewStub);

    public CircleViewHolder(View itemView, int viewType) {
        super(itemView);
        this.viewType = viewType;
        // Resolved before any shared view; findViewById yields null if the layout has no such id,
        // and the implementations turn that into an exception.
        ViewStub viewStub = itemView.findViewById(R.id.viewStub);
        initSubView(viewType, viewStub);
        headIv = (ImageView) itemView.findViewById(R.id.headIv);
        nameTv = (TextView) itemView.findViewById(R.id.nameTv);
        digLine = itemView.findViewById(R.id.lin_dig);
        contentTv = (ExpandTextView) itemView.findViewById(R.id.contentTv);
        timeTv = (TextView) itemView.findViewById(R.id.timeTv);
        deleteBtn = (TextView) itemView.findViewById(R.id.dis_circle_deleteBtn);
        imgDisWorkCircleLike = (ImageView) itemView.findViewById(R.id.imgDisWorkCircleLike);
        imgDisWorkCircleComment = (ImageView) itemView.findViewById(R.id.dis_work_circle_comment_img);
        imgDisWorkCircleShare = (ImageView) itemView.findViewById(R.id.dis_work_circle_share_img);
        praiseListView = (PraiseListView) itemView.findViewById(R.id.praiseListView);
        digCommentBody = (LinearLayout) itemView.findViewById(R.id.digCommentBody);
        commentList = (CommentListView) itemView.findViewById(R.id.commentList);
        tvDisWorkCircleType = (TextView) itemView.findViewById(R.id.tvDisWorkCircleType);
    }
}
