/*
 * Keeps a counter, a boolean flag and several timestamps in shared preferences, all through static
 * methods that build a fresh SharedPrefsHelper and key from StringDecoder on every read or write.
 * The only in-memory state is the initialized field, which initOnce sets on a first run.
 * resetIfNewDay formats a saved time and the current time with one pattern and clears the flag
 * through setFlag when the two strings differ. setFlag also writes a timestamp through
 * updateTimestamp, in that order. getElapsedHours turns a clamped stored time into whole hours,
 * and getIntervalSeconds falls back to 86400 when no positive interval is stored.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;

/**
 * Has no instance state, so every caller shares the same stored values through the Context it
 * passes.
 */
public class DailyLimiter {

    /**
     * Defaults to false and is set to true only in initOnce's first-run branch; nothing in this
     * class clears it.
     */
    public static boolean initialized;

    /**
     * Reads a stored long and treats any value of zero or below as a first run: it sets
     * initialized, logs, and saves the current time. A positive value only produces a log call.
     */
    public static void initOnce(Context context) {
        long startTime = System.currentTimeMillis();
        SharedPrefsHelper prefs = new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long existing = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The test is <= 0 rather than == 0, so a negative stored value also counts as a first
        // run.
        if (existing <= 0) {
            initialized = true;
            LogHelper.infoSeparated(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            prefs.saveLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        } else {
            LogHelper.infoSeparated(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713957208775L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true for zero and also for negative counts, such as the -1 that decrementCount
     * leaves after starting from 0.
     */
    public static boolean hasNoEntries(Context context) {
        long startTime = System.currentTimeMillis();
        boolean result = getCount(context) <= 0;
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713957208775L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Overwrites the stored int with no range check, so negative values are kept as given.
     */
    public static void setCount(Context context, int val) {
        long startTime = System.currentTimeMillis();
        new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{}, new byte[]{})).saveInt(StringDecoder.decode(new byte[]{}, new byte[]{}), val);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713957208775L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears the flag when the saved time is zero or below, or when its formatted string differs
     * from now's. Equal strings leave the flag as it is.
     */
    public static void resetIfNewDay(Context context) {
        long startTime = System.currentTimeMillis();
        long savedTime = getSavedTime(context);
        
        if (savedTime <= 0) {
            setFlag(context, false);
        } else {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // DateFormat.format accepts a Number as epoch milliseconds, so the long is
                // autoboxed and formatted directly, without building a Date.
                String day1 = sdf.format(savedTime);
                String day2 = sdf.format(System.currentTimeMillis());
                
                // If saved time and now format to the same string under the pattern, nothing
                // changes. Any difference in the formatted text, however small, clears the flag.
                if (!day1.equals(day2)) {
                    setFlag(context, false);
                }
            } catch (Exception e) {}
        }
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713957208775L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps the current wall-clock time. recordTimestamp and updateTimestamp have the same shape,
     * each with its own decoded key.
     */
    public static void storeTimestamp(Context context) {
        long startTime = System.currentTimeMillis();
        new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{}, new byte[]{})).saveLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713957208775L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored long unclamped, so a negative value reaches the caller. getStoredTime, by
     * contrast, clamps at zero.
     */
    public static long fetchSavedTime(Context context) {
        long startTime = System.currentTimeMillis();
        long result = new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{}, new byte[]{})).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713957208775L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int getCount(Context context) {
        long startTime = System.currentTimeMillis();
        int result = new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{}, new byte[]{})).getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713957208775L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads through getCount and writes through setCount, so it acts on whatever key those two
     * use. There is no floor, so 0 becomes -1.
     */
    public static void decrementCount(Context context) {
        long startTime = System.currentTimeMillis();
        setCount(context, getCount(context) - 1);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713957208775L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the boolean first and then stamps the time through updateTimestamp, so every flag
     * change, including the clears from resetIfNewDay, also refreshes that timestamp.
     */
    public static void setFlag(Context context, boolean value) {
        long startTime = System.currentTimeMillis();
        new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{}, new byte[]{})).saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        updateTimestamp(context);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713957208775L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void recordTimestamp(Context context) {
        long startTime = System.currentTimeMillis();
        new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{}, new byte[]{})).saveLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713957208775L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses getStoredTime, whose clamp turns any non-positive stored value into 0, so the early
     * return yields 0 for a missing, zero or negative time.
     */
    public static int getElapsedHours(Context context) {
        long startTime = System.currentTimeMillis();
        long savedTime = getStoredTime(context);
        if (savedTime <= 0) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1713957208775L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // A stored time later than the current clock makes diff negative, and the division then
        // gives zero or a negative hour count.
        long diff = System.currentTimeMillis() - savedTime;
        // Integer division truncates toward zero: a diff of 5,400,000 ms gives 5400 s and then 1
        // hour, and -5,400,000 ms gives -1.
        int result = (int) (diff / 1000 / 3600);
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713957208775L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same write pattern as setCount, but with its own decoded key and no validation of value.
     */
    public static void storeCount(Context context, int value) {
        long startTime = System.currentTimeMillis();
        new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{}, new byte[]{})).saveInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713957208775L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void updateTimestamp(Context context) {
        long startTime = System.currentTimeMillis();
        new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{}, new byte[]{})).saveLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713957208775L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Feeds resetIfNewDay. A result of zero or below makes that method clear the flag without
     * formatting anything.
     */
    public static long getSavedTime(Context context) {
        long startTime = System.currentTimeMillis();
        long result = new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{}, new byte[]{})).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713957208775L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the raw stored long, including negatives, with no clamping.
     */
    public static long readSavedTime(Context context) {
        long startTime = System.currentTimeMillis();
        long result = new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{}, new byte[]{})).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713957208775L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static long getStoredTime(Context context) {
        long startTime = System.currentTimeMillis();
        // Math.max maps every negative stored value to 0, so callers see either 0 or a positive
        // time.
        long result = Math.max(new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{}, new byte[]{})).getLong(StringDecoder.decode(new byte[]{}, new byte[]{})), 0L);
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713957208775L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int getIntervalSeconds(Context context) {
        long startTime = System.currentTimeMillis();
        // Any stored value of zero or below, for example -5, gives 86400, while 3600 is returned
        // as is.
        int stored = new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{}, new byte[]{})).getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // falls back to one day when nothing is stored
        int result = (stored > 0) ? stored : 86400;
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713957208775L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean getFlag(Context context) {
        long startTime = System.currentTimeMillis();
        // Reads with false as the explicit default passed to the helper.
        boolean result = new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{}, new byte[]{})).getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1713957208775L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
