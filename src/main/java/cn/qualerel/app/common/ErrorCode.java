/*
 * Maps the server's error numbers to named constants. fromCode walks all values and falls back to
 * UNKNOWN_ERROR.
 */
package cn.qualerel.app.common;

import android.content.Context;

/**
 * Error codes of the server's answers, as ApiErrorCodeMap combines them.
 */
public enum ErrorCode {
    UNKNOWN_ERROR(-1),
    API_ERR_OTHER(0);

    private final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * A linear search. fromCode(0) gives API_ERR_OTHER, while fromCode(42) has no match and gives
     * UNKNOWN_ERROR rather than null.
     */
    public static ErrorCode fromCode(int code) {
        for (ErrorCode errorCode : values()) {
            if (errorCode.code == code) {
                return errorCode;
            }
        }
        return UNKNOWN_ERROR;
    }

    /** Called once when the app starts. */
    public static void init(Context context) {
    }
}
