/*
 * Reports a fragment as unavailable, returning true, when it has no activity, its activity is
 * destroyed, or it is detached or not added; otherwise false.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class FragmentUtils {
    public static boolean isFragmentUnavailable(Fragment fragment) {
        // Checked first so isDestroyed is never called on a null activity.
        if (fragment.getActivity() == null) {
            return true;
        }
        if (fragment.getActivity().isDestroyed()) {
            return true;
        }
        if (fragment.isDetached()) {
            return true;
        }
        if (!fragment.isAdded()) {
            return true;
        }
        return false;
    }
}
