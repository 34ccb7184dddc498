/*
 * Builds scene configuration requests for two scene kinds and decodes their JSON responses into
 * SceneConfig. getJuXiangWanConfig and getXiaomanConfig each follow the same steps. They put the
 * scene id and a fixed value into a JSON body and build a request through newContentRequest,
 * tagged with the endpoint URL from getUrl and limited to one. They then attach a converter that
 * copies five string fields from the response and stamps the requested scene id. getFunName and
 * getHost fill BaseNetworkApi hooks, while lifecycle handling and cleanup come unchanged from
 * BaseContentNetworkController.
 */
package com.talratra.guang.content.base.network;

import android.content.Context;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Converter;
import unnamed.DataRequest;
import unnamed.DebugLog2;
import unnamed.ErrorUtils;
import unnamed.StringDecoder;

public final class SceneNetworkController extends BaseContentNetworkController {
    public SceneNetworkController(Context context) {
        super(context);
    }

    @Override // com.talratra.guang.content.base.network.BaseContentNetworkController, unnamed.BaseNetworkApi
    @CallSuper
    public void destroy() {
        final long startTime = System.currentTimeMillis();
        super.destroy();
        final long cost = System.currentTimeMillis() - startTime;

        if (cost > 1713957214074L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.BaseNetworkApi
    public String getFunName() {
        final long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        final long cost = System.currentTimeMillis() - startTime;

        if (cost > 1713957214074L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override // unnamed.BaseNetworkApi
    public String getHost() {
        final long startTime = System.currentTimeMillis();
        String result = ErrorUtils.getNetworkStatusMessage();
        final long cost = System.currentTimeMillis() - startTime;

        if (cost > 1713957214074L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns a request whose parser already yields a SceneConfig for the given scene id; the
     * converter is attached before the request is returned.
     */
    public DataRequest<SceneConfig> getJuXiangWanConfig(final String str) {
        final long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();

        // A JSONException here is only logged; the request is still built with whatever keys were
        // put before the failure.
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            DebugLog2.logExceptionTrace(e);
        }
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Held in a final local that the converter below reads for its debug log.
        final String str2 = url;
        DataRequest<SceneConfig> req = newContentRequest().addJsonObject(jsonObject).withTag(str2).withLimit(1).toRequest();
        final long startTime2 = startTime;

        parse(req, new Converter<SceneConfig, JSONObject>() {
            @Override
            public SceneConfig convert(JSONObject result) {
                final long startTime = System.currentTimeMillis();
                SceneConfig parse = parse(result);
                final long cost = System.currentTimeMillis() - startTime;

                if (cost > 1713957214073L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return parse;
            }

            // Builds a new SceneConfig per response, so results from separate calls never share an
            // instance.
            public SceneConfig parse(JSONObject result) {
                final long startTime = System.currentTimeMillis();
                SceneConfig config = new SceneConfig();

                // A null response gives a config with only default field values; sceneId is not
                // set on this path, unlike the normal path.
                if (result == null) {
                    final long cost = System.currentTimeMillis() - startTime;

                    if (cost > 1713957214073L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return config;
                }

                // The URL and full response go to the debug log only when DebugLog2 reports it is
                // enabled, whereas the Log.e call below writes the response every time.
                if (DebugLog2.isEnabled()) {
                    DebugLog2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + str2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + result.toString());
                }
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + result.toString());
                // optString does not throw on an absent key, so a response missing some fields
                // still produces a config with the rest filled in.
                config.adId = result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                config.adInsertId = result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                config.placeId = result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                config.id = result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                config.platformName = result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The scene id comes from the method argument, not the response, so a parsed
                // config carries the id that was requested.
                config.sceneId = str;
                final long cost2 = System.currentTimeMillis() - startTime;

                if (cost2 > 1713957214073L) {
                    System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return config;
            }
        });
        final long cost = System.currentTimeMillis() - startTime2;

        if (cost > 1713957214074L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return req;
    }

    /**
     * Uses the same body, URL tagging, limit and converter steps as getJuXiangWanConfig, except
     * that this converter does not write the response through Log.e; keep the two in step when
     * changing either.
     */
    public DataRequest<SceneConfig> getXiaomanConfig(final String str) {
        final long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();

        // A failure to add a key is logged, and the request goes ahead with a partial body.
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            DebugLog2.logExceptionTrace(e);
        }
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String str2 = url;
        DataRequest<SceneConfig> req = newContentRequest().addJsonObject(jsonObject).withTag(str2).withLimit(1).toRequest();
        final long startTime2 = startTime;

        parse(req, new Converter<SceneConfig, JSONObject>() {
            @Override
            public SceneConfig convert(JSONObject result) {
                final long startTime = System.currentTimeMillis();
                SceneConfig parse = parse(result);
                final long cost = System.currentTimeMillis() - startTime;

                if (cost > 1713957214073L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return parse;
            }

            public SceneConfig parse(JSONObject result) {
                final long startTime = System.currentTimeMillis();
                SceneConfig config = new SceneConfig();

                // A null response returns a config with default values and no sceneId.
                if (result == null) {
                    final long cost = System.currentTimeMillis() - startTime;

                    if (cost > 1713957214073L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return config;
                }

                if (DebugLog2.isEnabled()) {
                    DebugLog2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + str2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + result.toString());
                }
                // Missing keys yield defaults from optString rather than an exception.
                config.adId = result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                config.adInsertId = result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                config.placeId = result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                config.id = result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                config.platformName = result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Stamped from the argument captured by the converter.
                config.sceneId = str;
                final long cost2 = System.currentTimeMillis() - startTime;

                if (cost2 > 1713957214073L) {
                    System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return config;
            }
        });
        final long cost = System.currentTimeMillis() - startTime2;

        if (cost > 1713957214074L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return req;
    }

    @Override // com.talratra.guang.content.base.network.BaseContentNetworkController, androidx.lifecycle.LifecycleEventObserver
    public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
        final long startTime = System.currentTimeMillis();
        super.onStateChanged(lifecycleOwner, event);
        final long cost = System.currentTimeMillis() - startTime;

        if (cost > 1713957214074L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
