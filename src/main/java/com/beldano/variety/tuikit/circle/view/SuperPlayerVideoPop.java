/*
 * A popup whose content is the pop_circle_video layout. onViewCreated keeps its VideoView, and
 * playVideo sets a path and starts it, so playVideo relies on onViewCreated having run.
 */
package com.beldano.variety.tuikit.circle.view;

import android.content.Context;
import android.view.View;
import android.widget.VideoView;

import com.beldano.variety.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * A popup that plays one video of the circle.
 */
public class SuperPlayerVideoPop extends BasePopupWindow {
    private VideoView videoView;

    public SuperPlayerVideoPop(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_circle_video);
    }

    @Override
    public void onViewCreated(View contentView) {
        videoView = contentView.findViewById(R.id.circle_video_view);
    }

    /** A portrait frame: the video takes the screen's height. */
    public void setVideoDimensionRatioVertical() {
        // Only the popup's height is set, to match its parent, so a portrait video gets the full
        // height.
        setHeight(android.view.ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void playVideo(String url) {
        videoView.setVideoPath(url);
        videoView.start();
    }
}
