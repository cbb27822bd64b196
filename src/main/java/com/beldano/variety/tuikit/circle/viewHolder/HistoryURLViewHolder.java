/*
 * Holder for link history items. Through initSubView, called by the base constructor, it inflates
 * the URL body into the stub and resolves the link container, a preview image, two link text
 * labels, a video play logo and the item's content label.
 */
package com.beldano.variety.tuikit.circle.viewHolder;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldano.variety.R;

public class HistoryURLViewHolder extends HistoryCircleViewHolder {
    public LinearLayout urlBody;
    public ImageView urlImageIv;
    public TextView urlContentTv;
    public TextView urlContentDescriptionTv;
    public ImageView ivVideoPlayLogo;
    public TextView history_content_text;

    public HistoryURLViewHolder(View itemView) {
        super(itemView, TYPE_URL);
    }

    @Override
    public void initSubView(int viewType, ViewStub viewStub) {
        if (viewStub == null) {
            throw new IllegalArgumentException("viewStub is null...");
        }
        viewStub.setLayoutResource(R.layout.viewstub_history_urlbody);
        View inflatedView = viewStub.inflate();
        LinearLayout v = (LinearLayout) inflatedView.findViewById(R.id.urlBody);
        // When the body has no urlBody view, every field in this block stays null, so callers can
        // test urlBody to know whether the rest were found.
        if (v != null) {
            urlBody = v;
            urlImageIv = (ImageView) inflatedView.findViewById(R.id.urlImageIv);
            urlContentTv = (TextView) inflatedView.findViewById(R.id.urlContentTv);
            urlContentDescriptionTv = (TextView) inflatedView.findViewById(R.id.urlContentDescriptionTv);
            ivVideoPlayLogo = (ImageView)inflatedView.findViewById(R.id.ivVideoPlayLogo);
            // Searched from itemView rather than the body, so the label is found anywhere in the
            // item, including inside the body just inflated.
            history_content_text = (TextView) itemView.findViewById(R.id.dis_history_item_content);
        }
    }
}
