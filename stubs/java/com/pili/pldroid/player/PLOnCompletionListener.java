// Stand-in for PLDroidPlayer (com.pili.pldroid.player): listener for the end of playback.
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
