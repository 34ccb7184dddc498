package com.hh.pangle.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage;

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

/** Job 7: the Kuaishou drama loader over the tube SDK: paging through the catalogue and the theatre page's taps. */
@RunWith(RobolectricTestRunner.class)
public class DramaKSLoaderTest {

    @Before
    public void startKuaishouSdk() {
        // the Kuaishou source initializer starts the SDK before any content page is asked for
        KsAdSDK.init(RuntimeEnvironment.getApplication(), new SdkConfig.Builder().build());
    }

    @Test
    public void tubesAskedByIdAreListedAndPagingStopsAtTheEmptyPage() {
        DramaKSLoader loader = new DramaKSLoader();
        List<DramaInfo2> byIds = new ArrayList<>();
        loader.requestDramasByIds(RuntimeEnvironment.getApplication(), 5L, Arrays.asList(31L, 32L), list -> {
            byIds.addAll(list);
            return null;
        });
        assertEquals(2, byIds.size());
        assertEquals(32L, byIds.get(1).tubeId);

        List<Long> all = new ArrayList<>();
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
        loader.requestDramasByIds(RuntimeEnvironment.getApplication(), 5L, Arrays.asList(77L), list -> null);
        List<Long> tapped = new ArrayList<>();
        GZKsContentPage.ContentPage page = loader.createInteractivePage(RuntimeEnvironment.getApplication(), 5L, 0, 0,
                drama -> tapped.add(drama.tubeId));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = page.getFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ViewGroup list = (ViewGroup) fragment.getView();
        for (int i = 0; i < list.getChildCount(); i++) {
            list.getChildAt(i).performClick();
        }
        assertTrue(tapped.contains(77L));
    }
}
