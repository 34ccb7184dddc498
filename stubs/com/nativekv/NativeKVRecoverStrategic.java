// Stand-in for nativekv's recovery choice (com.nativekv, a key-value store library, not served): the type
// the app's NativeKVEventListener answers with; no choice is used.
package com.nativekv;

public enum NativeKVRecoverStrategic {
}
