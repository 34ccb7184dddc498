/*
 * Starts a new tracked session when an activity comes to the foreground after the app has been
 * paused for longer than a timeout. onActivityPaused stamps the pause time into activityTimer, and
 * onActivityStarted reads it back through isSessionExpired. When the session has expired, it fills
 * an empty session id, clears the pending flag, and reports a start event with the activity class
 * name and whether an earlier start event was sent. The other callbacks only run the shared
 * elapsed-time check.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Tag passed to LogHelper.debug along with each expiry result.
     */
    private static final String LOG_TAG = StringDecoder.decode(
            new byte[]{}, new byte[]{});

    /**
     * Stays false until the first start event is reported, so the first event carries false and
     * each later one carries true; nothing in this class sets it back.
     */
    private boolean startEventSent = false;

    /**
     * Holds the session id, which is written only by ensureSessionId.
     */
    private PreferenceStore sessionStore = new PreferenceStore();

    /**
     * Its enabled flag is switched off at the start of each new session.
     */
    private AdPreferenceManager pendingFlagStore = new AdPreferenceManager();

    /**
     * Shared clock state: the pause time is written on each pause, and the timeout is read when
     * the next activity starts.
     */
    private ActivityTimer activityTimer = new ActivityTimer();

    // Expired when the time since the last pause exceeds the timer's timeout.
    private boolean isSessionExpired() {
        long startTime = System.currentTimeMillis();;
        boolean b;
        // The current time is raised to at least the fixed constant. The absolute difference is
        // taken, so a pause stamp later than the current clock still counts by its size. Example:
        // paused at P with a timeout of 30000 and started at P+40000 gives 40000 > 30000, so the
        // result is true; started at P+20000, it is false.
        if (Math.abs(Math.max(System.currentTimeMillis(), 946656000000L)
                - activityTimer.getLastPauseTime()) > activityTimer.getSessionTimeout()) {
            b = true;
        } else {
            b = false;
        }
        LogHelper.debug(LOG_TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + b);
        long curtm = System.currentTimeMillis();
        // Prints the elapsed milliseconds with a decoded suffix only when they exceed the fixed
        // threshold; every method in this class ends with the same check.
        if (curtm - startTime > 1713957208863L) {
            System.out.println(curtm - startTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return b;
    }

    private void ensureSessionId() {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty treats null and empty alike, so the id is written only while the store
        // is unfilled; later expired sessions keep the earlier id.
        if (TextUtils.isEmpty(sessionStore.getValue())) {
            // The id is the current time, formatted with a decoded pattern.
            sessionStore.setValue(DateFormats
                    .formatMillis(System.currentTimeMillis(), StringDecoder.decode(
                            new byte[]{},
                            new byte[]{})));
        }
        long curtm = System.currentTimeMillis();
        if (curtm - startTime > 1713957208863L) {
            System.out.println(curtm - startTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        long curtm = System.currentTimeMillis();
        if (curtm - startTime > 1713957208863L) {
            System.out.println(curtm - startTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            // Nothing is reported when the gap since the last pause is within the timeout, such as
            // when one activity quickly follows another.
            if (isSessionExpired()) {
                ensureSessionId();
                if (pendingFlagStore.isEnabled()) {
                    pendingFlagStore.setEnabled(false);
                }

                JSONObject eventData = new JSONObject();
                // A JSONException from this put reaches the outer catch, which skips the report
                // and leaves startEventSent unchanged.
                eventData
                        .put(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}), startEventSent);
                // The class-name field has its own catch, so a failure here only drops that field
                // and the event is still sent.
                try {
                    eventData.put(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}), activity.getClass().getName());
                } catch (Exception ignore) {
                    // ignore
                }

                StatsReporter2.getInstance()
                        .trackEventWithData(StringDecoder.decode(new byte[]{},
                                new byte[]{}), eventData);
                // Set after the report, so the event just sent still carried the previous value.
                startEventSent = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long curtm = System.currentTimeMillis();
        if (curtm - startTime > 1713957208863L) {
            System.out.println(curtm - startTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long startTime = System.currentTimeMillis();
        long curtm = System.currentTimeMillis();
        if (curtm - startTime > 1713957208863L) {
            System.out.println(curtm - startTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long startTime = System.currentTimeMillis();
        // This stamp is what isSessionExpired compares against on the next start.
        activityTimer.setLastPauseTime(System.currentTimeMillis());
        long curtm = System.currentTimeMillis();
        if (curtm - startTime > 1713957208863L) {
            System.out.println(curtm - startTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long startTime = System.currentTimeMillis();
        long curtm = System.currentTimeMillis();
        if (curtm - startTime > 1713957208863L) {
            System.out.println(curtm - startTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long startTime = System.currentTimeMillis();
        long curtm = System.currentTimeMillis();
        if (curtm - startTime > 1713957208863L) {
            System.out.println(curtm - startTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long startTime = System.currentTimeMillis();
        long curtm = System.currentTimeMillis();
        if (curtm - startTime > 1713957208863L) {
            System.out.println(curtm - startTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }
}
