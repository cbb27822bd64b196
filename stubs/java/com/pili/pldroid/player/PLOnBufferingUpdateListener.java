// Stand-in for PLDroidPlayer (com.pili.pldroid.player): listener for buffering progress in percent.
package com.pili.pldroid.player;

public interface PLOnBufferingUpdateListener {
    void onBufferingUpdate(int percent);
}
