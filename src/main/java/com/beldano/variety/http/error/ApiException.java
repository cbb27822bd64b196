/*
 * Turns any request failure into a user-facing message. Through one shared instance it also
 * records the outcome of the last request: DataManager calls update on the main thread just before
 * each observer runs, and getHttpExceptionMessage returns the stored message when asked about that
 * same error.
 */
package com.beldano.variety.http.error;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * A failed request (getCode() is its HTTP status), and through getInstance() the state of the
 * last request. isSuccess() stays true when the server answered 2xx but the body
 * could not be read into the caller's type (an empty answer to a delete or a payment), so callers
 * treat that onError as a success. getErrorMsg() is the message of the last failure.
 */
public class ApiException extends RuntimeException {
    /**
     * The shared record, with code 0 and no message; only its volatile fields ever change.
     */
    private static final ApiException INSTANCE = new ApiException(0, null);

    private volatile boolean success;
    private volatile String errorMsg;
    private volatile Throwable lastError;

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static ApiException getInstance() {
        return INSTANCE;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /** Records the outcome of one request: a 2xx answer, or the failure that ended it. */
    public void update(boolean success, Throwable error) {
        this.success = success;
        // Clearing lastError first makes getHttpExceptionMessage build a fresh message even when
        // the same Throwable comes in again. lastError is set last, so it is matched only once
        // errorMsg holds its message.
        this.lastError = null;
        this.errorMsg = error == null ? null : getHttpExceptionMessage(error);
        this.lastError = error;
    }

    public static String getHttpExceptionMessage(Throwable e) {
        // An error body can be read once: the message of the last failure is kept.
        if (e != null && e == INSTANCE.lastError) {
            return INSTANCE.errorMsg;
        }
        if (e instanceof ApiException) {
            return e.getMessage();
        }
        if (e instanceof HttpException) {
            String message = ErrorUtil.getInstance().getErrorMessage(e);
            // For example, status 500 with no readable error message gives "请求失败(500)".
            return message != null ? message : "请求失败(" + ((HttpException) e).code() + ")";
        }
        if (e instanceof SocketTimeoutException) {
            return "连接超时";
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败";
        }
        if (e instanceof IOException) {
            return "网络异常";
        }
        return e == null ? null : e.getMessage();
    }
}
