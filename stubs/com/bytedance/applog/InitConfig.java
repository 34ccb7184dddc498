// Stand-in for ByteDance AppLog's init settings (com.bytedance.applog, a telemetry SDK, not served): the
// type the app's InitConfigTracker keeps its marks by; nothing is called on it.
package com.bytedance.applog;

public class InitConfig {
}
