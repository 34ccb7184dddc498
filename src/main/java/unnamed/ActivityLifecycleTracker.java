/*
 * Application-wide lifecycle listener that keeps per-key lists of substrings and compares them
 * with each activity's local class name. When an activity is created, every key with a substring
 * contained in its name is marked as matched, and clearMatch later consumes that mark once. When a
 * matching activity resumes, its decor view content is moved into a ProxyAdFrameLayout, at most
 * once per class name until an activity of that class is destroyed. It also tracks touch
 * coordinates to flag two identical consecutive non-zero touches, and keeps per-key sets of seen
 * strings for one-shot event checks. All state lives in one lazily created shared instance, and
 * the three lifecycle callbacks that do work swallow exceptions so they never propagate into
 * activity dispatch.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Coordinates of the previous recordTouch call; both start at 0, and zero coordinates are
     * never flagged, so the first call can never count as a repeat.
     */
    private float lastX;
    private float lastY;

    /**
     * Once set by recordTouch it stays true until forgetActivity resets it on the destruction of
     * any activity, so it carries across screens until then.
     */
    private boolean touchRepeated;
    /**
     * Local class names of activities whose content has already been wrapped; it blocks a second
     * wrap on later resumes, and a name is removed when an activity of that class is destroyed.
     */
    public HashSet<String> shownActivities = new HashSet();

    private final String logTag;
    /**
     * Keys whose rules matched a created activity; putRules clears a key's flag and clearMatch
     * consumes it.
     */
    private HashSet<String> matchedKeys;
    /**
     * volatile so the double-checked lock in getInstance publishes a fully constructed instance to
     * other threads.
     */
    private static volatile ActivityLifecycleTracker instance = null;

    /**
     * Key to the substrings tested with contains against Activity.getLocalClassName; a null list
     * is skipped during matching.
     */
    private ConcurrentHashMap<String, ArrayList<String>> classNameRules;
    /**
     * Key to the strings already passed to markOnce under that key; each set is created on first
     * use of its key.
     */
    private ConcurrentHashMap<String, HashSet<String>> eventSets;

    private ActivityLifecycleTracker() {
        this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.matchedKeys = new HashSet();
        this.classNameRules = new ConcurrentHashMap();
        this.eventSets = new ConcurrentHashMap();
    }

    /**
     * The unlocked null test avoids synchronizing once the instance exists, and the second test
     * inside the lock stops two racing threads from both constructing one.
     */
    public static ActivityLifecycleTracker getInstance() {
        long startTime = System.currentTimeMillis();
        ActivityLifecycleTracker result;
        if (null == instance) {
            synchronized (ActivityLifecycleTracker.class) {
                if (null == instance) {
                    instance = new ActivityLifecycleTracker();
                }
            }
        }

        result = instance;
        long resultTime = System.currentTimeMillis() - startTime;
        if (resultTime > 1713957208721L) {
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public boolean isTouchRepeated() {
        long startTime = System.currentTimeMillis();
        boolean result = this.touchRepeated;
        long resultTime = System.currentTimeMillis() - startTime;
        if (resultTime > 1713957208722L) {
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns true only when content was already recorded under key: markOnce("k","a") gives
     * false, a repeat gives true, and markOnce("k","b") is still false. Null or empty content
     * returns false and is not stored.
     */
    public boolean markOnce(String key, String content) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(content)) {
            long resultTime = System.currentTimeMillis() - startTime;
            if (resultTime > 1713957208722L) {
                System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        } else {
            boolean result = false;

            // Any Throwable here leaves result false, so a failure reads as a first occurrence.
            try {
                HashSet<String> targetSet = (HashSet) this.eventSets.get(key);
                // A new key stores its first value and reports false, since nothing could have
                // been recorded before.
                if (null == targetSet) {
                    targetSet = new HashSet();
                    targetSet.add(content);
                    this.eventSets.put(key, targetSet);
                } else {
                    // HashSet.add returns false for a value already present, so negating it yields
                    // the duplicate flag.
                    result = !targetSet.add(content);
                }
            } catch (Throwable ignore) {
            }

            long resultTime = System.currentTimeMillis() - startTime;
            if (resultTime > 1713957208722L) {
                System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }

    public void recordTouch(float x, float y) {
        long startTime = System.currentTimeMillis();
        // Flags a repeat only when both coordinates equal the previous call's and neither is 0;
        // (120,340) followed by (120,340) sets the flag, but (0,340) twice does not. The new point
        // is stored either way, so only back-to-back repeats count.
        if (this.lastX == x && this.lastY == y && x != 0.0F && y != 0.0F) {
            this.touchRepeated = true;
        }

        this.lastX = x;
        this.lastY = y;
        long resultTime = System.currentTimeMillis() - startTime;
        if (resultTime > 1713957208722L) {
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Consumes a match: returns true and drops both the match flag and the key's rules, so the key
     * cannot match again until putRules adds rules back. Returns false when the key was not
     * matched; an exception reports true.
     */
    public boolean clearMatch(String key) {
        long startTime = System.currentTimeMillis();
        boolean result = false;

        try {
            if (this.matchedKeys.contains(key)) {
                result = true;
                this.matchedKeys.remove(key);
                this.classNameRules.remove(key);
            }
        } catch (Exception ignore) {
            result = true;
        }

        long resultTime = System.currentTimeMillis() - startTime;
        if (resultTime > 1713957208722L) {
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Installs or replaces the substrings for key and clears any earlier match, so only activities
     * created after this call can set the key's flag again.
     */
    public void putRules(String key, ArrayList<String> rules) {
        long startTime = System.currentTimeMillis();

        try {
            this.matchedKeys.remove(key);
            this.classNameRules.put(key, rules);
        } catch (Exception ignore) {
        }

        long resultTime = System.currentTimeMillis() - startTime;
        if (resultTime > 1713957208722L) {
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Adds every key with at least one substring contained in the activity's local class name;
     * rules ["Splash"] for key k match a class named ui.SplashActivity. Keys already matched stay
     * matched, and nothing is removed here.
     */
    private void matchActivityRules(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Iteration over a ConcurrentHashMap view is weakly consistent, so a concurrent putRules
        // does not throw here but may or may not be seen.
        Iterator entryIterator = this.classNameRules.entrySet().iterator();

        // The outer loop runs once: after the entries are exhausted it reaches the return.
        while (true) {
            while (entryIterator.hasNext()) {
                Map.Entry<String, ArrayList<String>> entry = (Map.Entry) entryIterator.next();
                ArrayList<String> rules = (ArrayList) entry.getValue();
                if (rules != null) {
                    Iterator ruleIterator = rules.iterator();

                    while (ruleIterator.hasNext()) {
                        String rule = (String) ruleIterator.next();
                        if (activity.getLocalClassName().contains(rule)) {
                            this.matchedKeys.add(entry.getKey());
                        }
                    }
                }
            }

            long resultTime = System.currentTimeMillis() - startTime;
            if (resultTime > 1713957208721L) {
                System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
    }

    /**
     * Runs on destruction of any activity: clears the touch flag and lets a later instance of the
     * same class be wrapped again.
     */
    private void forgetActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        String activityName = activity.getLocalClassName();
        this.touchRepeated = false;
        this.shownActivities.remove(activityName);
        long resultTime = System.currentTimeMillis() - startTime;
        if (resultTime > 1713957208721L) {
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    // Moves the decor view's children into a proxy ad layout for activities matching a rule
    private void wrapActivityContent(Activity activity) {
        long startTime = System.currentTimeMillis();
        String activityName = activity.getLocalClassName();
        boolean shouldShow = false;
        // Scans each key's list until one contains a matching substring; the continue keeps
        // scanning while nothing has matched, and an exhausted iterator falls through with
        // shouldShow false.
        Iterator listIterator = this.classNameRules.values().iterator();

        while (true) {
            if (listIterator.hasNext()) {
                ArrayList<String> rules = (ArrayList) listIterator.next();
                if (rules != null) {
                    Iterator ruleIterator = rules.iterator();

                    while (ruleIterator.hasNext()) {
                        String rule = (String) ruleIterator.next();
                        if (activity.getLocalClassName().contains(rule)) {
                            shouldShow = true;
                        }
                    }
                }

                if (!shouldShow) {
                    continue;
                }
            }

            if (!shouldShow) {
                long resultTime = System.currentTimeMillis() - startTime;
                if (resultTime > 1713957208721L) {
                    System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            // Resume fires again after every pause, so this check keeps the wrap to once per class
            // name; the name is recorded even when the window or decor view is missing, so no
            // retry happens before destroy.
            if (!this.shownActivities.contains(activityName)) {
                Window window = activity.getWindow();
                if (null != window) {
                    ViewGroup decorView = (ViewGroup) window.getDecorView();
                    if (null != decorView) {
                        FrameLayout frameLayout = new ProxyAdFrameLayout(activity);
                        // Walks children from the last index down, so removing the current child
                        // never shifts the indices still to visit; the proxy layout is added to
                        // the decor view after all children have been moved.
                        int i = decorView.getChildCount() - 1;

                        while (true) {
                            if (i < 0) {
                                decorView.addView(frameLayout);
                                break;
                            }

                            View childView = decorView.getChildAt(i);
                            if (null != childView) {
                                decorView.removeView(childView);
                                frameLayout.addView(childView);
                            }

                            --i;
                        }
                    }
                }

                this.shownActivities.add(activityName);
            }

            long resultTime = System.currentTimeMillis() - startTime;
            if (resultTime > 1713957208721L) {
                System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
    }

    /**
     * Matching happens at creation so that clearMatch can see the key as soon as the activity
     * exists; exceptions are dropped so startup continues.
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();

        try {
            this.matchActivityRules(activity);
        } catch (Exception ignore) {
        }

        long resultTime = System.currentTimeMillis() - startTime;
        if (resultTime > 1713957208721L) {
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();

        try {
            this.forgetActivity(activity);
        } catch (Exception ignore) {
        }

        long resultTime = System.currentTimeMillis() - startTime;
        if (resultTime > 1713957208721L) {
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Started, paused, stopped and save-state callbacks do no tracking and exist to complete the
     * interface.
     */
    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long resultTime = System.currentTimeMillis() - startTime;
        if (resultTime > 1713957208721L) {
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Wrapping runs on resume, after onCreate has finished, so content set there is already under
     * the decor view; the guard in wrapActivityContent makes repeated resumes harmless.
     */
    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            this.wrapActivityContent(activity);
        } catch (Exception ignore) {
        }
        long resultTime = System.currentTimeMillis() - startTime;
        if (resultTime > 1713957208721L) {
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long resultTime = System.currentTimeMillis() - startTime;
        if (resultTime > 1713957208721L) {
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long resultTime = System.currentTimeMillis() - startTime;
        if (resultTime > 1713957208721L) {
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        long startTime = System.currentTimeMillis();
        long resultTime = System.currentTimeMillis() - startTime;
        if (resultTime > 1713957208721L) {
            System.out.println(resultTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
