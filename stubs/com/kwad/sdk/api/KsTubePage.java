// Stand-in for the Kuaishou content SDK's tube (short drama) side, which is not served. Its tube
// catalogue is built only from the ids it is asked for (requestTube(ids)); paged requests go through
// that catalogue and an empty page ends the paging. The feed Fragment lists the known tubes and
// hands a tapped one to the PageInteractListener; content pages ask it to unlock locked episodes. The
// listener the app sets on a tube page (its theatre) serves every tube page, as the catalogue does, so a
// play page loaded later for a tapped tube asks the theatre's listener.
package com.kwad.sdk.api;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.kwad.sdk.api.tube.KSTubeParam;
import com.kwad.sdk.api.tube.request.KSTubeLoadListener;
import com.kwad.sdk.api.tube.request.KSTubeResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class KsTubePage {
    public interface UnlockCallback {
        void onUnlocked();
    }

    public interface PageInteractListener {
        void onTubeClick(KSTubeChannelData tube);

        void onEpisodeLocked(Activity activity, KsContentPage.ContentItem item, UnlockCallback callback);
    }

    private static final Map<Long, KSTubeChannelData> CATALOGUE = new LinkedHashMap<>();

    final KSTubeParam param;
    static PageInteractListener interactListener;
    private final FeedFragment feed = new FeedFragment();

    public KsTubePage(KSTubeParam param) {
        this.param = param != null ? param : KSTubeParam.obtain();
    }

    public void setPageInteractListener(PageInteractListener listener) {
        interactListener = listener;
    }

    /** Page pageIndex (from 1) of the known tubes. */
    public void requestTube(int pageIndex, int pageSize, KSTubeLoadListener listener) {
        List<KSTubeChannelData> all = new ArrayList<>(CATALOGUE.values());
        long from = (long) Math.max(pageIndex - 1, 0) * Math.max(pageSize, 0);
        List<KSTubeChannelData> list = new ArrayList<>();
        for (long i = from; i < all.size() && i < from + pageSize; i++) {
            list.add(all.get((int) i));
        }
        listener.onSuccess(new KSTubeResult(list));
    }

    public void requestTube(List<Long> ids, KSTubeLoadListener listener) {
        if (ids == null || ids.isEmpty()) {
            listener.onError(-1, "no tube ids");
            return;
        }
        List<KSTubeChannelData> list = new ArrayList<>();
        for (Long id : ids) {
            if (id != null) {
                list.add(tubeOf(id));
            }
        }
        listener.onSuccess(new KSTubeResult(list));
    }

    private KSTubeChannelData tubeOf(long id) {
        KSTubeChannelData tube = CATALOGUE.get(id);
        if (tube == null) {
            tube = new KSTubeChannelData();
            tube.tubeId = id;
            tube.freeEpisodeCount = param.freeEpisodeCount;
            tube.unlockEpisodeCount = param.unlockEpisodeCount;
            CATALOGUE.put(id, tube);
        }
        return tube;
    }

    public KsContentPage loadTubeContentPage(KSTubeChannelData tube) {
        return new KsContentPage(this, tube != null ? tube : tubeOf(0));
    }

    public Fragment getFragment() {
        return feed;
    }

    /** The tube feed: one line a known tube; tapping one hands it to the interact listener. */
    public static final class FeedFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            LinearLayout list = new LinearLayout(inflater.getContext());
            list.setOrientation(LinearLayout.VERTICAL);
            for (final KSTubeChannelData tube : CATALOGUE.values()) {
                TextView item = new TextView(inflater.getContext());
                item.setText(tube.tubeName != null ? tube.tubeName : String.valueOf(tube.tubeId));
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (interactListener != null) {
                            interactListener.onTubeClick(tube);
                        }
                    }
                });
                list.addView(item);
            }
            return list;
        }
    }
}
