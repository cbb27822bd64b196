// Stand-in for PLDroidPlayer (com.pili.pldroid.player): listener for a decoded audio frame.
package com.pili.pldroid.player;

public interface PLOnAudioFrameListener {
    void onAudioFrameAvailable(byte[] data, int size, int samplerate, int channel, int format, long ts);
}
