/*
 * Carries a call's outcome as an immutable triple. The static factories fix the code and the
 * default message, so callers only choose success or error and, for success, a payload or a
 * message.
 */
package com.zenvilix.common.core.domain;

import java.io.Serializable;

/**
 * Result of a service call: code 200 on success, 500 on error, a message and optional data.
 */
public class AjaxResult<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final int SUCCESS = 200;
    public static final int ERROR = 500;

    /**
     * These fields are final and set only by the constructor, so a result cannot change after it
     * is returned.
     */
    private final int code;
    private final String msg;
    private final T data;

    public AjaxResult(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static <T> AjaxResult<T> success() {
        return new AjaxResult<>(SUCCESS, "Success", null);
    }

    /**
     * A String argument is the message, not the data.
     */
    public static <T> AjaxResult<T> success(String msg) {
        return new AjaxResult<>(SUCCESS, msg, null);
    }

    /**
     * This overload is chosen only for a non-String argument. A String payload would resolve to
     * success(String) and end up in msg with null data.
     */
    public static <T> AjaxResult<T> success(T data) {
        return new AjaxResult<>(SUCCESS, "Success", data);
    }

    public static <T> AjaxResult<T> operateSuccess() {
        return new AjaxResult<>(SUCCESS, "Operation succeeded", null);
    }

    public static <T> AjaxResult<T> error() {
        // Unlike error(String), this uses a fixed generic message.
        return new AjaxResult<>(ERROR, "Operation failed", null);
    }

    public static <T> AjaxResult<T> error(String msg) {
        return new AjaxResult<>(ERROR, msg, null);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "AjaxResult{code=" + code + ", msg=" + msg + ", data=" + data + "}";
    }
}
