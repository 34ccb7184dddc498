/*
 * init hooks one observer into the process-wide lifecycle, which sets a shared flag on ON_START
 * and clears it on ON_STOP. isForeground only reads that flag, so it answers false until init has
 * run and the first ON_START has arrived.
 */
package com.talratra.guang.adcore.core.managers;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import unnamed.LogHelper;

/** Follows whether the app process is in the foreground (AppCore starts it in the main process). */
public class ProcessLifecycleObserver {
    /**
     * Volatile because the lifecycle callback writes it while isForeground may be read from other
     * threads.
     */
    private static volatile boolean foreground;
    private static boolean started;

    public static synchronized void init() {
        // Makes repeated init calls no-ops so only one observer is ever added; synchronized keeps
        // two threads from both passing this check.
        if (started) {
            return;
        }
        started = true;
        ProcessLifecycleOwner.get().getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_START) {
                foreground = true;
            } else if (event == Lifecycle.Event.ON_STOP) {
                foreground = false;
            }
            LogHelper.debug(null, event.name());
        });
    }

    public static boolean isForeground() {
        return foreground;
    }
}
