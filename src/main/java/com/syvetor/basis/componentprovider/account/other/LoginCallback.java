/*
 * Callback that a third-party login flow reports to: the style that started, then an error or a
 * success.
 */
package com.syvetor.basis.componentprovider.account.other;

/**
 * 第三方登录的回调
 */
public interface LoginCallback {

    /** 登录方式 */
    enum LOGIN_STYLE {
        WEIXIN
    }

    /** 开始用某种方式登录 */
    void onLogin(LOGIN_STYLE style);

    void onError();

    void onSuccess();

    /**
     * Default start hook that forwards to onLogin, so an implementer only has to write onLogin;
     * WEIXIN is the only style defined.
     */
    default void onLoginStart(LOGIN_STYLE style) {
        onLogin(style);
    }
}
