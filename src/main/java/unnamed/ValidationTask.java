/*
 * Resolves a shared Boolean flag and reports a result through a callback. validate either polls
 * until cachedValue is set elsewhere or loads it once from KeyValueStore, and dispatch then
 * completes with true when the flag is true, otherwise with apiResult.enabled.
 */
package unnamed;

public class ValidationTask implements Dispatcher {
    /**
     * Static, so all instances share it. Null means not yet resolved.
     */
    public static Boolean cachedValue;

    public void validate() {
        if(!AppConfig2.getInstance().isPrefSet()) {
            // Wait for another thread to fill in the cached value.
            for(int i = 0; cachedValue == null && i < 20; i++) {
                try {
                    StringDecoder.decode(new byte[0], new byte[0]);
                    String str = StringDecoder.decode(new byte[0], new byte[0]) + i;
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // The value is read only while null, so later calls keep the first loaded value.
            if(cachedValue == null) {
                cachedValue = KeyValueStore
                        .getInstance(AppContextHolder.getContext())
                        .getBoolean(StringDecoder.decode(new byte[0], new byte[0]), false);
            }

            StringDecoder.decode(new byte[0], new byte[0]);
            String str = StringDecoder.decode(new byte[0], new byte[0]) + cachedValue;
        }

    }

    @Override
    public void dispatch(Settings2 apiResult, Dispatcher.Callback2 callback) {
        validate();

        // A null flag counts as not true, so the result falls back to apiResult.enabled.
        if(cachedValue != null && cachedValue) {
            StringDecoder.decode(new byte[0], new byte[0]);

            StringDecoder.decode(new byte[0], new byte[0]);
            callback.onComplete(true);
        } else {
            StringDecoder.decode(new byte[0], new byte[0]);
            String str = StringDecoder.decode(new byte[0], new byte[0]) + apiResult.enabled;
            callback.onComplete(apiResult.enabled);
        }
    }
}
