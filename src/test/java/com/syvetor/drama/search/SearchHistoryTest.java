/*
 * Checks SearchFlowLayout's search history: loading drops repeats, adding moves a key to the
 * front, blank keys are refused, and at most ten stay.
 */
package com.syvetor.drama.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syvetor.drama.view.SearchFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The search page's history chips: newest first, no repeats, at most ten, blank keys ignored. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {

    @Test
    public void keepsNewestFirstWithoutRepeatsAndCapsAtTen() {
        SearchFlowLayout history = new SearchFlowLayout(RuntimeEnvironment.getApplication());
        // The second "a" repeats the first, so only the first place is kept.
        history.setRecords(Arrays.asList("a", "b", "a"));
        assertEquals(Arrays.asList("a", "b"), history.getRecords());

        assertTrue(history.addSearchRecord("b"));
        assertEquals(Arrays.asList("b", "a"), history.getRecords());
        // "b" is already first and "  " is blank, so neither changes the list and both report
        // false.
        assertFalse(history.addSearchRecord("b"));
        assertFalse(history.addSearchRecord("  "));

        // From [b, a], twelve keys make fourteen; the cap keeps the newest ten, k11 down to k2,
        // dropping k1, k0, b and a.
        for (int i = 0; i < 12; i++) {
            history.addSearchRecord("k" + i);
        }
        List<String> records = history.getRecords();
        assertEquals(10, records.size());
        assertEquals("k11", records.get(0));
        assertEquals("k2", records.get(9));
    }
}
