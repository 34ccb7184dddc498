/*
 * Attaches an AndroidX lifecycle observer to an activity, choosing the approach by the activity's
 * type. A FragmentActivity already has its own Lifecycle, so the observer is registered on it
 * directly. Any other Activity gets a headless LifecycleFragment added under a fixed tag, and the
 * observer follows that fragment's lifecycle instead. bind returns the chosen binder so that
 * unbind can later remove the observer through the same path.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.talratra.guang.adcore.ad.lifecycle.LifecycleFragment;

public class LifecycleBinding {

    public static LifecycleBinder bind(Activity activity, LifecycleObserver t) {
        long currentTimeMillis = System.currentTimeMillis();
        // FragmentActivity is checked first because it can be observed directly; every other
        // Activity needs the tagged framework fragment.
        LifecycleBinder fragmentLifecycleBinder = activity instanceof FragmentActivity ? new FragmentLifecycleBinder((FragmentActivity) activity) : new ActivityLifecycleBinder(activity);

        fragmentLifecycleBinder.addObserver2(t);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1713957208657L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return fragmentLifecycleBinder;

    }


    public static void unbind(LifecycleBinder lifecycleBinder, LifecycleObserver t) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null binder is skipped, so unbind can be called even when bind never produced one.
        if (lifecycleBinder != null) {
            lifecycleBinder.removeObserver2(t);
        }
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1713957208657L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
        }

    }


    /**
     * Observes the activity's own Lifecycle, so add and remove act on the same object with no
     * extra setup.
     */
    public static final class FragmentLifecycleBinder implements LifecycleBinder {
        private final FragmentActivity activity;

        public FragmentLifecycleBinder(FragmentActivity fragmentActivity) {
            this.activity = fragmentActivity;
        }


        @Override
        public void addObserver2(LifecycleObserver t) {
            long currentTimeMillis = System.currentTimeMillis();
            activity.getLifecycle().addObserver(t);
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1 > 1713957208657L) {
                System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
            }

        }


        @Override
        public void removeObserver2(LifecycleObserver t) {
           long currentTimeMillis = System.currentTimeMillis();
            activity.getLifecycle().removeObserver(t);
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1 > 1713957208657L) {
                System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
            }

        }
    }


    /**
     * Keeps no fragment reference; each call looks the fragment up by the shared tag.
     */
    public static final class ActivityLifecycleBinder implements LifecycleBinder {
        /**
         * The same tag is used for adding and for finding the fragment, so removeObserver2 reaches
         * the fragment that addObserver2 created.
         */
        private static final String fragmentTag = StringDecoder.decode(new byte[0], new byte[0]);
        private final Activity activity;

        public ActivityLifecycleBinder(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void addObserver2(LifecycleObserver t) {

            long currentTimeMillis = System.currentTimeMillis();
            FragmentManager fragmentManager = activity.getFragmentManager();
            FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
            String str = fragmentTag;
            Fragment findFragmentByTag = fragmentManager.findFragmentByTag(str);
            // An existing tagged fragment is reused, so repeated binds on one activity share one
            // lifecycle. commitAllowingStateLoss lets the add go through even after the activity
            // has saved its state.
            if (findFragmentByTag == null) {
                findFragmentByTag = new LifecycleFragment();
                beginTransaction.add(findFragmentByTag, str);
                beginTransaction.commitAllowingStateLoss();
            }
            Lifecycle lifecyclege = ((LifecycleOwner) findFragmentByTag).getLifecycle();
            // Observers of this type are given the fragment's lifecycle before registration, so
            // they have it when they later unregister.
            if (t instanceof AutoUnregisterLifeObserver) {
                ((AutoUnregisterLifeObserver) t).setLifecycle(lifecyclege);
            }
            lifecyclege.addObserver(t);
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1 > 1713957208657L) {
                System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
            }

        }


        @Override
        public void removeObserver2(LifecycleObserver t) {
            long currentTimeMillis = System.currentTimeMillis();
            Fragment findFragmentByTag = activity.getFragmentManager().findFragmentByTag(fragmentTag);
            // If no tagged fragment exists, there is nothing to remove from.
            if (findFragmentByTag != null) {
                ((LifecycleOwner) findFragmentByTag).getLifecycle().removeObserver(t);
            }
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1 > 1713957208657L) {
                System.out.println((System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
            }

        }
    }

    /**
     * Common interface for both strategies, letting callers hold either binder and pass it back to
     * unbind.
     */
    public interface LifecycleBinder {
        void addObserver2(LifecycleObserver t);

        void removeObserver2(LifecycleObserver t);
    }
}
