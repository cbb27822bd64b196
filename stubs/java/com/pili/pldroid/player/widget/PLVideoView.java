// Stand-in for PLDroidPlayer (com.pili.pldroid.player.widget.PLVideoView): a video view over Android's
// VideoView that holds its path, options and play state (looping, volume, speed) and applies them to
// the media player once it is prepared.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnInfoListener;

public class PLVideoView extends VideoView {
    public static final int ASPECT_RATIO_ORIGIN = 0;
    public static final int ASPECT_RATIO_FIT_PARENT = 1;
    public static final int ASPECT_RATIO_PAVED_PARENT = 2;
    public static final int ASPECT_RATIO_16_9 = 3;
    public static final int ASPECT_RATIO_4_3 = 4;

    /** Info code reported when the source is open and ready to play. */
    public static final int MEDIA_INFO_CONNECTED = 200;

    private String videoPath;
    private AVOptions options = new AVOptions();
    private boolean looping;
    private float leftVolume = 1f, rightVolume = 1f;
    private int playSpeed = 0x10001;
    private int aspectRatio = ASPECT_RATIO_FIT_PARENT;
    private boolean playing;
    private MediaPlayer player;
    private PLOnInfoListener infoListener;

    public PLVideoView(Context context) {
        this(context, null);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnPreparedListener(mp -> {
            player = mp;
            applyToPlayer();
            if (infoListener != null) infoListener.onInfo(MEDIA_INFO_CONNECTED, 0);
        });
        super.setOnInfoListener((mp, what, extra) -> {
            if (infoListener != null) infoListener.onInfo(what, extra);
            return infoListener != null;
        });
    }

    @Override
    public void setVideoPath(String path) {
        videoPath = path;
        player = null;
        super.setVideoPath(path);
    }

    public String getVideoPath() {
        return videoPath;
    }

    /**
     * The options are only stored in this stub and never reach the player, so timeout, codec and
     * other keys change nothing, while PLDroidPlayer configures playback from them.
     */
    public void setAVOptions(AVOptions options) {
        this.options = options != null ? options : new AVOptions();
    }

    public AVOptions getAVOptions() {
        return options;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        applyToPlayer();
    }

    public boolean isLooping() {
        return looping;
    }

    public void setVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;
        applyToPlayer();
    }

    /** The speed packs a ratio: numerator in the upper 16 bits, denominator in the lower 16. */
    public void setPlaySpeed(int speed) {
        int numerator = speed >>> 16, denominator = speed & 0xFFFF;
        if (numerator == 0 || denominator == 0) return;
        playSpeed = speed;
        applyToPlayer();
    }

    public float getPlaySpeed() {
        return (playSpeed >>> 16) / (float) (playSpeed & 0xFFFF);
    }

    public void setDisplayAspectRatio(int ratio) {
        aspectRatio = ratio;
        requestLayout();
    }

    public int getDisplayAspectRatio() {
        return aspectRatio;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        infoListener = listener;
    }

    @Override
    public void start() {
        playing = true;
        super.start();
    }

    @Override
    public void pause() {
        playing = false;
        super.pause();
    }

    @Override
    public void stopPlayback() {
        playing = false;
        player = null;
        super.stopPlayback();
    }

    /** The play state this view was last asked for (the device player may still be buffering). */
    public boolean isPlayRequested() {
        return playing;
    }

    private void applyToPlayer() {
        MediaPlayer mp = player;
        if (mp == null) return;
        try {
            mp.setLooping(looping);
            mp.setVolume(leftVolume, rightVolume);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && playing) {
                PlaybackParams params = mp.getPlaybackParams();
                mp.setPlaybackParams(params.setSpeed(getPlaySpeed()));
            }
        } catch (IllegalStateException ignored) {
            // the player was released meanwhile; the values are applied at the next prepare
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the paved mode is honoured in this stub; the origin, 16:9 and 4:3 ratios all fall
        // back to VideoView's own measuring, unlike PLDroidPlayer, which sizes the view to the
        // chosen ratio.
        if (aspectRatio == ASPECT_RATIO_PAVED_PARENT) {
            // paved: the video fills the whole space the parent gives
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
