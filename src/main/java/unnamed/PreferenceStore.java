/*
 * Reads and writes one string under a fixed key. The store is a SharedPrefsHelper built from the
 * application that AppContext supplies and a fixed store name. Each instance opens the store in
 * its constructor, and getValue and setValue share that one key.
 */
package unnamed;

public class PreferenceStore {
    private final SharedPrefsHelper store;

    public PreferenceStore() {
        this.store = new SharedPrefsHelper(AppContext.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns what SharedPrefsHelper.getString gives for the key; the result when nothing was
     * saved is decided there.
     */
    public String getValue() {
        long currentTimeMillis = System.currentTimeMillis();
        String string = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208866L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return string;
    }

    /**
     * Overwrites the value under the same key getValue reads, so the last call wins.
     */
    public void setValue(String id) {
        long currentTimeMillis = System.currentTimeMillis();
        store.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208866L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
