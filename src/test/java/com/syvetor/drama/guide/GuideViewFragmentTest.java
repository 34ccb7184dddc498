/*
 * Adds the guide fragment to a bare activity and presses back twice. While back press is disabled,
 * the fragment stays and its callback is silent. Once back press is enabled, the fragment is
 * removed and the callback gets false exactly once.
 */
package com.syvetor.drama.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.ResultCallback10;

import static org.robolectric.Shadows.shadowOf;

/** The new-user guide overlay keeps the user on it while back press is disabled and reports a dismissal. */
@RunWith(RobolectricTestRunner.class)
public class GuideViewFragmentTest {

    @Test
    public void backPressDismissesOnlyWhenEnabledAndReportsNoDramaOpened() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Boolean> results = new ArrayList<>();
        // Every result is recorded. The size check later proves the callback fired only once.
        GuideViewFragment guide = GuideViewFragment.Companion.newInstance(new ResultCallback10<Boolean>() {
            @Override
            public void onResult(Boolean opened) {
                results.add(opened);
            }
        });
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, guide).commitNow();

        guide.setEnableBackPressed(false);
        guide.onBackPressed();
        // Idling lets any removal or callback that onBackPressed posted happen first. Only then
        // does the check prove that a disabled press did nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(guide.isAdded());
        assertTrue(results.isEmpty());

        guide.setEnableBackPressed(true);
        guide.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(guide.isAdded());
        assertEquals(1, results.size());
        assertFalse(results.get(0));
    }
}
