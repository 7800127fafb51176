/*
 * Turns a Throwable from a request into an error code and a display message, both set once in the
 * constructor. HTTP and API exceptions carry the code as their message text. Any other Throwable
 * keeps code 0 and the message from ErrorMessages.resolve.
 */
package app.network;

import constants.StringRes2;

import exceptions.ApiException;
import exceptions.ErrorMessages;
import exceptions.HttpException;

/**
 * 错误信息类
 */

public class ErrorInfo {
    /**
     * 错误码
     */
    private int errorCode;
    /**
     * 错误信息
     */
    private String errorMsg;
    /**
     * 错误对象
     */
    private Throwable throwable;

    /**
     * 构造函数，解析throwable
     *
     * @param throwable 异常
     */
    public ErrorInfo(Throwable throwable) {
        this.throwable = throwable;
        //默认消息
        errorMsg = ErrorMessages.resolve(throwable);
        if (throwable instanceof HttpException) {
            //Http异常
            String str = throwable.getLocalizedMessage();
            // Parses the code from the exception's message text. If the text is not a number,
            // errorCode keeps its default of 0: "503" gives 503, while "timeout" gives 0.
            try {
                errorCode = Integer.valueOf(str);
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            // Status 416 swaps in StringRes2.rangeErrorMessage, and the code is still set to 416.
            if ("416".equals(str)) {
                errorMsg = StringRes2.rangeErrorMessage;
            }
        } else if (throwable instanceof ApiException) {
            String str = throwable.getLocalizedMessage();
            // The text "-1" only swaps in StringRes2.apiErrorMessage; errorCode stays 0, not -1.
            if ("-1".equals(str)) {
                errorMsg = StringRes2.apiErrorMessage;
            } else {
                try {
                    errorCode = Integer.valueOf(str);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // For any other API code, the exception's own message replaces the default
                // resolved message.
                errorMsg = throwable.getMessage();
            }

        }
    }

    /**
     * 获取错误码
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * 获取错误信息
     */
    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * 获取原始异常
     */
    public Throwable getThrowable() {
        return throwable;
    }

    @Override
    public String toString() {
        return "ErrorInfo{" +
                "errorCode=" + errorCode +
                ", errorMsg='" + errorMsg + '\'' +
                ", throwable=" + throwable +
                '}';
    }
}
