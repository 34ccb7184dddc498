/*
 * Declares an ad that is also a content item, which callers can give a visibility hint, ask for a
 * hosting Fragment, and attach a result listener to. The nested EmptyAdView fills this contract
 * with no ad behind it: it reports an unknown content type, ignores listeners and lifecycle calls,
 * and returns a new, empty Fragment each time one is requested.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.talratra.guang.content.base.ContentType;

public interface AdView2 extends ContentItem2 {

    void setUserVisibleHint(boolean isVisibleToUser);

    Fragment getFragment();

    void setAdListener(ResultCallback21 adListener);

    /**
     * Stands in wherever an AdView2 is required but there is no ad; it has no fields, so it keeps
     * no state between calls.
     */
    final class EmptyAdView implements AdView2 {

        @Override
        public ContentType getType() {
            long timestamp_start = System.currentTimeMillis();
            ContentType result = ContentType.UNKNOWN;
            long timestamp_end = System.currentTimeMillis();
            // Each method reads the clock before and after its work and prints only when the
            // elapsed milliseconds exceed this fixed threshold.
            if ((timestamp_end - timestamp_start) > 1713957214079L) {
                System.out.println((timestamp_end - timestamp_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        public void setAdListener(ResultCallback21 adListener) {
            long timestamp_start = System.currentTimeMillis();

            long timestamp_end = System.currentTimeMillis();
            if ((timestamp_end - timestamp_start) > 1713957214079L) {
                System.out.println((timestamp_end - timestamp_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public Fragment getFragment() {
            long timestamp_start = System.currentTimeMillis();
            // A new Fragment is built on every call, so two calls never return the same instance;
            // a caller that needs to reuse or compare the fragment must keep the first one.
            Fragment result = new Fragment();
            long timestamp_end = System.currentTimeMillis();
            if ((timestamp_end - timestamp_start) > 1713957214079L) {
                System.out.println((timestamp_end - timestamp_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        public void onDestroy() {
            long timestamp_start = System.currentTimeMillis();

            long timestamp_end = System.currentTimeMillis();
            if ((timestamp_end - timestamp_start) > 1713957214079L) {
                System.out.println((timestamp_end - timestamp_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            long timestamp_start = System.currentTimeMillis();

            long timestamp_end = System.currentTimeMillis();
            if ((timestamp_end - timestamp_start) > 1713957214079L) {
                System.out.println((timestamp_end - timestamp_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
