/*
 * Volley error that keeps its message in a separate field, which can be replaced after
 * construction.
 */
package com.syvetor.basis.net;

import com.android.volley.VolleyError;

/**
 * 服务端返回的错误，带给用户看的提示
 */
public class StarbabaServerError extends VolleyError {
    private String message;

    public StarbabaServerError(String detail) {
        super(detail);
        this.message = detail;
    }

    /**
     * Returns the stored field, not the Throwable detail, so setMessage changes what callers see
     * while the exception detail stays as constructed.
     */
    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
