// Stand-in for Umeng's crash SDK (served as com.umeng.umsdk:apm, whose obfuscated classes a JVM refuses
// to load): takes the app version and the callback that adds to a crash report; sends nothing.
package com.umeng.umcrash;

public class UMCrash {
    public static void setAppVersion(String versionName, String buildId, String versionCode) {
    }

    public static void registerUMCrashCallback(UMCrashCallback crashCallback) {
    }
}
