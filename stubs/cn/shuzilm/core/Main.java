// Stand-in for the Shuzilm device-id SDK (not served): a device-id service is not rebuilt, so it
// takes its settings and answers no id.
package cn.shuzilm.core;

import android.content.Context;

public class Main {

    public static void init(Context context, String apiKey) {
    }

    public static void setConfig(String key, String value) {
    }

    public static void getQueryID(Context context, String channel, String message, int type, Listener listener) {
        listener.handler(null);
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        listener.handler(null);
    }

    public static void getHMSOpenAnmsID(Context context, Listener listener) {
        listener.handler(null);
    }
}
