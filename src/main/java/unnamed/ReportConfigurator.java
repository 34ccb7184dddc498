/*
 * Turns a crash reporter on or off from a boolean in the app's default SharedPreferences. init
 * stores the context and reads the flag, which defaults to true; if it is set, init configures and
 * starts the CrashReportBuilder singleton. init also registers this object, so later changes to
 * that one key start or stop the reporter. startReporting builds its request from overridable
 * hooks for the URI path segment, the interaction mode and the extras. init has to run first,
 * since it sets the context and preferences the other methods use.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

/**
 * 服务器上报配置
 */
public class ReportConfigurator implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String URL_BASE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String REPORT_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PREF_FILE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CRASH_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MESSAGE_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MESSAGE_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String URL_PATH = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String LOG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FLUSH_ACTION = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The only key the change listener reacts to; a missing value counts as enabled.
     */
    private static final String PREF_KEY_ENABLED = StringDecoder.decode(new byte[]{}, new byte[]{});

    private Context appContext = null;
    public SharedPreferences preferences = null;

    /**
     * Public and non-final, so a subclass can change the middle part of the report URI that
     * buildReportUri assembles.
     */
    public String getPathSegment() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    public void init(Context context) {
                this.appContext = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(
                context.getApplicationContext());
        // SharedPreferences holds change listeners only weakly, so this object must stay strongly
        // referenced elsewhere to keep getting updates.
        this.preferences.registerOnSharedPreferenceChangeListener(this);

        boolean enabled;
        // getBoolean throws ClassCastException when the key holds a non-boolean value; that case
        // disables reporting instead of failing init.
        try {
            enabled = this.preferences.getBoolean(PREF_KEY_ENABLED, true);
        } catch (Exception ex) {
                        enabled = false;
        }
        if (enabled) {
                        startReporting();
        } else {
                        LogUtils.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    this.appContext.getPackageName() + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (PREF_KEY_ENABLED.equals(key)) {
            // Starts as false, so if reading the value throws, the reporter is stopped. The
            // listener's own preferences argument is ignored in favour of the field set in init.
            Boolean enabled = false;
            try {
                enabled = this.preferences.getBoolean(PREF_KEY_ENABLED, true);
            } catch (Exception ex) {
            }
            if (enabled) startReporting();
            else CrashReportBuilder.getInstance().stop();
        }
    }

    private void startReporting() {
                LogUtils.debug(LOG_TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}) +
            this.appContext.getPackageName() + StringDecoder.decode(new byte[]{},
                new byte[]{}));

        final CrashReportBuilder reportBuilder = CrashReportBuilder.getInstance();
        // Set required information for request
        reportBuilder.setReportUri(this.buildReportUri());
        reportBuilder.setInteractionMode(getInteractionMode());
        reportBuilder.setExtras(buildExtras());
        reportBuilder.setContext(this.appContext.getApplicationContext());
        // Start exception handling
        reportBuilder.start();
    }

    /**
     * Always NOTIFICATION here; overriding it changes the mode startReporting sets.
     */
    public ReportingInteractionMode getInteractionMode() {
        return ReportingInteractionMode.NOTIFICATION;
    }

    public Uri buildReportUri() {
        return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPathSegment()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A new, empty Bundle on each call; a subclass can override this to supply extras.
     */
    public Bundle buildExtras() {
        return new Bundle();
    }
}
