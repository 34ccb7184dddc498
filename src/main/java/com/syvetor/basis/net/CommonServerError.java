/*
 * Server error that carries the HTTP status, a business error code and the raw response text
 * besides the message from its parent; these start as 0, 0 and null and are filled through
 * setters.
 */
package com.syvetor.basis.net;

/**
 * 接口返回的业务错误：HTTP 状态、错误码、提示与原始响应
 */
public class CommonServerError extends StarbabaServerError {
    private int status;
    private int errorCode;
    private String response;

    public CommonServerError() {
        // Delegates with null, so getMessage returns null until setMessage is called.
        this(null);
    }

    public CommonServerError(String detail) {
        super(detail);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
