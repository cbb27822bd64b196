/*
 * Plays a video in a VideoView that fills this frame and reports progress from a tick run on the
 * main looper. startVideo first stops whichever player was started last, makes this one the static
 * current player, starts playback and restarts the tick, which polls position and duration every
 * 500 ms. releaseAllVideos stops the tick and playback of the current player only, then clears it.
 */
package com.beldano.variety.view.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * A video player: setUp gives the address, startVideo plays it, and the position listener hears
 * the progress (percent, position and length in ms) twice a second while it plays.
 */
public class VideoPlayerStandard extends FrameLayout {
    /**
     * The player started last. Since startVideo releases it first, at most one player started
     * through startVideo plays at a time.
     */
    private static VideoPlayerStandard current;

    private final VideoView videoView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String url;
    private OnPositiListener positiListener;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            int duration = videoView.getDuration();
            int position = videoView.getCurrentPosition();
            // Duration is 0 or less until the video is prepared, so nothing is reported then and
            // the division never uses zero. Example: position 30000 of duration 120000 gives
            // percent 25.
            if (positiListener != null && duration > 0) {
                positiListener.onPosition(position * 100 / duration, position, duration);
            }
            handler.postDelayed(this, 500);
        }
    };

    public interface OnPositiListener {
        void onPosition(int percent, int current, int duration);
    }

    public VideoPlayerStandard(Context context) {
        this(context, null);
    }

    public VideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUp(String url, int screen, String title) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void startVideo() {
        releaseAllVideos();
        current = this;
        videoView.setVideoPath(url);
        videoView.start();
        // Removing first keeps a repeated startVideo from running two tick loops at once.
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void setOnPositiListener(OnPositiListener positiListener) {
        this.positiListener = positiListener;
    }

    /** Whether the playing video took the back key (it does not: there is no full screen). */
    public static boolean backPress() {
        return false;
    }

    public static void releaseAllVideos() {
        if (current != null) {
            current.handler.removeCallbacks(current.tick);
            current.videoView.stopPlayback();
            current = null;
        }
    }
}
