// Stand-in for nativekv's log level (com.nativekv, a key-value store library, not served): the type the
// app's NativeKVEventListener names; no level is used.
package com.nativekv;

public enum NativeKVLogLevel {
}
