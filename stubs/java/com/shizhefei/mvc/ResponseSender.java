// Stand-in for MVCHelper (com.shizhefei.mvc): how a data source answers a request.
package com.shizhefei.mvc;

public interface ResponseSender<DATA> {
    void sendData(DATA data);

    void sendError(Throwable exception);
}
