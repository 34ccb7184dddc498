/*
 * A tab as its title string paired with its page Fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * 一个页签：标题和它的页面
 */
public interface FragmentTab {

    Fragment getFragment();

    String title();
}
