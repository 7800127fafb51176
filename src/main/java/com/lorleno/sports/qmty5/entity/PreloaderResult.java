/*
 * Carries the outcome of one preload as a status code from the three constants, a payload that
 * only the success factory fills, a message, and an extra object. Callers build instances through
 * the static factories and check isSucceed or getCode before they read the data.
 */
package com.lorleno.sports.qmty5.entity;

/**
 * Wraps one preload outcome: code 0 is success, -1 error, -2 timeout.
 */
public class PreloaderResult<T> {
    public static final int LOAD_ERROR = -1;
    public static final int LOAD_SUCCESS = 0;
    public static final int LOAD_TIMEOUT = -2;
    private T data;
    private int code;
    private String msg;
    /**
     * No factory sets this field. Only setExtObj fills it, so it stays null on every factory-built
     * result until a caller sets it.
     */
    private Object extObj;

    /**
     * Returns a raw, untyped result with code -1 and an empty message. Its data stays null.
     */
    public static PreloaderResult buildErrorObj() {
        PreloaderResult preloaderResult = new PreloaderResult();
        preloaderResult.code = LOAD_ERROR;
        preloaderResult.msg = "";
        return preloaderResult;
    }

    /**
     * Only this factory sets data. msg is left null here, while the error and timeout factories
     * set it to an empty string.
     */
    public static <T> PreloaderResult<T> buildSucceedObj(T data) {
        PreloaderResult preloaderResult = new PreloaderResult();
        preloaderResult.code = LOAD_SUCCESS;
        preloaderResult.data = data;
        return preloaderResult;
    }

    public static PreloaderResult buildTimeoutObj() {
        PreloaderResult preloaderResult = new PreloaderResult();
        preloaderResult.code = LOAD_TIMEOUT;
        preloaderResult.msg = "";
        return preloaderResult;
    }

    public int getCode() {
        return this.code;
    }

    public T getData() {
        return this.data;
    }

    public Object getExtObj() {
        return this.extObj;
    }

    public String getMsg() {
        return this.msg;
    }

    /**
     * True only for code 0. Timeout (-2), error (-1) and any other value passed to setCode all
     * give false.
     */
    public boolean isSucceed() {
        return this.code == LOAD_SUCCESS;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setExtObj(Object extObj) {
        this.extObj = extObj;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String toString() {
        return "PreloaderResult{data=" + this.data + ", code=" + this.code + ", msg='" + this.msg + '\'' + ", extObj=" + this.extObj + '}';
    }
}
