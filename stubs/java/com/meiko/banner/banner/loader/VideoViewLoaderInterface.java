// Stand-in for HBanner (com.meiko.banner.banner.loader.VideoViewLoaderInterface): the loader of video pages,
// told when its page is shown (displayView), paused (onStop) and resumed (onResume).
package com.meiko.banner.banner.loader;

import android.content.Context;

import com.pili.pldroid.player.widget.PLVideoView;

public interface VideoViewLoaderInterface extends ViewLoaderInterface<PLVideoView> {
    void displayView(Context context, PLVideoView view);

    void onStop(PLVideoView view);

    void onResume(PLVideoView view);
}
