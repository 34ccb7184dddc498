/*
 * Runs the Pangle drama loader under Robolectric. It covers asking for dramas by id and paging the
 * whole catalogue. It then covers the detail widget's unlock path, where moving to a locked
 * episode asks the listener for an unlock and playback waits for the reward callback.
 */
package com.hh.pangle.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.dp.DPDrama;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import unnamed.DramaInfo;
import unnamed.DramaListener;
import unnamed.DramaWidget;

/** The Pangle drama loader over the content SDK: catalogue paging and the episode-unlock path. */
@RunWith(RobolectricTestRunner.class)
public class DramaLoaderTest {

    @Test
    public void dramasAskedByIdAreListedAndPagingStopsAtTheEmptyPage() {
        DramaLoader loader = new DramaLoader();
        List<DramaInfo> byIds = new ArrayList<>();
        loader.requestDramasByIds(Arrays.asList(7L, 9L), list -> {
            byIds.addAll(list);
            return null;
        });
        assertEquals(2, byIds.size());
        // Ids come back as strings, each with its DPDrama from the content SDK attached.
        assertEquals("7", byIds.get(0).id);
        assertTrue(byIds.get(1).csjDPDrama instanceof DPDrama);

        List<DramaInfo> all = new ArrayList<>();
        loader.requestAllDrama2(list -> {
            all.addAll(list);
            return null;
        });
        List<String> ids = new ArrayList<>();
        for (DramaInfo info : all) {
            ids.add(info.id);
        }
        // containsAll allows other catalogue entries next to 7 and 9.
        assertTrue(ids.containsAll(Arrays.asList("7", "9")));
    }

    @Test
    public void blockedEpisodePlaysOnlyAfterTheRewardArrives() {
        DramaLoader loader = new DramaLoader();
        List<DramaInfo> found = new ArrayList<>();
        loader.requestDramasByIds(Arrays.asList(42L), list -> {
            found.addAll(list);
            return null;
        });
        List<String> events = new ArrayList<>();
        // A one-slot array holds the callback because the anonymous listener can only capture
        // effectively final locals.
        DramaListener.AdCallback[] pending = new DramaListener.AdCallback[1];
        DramaWidget widget = loader.createDramaDetailWidget(found.get(0), 0, 0, null, new DramaListener() {
            @Override
            public boolean checkUnlock(DramaInfo drama, int index, Map<String, ?> status) {
                // Episodes from index 2 on need unlocking, so 0 and 1 play freely.
                return index >= 2;
            }

            @Override
            public void onDramaUnlockRequired(DramaInfo action, AdCallback callback, Map<String, ?> status) {
                events.add("unlock " + action.id);
                pending[0] = callback;
            }

            @Override
            public void onVideoPlay(Map<String, ?> status) {
                events.add("play");
            }
        });
        assertNotNull(widget.getFragment());

        widget.setCurrentDramaIndex(2);
        // Moving to index 2 only asks for the unlock; nothing plays yet.
        assertEquals(Arrays.asList("unlock 42"), events);

        // Delivering the reward plays the episode and keeps index 2 as the current one.
        pending[0].onDramaRewardArrived();
        assertEquals(Arrays.asList("unlock 42", "play"), events);
        assertEquals(2, widget.getCurrentDramaIndex());
    }
}
