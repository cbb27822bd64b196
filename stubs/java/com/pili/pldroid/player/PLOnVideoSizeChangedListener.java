// Stand-in for PLDroidPlayer (com.pili.pldroid.player): listener for a change of the video size.
package com.pili.pldroid.player;

public interface PLOnVideoSizeChangedListener {
    void onVideoSizeChanged(int width, int height);
}
