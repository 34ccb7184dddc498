// Stand-in for the Pangle DP content SDK: the widget factory. Its drama catalogue is built only from
// the ids it is asked for (requestDrama); requestAllDrama pages through that catalogue and an empty
// page ends the paging. The drama detail widget gives a real Fragment and runs the episode-unlock
// path through the app's IDPDramaListener: isNeedBlock -> showAdIfNeeded -> onDramaRewardArrived.
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Dramas here carry only an id and index, with no title or cover, and total stays 0 in every extra
 * map. Every callback runs at once on the caller's thread. requestAllDrama ignores its order flag
 * and reads a page below 1 as page 1, so page 2 with count 10 returns catalogue entries 10 to 19.
 * The draw widget is an empty news feed, and the news widgets only report a refresh start and
 * finish with no items.
 */
final class DPWidgetFactoryImpl implements IDPWidgetFactory {
    private final Map<Long, DPDrama> catalogue = new LinkedHashMap<>();

    @Override
    public void requestAllDrama(int page, int count, boolean order, DramaCallback callback) {
        List<DPDrama> all = new ArrayList<>(catalogue.values());
        long from = (long) Math.max(page - 1, 0) * Math.max(count, 0);
        List<DPDrama> pageList = new ArrayList<>();
        for (long i = from; i < all.size() && i < from + count; i++) {
            pageList.add(all.get((int) i));
        }
        callback.onSuccess(pageList, Collections.<String, Object>emptyMap());
    }

    @Override
    public void requestDrama(List<Long> ids, DramaCallback callback) {
        if (ids == null) {
            callback.onError(-1, "no ids");
            return;
        }
        List<DPDrama> list = new ArrayList<>();
        for (Long id : ids) {
            if (id != null) {
                list.add(dramaOf(id));
            }
        }
        callback.onSuccess(list, Collections.<String, Object>emptyMap());
    }

    private DPDrama dramaOf(long id) {
        DPDrama drama = catalogue.get(id);
        if (drama == null) {
            drama = new DPDrama();
            drama.id = id;
            drama.index = 1;
            catalogue.put(id, drama);
        }
        return drama;
    }

    @Override
    public IDPWidget createDramaDetail(DPWidgetDramaDetailParams params) {
        return new DramaDetailWidget(dramaOf(params.id), params.index, params.config);
    }

    /** A short-video feed with no content server: an empty feed page. */
    @Override
    public IDPWidget createDraw(DPWidgetDrawParams params) {
        return new NewsWidget(DPWidgetNewsParams.obtain());
    }

    @Override
    public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
        return new NewsWidget(params);
    }

    @Override
    public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
        return new NewsWidget(params);
    }

    static final class DramaDetailWidget implements IDPWidget {
        private final DPDrama drama;
        private final Set<Integer> unlocked = new HashSet<>();
        private IDPDramaListener listener;
        private int current;
        private final ContentFragment fragment = new ContentFragment();

        DramaDetailWidget(DPDrama drama, int index, DPDramaDetailConfig config) {
            this.drama = drama;
            this.current = Math.max(index, 1);
            this.listener = config != null ? config.listener : null;
            fragment.onShown = new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            };
        }

        private Map<String, Object> extra(int index) {
            Map<String, Object> map = new HashMap<>();
            map.put("drama_id", drama.id);
            map.put("index", index);
            map.put("total", drama.total);
            return map;
        }

        /** Goes to an episode; a blocked one waits for the app's reward callback. */
        private void play(final int index) {
            if (listener == null) {
                return;
            }
            if (!unlocked.contains(index) && listener.isNeedBlock(drama, index, extra(index))) {
                listener.showAdIfNeeded(drama, new IDPDramaListener.Callback() {
                    @Override
                    public void onDramaRewardArrived() {
                        unlocked.add(index);
                        start(index);
                    }
                }, extra(index));
                return;
            }
            start(index);
        }

        private void start(int index) {
            current = index;
            drama.index = index;
            fragment.show("" + drama.id + " · " + index);
            if (listener != null) {
                listener.onDPPageChange(index, extra(index));
                listener.onDPVideoPlay(extra(index));
            }
        }

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public int getCurrentDramaIndex() {
            return current;
        }

        @Override
        public void setCurrentDramaIndex(int index) {
            play(index);
        }

        @Override
        public void seekTo(long millisecond) {
            if (listener != null) {
                listener.onDPSeekTo(current, millisecond);
            }
        }

        @Override
        public void backRefresh() {
            play(current);
        }

        @Override
        public boolean canBackPress() {
            return true;
        }

        @Override
        public void refresh() {
            if (listener == null) {
                return;
            }
            listener.onDPRequestStart(extra(current));
            List<Map<String, Object>> list = new ArrayList<>();
            list.add(extra(current));
            listener.onDPRequestSuccess(list);
            play(current);
        }

        @Override
        public void scrollToTop() {
        }

        @Override
        public void destroy() {
            if (listener != null) {
                listener.onDPClose();
            }
            listener = null;
        }
    }

    static final class NewsWidget implements IDPWidget {
        private final ContentFragment fragment = new ContentFragment();
        private final DPWidgetNewsParams params;

        NewsWidget(final DPWidgetNewsParams params) {
            this.params = params;
            fragment.onShown = new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            };
        }

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public int getCurrentDramaIndex() {
            return 0;
        }

        @Override
        public void setCurrentDramaIndex(int index) {
        }

        @Override
        public void seekTo(long millisecond) {
        }

        @Override
        public void backRefresh() {
            refresh();
        }

        @Override
        public boolean canBackPress() {
            return true;
        }

        /** A feed with no content server: the refresh starts and finishes with no items. */
        @Override
        public void refresh() {
            if (params.listener != null) {
                params.listener.onDPRefreshStart();
                params.listener.onDPRefreshFinish();
            }
        }

        @Override
        public void scrollToTop() {
        }

        @Override
        public void destroy() {
            params.listener = null;
        }
    }

    /** The widgets' Fragment: a plain panel with one line of text. */
    public static final class ContentFragment extends Fragment {
        Runnable onShown;
        private TextView text;
        private String pending = "";

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            text = new TextView(inflater.getContext());
            text.setGravity(Gravity.CENTER);
            text.setText(pending);
            root.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return root;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            if (onShown != null) {
                onShown.run();
            }
        }

        void show(String line) {
            pending = line;
            if (text != null) {
                text.setText(line);
            }
        }
    }
}
