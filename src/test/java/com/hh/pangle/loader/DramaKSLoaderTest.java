/*
 * Robolectric tests of `DramaKSLoader` running against the tube SDK. They cover listing dramas by
 * id and paging through all of them, the theatre page's tap callback, and entering a content page
 * for a copied drama. They also check the channel play page, which plays free episodes and routes
 * the next one through `showAdIfNeeded`. Each test starts the SDK first and afterwards clears the
 * shared page listener and the key-value store, so tests do not see each other's theatre or
 * settings.
 */
package com.hh.pangle.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsTubePage;
import com.kwad.sdk.api.SdkConfig;
import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.DramaInfo2;
import unnamed.DramaVideoInfo;
import unnamed.KeyValueStore;

/** The Kuaishou drama loader over the tube SDK: paging through the catalogue and the theatre page's taps. */
@RunWith(RobolectricTestRunner.class)
public class DramaKSLoaderTest {

    /**
     * This runs before each test with a default `SdkConfig`, so every loader call below finds the
     * SDK started.
     */
    @Before
    public void startKuaishouSdk() {
        // the Kuaishou source initializer starts the SDK before any content page is asked for
        KsAdSDK.init(RuntimeEnvironment.getApplication(), new SdkConfig.Builder().build());
    }

    /**
     * This runs after each test, so the next test starts with no page interact listener and an
     * empty store.
     */
    @After
    public void forgetTheatreAndSettings() {
        // the SDK's tube pages share one interact listener: forget this test's theatre
        new KsTubePage(null).setPageInteractListener(null);
        // the settings that opening an activity writes share the hidden key "" with the start's flags (README)
        KeyValueStore.getInstance(RuntimeEnvironment.getApplication()).clear2();
    }

    @Test
    public void tubesAskedByIdAreListedAndPagingStopsAtTheEmptyPage() {
        DramaKSLoader loader = new DramaKSLoader();
        List<DramaInfo2> byIds = new ArrayList<>();
        // The callback is a function type that expects a return value, so the lambda returns null.
        // The assertions follow directly, so they need the callback to have run before
        // `requestDramasByIds` returns.
        loader.requestDramasByIds(RuntimeEnvironment.getApplication(), 5L, Arrays.asList(31L, 32L), list -> {
            byIds.addAll(list);
            return null;
        });
        // Two ids give two dramas in the order asked, so index 1 holds tube 32.
        assertEquals(2, byIds.size());
        assertEquals(32L, byIds.get(1).tubeId);

        List<Long> all = new ArrayList<>();
        // The assertion only runs once paging has returned. It uses `containsAll` because the full
        // listing may hold more tubes than the two asked for by id.
        loader.requestAllKSDramas(RuntimeEnvironment.getApplication(), 5L, list -> {
            for (DramaInfo2 drama : list) {
                all.add(drama.tubeId);
            }
            return null;
        });
        assertTrue(all.containsAll(Arrays.asList(31L, 32L)));
    }

    @Test
    public void theatrePageHandsTheTappedDramaToItsListener() {
        DramaKSLoader loader = new DramaKSLoader();
        // Asking for tube 77 first makes it known to the loader, so the theatre page built next
        // can list it.
        loader.requestDramasByIds(RuntimeEnvironment.getApplication(), 5L, Arrays.asList(77L), list -> null);
        List<Long> tapped = new ArrayList<>();
        GZKsContentPage.ContentPage page = loader.createInteractivePage(RuntimeEnvironment.getApplication(), 5L, 0, 0,
                drama -> tapped.add(drama.tubeId));

        // `setup()` drives the activity to resumed, and `commitNow` attaches the fragment at once,
        // so `getView()` below is not null.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = page.getFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ViewGroup list = (ViewGroup) fragment.getView();
        // Every child is clicked rather than the one for 77, so the test passes whatever position
        // the drama takes in the list.
        for (int i = 0; i < list.getChildCount(); i++) {
            list.getChildAt(i).performClick();
        }
        assertTrue(tapped.contains(77L));
    }

    @Test
    public void aCopiedDramaOpensItsOwnTube() {
        DramaKSLoader loader = new DramaKSLoader();
        loader.createInteractivePage(RuntimeEnvironment.getApplication(), 5L, 0, 0, drama -> { }); // the theatre, as in the app
        List<DramaInfo2> found = new ArrayList<>();
        loader.requestDramasByIds(RuntimeEnvironment.getApplication(), 5L, Arrays.asList(41L), list -> {
            found.addAll(list);
            return null;
        });
        List<Long> entered = new ArrayList<>();
        // The page gets a copy of the found drama; the expected enter event for 41 shows the copy
        // keeps the tube id.
        GZKsContentPage.ContentPage page = loader.loadContentPage(RuntimeEnvironment.getApplication(), 5L, DramaInfo2.copy(found.get(0)),
                new GZKsContentPage.PageListener() {
                    @Override public void onPageEnter(DramaVideoInfo drama) { entered.add(drama.info.id); }
                    @Override public void onPageResume(DramaVideoInfo drama) { }
                    @Override public void onPagePause(DramaVideoInfo drama) { }
                    @Override public void onPageLeave(DramaVideoInfo drama) { }
                }, null, new GZKsContentPage.InteractListener() {
                    // The reward arrives at once, so a locked episode never holds up entering the
                    // page.
                    @Override public void showAdIfNeeded(Activity activity, DramaVideoInfo drama, RewardCallback callback) {
                        callback.onRewardArrived();
                    }
                    @Override public boolean isFreeToWatch(DramaVideoInfo drama) { return drama.info.freeToWatch; }
                });

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page.getFragment()).commitNow();
        // Exactly one enter event is expected, for tube 41, once the fragment is committed.
        assertEquals(Arrays.asList(41L), entered);
    }

    @Test
    public void playPageOfTheTheatrePlaysItsFreeEpisodesAndAsksThePlayScreenToUnlockTheNext() {
        DramaKSLoader loader = new DramaKSLoader();
        // the theatre as DramaKSHomeFragment sets it up: the user's free episodes (here one), one more a reward
        loader.createInteractivePage(RuntimeEnvironment.getApplication(), 5L, 1, 1, drama -> { });
        // The tapped item is built by hand with only a tube id of 9, then converted as the loader
        // converts the SDK's items.
        KsContentPage.ContentItem tapped = new KsContentPage.ContentItem();
        tapped.tubeData = new KSTubeChannelData();
        tapped.tubeData.tubeId = 9;
        List<String> events = new ArrayList<>();
        GZKsContentPage.ContentPage page = loader.loadChannelContentPage(DramaKSLoader.Converter.convertContentItem(tapped),
                new GZKsContentPage.PageListener() {
                    @Override public void onPageEnter(DramaVideoInfo drama) { events.add("play " + drama.info.episodeNum); }
                    @Override public void onPageResume(DramaVideoInfo drama) { }
                    @Override public void onPagePause(DramaVideoInfo drama) { }
                    @Override public void onPageLeave(DramaVideoInfo drama) { }
                }, null, new GZKsContentPage.InteractListener() {
                    @Override public void showAdIfNeeded(Activity activity, DramaVideoInfo drama, RewardCallback callback) {
                        events.add("unlock " + drama.info.episodeNum);
                        callback.onRewardArrived();
                    }
                    @Override public boolean isFreeToWatch(DramaVideoInfo drama) { return drama.info.freeToWatch; }
                });

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = page.getFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ((ViewGroup) fragment.getView()).getChildAt(1).performClick(); // "Next"
        // Trace: episode 1 is free and plays on entry. Pressing Next asks `showAdIfNeeded` to
        // unlock episode 2, and that callback's immediate `onRewardArrived` lets episode 2 play.
        assertEquals(Arrays.asList("play 1", "unlock 2", "play 2"), events);
    }
}
