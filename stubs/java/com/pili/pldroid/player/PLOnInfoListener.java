// Stand-in for PLDroidPlayer (com.pili.pldroid.player): listener for an information event from the player.
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    void onInfo(int what, int extra);
}
