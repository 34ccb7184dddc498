package com.talratra.guang.adcore.ad.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * An observer that, once told the lifecycle it is added to, leaves it when that lifecycle is destroyed.
 */
public abstract class AutoUnregisterLifeObserver implements LifecycleObserver {
    private Lifecycle lifecycle;

    /**
     * Must be the lifecycle this observer was added to. If it is never set, ON_DESTROY leaves the
     * observer registered.
     */
    public void setLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unregister() {
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
            // Cleared so that a repeated destroy event does nothing.
            lifecycle = null;
        }
    }
}
