/*
 * Single-value enum: NOTIFICATION is the only reporting mode.
 */
package com.syvetor.basis.crashreport;

/**
 * 崩溃报告怎样告知用户
 */
public enum ReportingInteractionMode {
    NOTIFICATION
}
