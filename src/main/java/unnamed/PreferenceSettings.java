/*
 * Serves app settings from one process-wide instance. The boolean flag lives only in an in-memory
 * map, while a string, a timestamp and a string set go through KeyValueStore preferences under
 * keys from StringDecoder. Methods that change the set read the stored set, change it, then write
 * it back and call apply. countUnread and replaceAll use KeyValueStore.getInstance, while the
 * other methods use getDefaultPrefs.
 */
package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PreferenceSettings implements SettingsStore {

	/**
	 * Held only in memory, so a value from setEnabled is lost when the process ends, and isEnabled
	 * then falls back to true.
	 */
	private Map<String, Boolean> flagCache = new HashMap<>();

	/**
	 * Instance holder singleton approach.
	 */
	public static class InstanceHolder {
		/**
		 * Instance.
		 */
		private static final PreferenceSettings INSTANCE = new PreferenceSettings();

		/**
		 * Private constructor.
		 */
		private InstanceHolder() {
		}

		public static PreferenceSettings getInstance() {
			return INSTANCE;
		}
	}

	/**
	 * @return the instance
	 */
	public static PreferenceSettings getInstance() {
		return InstanceHolder.getInstance();
	}

	private PreferenceSettings() {

	}

	/**
	 * A missing key and a stored null both yield defaultValue, so unboxing the map value on the
	 * last line cannot throw.
	 */
	private boolean getFlag(String key, boolean defaultValue) {
		if (!flagCache.containsKey(key)) {
			return defaultValue;
		}
		if (flagCache.get(key) == null) {
			return defaultValue;
		}
		return flagCache.get(key);
	}

	@Override
	public boolean isEnabled() {
		return getFlag(StringDecoder.decode(new byte[] {}, new byte[] {}), true);
	}

	@Override
	public int countUnread(Set<String> inbox) {
		KeyValueStore prefs = KeyValueStore.getInstance(AppContextHolder.getContext());
		Set<String> read = prefs.getStringSet(StringDecoder.decode(
				new byte[] {},
				new byte[] {}), new HashSet<String>());

		// Counts the inbox items absent from the stored read set: inbox {a,b,c} with read {b}
		// gives 2, and a null inbox gives 0.
		if (inbox != null) {
			Set<String> unread = new HashSet<>(inbox);
			unread.removeAll(read);
			return unread.size();
		}
		return 0;
	}

	@Override
	public String getSavedValue() {
		KeyValueStore prefs = KeyValueStore.getDefaultPrefs(AppContextHolder.getContext());
		return prefs.getString(StringDecoder.decode(
				new byte[] {},
				new byte[] {}), "");
	}

	@Override
	public void addEntry(String v) {
		KeyValueStore prefs = KeyValueStore.getDefaultPrefs(AppContextHolder.getContext());
		Set<String> data = prefs.getStringSet(StringDecoder.decode(
				new byte[] {},
				new byte[] {}), new HashSet<String>());

		// The set returned by getStringSet is changed in place before being written back under the
		// same key.
		data.add(v);

		prefs.putStringSet(StringDecoder.decode(new byte[] {},
				new byte[] {}), data);
		prefs.apply();
	}

	@Override
	public void replaceAll(Set<String> data) {
		// A null set leaves the stored value untouched rather than clearing it.
		if (data == null) {
			return;
		}

		KeyValueStore prefs = KeyValueStore.getInstance(AppContextHolder.getContext());
		prefs.putStringSet(StringDecoder.decode(new byte[] {},
				new byte[] {}), data);
		prefs.apply();
	}

	@Override
	public void recordTimestamp() {
		KeyValueStore prefs = KeyValueStore.getDefaultPrefs(AppContextHolder.getContext());
		// Stores the current TimeSource time as formatted text, not as a number.
		prefs.putString(StringDecoder.decode(new byte[] {},
				new byte[] {}),
				DateFormatUtils.format(new Date(TimeSource.getInstance().now()), DateStyle.YYYY_MM_DD_HH_MM_SS));
		prefs.apply();
	}

	@Override
	public boolean containsEntry(String key) {
		KeyValueStore prefs = KeyValueStore.getDefaultPrefs(AppContextHolder.getContext());
		Set<String> data = prefs.getStringSet(StringDecoder.decode(
				new byte[] {},
				new byte[] {}), new HashSet<String>());

		return data.contains(key);
	}

	@Override
	public void setEnabled(boolean b) {
		flagCache.put(StringDecoder.decode(new byte[] {},
				new byte[] {}),
				b);
	}
}
