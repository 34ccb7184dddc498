package com.talratra.guang.debugtools.model;

/**
 * What a debug panel item shows and does; every item has a title.
 */
public interface IDebugModelItemSetting {
    /**
     * Every setting kind extends this, so each item can show a title.
     */
    String showTitle();
}
