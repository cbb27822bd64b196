/*
 * Keeps a single process-wide list of network listeners: callers register and unregister, and
 * whoever detects a change calls notifyNetworkChanged to pass it on. Adding a listener that is
 * already registered (by equals) has no effect, so each listener is told once per change.
 */
package com.zalrelia.baselibrary;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the listeners that want to hear when the network comes or goes.
 */
public class Session {
    private static final Session INSTANCE = new Session();
    private final List<NetworkChangedListener> listeners = new ArrayList<>();

    public static Session getInstance() {
        return INSTANCE;
    }

    public void addNetworkChangedListener(NetworkChangedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeNetworkChangedListener(NetworkChangedListener listener) {
        listeners.remove(listener);
    }

    /** Tells every listener the new network state. */
    public void notifyNetworkChanged(boolean isConnected) {
        // Iterates a copy, so a listener may remove itself or add another during its callback
        // without a ConcurrentModificationException.
        for (NetworkChangedListener listener : new ArrayList<>(listeners)) {
            listener.onNetworkStateChanged(isConnected);
        }
    }

    public interface NetworkChangedListener {
        void onNetworkStateChanged(boolean isConnected);
    }
}
