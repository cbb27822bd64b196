// Stand-in for MVCHelper (com.shizhefei.mvc): a running request, which MVCHelper cancels when it is replaced.
package com.shizhefei.mvc;

public interface RequestHandle {
    void cancel();

    boolean isRunning();
}
