// Stand-in for Tencent MMKV's log level (see MMKV.java): the level the app sets.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug
}
