/*
 * Holds a user group and a timeout; both are boxed Integers, so either may be null.
 */
package com.syvetor.basis.bean;

/**
 * 首次开屏的超时配置：用户组与超时（秒）
 */
public class FirstSplashTimeoutBean {
    public Integer userGroup;
    public Integer timeout;
}
