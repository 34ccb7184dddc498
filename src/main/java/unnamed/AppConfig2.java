package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Singleton front for app settings kept in three places: an in-process HashMap that is lost when
 * the process ends, an MMKV store opened by name through MmkvManager, and the KeyValueStore and
 * MediaPrefs preference stores bound to the context from AppContextHolder. Every key is produced
 * at run time by StringDecoder rather than held as a literal.
 */
public class AppConfig2 {
    /**
     * Name of the MMKV store that every MMKV accessor here passes to MmkvManager.getKv; static so
     * the static launch-count methods can use it without the singleton.
     */
    private static final String mmkvName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String memoryIntKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String launchCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Instance keys for the in-memory cache: falseDefaultKey backs getMemoryBoolFalse,
     * trueDefaultKey backs setMemoryFlag and getMemoryBoolTrue.
     */
    private final String falseDefaultKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String trueDefaultKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static volatile AppConfig2 instance;
    /**
     * Process-lifetime cache for values that need no persistence; a plain HashMap, and this class
     * adds no locking around it.
     */
    private HashMap<String, Object> memoryCache = new HashMap<>();

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * constructed instance, and the second check inside the lock stops two racing threads from
     * both constructing one.
     */
    public static AppConfig2 getInstance() {
        if (instance == null) {
            synchronized (AppConfig2.class) {
                if (instance == null) {
                    instance = new AppConfig2();
                }
            }
        }
        return instance;
    }

    /**
     * Returns -1 as the sentinel when no value was set, when null is stored, or when the stored
     * object is not an Integer, because the ClassCastException is caught; after
     * setMemoryIntValue(7) it returns 7.
     */
    public int getMemoryIntValue() {
        if (this.memoryCache.containsKey(memoryIntKey)) {
            Object obj = this.memoryCache.get(memoryIntKey);
            if (obj != null) {
                try {
                    return ((Integer) obj).intValue();
                } catch (Exception ignored) {
                    return -1;
                }
            }
        }
        return -1;
    }

    /**
     * Boxes the value into the shared cache under memoryIntKey, replacing any earlier value.
     */
    public void setMemoryIntValue(int value) {
        this.memoryCache.put(memoryIntKey, Integer.valueOf(value));
    }

    /**
     * Returns false only when the string read from KeyValueStore, with "" as its default, equals a
     * fixed decoded value; any other content gives true.
     */
    public boolean isStoredValueValid() {
        KeyValueStore keyValueStoreInstance = KeyValueStore.getInstance(AppContextHolder.getContext());
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(keyValueStoreInstance.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return true;
        }
    }

    /**
     * Returns false while falseDefaultKey has no entry; otherwise unboxes the cached Boolean.
     */
    public boolean getMemoryBoolFalse() {
        if (this.memoryCache.containsKey(this.falseDefaultKey)) {
            return ((Boolean) this.memoryCache.get(this.falseDefaultKey)).booleanValue();
        }
        return false;
    }

    /**
     * A null MMKV handle from MmkvManager yields 0 instead of an exception, as does a missing key.
     */
    public static long getLaunchCount() {
        MMKV kv = MmkvManager.getInstance().getKv(mmkvName);
        if (kv != null) {
            return kv.decodeLong(launchCountKey, 0L);
        }
        return 0L;
    }

    /**
     * Reads the current count through getLaunchCount and stores that plus one, so 3 becomes 4;
     * when MmkvManager returns null nothing is written.
     */
    public static void incrementLaunchCount() {
        MMKV kv = MmkvManager.getInstance().getKv(mmkvName);
        if (kv != null) {
            kv.encode(launchCountKey, getLaunchCount() + 1);
        }
    }

    /**
     * Stores the int as its decimal text in MediaPrefs, so 12 is saved as "12".
     */
    public void saveIntAsString(int i) {
        MediaPrefs.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(i));
    }

    /**
     * Parses the MediaPrefs string, or the decoded default when it is absent; non-numeric text
     * makes Integer.parseInt throw NumberFormatException to the caller. A stored "0" is replaced
     * by SettingKeys.defaultLaunchCount, while "5" returns 5.
     */
    public int getConfiguredInt() {
        int parseInt = Integer.parseInt(MediaPrefs.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        return parseInt == 0 ? SettingKeys.defaultLaunchCount : parseInt;
    }

    /**
     * Writes one boolean and flushes it at once with commit2(), the put-then-commit2 pattern most
     * KeyValueStore writers here follow.
     */
    public void saveBoolPref(boolean flag) {
        KeyValueStore keyValueStoreInstance = KeyValueStore.getInstance(AppContextHolder.getContext());
        keyValueStoreInstance.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        keyValueStoreInstance.commit2();
    }

    /**
     * Reads a long from KeyValueStore, 0 when the key is absent.
     */
    public long getStoredLong() {
        return KeyValueStore.getInstance(AppContextHolder.getContext()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
    }

    public void savePrefLong(long value) {
        KeyValueStore keyValueStoreInstance = KeyValueStore.getInstance(AppContextHolder.getContext());
        keyValueStoreInstance.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        keyValueStoreInstance.commit2();
    }

    public boolean getMmkvFlag() {
        return MmkvManager.getInstance().getKv(mmkvName).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void setMmkvFlag(boolean flag) {
        MmkvManager.getInstance().getKv(mmkvName).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
    }

    public void markPrefEnabled() {
        KeyValueStore keyValueStoreInstance = KeyValueStore.getInstance(AppContextHolder.getContext());
        keyValueStoreInstance.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        keyValueStoreInstance.commit2();
    }

    /**
     * Tests the parity of the last character's char code, since the char is widened to int before
     * Integer.valueOf: '4' is 52 and gives true, '7' is 55 and gives false, and 'a' is 97 and
     * gives false. A null or empty OAID returns false before any indexing.
     */
    public static boolean isDeviceIdEven(Context context) {
        String deviceOaid = DeviceInfoBuilder.getDeviceOaid(context);
        if (!TextUtils.isEmpty(deviceOaid) && Integer.valueOf(deviceOaid.charAt(deviceOaid.length() - 1)).intValue() % 2 == 0) {
            return true;
        }
        return false;
    }

    /**
     * Writes the string under a decoded key in the named MMKV store, using the getKv handle
     * directly.
     */
    public void setMmkvString(String str) {
        MmkvManager.getInstance().getKv(mmkvName).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
    }

    public void saveMmkvString(String str) {
        MmkvManager.getInstance().getKv(mmkvName).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
    }

    public void storeMmkvString(String str) {
        MmkvManager.getInstance().getKv(mmkvName).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
    }

    /**
     * MMKV's decodeString returns null when nothing is stored for the key, so callers should
     * expect null.
     */
    public String getMmkvString() {
        return MmkvManager.getInstance().getKv(mmkvName).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void savePrefBoolNow(boolean flag) {
        KeyValueStore keyValueStoreInstance = KeyValueStore.getInstance(AppContextHolder.getContext());
        keyValueStoreInstance.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        keyValueStoreInstance.commit2();
    }

    /**
     * Fills the trueDefaultKey slot that getMemoryBoolTrue reads.
     */
    public void setMemoryFlag(boolean flag) {
        this.memoryCache.put(this.trueDefaultKey, Boolean.valueOf(flag));
    }

    /**
     * Constant false; reads no stored state.
     */
    public boolean isDisabledFlag() {
        return false;
    }

    /**
     * True only when the key tested by isPrefSet exists in KeyValueStore, whatever its value, and
     * isExempt reports false.
     */
    public boolean isAdEligible() {
        return getInstance().isPrefSet() && !getInstance().isExempt();
    }

    /** Seconds in the background before the hot-start page opens (below 0: SettingKeys' default, in ms). */
    public int getForegroundRouteInterval() {
        // Read from ConfigProvider on each call; nothing in this class keeps a copy.
        return ConfigProvider.getInstance().getConfig().getForegroundRouteInterval();
    }

    /** Whether the hot-start page opens on return to the foreground. */
    public boolean isForegroundRouteEnabled() {
        return ConfigProvider.getInstance().getConfig().isForegroundRouteEnabled();
    }

    public void saveIntPref(int i) {
        KeyValueStore keyValueStoreInstance = KeyValueStore.getInstance(AppContextHolder.getContext());
        keyValueStoreInstance.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
        keyValueStoreInstance.commit2();
    }

    /**
     * Resolved in three steps: a non-null override wins outright; otherwise a false getPrefFlag
     * gives false; otherwise the stored boolean is returned, with true when the key is absent.
     */
    public boolean isExempt() {
        boolean exempt;
        // an override from the component provider takes precedence over the stored value
        Boolean bool = ComponentManager.Companion.getInstance().getConfigProvider().getExemptOverride();
        if (bool != null) {
            return bool.booleanValue();
        }
        if (getPrefFlag()) {
            exempt = KeyValueStore.getInstance(AppContextHolder.getContext()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logText = StringDecoder.decode(new byte[]{}, new byte[]{}) + exempt;
        } else {
            exempt = false;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return exempt;
    }

    public void savePrefBool(boolean flag) {
        KeyValueStore keyValueStoreInstance = KeyValueStore.getInstance(AppContextHolder.getContext());
        keyValueStoreInstance.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        keyValueStoreInstance.commit2();
    }

    /**
     * Opposite default to getMemoryBoolFalse: true until setMemoryFlag stores a value, after which
     * that value is returned.
     */
    public boolean getMemoryBoolTrue() {
        if (this.memoryCache.containsKey(this.trueDefaultKey)) {
            return ((Boolean) this.memoryCache.get(this.trueDefaultKey)).booleanValue();
        }
        return true;
    }

    public boolean getPrefFlagOff() {
        return KeyValueStore.getInstance(AppContextHolder.getContext()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public boolean getPrefFlagDefaultFalse() {
        return KeyValueStore.getInstance(AppContextHolder.getContext()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public boolean getPrefFlagDefaultFalseAlt() {
        return KeyValueStore.getInstance(AppContextHolder.getContext()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Defaults to true, so an absent key reads as true.
     */
    public boolean getPrefTrueFlagCached() {
        return KeyValueStore.getInstance(AppContextHolder.getContext()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public boolean getPrefTrueFlag() {
        return KeyValueStore.getInstance(AppContextHolder.getContext()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public void saveStringPref(String str) {
        KeyValueStore keyValueStoreInstance = KeyValueStore.getInstance(AppContextHolder.getContext());
        keyValueStoreInstance.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        keyValueStoreInstance.commit2();
    }

    public String getMmkvText() {
        return MmkvManager.getInstance().getKv(mmkvName).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String readMmkvString() {
        return MmkvManager.getInstance().getKv(mmkvName).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Ends with apply() where the neighbouring writers call commit2().
     */
    public void saveStringPrefNow(String str) {
        KeyValueStore keyValueStoreInstance = KeyValueStore.getInstance(AppContextHolder.getContext());
        keyValueStoreInstance.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        keyValueStoreInstance.apply();
    }

    /**
     * Seeds a stored string: when it is null or empty, a decoded value is written and committed;
     * when it equals one specific decoded value, it is replaced by another and committed; any
     * other content is left unchanged.
     */
    public void initStoredValue() {
        KeyValueStore keyValueStoreInstance = KeyValueStore.getInstance(AppContextHolder.getContext());
        String string = keyValueStoreInstance.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(string)) {
            keyValueStoreInstance.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            keyValueStoreInstance.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(string)) {
            keyValueStoreInstance.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            keyValueStoreInstance.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    @Nullable
    public String getPrefStringOrNull() {
        return KeyValueStore.getInstance(AppContextHolder.getContext()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public String getPrefStringEmpty() {
        return KeyValueStore.getInstance(AppContextHolder.getContext()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    /**
     * Returns 0 when the key is absent.
     */
    public int getPrefInt() {
        return KeyValueStore.getInstance(AppContextHolder.getContext()).getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    public void savePrefBoolAsync(boolean flag) {
        KeyValueStore keyValueStoreInstance = KeyValueStore.getInstance(AppContextHolder.getContext());
        keyValueStoreInstance.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        keyValueStoreInstance.commit2();
    }

    /**
     * Any exception while fetching the app code or parsing it is caught and treated as 0. The
     * result is true only above 10000: "10001" gives true, while "10000" or non-numeric text gives
     * false.
     */
    public boolean isLaunchCountOverLimit() {
        int i;
        try {
            i = Integer.parseInt(ComponentManager.Companion.getInstance().getAppProvider().getAppInfo().getCode());
        } catch (Exception ignored) {
            i = 0;
        }
        return i > 10000;
    }

    public String getPrefString() {
        return KeyValueStore.getInstance(AppContextHolder.getContext()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    /**
     * contains() tests presence only, so a stored false still counts as set.
     */
    public boolean isPrefSet() {
        return KeyValueStore.getInstance(AppContextHolder.getContext()).contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * True when the stored date string is null or empty, when today's formatted date is empty, or
     * when daysBetween(today, stored) exceeds 55: 56 gives true, 55 gives false.
     */
    public boolean isRenewalDue() {
        String string = KeyValueStore.getInstance(AppContextHolder.getContext()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String format = DateFormatUtils.format(new Date());
        if (TextUtils.isEmpty(string) || TextUtils.isEmpty(format) || DateFormatUtils.daysBetween(format, string) > 55) {
            return true;
        }
        return false;
    }

    public void savePrefString(String str) {
        KeyValueStore.getInstance(AppContextHolder.getContext()).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
    }

    /**
     * Defaults to false; isExempt consults it before reading its own stored flag.
     */
    public boolean getPrefFlag() {
        return KeyValueStore.getInstance(AppContextHolder.getContext()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Writes and commits the flag, then rereads through getPrefFlag; a sticky ToggleEvent is
     * posted only when that read returns true, and EventBus keeps the last sticky event of that
     * type so subscribers registering later still receive it.
     */
    public void setPrefFlagAndNotify(boolean flag) {
        KeyValueStore keyValueStoreInstance = KeyValueStore.getInstance(AppContextHolder.getContext());
        keyValueStoreInstance.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        keyValueStoreInstance.commit2();
        if (getPrefFlag()) {
            EventBus.getDefault().postSticky(new ToggleEvent(flag));
        }
    }
}
