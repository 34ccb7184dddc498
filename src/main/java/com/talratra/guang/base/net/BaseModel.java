/*
 * Base for server reply models: subclasses inherit a success flag and a code, which read false and
 * 0 until set.
 */
package com.talratra.guang.base.net;

/**
 * 接口返回模型的基类：是否成功与业务码
 */
public class BaseModel {
    private boolean success;
    private int code;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
