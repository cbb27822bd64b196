/*
 * Feed holder for image posts: it reports TYPE_IMAGE and, from the base constructor, inflates the
 * image body into the stub and keeps its MultiImageView.
 */
package com.beldano.variety.tuikit.circle.viewHolder;

import android.view.View;
import android.view.ViewStub;

import com.beldano.variety.R;
import com.beldano.variety.tuikit.circle.view.MultiImageView;

public class ImageViewHolder extends CircleViewHolder {
    public MultiImageView multiImageView;

    public ImageViewHolder(View itemView) {
        super(itemView, TYPE_IMAGE);
    }

    @Override
    public void initSubView(int viewType, ViewStub viewStub) {
        if (viewStub == null) {
            throw new IllegalArgumentException("viewStub is null...");
        }
        viewStub.setLayoutResource(R.layout.viewstub_imgbody);
        View inflatedView = viewStub.inflate();
        MultiImageView v = (MultiImageView) inflatedView.findViewById(R.id.multiImageView);
        // If the body lacks the view, multiImageView stays null.
        if (v != null) {
            multiImageView = v;
        }
    }
}
