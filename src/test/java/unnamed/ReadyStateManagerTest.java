/*
 * Exercises the ReadyStateManager singleton. While one key is acquired, work for that key runs at
 * once and work for another key waits until the key is released. setActive changes isActive and
 * tells each added listener the new value in order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Ad work of one position waits while another position's ad is at work, and runs when that work ends. */
@RunWith(RobolectricTestRunner.class)
public class ReadyStateManagerTest {

    @Test
    public void workOfAnotherKeyWaitsUntilTheBusyKeyIsReleased() {
        ReadyStateManager manager = ReadyStateManager.getInstance();
        List<String> ran = new ArrayList<>();
        // Acquiring marks this key busy, which decides how the two following calls are treated.
        manager.acquireAsync("reward-1");

        manager.runWhenAvailable("reward-1", () -> ran.add("same key"));
        // The work is kept rather than dropped, as the run after the release shows.
        manager.runWhenAvailable("splash-2", () -> ran.add("other key"));
        assertEquals(List.of("same key"), ran);

        manager.releaseAsync("reward-1");
        assertEquals(List.of("same key", "other key"), ran);

        // With no key busy after the release, the work runs at once, giving three entries.
        manager.runWhenAvailable("splash-2", () -> ran.add("idle"));
        assertEquals(3, ran.size());
    }

    @Test
    public void aRewardedVideoOnScreenIsActiveUntilItCloses() {
        ReadyStateManager manager = ReadyStateManager.getInstance();
        List<Boolean> told = new ArrayList<>();
        manager.addListener(new ResultCallback10<Boolean>() {
            @Override
            public void onResult(Boolean active) {
                told.add(active);
            }
        });

        // Each call reaches the listener, so the values arrive as true, then false.
        manager.setActive(true);
        assertTrue(manager.isActive());
        manager.setActive(false);
        assertFalse(manager.isActive());
        assertEquals(List.of(true, false), told);
    }
}
