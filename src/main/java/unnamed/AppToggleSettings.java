/*
 * Keeps one shared instance that stores and reads a single foreground flag in the config key-value
 * store, under a decoded key, so the value outlasts the instance.
 */
package unnamed;

public class AppToggleSettings implements ForegroundListener {

    public static class Holder {
        /**
         * Created when Holder is first loaded, which happens on the first getInstance call.
         */
        private static final AppToggleSettings INSTANCE = new AppToggleSettings();

        private Holder() {

        }

        public static AppToggleSettings getInstance() {
            return INSTANCE;
        }
    }

    public static AppToggleSettings getInstance() {
        return Holder.getInstance();
    }

    @Override
    public boolean isForeground() {
        KeyValueStore keyValueStore = KeyValueStore.getConfigPrefs(AppContextHolder.getContext());
        // Returns false when the key has never been written.
        return keyValueStore.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    @Override
    public boolean onForegroundChanged(boolean isForeground) {
        KeyValueStore keyValueStore = KeyValueStore.getConfigPrefs(AppContextHolder.getContext());
        keyValueStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), isForeground);
        // The caller gets the store's commit2 result as this method's return value.
        return keyValueStore.commit2();
    }
}
