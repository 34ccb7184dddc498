// Stand-in for Umeng's common SDK (served as com.umeng.umsdk:common, but its obfuscated classes carry
// no stack map frames, so a JVM refuses to load them): takes the settings the app gives and sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void setLogEnabled(boolean enabled) {
    }

    /** Before consent: takes the app key and channel, collects nothing. */
    public static void preInit(Context context, String appKey, String channel) {
    }

    /** After consent: the SDK would start collecting; there is no Umeng server here. */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
