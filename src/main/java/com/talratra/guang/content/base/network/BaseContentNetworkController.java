/*
 * Base class for network controllers that ties their cleanup to the hosting activity's lifecycle.
 * The constructor finds the Activity behind the given context. When that activity is a
 * ComponentActivity, it registers the controller as a lifecycle observer. onStateChanged then
 * calls destroy on ON_DESTROY, and destroy unregisters the observer before the base class cleanup
 * runs. Subclasses build requests through newContentRequest and attach response converters through
 * parse.
 */
package com.talratra.guang.content.base.network;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import org.json.JSONObject;

import unnamed.ActivityFinder;
import unnamed.BaseNetworkApi;
import unnamed.CacheConfigBuilder;
import unnamed.Converter;
import unnamed.DataRequest;
import unnamed.StringDecoder;

public abstract class BaseContentNetworkController extends BaseNetworkApi implements LifecycleEventObserver {
    /**
     * Set only while the controller is registered as an observer; it is null when no
     * ComponentActivity was found and after destroy.
     */
    private Lifecycle mLifecycle;

    public BaseContentNetworkController(Context context) {
        super(context);
        final Activity activity = ActivityFinder.getActivity(context);

        // If no ComponentActivity is found, nothing is registered, and the owner has to call
        // destroy itself.
        if (activity instanceof ComponentActivity) {
            this.mLifecycle = ((ComponentActivity) activity).getLifecycle();
            this.mLifecycle.addObserver(this);
        }
    }

    @Override // unnamed.BaseNetworkApi
    @CallSuper
    public void destroy() {
        final long startTime = System.currentTimeMillis();

        // Clearing the field means a second destroy, whether from the lifecycle or a direct call,
        // skips the removal and only repeats super.destroy.
        if (this.mLifecycle != null) {
            this.mLifecycle.removeObserver(this);
            this.mLifecycle = null;
        }
        super.destroy();
        final long cost = System.currentTimeMillis() - startTime;

        if (cost > 1713957214068L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public CacheConfigBuilder newContentRequest() {
        final long startTime = System.currentTimeMillis();
        // Builds from the context held by the base class.
        CacheConfigBuilder result = CacheConfigBuilder.create(this.mContext);
        final long cost = System.currentTimeMillis() - startTime;

        if (cost > 1713957214068L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public void onStateChanged(@NonNull final LifecycleOwner lifecycleOwner, @NonNull final Lifecycle.Event event) {
        final long startTime = System.currentTimeMillis();

        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
        }
        final long cost = System.currentTimeMillis() - startTime;

        if (cost > 1713957214068L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the converter on the request as its response parser, which turns the JSON response
     * into a T.
     */
    public <T> void parse(final DataRequest<T> dataRequest, final Converter<T, JSONObject> converter) {
        final long startTime = System.currentTimeMillis();
        dataRequest.setResponseParser(converter);
        final long cost = System.currentTimeMillis() - startTime;

        if (cost > 1713957214068L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
