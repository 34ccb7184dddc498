/*
 * Static registry of ad cache listeners, at most one per integer type, and of observers kept in a
 * copy-on-write list so they can be read while others are added or removed.
 */
package com.talratra.guang.adcore.ad.cacheNoty;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AdCacheListener;
import unnamed.AdCacheObserver;

/** Who is told about the ad cache: one listener per ad type, and observers (removed with their lifecycle). */
public class AdCacheMonitor {
    private static final Map<Integer, AdCacheListener> listeners = new ConcurrentHashMap<>();
    private static final List<AdCacheObserver> observers = new CopyOnWriteArrayList<>();

    public static void setListener(int type, AdCacheListener listener) {
        // Null clears the type's listener; a ConcurrentHashMap does not accept null values.
        if (listener == null) {
            listeners.remove(type);
        } else {
            listeners.put(type, listener);
        }
    }

    public static void addObserver(AdCacheObserver observer) {
        // Skips an observer already present, so observing twice keeps one entry.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public static void observe(LifecycleOwner owner, AdCacheObserver observer) {
        addObserver(observer);
        if (owner != null) {
            // With a null owner the observer stays registered; otherwise it is removed once the
            // owner reaches ON_DESTROY.
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    observers.remove(observer);
                }
            });
        }
    }
}
