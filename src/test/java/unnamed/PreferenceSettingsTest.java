package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The SDK's stored settings: the entries already read are stored, the rest of an inbox counts as unread. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceSettingsTest {

    @After
    public void forget() {
        KeyValueStore.getInstance(RuntimeEnvironment.getApplication()).clear2();
    }

    @Test
    public void countingUnreadEntriesLeavesTheCallersInboxWhole() {
        PreferenceSettings.getInstance().replaceAll(new HashSet<>(Arrays.asList("a")));
        KeyValueStore.getInstance(RuntimeEnvironment.getApplication()).commit2(); // replaceAll commits on the worker
        Set<String> inbox = new HashSet<>(Arrays.asList("a", "b", "c"));
        assertEquals(2, PreferenceSettings.getInstance().countUnread(inbox));
        assertEquals(new HashSet<>(Arrays.asList("a", "b", "c")), inbox);
    }
}
