package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Skips a share of fill requests: for the ad units in its list (all when the list is empty) it turns
 * away skipRate percent of the requests, with the code the frequency limiter uses for a limited request.
 */
public class RequestBlocker implements StatsReporter {

    private final Random random = new Random();
    private int skipRate;
    private List<String> adUnitIds = new ArrayList<>();

    public void setRules(int skipRate, List<String> adUnitIds) {
        this.skipRate = skipRate;
        // Copied, so later changes to the caller's list do not change the rules. Null means every
        // ad unit.
        this.adUnitIds = adUnitIds != null ? new ArrayList<>(adUnitIds) : new ArrayList<>();
    }

    @Override
    public int send(String sourceAppId, String adUnitId, String event, boolean bypass, boolean option) {
        // A bypassed request always goes through.
        if (bypass || skipRate <= 0 || (!adUnitIds.isEmpty() && !adUnitIds.contains(adUnitId))) {
            return 0;
        }
        // nextInt(100) gives 0 to 99. So skipRate 30 turns away about 30 requests in 100, and 100
        // or more turns away all of them.
        return random.nextInt(100) < skipRate ? 6 : 0;
    }

    @Override
    public void logError(String sourceAppId, String adUnitId, String event) {
    }

    @Override
    public void report(String sourceAppId, String adUnitId, String event, int code, String message) {
    }
}
