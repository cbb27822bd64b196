/*
 * Every request's answer comes in this one envelope, typed by its payload. A caller reads data for
 * the result; meta, message and status_code are filled only when the answer carries them, so each
 * may hold its default.
 */
package cn.qualerel.app.api.response;

import cn.qualerel.app.api.entity.MetaEntity;

/**
 * The server's envelope: the payload in data, paging in meta (list answers only) and, for an
 * error, message and status_code.
 */
public class ApiResponse<T> {
    private T data;
    /**
     * Null unless the answer is a list that carries paging.
     */
    private MetaEntity meta;
    private String message;
    /**
     * An int that reads 0 when absent, so a caller cannot tell a missing code from a zero one.
     */
    private int status_code;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public MetaEntity getMeta() {
        return meta;
    }

    public void setMeta(MetaEntity meta) {
        this.meta = meta;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }
}
