/*
 * Video controller built on BaseVideoController. It declares no layout resource and turns off the
 * network warning. Each of its three constructors matches a standard View constructor and runs the
 * same prefix lookup after super.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.DeviceInfoBuilder;
import unnamed.FeatureFlags;
import unnamed.SettingKeys;

import xyz.doikki.videoplayer.controller.BaseVideoController;

public class TikTokController extends BaseVideoController {

    public TikTokController(@NonNull Context context) {
        super(context);
        String prefix = DeviceInfoBuilder.getPrefix(FeatureFlags.getFlagGolf());
        SettingKeys.setting48.equals(prefix);
    }

    public TikTokController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        String prefix = DeviceInfoBuilder.getPrefix(FeatureFlags.getFlagGolf());
        SettingKeys.setting48.equals(prefix);
    }

    public TikTokController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        String prefix = DeviceInfoBuilder.getPrefix(FeatureFlags.getFlagGolf());
        SettingKeys.setting48.equals(prefix);
    }

    @Override
    public int getLayoutId() {
        // Returns 0, so no layout resource id is supplied to the base controller.
        return 0;
    }

    @Override
    public boolean showNetWarning() {
        // Returning false tells the base controller not to show its network warning.
        return false;
    }
}
