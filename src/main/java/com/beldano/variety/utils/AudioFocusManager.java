/*
 * Requests lasting music-stream audio focus on behalf of one AudioListener and acts as the
 * system's focus-change callback. Only the latest listener is kept.
 */
package com.beldano.variety.utils;

import android.content.Context;
import android.media.AudioManager;

import com.beldano.variety.base.BaseApplication;

/**
 * Asks for the audio focus for a playing video: the listener is told to start when it is
 * granted, and to pause when another app takes it.
 */
public class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {
    private AudioManager audioManager;
    private AudioListener audioListener;

    public interface AudioListener {
        void start();

        void pause();
    }

    public int requestTheAudioFocus(AudioListener listener) {
        audioListener = listener;
        // The AudioManager is fetched once, from the application context, on the first request.
        if (audioManager == null) {
            audioManager = (AudioManager) BaseApplication.getContext().getSystemService(Context.AUDIO_SERVICE);
        }
        int result = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        // start() runs only when the focus is granted at once. A denied request returns its code
        // without calling the listener.
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED && listener != null) {
            listener.start();
        }
        return result;
    }

    public void releaseTheAudioFocus() {
        if (audioManager != null) {
            // Abandoning also ends further onAudioFocusChange calls. audioListener is kept, so the
            // next request reuses the field.
            audioManager.abandonAudioFocus(this);
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (audioListener == null) {
            return;
        }
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            audioListener.start();
        } else if (focusChange < 0) {
            audioListener.pause();
        }
    }
}
