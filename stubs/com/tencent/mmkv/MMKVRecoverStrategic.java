// Stand-in for Tencent MMKV's recovery choice (see MMKV.java): the type the app's MMKVEventListener
// answers with; no choice is used.
package com.tencent.mmkv;

/**
 * This stub has no constants, unlike MMKV, which declares OnErrorDiscard and OnErrorRecover.
 */
public enum MMKVRecoverStrategic {
}
