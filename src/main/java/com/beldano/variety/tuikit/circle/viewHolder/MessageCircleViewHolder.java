/*
 * Holds the views of one message list row, looked up once in the constructor so binding code can
 * reuse them. Unlike the feed and history holders, it has no ViewStub, no initSubView step and no
 * view type; every view comes straight from the item layout.
 */
package com.beldano.variety.tuikit.circle.viewHolder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldano.variety.R;

public class MessageCircleViewHolder extends RecyclerView.ViewHolder {
    public ImageView disMessageFace;
    public TextView disMessageName;
    public TextView disMessageTime;
    public ImageView disMessageContentIv;
    public LinearLayout content;
    public TextView disMessageCommentTv;
    public ImageView disMessageCommentPriseIv;
    public ImageView disMessageHeadBg;
    public Button disMessageDelete;
    public ImageView disMessageVideoPlayIcon;
    public TextView disMessageMore;

    public MessageCircleViewHolder(View itemView) {
        super(itemView);
        // Each lookup yields null when the layout lacks the id, and casting null succeeds, so a
        // missing id leaves its field null instead of failing here.
        disMessageFace = (ImageView) itemView.findViewById(R.id.message_headIv);
        disMessageHeadBg =  (ImageView) itemView.findViewById(R.id.message_headBg);
        disMessageCommentTv = (TextView) itemView.findViewById(R.id.message_commentTv);
        disMessageCommentPriseIv = (ImageView) itemView.findViewById(R.id.message_priseIv);
        disMessageName = (TextView) itemView.findViewById(R.id.message_nameTv);
        disMessageTime = (TextView) itemView.findViewById(R.id.message_timeTv);
        disMessageContentIv = (ImageView) itemView.findViewById(R.id.message_contentIv);
        disMessageDelete = (Button) itemView.findViewById(R.id.message_delete);
        disMessageMore = (TextView) itemView.findViewById(R.id.dis_message_more);
        content = (LinearLayout) itemView.findViewById(R.id.content);
        disMessageVideoPlayIcon = (ImageView) itemView.findViewById(R.id.dis_message_item_video_play_icon);
    }
}
