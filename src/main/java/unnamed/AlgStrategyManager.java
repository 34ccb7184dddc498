/*
 * Keeps a process-wide counter and an enabled flag, both restored from MMKV storage when the
 * single instance is first created. increment bumps the counter and writes the new value back.
 * enable turns the flag on in memory and reports it through StatsReporter2. The flag is persisted
 * only once that request succeeds, and a failed request turns the in-memory flag off again.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public final class AlgStrategyManager {

    /**
     * Restored from storage in the constructor, and each increment writes the new value straight
     * back.
     */
    private final AtomicLong counter = new AtomicLong(0);

    /**
     * In-memory flag that can differ from the stored value while an enable request is pending or
     * after one fails.
     */
    private final AtomicBoolean enabled = new AtomicBoolean(false);

    private final static String countKey = StringDecoder.decode(new byte[]{105, 14, -101, 99, 51, 116, -102, 41, 56, 51, -55, -45, 53, 45, 72, -80, -24, 71, -26, -43, 120, -96, -77, 52, 120, -126, 15, -36}, new byte[]{-124, 76, -9, 109, 32, 12, 3, -18, 88, 110, -74, -69, 77, -38, -109, 79});

    private final static String enabledKey = StringDecoder.decode(new byte[]{115, 50, -47, 70, 74, 117, -10}, new byte[]{-97, 29, -90, 111, 47, 73, 74, 61});

    private AlgStrategyManager() {
        // Initialize MMKV storage
        MMKV mmkvAlg = MmkvProvider.openStore(StringDecoder.decode(new byte[]{-30, 110, 29, -82, -54, -91, 22, -30, -2, 120, -29, 60, -78}, new byte[]{-110, 8, 104, -4, -51, -75, 126, -63}));
        // A missing key yields 0, so counting starts from zero when nothing has been stored yet.
        counter.set(mmkvAlg.decodeLong(countKey, 0));

        // Load the enabled status from storage, default to false if not found
        enabled.set(mmkvAlg.decodeBool(enabledKey, false));
    }

    /**
     * The holder defers construction, and with it the storage reads, until getInstance is first
     * called; JVM class initialization runs it only once.
     */
    public static class InstanceHolder {

        private static final AlgStrategyManager INSTANCE = new AlgStrategyManager();

        private InstanceHolder() {}

        public static AlgStrategyManager getInstance() {
            return INSTANCE;
        }
    }

    public static AlgStrategyManager getInstance() {
        return AlgStrategyManager.InstanceHolder.getInstance();
    }

    public long getCount() {
        LogHelper.debug(StringDecoder.decode(new byte[]{-117, 50, 20, -60, -21, 103, 77, -83, -86, 66, 111, -55, 72, -60, 3}, new byte[]{-30, 94, 125, -93, -125, 10, 46, -60}), StringDecoder.decode(new byte[]{66, 58, 29, -46, -60, -105, -15, -39, 103, 73, -95, -17, -71, 95, 83, -93}, new byte[]{-78, 107, 121, -90, -77, -50, -106, -76}) + counter);
        return counter.get();
    }

    public boolean isEnabled() {
        return enabled.get();
    }

    public void enable() {
        // Returns without doing anything when the flag is already on. Because the flag is set
        // before the request is sent, later calls also skip while that request is still pending.
        if (!getInstance().isEnabled()) {
            enabled.set(true);

            JSONObject jsonParams = new JSONObject();
            try {
                jsonParams.put(StringDecoder.decode(new byte[]{122, -103, 16, -21, -49, 108, -119, -102, 84, 3, -91, 81, 115, 24, 23}, new byte[]{-98, 70, 104, 106, -31, -119, 91, 75}), true);

                StatsReporter2.getInstance().sendRequest(jsonParams, response -> {
                    // Only the success path persists the flag through setEnabled.
                    getInstance().setEnabled(true);
                }, error -> {
                    onLoadError(error);
                });
            } catch (JSONException e) {
                // The flag is already true in memory at this point, so this exception reaches the
                // caller of enable with the flag left on.
                throw new RuntimeException(e);
            }
        }
    }

    public void setEnabled(boolean status) {
        // Set internal state
        enabled.set(status);

        // Store in MMKV storage
        MMKV mmkvAlg = MmkvProvider.openStore(StringDecoder.decode(new byte[]{-14, 29, 27, 5, 90, 86, 48, 57, 19, 75, -59, 69, -6}, new byte[]{-28, -119, -19, -71, -70, -25, -83, -100}));
        // Written to storage so the value outlives the in-memory flag.
        mmkvAlg.encode(enabledKey, status);

        LogHelper.debug(StringDecoder.decode(new byte[]{38, 28, 28, -114, -6, 25, -116, -15, 73, -33, -58, -48, 117, -27, -66}, new byte[]{107, 115, 107, -29, -110, 105, -17, -119}), StringDecoder.decode(new byte[]{-3, 53, -120, -106, 57, 0, -4, -80, -13, -108, -26, -36, -18, 51, 24, 9, -79, -128, -42, -99, Byte.MAX_VALUE, -103, -41, -23, -95, -90, -38, -18}, new byte[]{-43, -76, 29, -11, -110, 79, 69, 35}));
    }

    public void increment() {
        // incrementAndGet returns the updated value, so each call gets its own number to store;
        // for example, 4 becomes 5, and 5 is written.
        long nextCounter = counter.incrementAndGet();
        MMKV mmkvAlg = MmkvProvider.openStore(StringDecoder.decode(new byte[]{13, -34, -30, 54, 8, 22, -41, -28, 89, -64, -100, -22, -92}, new byte[]{111, -94, -125, 67, 103, 118, -67, -127}));
        mmkvAlg.encode(countKey, nextCounter);

        LogHelper.debug(StringDecoder.decode(new byte[]{123, 35, 44, 103, -32, -64, -31, -35, -47, -54, 126, -105, 103, 118, 76}, new byte[]{84, 65, 74, 46, -77, -93, -100, -94}), StringDecoder.decode(new byte[]{71, 37, -50, 116, 118, -96, -104, 94, -26, -74, 99, -105, -122, 60, -54, -29}, new byte[]{-111, 87, -66, 18, 29, -40, -4, 61}) + nextCounter);
    }

    /**
     * Only the in-memory flag is cleared and storage is left untouched, so a later enable call
     * sends the request again.
     */
    private void onLoadError(VolleyError error) {
        enabled.set(false);
    }

}
