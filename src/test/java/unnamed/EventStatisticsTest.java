/*
 * Checks that one event logged through EventManager turns into one more pending row in the
 * statistics database. The row count is read on a separate thread, and the test polls it until the
 * count changes or 10 seconds pass.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** An event given to the event manager that the start sets up lands in the statistics database. */
@RunWith(RobolectricTestRunner.class)
public class EventStatisticsTest {

    /** Room refuses the main thread: the count is read on another one. */
    private static int pendingStats() throws Exception {
        FutureTask<Integer> count = new FutureTask<>(() -> StatDatabaseHolder.getStatDao().countPendingStats());
        new Thread(count).start();
        // get waits at most 10 seconds and then throws TimeoutException, which fails the test.
        return count.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void loggedEventIsStoredForUpload() throws Exception {
        int before = pendingStats();
        // the app's own events carry hidden names, which its whitelist drops (README, "Stops at run time")
        EventManager.getInstance(AppCore.getApp()).logEvent("drama_open", new JSONObject().put("episode", 1));
        long deadline = System.currentTimeMillis() + 10_000;
        // The write happens asynchronously, so the count is polled every 50 ms. If nothing
        // changes, the loop ends at the deadline and the assertion below fails.
        while (pendingStats() == before && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        // Exactly one new row is expected, so an event stored twice also fails.
        assertEquals(before + 1, pendingStats());
    }
}
