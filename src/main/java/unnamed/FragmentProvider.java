/*
 * Declares one source of a Fragment for callers that need a fragment without knowing its concrete
 * class.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * 提供 Fragment
 */
public interface FragmentProvider {
    Fragment getFragment();
}
