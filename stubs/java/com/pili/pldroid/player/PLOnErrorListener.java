// Stand-in for PLDroidPlayer (com.pili.pldroid.player): listener for a playback error; returns whether it was handled.
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    boolean onError(int errorCode);
}
