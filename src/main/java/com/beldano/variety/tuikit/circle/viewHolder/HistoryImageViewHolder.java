/*
 * Holder for image history items. It reports TYPE_IMAGE to the base class, whose constructor calls
 * initSubView to inflate the image body layout into the stub. The body's views are then resolved:
 * a single-image container, left and right groups of three images each with their containers, a
 * content label and a video play icon.
 */
package com.beldano.variety.tuikit.circle.viewHolder;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldano.variety.R;

public class HistoryImageViewHolder extends HistoryCircleViewHolder {
    public ImageView mDisHistoryItemImg;
    public ImageView mDisHistoryItemLeftImg;
    public ImageView mDisHistoryItemLeftTop;
    public ImageView mDisHistoryItemLeftBottom;
    public ImageView mDisHistoryItemRightImg;
    public ImageView mDisHistoryItemRightTop;
    public ImageView mDisHistoryItemRightBottom;
    public RelativeLayout mDisHistoryItemRlRight;
    public RelativeLayout mDisHistoryItemRlLeft;
    public RelativeLayout mDisHistoryItemRl;
    public TextView mDisHistoryItemContent;
    public ImageView mDisHistoryItemVideoPlayIcon;
    public HistoryImageViewHolder(View itemView) {
        super(itemView, TYPE_IMAGE);
    }

    @Override
    public void initSubView(int viewType, ViewStub viewStub) {
        // A null stub means the item layout lacks the stub id; throwing here stops construction
        // rather than leaving every body field null.
        if (viewStub == null) {
            throw new IllegalArgumentException("viewStub is null...");
        }
        viewStub.setLayoutResource(R.layout.viewstub_history_imgbody);
        // inflate returns the root of the body layout, now placed where the stub was, so the
        // lookups below search only the body.
        View inflatedView = viewStub.inflate();
        mDisHistoryItemRlRight = (RelativeLayout) inflatedView.findViewById(R.id.dis_history_item_rl_right);
        mDisHistoryItemRlLeft = (RelativeLayout) inflatedView.findViewById(R.id.dis_history_item_rl_left);
        mDisHistoryItemRl = (RelativeLayout) inflatedView.findViewById(R.id.dis_history_item_img_rl);
        mDisHistoryItemImg = (ImageView) inflatedView.findViewById(R.id.dis_history_item_img);

        mDisHistoryItemLeftImg = (ImageView) inflatedView.findViewById(R.id.dis_history_item_left_img);
        mDisHistoryItemLeftTop = (ImageView) inflatedView.findViewById(R.id.dis_history_item_left_top);
        mDisHistoryItemLeftBottom = (ImageView) inflatedView.findViewById(R.id.dis_history_item_left_bottom);

        mDisHistoryItemRightImg = (ImageView) inflatedView.findViewById(R.id.dis_history_item_right_img);
        mDisHistoryItemRightTop = (ImageView) inflatedView.findViewById(R.id.dis_history_item_right_top);
        mDisHistoryItemRightBottom = (ImageView) inflatedView.findViewById(R.id.dis_history_item_right_bottom);

        mDisHistoryItemContent = (TextView) inflatedView.findViewById(R.id.dis_history_item_content);
        // Any id absent from the body layout leaves its field null, and nothing here checks for
        // that.
        mDisHistoryItemVideoPlayIcon = (ImageView)inflatedView.findViewById(R.id.dis_history_item_video_play_icon);
    }
}
