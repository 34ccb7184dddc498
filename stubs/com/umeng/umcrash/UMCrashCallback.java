// Stand-in for Umeng's crash SDK callback (see UMCrash): adds the app's text to a crash report.
package com.umeng.umcrash;

public interface UMCrashCallback {
    String onCallback();
}
