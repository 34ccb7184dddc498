package com.talratra.guang.debugtools.model.subitem;

/**
 * One entry of a debug panel's expand dialog, as the dialog lists it and tells its listener.
 */
public class ExpandItem {
}
