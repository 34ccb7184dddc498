/*
 * Declares a plugin-style module contract for a scene that takes a result callback, a label to
 * display, and a start request carrying an activity and a SceneConfig, and supplies DefaultModule
 * as a fallback implementation. Each DefaultModule method only logs one shared error message
 * through DebugLog2 and ignores its arguments, so calling it has no effect beyond that log entry.
 * The @Keep marks stop code shrinking from removing or renaming the interface and its default.
 */
package com.talratra.guang.content.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.talratra.guang.content.base.model.SceneConfig;
import com.talratra.guang.content.base.scene.integral.jxw.JuXiangWanLabel;

import unnamed.DebugLog2;
import unnamed.PluginInfo;
import unnamed.ResultCallback4;
import unnamed.StringDecoder;

@Keep
public interface IJuXiangWanSceneModule extends PluginInfo {

    @Keep
    final class DefaultModule extends PluginInfo.DefaultPluginInfo implements IJuXiangWanSceneModule {

        /**
         * Decoded once when the class initializes and reused by all three methods, so every entry
         * point logs the same message.
         */
        private static final String ERROR_MSG = StringDecoder.decode(new byte[]{}, new byte[]{});

        @Override
        public void setListener(final ResultCallback4 callback) {
            final long startTime = System.currentTimeMillis();
            DebugLog2.logError(ERROR_MSG);
            final long cost = System.currentTimeMillis() - startTime;

            if (cost > 1713957214066L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void setShowModule(final JuXiangWanLabel label) {
            final long startTime = System.currentTimeMillis();
            DebugLog2.logError(ERROR_MSG);
            final long cost = System.currentTimeMillis() - startTime;

            if (cost > 1713957214066L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void startSdk(final Activity activity, final SceneConfig config) {
            final long startTime = System.currentTimeMillis();
            DebugLog2.logError(ERROR_MSG);
            final long cost = System.currentTimeMillis() - startTime;

            if (cost > 1713957214066L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    void setListener(ResultCallback4 resultCallback);

    void setShowModule(JuXiangWanLabel juXiangWanLabel);

    void startSdk(Activity activity, SceneConfig sceneConfig);
}
