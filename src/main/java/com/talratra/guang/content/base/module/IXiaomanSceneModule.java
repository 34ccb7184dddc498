/*
 * Declares a plugin-style module contract that supplies an entrance object from one string and a
 * fragment from an activity and three strings, with DefaultModule as a fallback. On each call
 * DefaultModule logs a shared error message through DebugLog2 and still returns a newly created
 * FunctionXiaomanEntrance or SimpleXiaomanFragment. Callers therefore always receive a non-null
 * result even when only the default is present.
 */
package com.talratra.guang.content.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.talratra.guang.content.base.scene.xiaoman.XiaomanEntrance;
import com.talratra.guang.content.base.scene.xiaoman.XiaomanFragment;

import unnamed.DebugLog2;
import unnamed.PluginInfo;
import unnamed.StringDecoder;

@Keep
public interface IXiaomanSceneModule extends PluginInfo {

    @Keep
    final class DefaultModule extends PluginInfo.DefaultPluginInfo implements IXiaomanSceneModule {

        /**
         * Decoded once when the class initializes; both methods log this same message.
         */
        private static final String ERROR_MSG = StringDecoder.decode(new byte[]{}, new byte[]{});

        @Override
        public XiaomanEntrance loadEntrance(String str) {
            final long startTime = System.currentTimeMillis();
            DebugLog2.logError(ERROR_MSG);

            // The string argument is ignored, and a new instance is built on every call rather
            // than cached.
            XiaomanEntrance.FunctionXiaomanEntrance result = new XiaomanEntrance.FunctionXiaomanEntrance();
            final long cost = System.currentTimeMillis() - startTime;

            if (cost > 1713957214067L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        public XiaomanFragment loadFragment(Activity activity, String str, String str2, String str3) {
            final long startTime = System.currentTimeMillis();
            DebugLog2.logError(ERROR_MSG);

            // The activity and the three strings are not passed on to the returned fragment.
            XiaomanFragment.SimpleXiaomanFragment result = new XiaomanFragment.SimpleXiaomanFragment();
            final long cost = System.currentTimeMillis() - startTime;

            if (cost > 1713957214067L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    XiaomanEntrance loadEntrance(String str);

    XiaomanFragment loadFragment(Activity activity, String str, String str2, String str3);
}
